/*
 * Extends BaseRequest with one int money amount, which is zero until setMoney assigns it.
 */
package com.garmenix.entity.request;

/**
 * @package com.garmenix.entity.request
 */
public class WithDrawRequest extends BaseRequest {

   int money;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
