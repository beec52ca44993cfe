/*
 * Contract for a showable page: it binds a ResponseState and WakeUpType at a position and has
 * visibility and release methods.
 */
package unnamed;

public interface PageView {

    void bindItem(ResponseState state, WakeUpType typeClicked, int position);

    void reset2();

    void show();

    void hide();

    boolean isVisible();

    void dismiss();

    void release();

}
