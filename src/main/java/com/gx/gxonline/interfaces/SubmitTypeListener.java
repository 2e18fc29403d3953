/*
 * Callback that passes an int type and an address string together.
 */
package com.gx.gxonline.interfaces;

public interface SubmitTypeListener {
    void listener(int type, String address);
}
