/*
 * Reports an ad by its uri, some content and a channel. Each getter becomes one field next to the
 * token.
 */
package com.garmenix.entity.request;

public class RecordADRequest extends BaseRequest {

    String uri;
    String content;
    String channel;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
