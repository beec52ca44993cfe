package com.lanvadex.android.tastyfood;

import android.content.Context;

import logic.bean.Obj;

/**
 * Carries out an Obj that a web page hands over through its JavaScript bridge: opens the screen
 * it names.
 */
public final class JxTools {

	private JxTools() {
	}

	public static boolean do_obj(Context context, Obj obj) {
		if (obj == null) {
			return false;
		}
		return Obj.ToActivity(context, null, Obj.ToString(obj), null);
	}
}
