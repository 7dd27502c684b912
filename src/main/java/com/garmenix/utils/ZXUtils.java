/*
 * Declares an empty class with no fields or methods.
 */
package com.garmenix.utils;

public class ZXUtils {
}
