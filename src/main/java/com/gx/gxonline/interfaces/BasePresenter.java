/*
 * Marker interface with no methods, extended by some contract presenters.
 */
package com.gx.gxonline.interfaces;

public interface BasePresenter {
}
