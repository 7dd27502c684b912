/*
 * Extends BaseResult with a ChannelBody data field that holds the display and hidden lists.
 */
package com.garmenix.entity.result;

public class ChannelResult extends BaseResult {

    ChannelBody data;

    public ChannelBody getData() {
        return data;
    }

    public void setData(ChannelBody data) {
        this.data = data;
    }
}
