/*
 * Checks the request rules that the app's HTTP commands share, with the StandIn rule supplying a
 * local backend and no logged-in user. Serialization and required-field checks are tested without
 * sending anything, by calling HttpAction's private jsonParams method through reflection. The
 * other tests send commands through ActionHelper and wait on a StandIn.Recorder, which runs the
 * main looper until the callback fires. The timeout test points the server URL property elsewhere
 * and lowers the shared client's static socket timeout, restoring 15000 ms in a finally block
 * because the static parameters outlive the test.
 */
package com.food.httpsdk.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lanvadex.android.tastyfood.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import logic.bean.BusinessAreaBean;

import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.HttpAction;
import unnamed.ServerConfig;
import unnamed.UserSession;

/** The rules the jobs rest on: request parameters, keys, the login check and the failure codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRulesTest {

    /**
     * StandIn runs before each test and again after it, waiting for outstanding requests and
     * clearing the URL property, so every test starts with no user and a fresh server.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void paramsLeaveOutMinusOneAndEmptyAndRequireNecessaryFields() throws Exception {
        // as SearchPage asks for hot areas: districtId -1 stays out
        assertEquals("{\"provinceId\":1,\"cityId\":3}",
                jsonParams(new HotBusinessAreaListAction(standIn.app(), 1, 3, -1, null)));
        // The empty first argument is dropped from the JSON while the note stays, so that field is
        // optional here.
        assertEquals("{\"note\":\"好吃\"}", jsonParams(new AdviceAction(standIn.app(), "", "好吃", null)));
        // a required field that is empty or -1 counts as missing
        assertRejected(new AdviceAction(standIn.app(), "me@example.com", "", null));
        // The same rule holds for numbers: -1 in a required numeric slot is rejected before
        // anything is serialized.
        assertRejected(new CheckCodeAction(standIn.app(), "13800000000", -1, "123456", null));
    }

    @Test
    public void loggedInCommandsUseTheUserKeyAndPublicOnesTheFixedKey() throws Exception {
        // not logged in: a public command still works
        StandIn.Recorder<List<BusinessAreaBean>> areas = new StandIn.Recorder<>();
        // The hot-area command needs no login, so it succeeds even though StandIn cleared the
        // session, and it returns the two areas the backend has for these ids.
        ActionHelper.taskHotBusinessArea(standIn.app(), 11, 90, -1, areas);
        assertTrue(areas.await().success);
        assertEquals(2, areas.data.size());

        // a key other than the user's own: the stand-in cannot read the data
        UserSession.setUser(ActionHelperTest.seedUser("K9999999"));
        StandIn.Recorder<Boolean> advice = new StandIn.Recorder<>();
        ActionHelper.taskAdvice(standIn.app(), "", "好吃", advice);
        assertFalse(advice.await().success);
        assertEquals(501, advice.code);
        assertEquals("数据解密出错", advice.message);
        assertEquals(0, standIn.server().data().table("advices").size());
    }

    @Test
    public void loggedInCommandWithoutLoginOpensLogin() throws Exception {
        // A real Activity is passed instead of the application, so the login check has a screen
        // from which to start LoginActivity for a result.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        StandIn.Recorder<Boolean> cb = new StandIn.Recorder<>();
        ActionHelper.taskAdvice(activity, "", "好吃", cb);

        assertFalse(cb.await().success);
        // -100 with the message while DebugLog is enabled, else a bare error
        assertTrue(cb.code == Integer.MIN_VALUE || cb.code == -100 && "请先登录".equals(cb.message));
        // The login screen is started for a result with request code 32768, and the request never
        // reaches the backend, so the advices table stays empty.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(32768, started.requestCode);
        assertEquals(0, standIn.server().data().table("advices").size());
    }

    @Test
    public void timeoutAndBadJsonReachTheirCodes() throws Exception {
        // First phase: a local server answers every path with a 200 HTML page, so the client gets
        // a body that is not JSON and must report code -4.
        HttpServer html = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        html.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        html.start();
        try {
            // The test relies on the URL property being read when the command is sent, so this
            // redirects only the commands that follow. StandIn clears the property after the test.
            System.setProperty(ServerConfig.SERVER_URL_PROPERTY,
                    "http://127.0.0.1:" + html.getAddress().getPort() + "/HbServer/http/Server.do");
            StandIn.Recorder<Boolean> bad = new StandIn.Recorder<>();
            ActionHelper.taskSmsCode(standIn.app(), "13900000000", 1, bad);
            assertEquals(-4, bad.await().code);
        } finally {
            html.stop(0);
        }

        // Second phase: a socket that accepts connections but never answers, combined with a 300
        // ms read timeout, must end the command with code 0.
        HttpParams params = httpParams();
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            HttpConnectionParams.setSoTimeout(params, 300);
            System.setProperty(ServerConfig.SERVER_URL_PROPERTY,
                    "http://127.0.0.1:" + silent.getLocalPort() + "/HbServer/http/Server.do");
            StandIn.Recorder<Boolean> slow = new StandIn.Recorder<>();
            ActionHelper.taskSmsCode(standIn.app(), "13900000000", 1, slow);
            // Accepting the connection and holding it open makes the failure a read timeout rather
            // than a refused connection. The socket is closed only after the code has been
            // checked.
            try (Socket held = silent.accept()) {
                assertEquals(0, slow.await().code);
            }
        } finally {
            // The parameters are static and shared by every later request, so the 15000 ms timeout
            // is put back even if an assertion fails.
            HttpConnectionParams.setSoTimeout(params, 15000);
        }
    }

    /**
     * jsonParams is private on HttpAction and is invoked reflectively, so the tests see exactly
     * the JSON the action would send.
     */
    private static String jsonParams(HttpAction action) throws Exception {
        Method m = HttpAction.class.getDeclaredMethod("jsonParams");
        m.setAccessible(true);
        return (String) m.invoke(action);
    }

    /**
     * Reflection wraps the thrown exception in an InvocationTargetException, so the check is on
     * its cause. Any successful serialization fails the test.
     */
    private static void assertRejected(HttpAction action) throws Exception {
        try {
            jsonParams(action);
            fail("accepted a missing required field");
        } catch (InvocationTargetException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
    }

    /** The parameters the shared client reads its timeouts from. */
    private static HttpParams httpParams() throws Exception {
        // The field is static, so it is read with a null instance.
        java.lang.reflect.Field f = HttpAction.class.getDeclaredField("httpParams");
        f.setAccessible(true);
        return (HttpParams) f.get(null);
    }
}
