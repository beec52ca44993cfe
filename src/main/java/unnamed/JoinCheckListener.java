/*
 * Toggles a row's check mark on click and keeps the adapter's checked-id list in step, adding the
 * user's cust id when checked and removing it when unchecked.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import logic.bean.UserBean;

final class JoinCheckListener implements View.OnClickListener {
    final CheckedTextView view;
    final UserBean bean;
    final PartnerJoinAdapter owner;

    JoinCheckListener(PartnerJoinAdapter owner, CheckedTextView mark, UserBean bean) {
        this.owner = owner;
        this.view = mark;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        view.toggle();
        if (view.isChecked()) {
            PartnerJoinAdapter.getCheckedIds(owner).add(Long.valueOf(bean.getD_custId()));
        } else {
            // Boxing with Long.valueOf selects remove(Object), so the id is removed by value
            // rather than treated as a list index.
            PartnerJoinAdapter.getCheckedIds(owner).remove(Long.valueOf(bean.getD_custId()));
        }
    }
}
