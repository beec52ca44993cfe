/*
 * Implements all three XParserCallBack methods as no-ops, so a subclass overrides only the ones it
 * needs.
 */
package luki.x.simple;

import android.view.View;

import luki.x.parser.InjectHolder;
import luki.x.parser.XParserCallBack;

/**
 * XParserCallBack的空实现，子类只覆盖需要的方法
 */
public class SimpleParserCallBack implements XParserCallBack {

	@Override
	public void configViews(InjectHolder holder, int index) {
	}

	@Override
	public void failedInjectView(String key, View v, int index) {
	}

	@Override
	public void ignoreView(String type, View view, int index) {
	}
}
