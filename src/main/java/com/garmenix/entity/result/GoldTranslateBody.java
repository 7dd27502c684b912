/*
 * Bundles a list of GoldTranslateBeen items with three scalars: an int money, a float rate and an
 * int yesterdayCoins. All are held in mutable fields with plain accessors.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.GoldTranslateBeen;

import java.util.List;

public class GoldTranslateBody {
    List<GoldTranslateBeen> items;
    int money;
    /**
     * Held as a float, so a value such as 0.1 is stored only approximately.
     */
    float rate;
    int yesterdayCoins;

    public int getYesterdayCoins() {
        return yesterdayCoins;
    }

    public void setYesterdayCoins(int yesterdayCoins) {
        this.yesterdayCoins = yesterdayCoins;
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

    public List<GoldTranslateBeen> getItems() {
        return items;
    }

    public void setItems(List<GoldTranslateBeen> items) {
        this.items = items;
    }
}
