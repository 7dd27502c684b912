/*
 * Holds one boolean flag, isChange, which stays false until setChange is called.
 */
package com.garmenix.entity.event;

/**
 * @package com.garmenix.entity.event
 */
public class UserInfoEvent {
    boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
