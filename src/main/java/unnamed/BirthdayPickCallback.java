package unnamed;

import com.lanvadex.andriud.ui.widget.DateTimePickerDialog;
import com.lanvadex.android.tastyfood.PersonActivity;

import java.util.Date;

/**点击设置生日
 * ClassName BirthdayPickCallback
 * 作用：监听设置生日功能实现类
 */
public final class BirthdayPickCallback implements DateTimePickerDialog.CallBack {
	final PersonActivity activity;

	public BirthdayPickCallback(PersonActivity paramPersonActivity) {
		activity = paramPersonActivity;
	}

	public final void callBack(Date paramDate) {
			// The date is saved immediately on pick. The same formatted string is stored and shown
			// with its constellation on a second line, as initData shows it.
			String str = activity.SDF.format(paramDate);//将日期转换为字符串型
			activity.user.setBirthday(str);
			activity.tvBirthday.setText(str + "\n" + DateFormatUtil.getConstellation(str));
			activity.updateUser(activity.user);
	}
}
