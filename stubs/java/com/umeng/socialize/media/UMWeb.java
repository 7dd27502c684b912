// Stand-in for the Umeng share SDK (not served by any registry here): a web link card. Only the
// title is kept, for the share panel's heading; nothing leaves the device.
package com.umeng.socialize.media;

public class UMWeb {
    private String title;

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
