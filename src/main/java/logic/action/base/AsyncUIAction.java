/*
 * Base for controllers that bind an activity to its service as a task listener, registering on
 * construction and unregistering in finish. Constructing with isFinal true also records the
 * instance in a static map keyed by class name, which getSelf reads. A later final instance of the
 * same class replaces the earlier one and removes the earlier one's listener from the service.
 */
package logic.action.base;

import base.tina.core.log.LogPrinter;
import base.tina.core.task.AbstractListener;
import base.tina.core.task.infc.IDisposable;

import com.pelnelor.tina.android.ipc.framework.BaseActivity;

import java.util.HashMap;

/** 控制器类：完成UI界面与业务逻辑间的数据交换 */

public abstract class AsyncUIAction<T extends BaseActivity> extends AbstractListener implements IDisposable {
    /** 全局已注册的单例Action对象 */ 
    private final static HashMap<String, AsyncUIAction<? extends BaseActivity>> gUiActions = new HashMap<String, AsyncUIAction<? extends BaseActivity>>();

    public final static AsyncUIAction<?> getSelf(Class<? extends AsyncUIAction<?>> clazz) {
        return gUiActions.get(clazz.getName());
    }

    public final static AsyncUIAction<?> getSelf(String className) {
        return gUiActions.get(className);
    }

    protected T bActivity;
    protected boolean enabled = true;

    /** Action UI 控制器 */
    public AsyncUIAction(T baseActivity) {
        this(baseActivity, false);
    }

    public AsyncUIAction(T baseActivity, boolean isFinal) {
        bActivity = baseActivity;
        // The activity's service must exist before construction; without it the constructor throws
        // before registering or calling create.
        if (bActivity.mAService == null) {
            throw new NullPointerException();
        } else {
            if (isFinal) {
                AsyncUIAction<? extends BaseActivity> ui = gUiActions.get(getClass().getName());
                if (ui != null) {
                    baseActivity.mAService.removeById(ui.getBindSerial());
                    LogPrinter.w(null, getClass().getName() + " reentrant add! plz check your logic~");
                }
                gUiActions.put(getClass().getName(), this);
            }
            boolean result = bActivity.mAService.register(this);
            if (!result) {
                System.err.println("add ITaskListener :" + this + " failed");
            }
            // create runs after registration, whether or not register succeeded.
            create();
        }
    }

    /** 执行一个新的业务流程，并更新绑定的UI对象 */
    public <E> void start(E param, T baseActivity) {
        bActivity = baseActivity;
        start(param);
    }

    /** 执行一个新的业务流程 */
    public abstract <E> void start(E param);

    /** 初始化 */
    public abstract void create();

    public void finish() {
        // Unregisters first, then marks the action disabled so isDisposable returns true, then
        // drops the activity reference. bActivity must still be set here, so finish has to run
        // before dispose.
        bActivity.mAService.removeById(getBindSerial());
        enabled = false;
        dispose();
    }

    @Override
    public boolean isDisposable() {
        return !enabled;
    }

    @Override
    public void dispose() {
        bActivity = null;
    }
}
