/*
 * Holds two strings, xsign and xtoken; each is null until set and is stored exactly as passed to
 * its setter.
 */
package com.garmenix.entity.result;

public class ForgetPasswordBody {
    String xsign;
    String xtoken;

    public String getXsign() {
        return xsign;
    }

    public void setXsign(String xsign) {
        this.xsign = xsign;
    }

    public String getXtoken() {
        return xtoken;
    }

    public void setXtoken(String xtoken) {
        this.xtoken = xtoken;
    }
}
