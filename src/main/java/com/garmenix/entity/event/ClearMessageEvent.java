/*
 * Holds a single int type, which is zero until setType assigns it, with plain accessors.
 */
package com.garmenix.entity.event;

/**
 * @package com.garmenix.entity.event
 */
public class ClearMessageEvent {

    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
