/*
 * Holds a list of ChannelItemBeen items plus one boolean flag, each read and written through plain
 * accessors.
 */
package com.garmenix.entity.event;

import com.garmenix.entity.been.ChannelItemBeen;

import java.util.List;

/**
 * @package com.garmenix.entity.event
 */
public class ChannelEvent {
    /**
     * Stays null until setData is called, and the list reference is stored as given.
     */
    List<ChannelItemBeen> data;
    boolean isChangeNewChannel;

    public boolean isChangeNewChannel() {
        return isChangeNewChannel;
    }

    public void setChangeNewChannel(boolean changeNewChannel) {
        isChangeNewChannel = changeNewChannel;
    }

    public List<ChannelItemBeen> getData() {
        return data;
    }

    public void setData(List<ChannelItemBeen> data) {
        this.data = data;
    }
}
