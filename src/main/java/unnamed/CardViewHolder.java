/*
 * Caches the name, icon and background views of one card row so CardListAdapter can rebind a
 * recycled row without looking the views up again.
 */
package unnamed;

import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;
import com.lanvadex.android.tastyfood.MyCardActivity;

public final class CardViewHolder {
    final MyCardActivity activity;
    TextView nameText;
    SmartImageView iconImage, bgImage;

    CardViewHolder(MyCardActivity activity) {
        this.activity = activity;
    }
}
