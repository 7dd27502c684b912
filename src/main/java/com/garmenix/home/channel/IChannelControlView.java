/*
 * Callbacks that ChannelControlPresent uses to return parsed channel lists and save results, on
 * top of IBaseView's loading and error callbacks.
 */
package com.garmenix.home.channel;

import com.garmenix.base.IBaseView;
import com.garmenix.entity.result.BaseResult;
import com.garmenix.entity.result.ChannelResult;

public interface IChannelControlView extends IBaseView {
    void showUserNewChannels(ChannelResult result);
    void showUserVideoChannels(ChannelResult result);
    void showSaveUserNewChannelsResult(BaseResult result);
}
