/*
 * Posted by ShareActionListener after a failed share; shows a "share failed" toast using the
 * dialog's context.
 */
package unnamed;

final class ShareFailRunnable implements Runnable {

    final ShareActionListener listener;

    ShareFailRunnable(ShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        UiUtils.showToast(listener.dialog.context, "分享失败");
    }


}
