/*
 * Extends BaseResult with one UserHomeBeen object as data, which is null until setData assigns it.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.UserHomeBeen;

public class UserHomeResult extends BaseResult {
    UserHomeBeen data;

    public UserHomeBeen getData() {
        return data;
    }

    public void setData(UserHomeBeen data) {
        this.data = data;
    }
}
