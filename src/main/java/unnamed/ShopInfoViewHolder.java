/*
 * Holds the label view of one store info row. It is attached as the row view's tag, so recycled
 * rows skip findViewById.
 */
package unnamed;

import android.widget.TextView;

import com.lanvadex.android.tastyfood.ShopInfoActivity;

public final class ShopInfoViewHolder {

    final ShopInfoActivity activity;
    TextView label;

    ShopInfoViewHolder(ShopInfoActivity activity) {
        this.activity = activity;
    }
}
