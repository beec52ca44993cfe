/*
 * Runs ActionHelper's login, city, classify-type and feedback jobs under Robolectric against the
 * server kept by the StandIn rule. Each test checks both what the Recorder callback receives and
 * what lands in local storage. A test starts a job and blocks on cb.await() until the callback
 * fires. It then reads success, data, code or message from the recorder. Stored results are read
 * back through UserDao, CityProvider, ClassifyTypeDao, PrefsUtil and the server's tables.
 */
package com.food.httpsdk.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvadex.android.tastyfood.ModifyBandingActivity;

import java.util.List;

import logic.bean.CityBean;
import logic.bean.ClassifyTypeBean;
import logic.bean.UserBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.CityProvider;
import unnamed.ClassifyTypeDao;
import unnamed.PrefsUtil;
import unnamed.UserDao;
import unnamed.UserSession;

/** The account and lookup jobs, through ActionHelper as the screens call it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionHelperTest {

    /**
     * The rule is a public field so JUnit applies it around each test; it supplies the application
     * context and the server.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void loginWithStoredPasswordReachesCallbackAndStoresUser() throws Exception {
        StandIn.Recorder<UserBean> cb = new StandIn.Recorder<>();
        ActionHelper.taskLogin(standIn.app(), "13800000000", "123456", 1, cb);

        // await returns the recorder itself, so success is read only after the callback has fired.
        assertTrue(cb.await().success);
        assertEquals(10001, cb.data.getCustId());
        assertEquals("K0010001", cb.data.getKey());
        assertEquals(10001, UserSession.getCustId());
        // getCurrentUser reads the row with the newest lasttime, which this login just wrote;
        // getting 123456 back means the stored password decrypts correctly.
        UserBean stored = UserDao.getInstance(standIn.app()).getCurrentUser();
        assertEquals("13800000000", stored.getAccount());
        assertEquals("123456", stored.getPassword());

        // The same account logging in again keeps its phone binding state.
        PrefsUtil.putString(standIn.app(), ModifyBandingActivity.BIND_PHONE, "13800000000");
        // A new Recorder is used for the second login, so its fields hold only this call's result.
        ActionHelper.taskLogin(standIn.app(), "13800000000", "123456", 1, cb = new StandIn.Recorder<>());
        assertTrue(cb.await().success);
        assertEquals("13800000000", PrefsUtil.getString(standIn.app(), ModifyBandingActivity.BIND_PHONE, ""));
    }

    @Test
    public void wrongPasswordReachesFailureWithStandInMessage() throws Exception {
        StandIn.Recorder<UserBean> cb = new StandIn.Recorder<>();
        ActionHelper.taskLogin(standIn.app(), "13800000000", "654321", 1, cb);

        assertFalse(cb.await().success);
        // The code and message must be exactly those the server sends for this wrong password.
        assertEquals(555, cb.code);
        assertEquals("账号或密码错误", cb.message);
        // A failed login leaves no user in the session.
        assertFalse(UserSession.isLogin());
    }

    @Test
    public void cityListReachesCallbackAndDao() throws Exception {
        StandIn.Recorder<List<CityBean>> cb = new StandIn.Recorder<>();
        // Only the callback matters here; the other arguments are zero, empty or null.
        ActionHelper.taskGetCity(standIn.app(), 0, "", null, "", "", "", "", cb);

        assertTrue(cb.await().success);
        assertEquals(3, cb.data.size());
        assertEquals("杭州市", cb.data.get(0).getCityName());
        // With a null province the DAO must return the same three cities the callback received, so
        // the job saved the whole list.
        List<CityBean> saved = CityProvider.getInstance(standIn.app()).getCitiesByProvince(null);
        assertEquals(3, saved.size());
    }

    @Test
    public void classifyTypesOfABusinessTypeReachTheDao() throws Exception {
        StandIn.Recorder<List<ClassifyTypeBean>> cb = new StandIn.Recorder<>();
        ActionHelper.taskClassfityTypeList(standIn.app(), 1, cb);

        assertTrue(cb.await().success);
        // Classify type 2 is read back from the DAO, so the job must have saved the list it
        // fetched for business type 1.
        assertEquals("川菜", ClassifyTypeDao.getInstance(standIn.app()).findClassifyType(2).getClassifyName());
    }

    @Test
    public void feedbackIsStoredByStandIn() throws Exception {
        // The advice's custId is later checked against 10001, the id of this session user.
        UserSession.setUser(seedUser("K0010001"));
        StandIn.Recorder<Boolean> cb = new StandIn.Recorder<>();
        ActionHelper.taskAdvice(standIn.app(), "me@example.com", "菜很好吃", cb);

        assertTrue(cb.await().success);
        // The server's advices table must hold exactly the one submitted entry.
        JsonArray advices = standIn.server().data().table("advices");
        assertEquals(1, advices.size());
        JsonObject advice = advices.get(0).getAsJsonObject();
        assertEquals("菜很好吃", advice.get("note").getAsString());
        assertEquals("me@example.com", advice.get("email").getAsString());
        assertEquals(10001, advice.get("custId").getAsLong());
    }

    /** The seed user as a login leaves it in the session. */
    static UserBean seedUser(String key) {
        // Only custId, account and key are set; every other field keeps the UserBean default.
        UserBean user = new UserBean();
        user.setCustId(10001);
        user.setAccount("13800000000");
        user.setKey(key);
        return user;
    }
}
