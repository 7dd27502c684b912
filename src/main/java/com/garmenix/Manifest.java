/*
 * Holds one custom permission name as a compile-time string constant, inlined wherever it is
 * referenced.
 */
package com.garmenix;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.garmenix.permission.JPUSH_MESSAGE";
    }
}
