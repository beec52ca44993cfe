package com.food.httpsdk.face;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.lanvadex.android.tastyfood.FoodApp;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;
import unnamed.ResponseCallback;
import unnamed.ServerConfig;
import unnamed.UserSession;

/**
 * Test support: the backend stand-in on 127.0.0.1 with a free port, the app's request URL pointed
 * at it, no user logged in; and a callback that records what reaches it on the main looper. The
 * test ends only once no request it set off is still running (see {@link #settle()}).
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
        try {
            settle();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        System.clearProperty(ServerConfig.SERVER_URL_PROPERTY);
        server.stop();
    }

    /**
     * Waits until ActionHelper's request pools have run every request they hold, then runs the main
     * looper until no answer is left on it, again while answers set off new requests; so that no
     * answer reaches the main looper while the host sets up the next test.
     */
    public static void settle() throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int round = 0; round < 20; round++) {
            drain(pool("sPool"));
            drain(pool("sSinglePool"));
            if (main.isIdle()) {
                return;
            }
            main.idle();
        }
        fail("requests kept coming after the test");
    }

    private static ExecutorService pool(String name) throws ReflectiveOperationException {
        Field field = ActionHelper.class.getDeclaredField(name);
        field.setAccessible(true);
        return (ExecutorService) field.get(null);
    }

    /**
     * Returns once every job the pool held before has run: one job a thread, each waiting until all
     * have started, so all start only when no earlier job is queued or running.
     */
    private static void drain(ExecutorService pool) throws Exception {
        int threads = pool instanceof ThreadPoolExecutor ? ((ThreadPoolExecutor) pool).getCorePoolSize() : 1;
        CountDownLatch started = new CountDownLatch(threads);
        List<Future<Boolean>> jobs = new ArrayList<>();
        for (int i = 0; i < threads; i++) {
            jobs.add(pool.submit(() -> {
                started.countDown();
                return started.await(30, TimeUnit.SECONDS);
            }));
        }
        for (Future<Boolean> job : jobs) {
            assertTrue("a request still ran after 30 s", job.get(60, TimeUnit.SECONDS));
        }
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
