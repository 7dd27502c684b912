package com.garmenix.entity.request;

/**
 * Parent of every request. Requests travel as the JSON of their getters, flattened into form
 * fields, so each one carries the session token as the field "token".
 */
public class BaseRequest {

    // Set at login and register, cleared at logout and on code 100; null or "" when signed out.
    public static String token;

    // An instance getter, because fastjson skips static fields.
    public String getToken() {
        return token;
    }
}
