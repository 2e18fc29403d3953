/*
 * Declares the DownFileHelp class, which holds no members.
 */
package com.gx.gxonline.utils;

public class DownFileHelp {
}
