/*
 * Two-column grid adapter for the user's album items. A tap runs the base handling and logs the
 * item. It then opens the image viewer with the item as the "MyAlbumBean" extra and waits for a
 * result with request code 0.
 */
package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.MyPictureActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.UserShowImageActivity;

import logic.bean.MyAlbumBean;

public final class PictureAdapter extends SwipeInjectAdapter<MyAlbumBean> {
    final MyPictureActivity activity;
    private PictureAdapter(MyPictureActivity activity) {
        this.activity = activity;
    }

    public PictureAdapter(MyPictureActivity activity, PictureLoadListener listener) {
        this(activity);
    }

    @Override
    protected int getColumnCount() {
        return 2;
    }

    @Override
    protected int defaultLayoutResId() {
        return R.layout.mypage_album_item;
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        DebugLog.debug("QY", "MyAlbumBean:"+getItem(position));
        Intent intent = new Intent(activity, UserShowImageActivity.class);
        intent.putExtra("MyAlbumBean", getItem(position));
        activity.startActivityForResult(intent,0);
    }

}
