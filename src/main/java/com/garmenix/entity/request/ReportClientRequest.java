/*
 * Describes the device: brand, an imei string, screen width and height, SDK version, model and app
 * version. Every getter becomes one JSON field next to the token.
 */
package com.garmenix.entity.request;

public class ReportClientRequest extends BaseRequest {

    String brand;
    String imei;
    int width;
    int height;
    /**
     * Keeps the underscore, because fastjson names the key after the getter getSdk_version, giving
     * "sdk_version".
     */
    int sdk_version;
    String model;
    /**
     * An int, as is the version code AppUtils.getVersionCode gives to ShareRequest. Its key is
     * "app_version".
     */
    int app_version;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(int sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getApp_version() {
        return app_version;
    }

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }
}
