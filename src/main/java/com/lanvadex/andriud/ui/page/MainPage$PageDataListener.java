package com.lanvadex.andriud.ui.page;

import logic.bean.Obj;

/**
 * Implemented by pages that take an Obj from MainPage. HomePage ignores it.
 */
public interface MainPage$PageDataListener
{
  void setData(Obj data);
}
