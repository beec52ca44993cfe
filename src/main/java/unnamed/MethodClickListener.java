/*
 * Runs one test method by reflection when its cell is tapped, passing the activity as the
 * receiver; any exception is only printed.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Method;

final class MethodClickListener implements View.OnClickListener {

	final ApiTestActivity activity;
	final Method method;

	MethodClickListener(ApiTestActivity activity, Method method) {
		this.activity = activity;
		this.method = method;
	}

	@Override
	public final void onClick(View v) {
		try {
			method.invoke(activity);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
