/*
 * Gson type token that captures ArrayList<GroupDetailBean>, so a JSON array can be parsed into a
 * typed list, and keeps a helper reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import logic.bean.GroupBean.GroupDetailBean;
import logic.util.GrouponDetailHelp;

public final class GroupDetailListTypeToken extends
		TypeToken<ArrayList<GroupDetailBean>> {
	final GrouponDetailHelp helper;

	public GroupDetailListTypeToken(final GrouponDetailHelp helper) {
		this.helper = helper;
	}
}
