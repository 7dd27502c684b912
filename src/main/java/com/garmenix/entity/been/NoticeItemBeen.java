/*
 * Plain holder for one notice, with only getters and setters and no checks or defaults.
 */
package com.garmenix.entity.been;

/**
 * One notice or announcement. id is the paging cursor; actionType (0..5) and link decide what a
 * tap opens.
 */
public class NoticeItemBeen {

    /**
     * Stored as an int, so ids beyond the int range can't be held.
     */
    int id;
    String title;
    String content;
    /**
     * Kept as a preformatted string, and it is not parsed here.
     */
    String time;
    int actionType;
    /**
     * Read together with actionType, and kept as received, including null.
     */
    String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
