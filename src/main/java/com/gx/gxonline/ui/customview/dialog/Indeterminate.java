/*
 * Lets an indeterminate progress view have its animation speed scaled by a factor.
 */
package com.gx.gxonline.ui.customview.dialog;

public interface Indeterminate {
    public void setAnimationSpeed(float scale);
}
