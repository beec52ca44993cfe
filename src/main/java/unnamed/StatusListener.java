/*
 * Callback interface for a start event, each received JSON message, and a stop event.
 */
package unnamed;

public abstract interface StatusListener {
    public abstract void onStart();

    public abstract void onMessage(String json);

    public abstract void onStop();
}
