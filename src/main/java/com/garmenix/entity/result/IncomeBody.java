/*
 * Wraps an income reply: balances as ints, yesterday's figures, the total withdrawn, a type, and a
 * list of IncomeShowItemBeen records. It only holds the values and computes nothing from them.
 */
package com.garmenix.entity.result;

import com.garmenix.entity.been.IncomeShowItemBeen;

import java.util.List;

public class IncomeBody {

    int money;
    int coins;
    int yesterdayMoneyConvert;
    int totalWithdraw;
    int yesterdayMoneyEarn;
    /**
     * A raw int, and nothing in this class gives it meaning.
     */
    int type;
    /**
     * Each item's amount is either gold or money in fen, and the item itself does not say which.
     * The list is returned uncopied and is null when absent.
     */
    List<IncomeShowItemBeen> items;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getYesterdayMoneyConvert() {
        return yesterdayMoneyConvert;
    }

    public void setYesterdayMoneyConvert(int yesterdayMoneyConvert) {
        this.yesterdayMoneyConvert = yesterdayMoneyConvert;
    }

    public int getTotalWithdraw() {
        return totalWithdraw;
    }

    public void setTotalWithdraw(int totalWithdraw) {
        this.totalWithdraw = totalWithdraw;
    }

    public int getYesterdayMoneyEarn() {
        return yesterdayMoneyEarn;
    }

    public void setYesterdayMoneyEarn(int yesterdayMoneyEarn) {
        this.yesterdayMoneyEarn = yesterdayMoneyEarn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<IncomeShowItemBeen> getItems() {
        return items;
    }

    public void setItems(List<IncomeShowItemBeen> items) {
        this.items = items;
    }
}
