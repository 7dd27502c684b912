package com.garmenix.entity.been;

/**
 * One day's gold turned into money: the day, the gold, the rate and the money in fen.
 */
public class GoldTranslateBeen {
    String time;
    int coins;
    float rate;
    int money;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
