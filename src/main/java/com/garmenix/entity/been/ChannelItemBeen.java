/*
 * Holds one channel as a display name plus two address strings, uri and url. Both are kept as
 * received, and the class neither checks nor relates them.
 */
package com.garmenix.entity.been;

public class ChannelItemBeen {

    String name;
    String uri;
    String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
