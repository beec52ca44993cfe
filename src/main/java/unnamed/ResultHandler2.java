/*
 * Callbacks for start, success with string data, and failure with a code and message.
 */
package unnamed;

public interface ResultHandler2
{
    public void onStart();
    public void onSuccess( String data);
    public void onFailed(String ErrorCode, String ErrorMessage);
}
