/*
 * Base view interface that requires only a showToast method taking a message.
 */
package com.gx.gxonline.interfaces;

public interface IBaseView {
 void      showToast(String msg);
}
