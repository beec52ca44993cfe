package com.food.httpsdk.face;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.lanvadex.android.tastyfood.FoodApp;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import unnamed.ResponseCallback;
import unnamed.ServerConfig;
import unnamed.UserSession;

/**
 * Test support: the backend stand-in on 127.0.0.1 with a free port, the app's request URL pointed
 * at it, no user logged in; and a callback that records what reaches it on the main looper.
 */
public final class StandIn extends ExternalResource {

    private StubServer server;
    private Application app;

    @Override
    protected void before() throws Throwable {
        app = RuntimeEnvironment.getApplication();
        FoodApp.sContext = app;
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        server = StubServer.start(0);
        System.setProperty(ServerConfig.SERVER_URL_PROPERTY, server.url());
        UserSession.setUser(null);
    }

    @Override
    protected void after() {
        System.clearProperty(ServerConfig.SERVER_URL_PROPERTY);
        server.stop();
    }

    public Application app() {
        return app;
    }

    public StubServer server() {
        return server;
    }

    public static final class Recorder<T> implements ResponseCallback<T> {
        public volatile boolean done;
        public boolean success;
        public T data;
        public int code;
        public String message;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            success = true;
            done = true;
        }

        @Override
        public void onError(int code, String message) {
            this.code = code;
            this.message = message;
            done = true;
        }

        @Override
        public void onError(int code) {
            this.code = code;
            done = true;
        }

        /** Runs the main looper until the answer arrives from the request thread (at most 20 s). */
        public Recorder<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!done) {
                    Thread.sleep(10);
                }
            }
            assertTrue("no answer reached the callback", done);
            return this;
        }
    }
}
