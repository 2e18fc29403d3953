/*
 * Generic marker interface whose type T is the paired presenter, and it declares no methods.
 */
package com.gx.gxonline.interfaces;

public interface BaseView<T> {
}
