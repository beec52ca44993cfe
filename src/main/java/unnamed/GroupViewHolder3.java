/*
 * Caches the views of one store row in the groupon list, so GrouponStoreAdapter skips findViewById
 * when a row is recycled. It holds a header (image, name, distance, rating), two inline deal rows,
 * and a footer with the expand hint and divider.
 */
package unnamed;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanvadex.andriud.ui.widget.asyncimageview.SmartImageView;

final class GroupViewHolder3 {
    final GrouponStoreAdapter adapter;

    GroupViewHolder3(GrouponStoreAdapter adapter) {
        this.adapter = adapter;
    }

    // header
    SmartImageView imageView;
    TextView       nameView;
    TextView       distanceView;
    RatingBar      ratingBar;
    View           headerView;
    // children
    View           firstChildView;
    View           secondChildView;
    // footer
    TextView       expandView;
    View           dividerView;
}
