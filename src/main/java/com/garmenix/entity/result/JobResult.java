/*
 * Holds a list of JobBeen items as data and, unlike the other Result classes here, extends no
 * BaseResult.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.JobBeen;

import java.util.List;

public class JobResult {

    List<JobBeen> data;

    public List<JobBeen> getData() {
        return data;
    }

    public void setData(List<JobBeen> data) {
        this.data = data;
    }
}
