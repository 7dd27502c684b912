/*
 * Groups ChannelItemBeen items into two lists, display and hidden, and each is null until its
 * setter runs.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.ChannelItemBeen;

import java.util.List;

public class ChannelBody {

    List<ChannelItemBeen> display;
    List<ChannelItemBeen> hidden;

    public List<ChannelItemBeen> getDisplay() {
        return display;
    }

    public void setDisplay(List<ChannelItemBeen> display) {
        this.display = display;
    }

    public List<ChannelItemBeen> getHidden() {
        return hidden;
    }

    public void setHidden(List<ChannelItemBeen> hidden) {
        this.hidden = hidden;
    }

    /**
     * String concatenation renders a null list as the text null, so an unset field prints as
     * display=null instead of throwing.
     */
    @Override
    public String toString() {
        return "ChannelBody{" +
                "display=" + display +
                ", hidden=" + hidden +
                '}';
    }
}
