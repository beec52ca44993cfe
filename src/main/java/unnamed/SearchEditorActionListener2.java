/*
 * Starts a search with the trimmed field text when the keyboard's search action fires.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lanvadex.android.tastyfood.SearchEtActivity;

public final class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
  final SearchEtActivity activity;
  
  public SearchEditorActionListener2(SearchEtActivity activity) {
    this.activity = activity;
  }
  
  // Action id 3 is the IME search action.
  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    if (actionId == 3) {
      // A null event or a key-up triggers the search, and a key-down is consumed without
      // searching, so one press searches once.
      if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
        String text = textView.getText().toString().trim();
        this.activity.search(text);
      } 
      // Returning true consumes the search action; other action ids return false and get the
      // default handling.
      return true;
    } 
    return false;
  }
}
