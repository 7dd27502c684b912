/*
 * Holds one JobItemBeen along with a list of further JobItemBeen entries. Both stay null until
 * their setters run, and the list reference is stored exactly as it was passed.
 */
package com.garmenix.entity.been;

import java.util.List;

public class JobBeen {

    JobItemBeen item;
    List<JobItemBeen> subs;

    public JobItemBeen getItem() {
        return item;
    }

    public void setItem(JobItemBeen item) {
        this.item = item;
    }

    public List<JobItemBeen> getSubs() {
        return subs;
    }

    public void setSubs(List<JobItemBeen> subs) {
        this.subs = subs;
    }
}
