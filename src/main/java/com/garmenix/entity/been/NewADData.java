/*
 * Data record of an ad entry: text fields, image lists, flags, timestamps and two nested info
 * objects, each exposed through a plain getter and setter. The constructor fills in fixed defaults
 * for most flags and counters, and it stamps the current time. id is the one exception: it is
 * static, so it is a single value shared by every instance rather than a per-object field.
 */
package com.garmenix.entity.been;

import java.util.List;

public class NewADData {
    String author;

    int authorized;

    String bigPicUrl;

    String clusterNo;

    boolean disableLazyLoad;

    long fixedClusterTime;

    int hasGif;

    /**
     * Static, so every NewADData instance sees this one value, and the literal is the starting
     * value for all of them.
     */
    public static String id = "xtoutiaonewadid";

    /**
     * imageList and images are independent fields with their own accessors, so setting one leaves
     * the other as it was, null by default.
     */
    List<String> imageList;

    String[] images;

    String expressInfo;

    int innerSource;

    /**
     * The field is named isBigImg, but its accessors are isBigImg()/setBigImg, so tools that go by
     * accessors see the property bigImg while tools that go by fields see isBigImg.
     */
    boolean isBigImg;

    boolean newVideoChannel;

    String ownerId;

    int ownerType;

    int rt;

    long rts;

    String source;

    int sourceImageSize;

    /**
     * A String here, while NewADBeen keeps its own sourceType as an int.
     */
    String sourceType;

    String sourceUrl;

    int status;

    String title;

    String updateTime;

    NewADCatInfo catInfo;

    NewADStrategyInfo strategyInfo;

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    /**
     * Sets defaults: status 3, clusterNo "aaaa", disableLazyLoad true, ownerId empty, and the
     * other counters and flags 0 or false. author, title, source, the URLs, both image lists,
     * updateTime, catInfo and strategyInfo stay null, and sourceImageSize stays 0.
     */
    public NewADData() {
        super();
        authorized = 0;
        clusterNo = "aaaa";
        disableLazyLoad = true;
        // Milliseconds since the epoch at the moment of construction, so two objects built at
        // different times get different values unless setFixedClusterTime overrides them.
        fixedClusterTime = System.currentTimeMillis();
        hasGif = 0;
        innerSource = 0;
        isBigImg = false;
        newVideoChannel = false;
        ownerId = "";
        ownerType = 0;
        rt = 0;
        rts = 0L;
        status = 3;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getAuthorized() {
        return authorized;
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    public String getBigPicUrl() {
        return bigPicUrl;
    }

    public void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    public String getClusterNo() {
        return clusterNo;
    }

    public void setClusterNo(String clusterNo) {
        this.clusterNo = clusterNo;
    }

    public boolean isDisableLazyLoad() {
        return disableLazyLoad;
    }

    public void setDisableLazyLoad(boolean disableLazyLoad) {
        this.disableLazyLoad = disableLazyLoad;
    }

    public long getFixedClusterTime() {
        return fixedClusterTime;
    }

    public void setFixedClusterTime(long fixedClusterTime) {
        this.fixedClusterTime = fixedClusterTime;
    }

    public int getHasGif() {
        return hasGif;
    }

    public void setHasGif(int hasGif) {
        this.hasGif = hasGif;
    }

    public String getId() {
        return id;
    }

    /**
     * Though called on one object, this assigns the static field: after a.setId("x"), b.getId()
     * also returns "x", and so does every instance created later.
     */
    public void setId(String id) {
        NewADData.id = id;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getExpressInfo() {
        return expressInfo;
    }

    public void setExpressInfo(String expressInfo) {
        this.expressInfo = expressInfo;
    }

    public int getInnerSource() {
        return innerSource;
    }

    public void setInnerSource(int innerSource) {
        this.innerSource = innerSource;
    }

    public boolean isBigImg() {
        return isBigImg;
    }

    public void setBigImg(boolean isBigImg) {
        this.isBigImg = isBigImg;
    }

    public boolean isNewVideoChannel() {
        return newVideoChannel;
    }

    public void setNewVideoChannel(boolean newVideoChannel) {
        this.newVideoChannel = newVideoChannel;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public int getRt() {
        return rt;
    }

    public void setRt(int rt) {
        this.rt = rt;
    }

    public long getRts() {
        return rts;
    }

    public void setRts(long rts) {
        this.rts = rts;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSourceImageSize() {
        return sourceImageSize;
    }

    public void setSourceImageSize(int sourceImageSize) {
        this.sourceImageSize = sourceImageSize;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public NewADCatInfo getCatInfo() {
        return catInfo;
    }

    public void setCatInfo(NewADCatInfo catInfo) {
        this.catInfo = catInfo;
    }

    public NewADStrategyInfo getStrategyInfo() {
        return strategyInfo;
    }

    public void setStrategyInfo(NewADStrategyInfo strategyInfo) {
        this.strategyInfo = strategyInfo;
    }


}
