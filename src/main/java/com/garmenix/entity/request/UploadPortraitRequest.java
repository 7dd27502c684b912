/*
 * Uploads a portrait as one string field, data, next to the token.
 */
package com.garmenix.entity.request;

public class UploadPortraitRequest extends BaseRequest {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
