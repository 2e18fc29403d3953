/*
 * Holds two compile-time string constants that identify the app at login.
 */
package com.gx.gxonline.config;

public class LoginConfig {
    /**
     * APP_ID
     */
    public static final String APP_ID = "YOUR_APP_ID";

    /**
     * APP_SECRET
     */
    public static final String APP_SECRET = "YOUR_APP_SECRET";

}
