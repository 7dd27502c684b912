package com.garmenix.entity.event;

/**
 * @package com.garmenix.entity.event
 */
public class SetWithdrawEvent {
}
