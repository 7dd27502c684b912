/*
 * Extends BaseResult with a list of NewFriendBeen entries as data, which setData stores by
 * reference.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.NewFriendBeen;

import java.util.List;

public class NewFriendsResult extends BaseResult{
    List<NewFriendBeen> data;

    public List<NewFriendBeen> getData() {
        return data;
    }

    public void setData(List<NewFriendBeen> data) {
        this.data = data;
    }
}
