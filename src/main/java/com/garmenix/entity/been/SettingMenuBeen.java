package com.garmenix.entity.been;

/**
 * One row of the settings menu: type 1 is a blank divider, type 0 an entry with its name and an
 * optional value shown on the right (the cache size).
 */
public class SettingMenuBeen {

    String name;
    String value;
    int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
