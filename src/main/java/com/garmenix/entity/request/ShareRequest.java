/*
 * Asks for share content by type and app version. InviteApprenticeFragment sends type 0 with the
 * app's version code.
 */
package com.garmenix.entity.request;

public class ShareRequest extends BaseRequest {

    int type;
    int version;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
