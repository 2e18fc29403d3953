/*
 * Click callback that passes only the clicked item's int position.
 */
package com.gx.gxonline.interfaces;

public interface ItemListenter {
    void onClick(int position);
}
