package com.garmenix.entity.been;

/**
 * One row of the Me menu: type 1 is a header, type 0 an entry with an icon.
 */
public class MeMenuBeen {

    int ic;
    String menu;
    int type;

    public int getIc() {
        return ic;
    }

    public void setIc(int ic) {
        this.ic = ic;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
