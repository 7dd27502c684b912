/*
 * Extends BaseResult with a FriendGoldBeen list; setData keeps the passed reference, so changes to
 * that list show through getData.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.FriendGoldBeen;

import java.util.List;

/**
 * @package com.garmenix.entity.result
 */
public class FriendGoldResult extends BaseResult{
   List<FriendGoldBeen> data;

    public List<FriendGoldBeen> getData() {
        return data;
    }

    public void setData(List<FriendGoldBeen> data) {
        this.data = data;
    }
}
