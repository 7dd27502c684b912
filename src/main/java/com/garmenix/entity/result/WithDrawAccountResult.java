/*
 * Extends BaseResult with one WithDrawAccountBeen object as data; getData returns null until
 * setData has been called.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.WithDrawAccountBeen;

/**
 * @package com.garmenix.entity.result
 */
public class WithDrawAccountResult extends BaseResult {
    WithDrawAccountBeen data;

    public WithDrawAccountBeen getData() {
        return data;
    }

    public void setData(WithDrawAccountBeen data) {
        this.data = data;
    }
}
