/*
 * Position-indexed item contract: slide permission, swipe toggle, count, removal returning the
 * item, clicks.
 */
package com.lanvadex.andriud.ui.widget;

public interface ISwipe<T> {
    boolean isItemEnableSlide(int pos);

    void setEnableSwipe(boolean enableSwipe);

    int getCount();

    T remove(int pos);
    
    void itemClick(int pos);
}
