/*
 * Receives a request outcome: an error code, an error code with a message, or the result data.
 */
package unnamed;

public interface ResponseCallback<T>
{
    public void onError(int errorCode);

    public void onError(int code, String message);

    public void onSuccess(T data);



}
