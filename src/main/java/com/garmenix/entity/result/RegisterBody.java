/*
 * Plain holder for a token string and an integer coin count, which stay null and 0 until their
 * setters run.
 */
package com.garmenix.entity.result;

public class RegisterBody {

    String token;
    int coin;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
