/*
 * Holds one advertisement as received inside ADBody's list: its text, its link, its layout type
 * and its image addresses. The remaining fields ride along as plain values and are not interpreted
 * here. It has only getters and setters, with no checks.
 */
package com.garmenix.entity.been;

public class ADInfoBeen {

    String uri;
    String title;
    String link;
    // 0 video/big image, 1 three images, other one image (see ADUtils.getAD).
    int type;
    /**
     * The array is stored and returned as the same object. A caller that edits what getImages
     * returns changes this bean, and nothing here checks the array's length against type.
     */
    String[] images;
    /**
     * Kept as a raw int, and nothing in this class gives meaning to its values.
     */
    int actionType;
    /**
     * Also an int rather than a boolean, so any value the reply holds is kept as it is.
     */
    int showInApp;
    String invokeAppData;
    String apkFileUrl;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getShowInApp() {
        return showInApp;
    }

    public void setShowInApp(int showInApp) {
        this.showInApp = showInApp;
    }

    public String getInvokeAppData() {
        return invokeAppData;
    }

    public void setInvokeAppData(String invokeAppData) {
        this.invokeAppData = invokeAppData;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }
}
