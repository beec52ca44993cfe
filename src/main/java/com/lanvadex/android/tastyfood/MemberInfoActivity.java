/*
 * Collects a name, gender and birthday to add a VIP card for the store passed in the "store bean"
 * intent extra. clickOk validates the fields, saves them to preferences, shows a loading indicator
 * and calls taskAddvipCard; onPause closes the indicator. The birthday comes from a dialog with
 * three NumberPickers set up by initNumberPicker. setDay, getValue and compare are public, and the
 * listener objects are built with this activity, so they can reach those methods. The year, month
 * and day fields point at the pickers of the most recently opened dialog.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.CustomAlertDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import logic.bean.StoreBean;

import unnamed.DateUtils;
import unnamed.DateUtils2;
import unnamed.PrefsUtil;
import unnamed.FileUtils2;
import unnamed.DebugLog;
import unnamed.BirthdayConfirmListener;
import unnamed.DialogDismissListener;
import unnamed.YearFormatter;
import unnamed.MonthFormatter;
import unnamed.DayFormatter;
import unnamed.MonthPickerChangeListener;
import unnamed.DayPickerChangeListener;
import unnamed.NoopPickerListener;
import unnamed.AddVipCardCallback;

public class MemberInfoActivity extends BaseBusinessActivity {

    private EditText etName;
    private CheckedTextView ctvFemale;
    private CheckedTextView ctvMale;
    public TextView tvBirthday;
    /**
     * Key for the intent extra that onCreate reads into storeBean.
     */
    public static final String INTENT_STORE_BEAN = "store bean";
    private StoreBean storeBean;
    
    /**
     * Static, so it is filled once per process on the first dialog, with the years 1900 through
     * the year before the current one.
     */
    private static ArrayList<Integer> yearList;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private TextView tvCancel;
    private TextView tvOk;

    @Override
    public Handler getUIHandler() {
        return null;
    }

    private void clickOk() {
       
        // storeBean must be non-null here; it comes only from the intent extra.
        long restaurantId = storeBean.getRestaurantId();
        String username = etName.getText().toString();
        if (TextUtils.isEmpty(username)) {
            FileUtils2.showShortText(context, "姓名不能为空");
            return;
        }
        // Defaults to 1 (male). It becomes 2 only when the female option is checked, so having
        // neither checked counts as 1.
        int sex = 1;
        if (ctvFemale.isChecked()) {
            sex = 2;
        }
        // The birthday is read from the label text; an empty label means no date has been chosen.
        String birthday = tvBirthday.getText().toString();
        if(TextUtils.isEmpty(birthday))
        {
            FileUtils2.showShortText(context, "请选择生日");
            return;
        }
        // Preferences are written before the request is sent, so they keep the entered values even
        // if the request fails.
        saveString(username, sex, birthday);
        // The loading indicator is closed in onPause.
        this.showLoading();
        ActionHelper.taskAddvipCard(this, restaurantId, username, sex, birthday, new AddVipCardCallback(this));

    }

    private void saveString(String username, int sex, String birthday) {
        PrefsUtil.putString(context, "vip_card_name", username);
        PrefsUtil.putInt(context, "vip_card_sex", sex);
        PrefsUtil.putString(context, "vip_card_birthday", birthday);
    }
    
    
    /**选择生日*/
    private void selectBirthday() {
        // 弹出年月日选择框
        // 再初始化时就先选择本年
        View contentView = LayoutInflater.from(this).inflate(R.layout.select_birthday, null);
        // A new dialog and new picker references are created on each call.
        final CustomAlertDialog birthdayChooseDialog = new CustomAlertDialog(this,contentView, Gravity.CENTER,R.style.today_no_title_dialog);
        year = (NumberPicker) contentView.findViewById(R.id.np_birthday_year);
        month = (NumberPicker) contentView.findViewById(R.id.np_birthday_month);
        day = (NumberPicker) contentView.findViewById(R.id.np_birthday_day);
        tvCancel=(TextView)contentView.findViewById(R.id.tv_choose_cancel);
        tvOk = (TextView)contentView.findViewById(R.id.tv_choose_ok);
        
        // Must run after the findViewById lookups above, because it configures year, month and
        // day.
        initNumberPicker();
        //确认
        tvOk.setOnClickListener(new BirthdayConfirmListener(this,birthdayChooseDialog));
        //取消
        tvCancel.setOnClickListener(new DialogDismissListener(this, birthdayChooseDialog));
        birthdayChooseDialog.show();
        
    }
    
    private void initNumberPicker() {
        int currentYear = DateUtils.getYear();
        int currentMonth = DateUtils.getMonth() + 1;// 月份从0开始，所以加一

        if (yearList == null) {
            yearList = new ArrayList<Integer>();
            // The upper bound is exclusive, so the current year is not in yearList, even though
            // the year picker allows it.
            for (int i = 1900; i < currentYear; i++) {
                yearList.add(i);
            }
        }

        year.setFormatter(new YearFormatter(this));
        year.setMinValue(1900);
        // The year range is 1900 to the current year, starting on the current year.
        year.setMaxValue(currentYear);
        year.setValue(currentYear);

        // 月从1月开始
        month.setFormatter(new MonthFormatter(this));
        month.setMaxValue(12);
        month.setMinValue(1);
        month.setValue(currentMonth);

        day.setFormatter(new DayFormatter(this));
        day.setMinValue(1);
        // Takes a zero-based month, so the one-based currentMonth is reduced by one. For example,
        // month 2 is passed as 1.
        day.setMaxValue(DateUtils.getMaxDayOfMonth(currentYear, currentMonth - 1));
        day.setValue(DateUtils.getDayOfMonth());

        year.setOnValueChangedListener(new MonthPickerChangeListener(this));
        month.setOnValueChangedListener(new DayPickerChangeListener(this));
        day.setOnValueChangedListener(new NoopPickerListener(this));
    }

    /** 月份选择的，相应天数变化 */
    public final void setDay() {
        day.setMinValue(1);
        int maxDayOfMonth = DateUtils.getMaxDayOfMonth(year.getValue(), month.getValue() - 1);
        day.setMaxValue(maxDayOfMonth);
        day.setValue(1);
    }
    
    /** 获得时间 */
    public final String getValue() {
        // Builds yyyy-MM-dd with zero-padded month and day. For example, 1990, 3 and 7 give
        // "1990-03-07".
        StringBuffer sb = new StringBuffer();
        sb.append(String.valueOf(year.getValue())).append("-");
        int monthValue = month.getValue();
        sb.append(monthValue < 10 ? ("0" + monthValue) : String.valueOf(monthValue)).append("-");
        int dayValue = day.getValue();
        sb.append(dayValue < 10 ? ("0" + dayValue) : String.valueOf(dayValue));
        return sb.toString();
    }
    
    /**
     * Returns a negative value if the birthday is before now and a positive one if it is after. If
     * parsing throws ParseException, it returns 0, the same as an exact match.
     */
    public final int compare(String birthday)
    {
        Date date = null;
        int res = 0;
        Date now = new Date(System.currentTimeMillis());
        try {
            date = DateUtils2.parseDate(birthday, "date");
            res = date.compareTo(now);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DebugLog.debug("QY", "res:" + res);
        return res;
    }

    private void findViews() {
        // The layout must be set before the findViewById calls.
        setContentView(R.layout.activity_merber_info);
        tvBirthday = (TextView)findViewById(R.id.tvBirthday);
        etName = (EditText) findViewById(R.id.etName);
        ctvFemale = (CheckedTextView) findViewById(R.id.ctvFemale);
        ctvMale = (CheckedTextView) findViewById(R.id.ctvMale);
    }

    /**
     * Keeps exactly one gender option checked.
     */
    private void clickGender(boolean isFemale) {
        ctvFemale.setChecked(isFemale);
        ctvMale.setChecked(!isFemale);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // storeBean is null when the caller omits the extra.
        storeBean = (StoreBean) intent.getSerializableExtra(INTENT_STORE_BEAN);
        findViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any loading indicator that clickOk started, so it is not left showing when the
        // screen goes to the background.
        closeLoading();
    }

    public void onClick(View v) {
        // Dispatches by view id; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ctvFemale:
                clickGender(true);
                break;
            case R.id.ctvMale:
                clickGender(false);
                break;
            case R.id.btnOk:
                clickOk();
                break;
                
            case R.id.tvBirthday:
                selectBirthday();
                break;
        }
    }
}
