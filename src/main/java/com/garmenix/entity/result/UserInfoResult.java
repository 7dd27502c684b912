/*
 * Extends BaseResult with one UserBeen object as data, which is null until setData is called.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.UserBeen;

public class UserInfoResult extends BaseResult {

    UserBeen data;

    public UserBeen getData() {
        return data;
    }

    public void setData(UserBeen data) {
        this.data = data;
    }
}
