/*
 * Plain data holder for five integer values, read and written only through its getters and
 * setters. Each value is 0 until it is set, and no method does more than read or assign one field.
 */
package com.garmenix.entity.been;

public class ActionType {
    int su;
    int sd;
    int sl;
    int sr;
    int tap;

    public int getSu() {
        return su;
    }

    public void setSu(int su) {
        this.su = su;
    }

    public int getSd() {
        return sd;
    }

    public void setSd(int sd) {
        this.sd = sd;
    }

    public int getSl() {
        return sl;
    }

    public void setSl(int sl) {
        this.sl = sl;
    }

    public int getSr() {
        return sr;
    }

    public void setSr(int sr) {
        this.sr = sr;
    }

    public int getTap() {
        return tap;
    }

    public void setTap(int tap) {
        this.tap = tap;
    }
}
