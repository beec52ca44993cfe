/*
 * Gson type token for GroupDetailsBean that holds a GrouponDetailHelp reference;
 * GrabResultCallback's public constructor accepts one.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import logic.bean.GroupBean.GroupDetailsBean;
import logic.util.GrouponDetailHelp;

public final class GroupDetailTypeToken extends
		TypeToken<GroupDetailsBean> {
	final GrouponDetailHelp helper;

	public GroupDetailTypeToken(final GrouponDetailHelp helper) {
		this.helper = helper;
	}
}
