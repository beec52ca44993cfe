package com.lanvadex.andriud.ui.widget;

import java.util.Date;

/**
 * Gets the chosen day and half-hour slot, plus the person count, when OK is tapped.
 */
public interface BookTimeDialog$CallBack {
    void callBack(Date date, int personNumber);
}
