/*
 * Extends BaseResult with a list of WithDrawRecordBeen entries as data; setData keeps the passed
 * list reference, so callers share that list.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.WithDrawRecordBeen;

import java.util.List;

/**
 * @package com.garmenix.entity.result
 */
public class WithDrawRecordResult extends BaseResult {
    List<WithDrawRecordBeen> data;

    public List<WithDrawRecordBeen> getData() {
        return data;
    }

    public void setData(List<WithDrawRecordBeen> data) {
        this.data = data;
    }
}
