/*
 * Saves a withdrawal account as an account string and a name.
 */
package com.garmenix.entity.request;

public class WithDrawAccountRequest extends BaseRequest {

    String account;
    String name;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
