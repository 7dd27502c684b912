/*
 * Wraps an ad reply: the list of ADInfoBeen plus three ints, total, max and x.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.ADInfoBeen;

import java.util.List;

public class ADBody {

    /**
     * Null when the reply has no list, and the getter returns it uncopied.
     */
    List<ADInfoBeen> ads;
    int total;
    int max;
    int x;

    public List<ADInfoBeen> getAds() {
        return ads;
    }

    public void setAds(List<ADInfoBeen> ads) {
        this.ads = ads;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }
}
