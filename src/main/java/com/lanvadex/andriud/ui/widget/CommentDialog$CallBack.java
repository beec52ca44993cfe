package com.lanvadex.andriud.ui.widget;

public interface CommentDialog$CallBack {
    void onSave();
}
