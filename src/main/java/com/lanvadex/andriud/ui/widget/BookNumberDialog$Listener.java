package com.lanvadex.andriud.ui.widget;

/**
 * Receives the number picked when OK is tapped.
 */
public interface BookNumberDialog$Listener {
    void onSelect(int position);
}
