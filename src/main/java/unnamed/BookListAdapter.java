package unnamed;

import android.content.Intent;

import com.lanvadex.android.tastyfood.MyBookActivity;
import com.lanvadex.android.tastyfood.MyBookDetailActivity;
import com.lanvadex.android.tastyfood.R;

import logic.bean.BookBean;

/**
 * Bookings on one tab of MyBookActivity. Tapping opens the booking's details; the activity handles
 * their result (request 1006) for the tapped row.
 */
public final class BookListAdapter extends SwipeInjectAdapter<BookBean> {
    int page;
    final MyBookActivity activity;

    BookListAdapter(MyBookActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int defaultLayoutResId() {
        return R.layout.my_book_list_item;
    }

    @Override
    protected void onItemClick(int position) {
        // The position is kept so onActivityResult can update or remove this row.
        activity.mClickPosition = position;
        Intent intent = new Intent(activity, MyBookDetailActivity.class);
        intent.putExtra(MyBookDetailActivity.INTENT_BOOK_BEAN, getItem(position));
        activity.startActivityForResult(intent, 1006);
    }
}
