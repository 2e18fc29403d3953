/*
 * Defines one custom permission name as a string constant, nested under permission.
 */
package com.gx.gxonline;

/**
 * @Description: 权限
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.gx.gxonline.permission.JPUSH_MESSAGE";
    }
}
