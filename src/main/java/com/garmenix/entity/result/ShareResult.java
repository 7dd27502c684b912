/*
 * Extends BaseResult with one ShareBeen object as data, which is null until setData assigns it.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.ShareBeen;

/**
 * @package com.garmenix.entity.result
 */
public class ShareResult extends BaseResult {
    ShareBeen data;

    public ShareBeen getData() {
        return data;
    }

    public void setData(ShareBeen data) {
        this.data = data;
    }
}
