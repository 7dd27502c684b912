/*
 * Holds what a share needs: a title, a short text, an image address and a link.
 * InviteApprenticeFragment reads only the link, which it hands on to the income poster.
 */
package com.garmenix.entity.been;

public class ShareBeen {

    String title;
    String abs;
    String image;
    /**
     * InviteApprenticeFragment passes this on to ShareIncomeActivity, using "" when no reply has
     * come.
     */
    String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbs() {
        return abs;
    }

    public void setAbs(String abs) {
        this.abs = abs;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
