/*
 * Task lifecycle callbacks: start, raw string result, typed success, failure with an ErrorType,
 * and cancel.
 */
package unnamed;

public interface TaskListener <T>
{

    public void onStart();

    public void onResult(String result);

    public void onFailed(ErrorType retval, String msg);

    public void onSuccess(T t);

    public void onCancel();

}
