package com.garmenix.entity.been;

/**
 * One gold or money record: what it was for, when, and the amount (gold, or money in fen).
 */
public class IncomeShowItemBeen {
    String title;
    String time;
    int amount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
