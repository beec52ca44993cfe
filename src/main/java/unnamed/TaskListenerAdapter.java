/*
 * No-op callbacks used as the default listener, so ResultHandler can call it without null checks;
 * owner is stored but not read here.
 */
package unnamed;

final class TaskListenerAdapter implements ResponseCallback {

    final AsyncHttpTask owner;

    TaskListenerAdapter(AsyncHttpTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object t) {

    }

    @Override
    public final void onError(int reason) {

    }


    @Override
    public final void onError(int reason, String msg) {
    }
}
