/*
 * Writes the number picked in the booking dialog into one of two text views of the order screen,
 * chosen by the activity's type.
 */
package unnamed;

import com.lanvadex.andriud.ui.widget.BookNumberDialog;
import com.lanvadex.android.tastyfood.PostOrderActivity;

public final class BookNumberListener2 implements BookNumberDialog.Listener {

    @Override
    public final void onSelect(int number) {
        // Type 2 fills the person-count view; every other type value fills mNumView.
        if (activity.type == 2) {
            activity.mPersonNumView.setText(String.valueOf(number));
        } else {
            activity.mNumView.setText(String.valueOf(number));
        }
    }

    final PostOrderActivity activity;
    public BookNumberListener2(PostOrderActivity activity) {
        this.activity = activity;
    }

}
