/*
 * Extends BaseRequest with seven fields: three strings (uri, channelUri, url), two ints (v,
 * pageType), a long duration and an ActionType action. Each sits behind a plain getter and setter
 * pair that does no validation.
 */
package com.garmenix.entity.request;

import com.garmenix.entity.been.ActionType;

/**
 * @package com.garmenix.entity.request
 */
public class LogVisitRequest extends BaseRequest {

    String uri;
    int v;
    int pageType;
    /**
     * Held as a long, so values beyond the int range still fit; it is 0 until setDuration is
     * called.
     */
    long duration;
    /**
     * Stays null until setAction is called.
     */
    ActionType action;
    String channelUri;
    String url;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public ActionType getAction() {
        return action;
    }

    public void setAction(ActionType action) {
        this.action = action;
    }

    public String getChannelUri() {
        return channelUri;
    }

    public void setChannelUri(String channelUri) {
        this.channelUri = channelUri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
