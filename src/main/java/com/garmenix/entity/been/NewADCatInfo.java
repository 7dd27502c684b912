/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.garmenix.entity.been;

public class NewADCatInfo {
}
