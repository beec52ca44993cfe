package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import com.lanvadex.android.tastyfood.PostCommentActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommentTextWatcher implements TextWatcher {

	@Override
	public final void afterTextChanged(Editable s) {

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s instanceof Spannable) {
			Spannable spanText = (Spannable)s;
			// Keeps the cursor at the end after every change, including the setText below.
			Selection.setSelection(spanText, s.length());
		}
		// Only single-character insertions are checked; text added several characters at once is
		// not filtered.
		if (count==1) {
			// Allows ASCII letters and digits, CJK ideographs, the listed full-width punctuation
			// and some ASCII symbols. Anything else fails the whole-text match.
			Pattern FACE_PATTERN = Pattern.compile("[A-Za-z0-9\u4e00-\u9fa5\u300a\u300b\uff1f\u3001\u3002\uff0c\uff1b\uff1a\u2018\u201c\u3010\u3011\uff09\uff08\u2026\u2026\uffe5\uff01~\u00b7 ,./?<>;'\":|+=_{}]*");
			Matcher m = FACE_PATTERN.matcher(s);
			if(!m.matches()){
				// 去除start处新插入的那个字符，回到before状态即可
				s = new SpannableStringBuilder(s).delete(start, start + count);
				activity.vContent.setText(new SpannableStringBuilder(s));
			}
		}
	}

	final PostCommentActivity activity;
	public CommentTextWatcher(PostCommentActivity activity) {
		this.activity = activity;
	}

}
