/*
 * Extends BaseRequest with one uris string, which is null until setUris stores it.
 */
package com.garmenix.entity.request;

public class UpdateChannelRequest extends BaseRequest {

    String uris;

    public String getUris() {
        return uris;
    }

    public void setUris(String uris) {
        this.uris = uris;
    }
}
