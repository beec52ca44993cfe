package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lanvadex.andriud.ui.page.PartnerCreatePage;
import com.lanvadex.android.tastyfood.R;

public final class PartnerCreateClickListener implements View.OnClickListener {
	
	final PartnerCreatePage page;
	
	private PartnerCreateClickListener(final PartnerCreatePage page) {
		super();
		this.page = page;
	}

	/**
	 * The access argument is ignored and only selects this public constructor.
	 */
	public PartnerCreateClickListener(final PartnerCreatePage page, final PartnerCreatePageAccess access) {
		this(page);
	}

	@Override
	public final void onClick(final View v) {
		// Each field and its row open the same picker; the meeting address and note rows have no case.
		switch (v.getId()) {
			case R.id.tv_partner_number:
			case R.id.rl_number:
				page.clickNumber();
				break;
			case R.id.tv_sex:
			case R.id.rl_sex:
				page.clickSex();
				break;
			case R.id.tv_type:
			case R.id.rl_type:
				page.clickType();
				break;
			case R.id.tv_activity_time:
				page.clickActivityTime();
				break;
			case R.id.activityname_song:
				page.clickShop();
				break;
			case R.id.tv_endtime:
				page.clickEndTime();
				break;
			case R.id.btn_partner_create:
				// Nothing is submitted when validate() fails.
				if (page.validate()) {
	                // the edited address no longer matches the shop's address, so its coordinates do not apply
	                if (!TextUtils.isEmpty(page.RtAdress)) {
	                    // Adding text after the prefilled address keeps the coordinates. Any other
	                    // edit zeroes both gpsX and gpsY.
	                    if (!page.activityAddress.startsWith(page.RtAdress)) {
	                        page.gpsX = 0;
	                        page.gpsY = 0;
	                    }
	                }
	
	                page.clickSubmit();
	            }
		}
	}
}
