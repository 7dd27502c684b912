/*
 * Holds one withdrawal record.
 */
package com.garmenix.entity.been;

/**
 * One withdrawal: when, the money in fen and its state.
 */
public class WithDrawRecordBeen {
    String time;
    /**
     * In fen, so 150 means 1.50 yuan.
     */
    int money;
    /**
     * A string shown as received, not a code.
     */
    String status;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
