/*
 * Extends BaseResult with one VersionBeen object as data, which is null until setData assigns it.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.VersionBeen;

public class VersionResult extends BaseResult {

    VersionBeen data;

    public VersionBeen getData() {
        return data;
    }

    public void setData(VersionBeen data) {
        this.data = data;
    }
}
