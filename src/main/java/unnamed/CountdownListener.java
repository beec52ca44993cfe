/*
 * Callbacks a countdown sends on each tick and on completion.
 */
package unnamed;

public interface CountdownListener {

    void onTick(boolean finished);

    void onFinish(boolean finished);

}
