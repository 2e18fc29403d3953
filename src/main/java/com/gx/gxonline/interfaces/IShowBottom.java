/*
 * Callback with a single method that receives an int visibility value.
 */
package com.gx.gxonline.interfaces;

public interface IShowBottom {
    void onShowBottom(int visible);
}
