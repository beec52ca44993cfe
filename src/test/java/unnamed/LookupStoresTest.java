/*
 * Tests that the user store and the lookup stores write through the content provider and read back
 * the same rows. Before each test, setUp clears the static instance field of every store singleton
 * by reflection and takes the current Robolectric application as context, so no store stays bound
 * to an earlier test's database. The tests then save beans through the stores' own methods, as the
 * app does, and assert on what comes back: which rows exist, which one replaces which, and in what
 * order they are listed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import logic.bean.BannerBean;
import logic.bean.BusinessAreaBean;
import logic.bean.BusinessTypeBean;
import logic.bean.CityBean;
import logic.bean.ClassifyBean;
import logic.bean.DistrictBean;
import logic.bean.IndexBean;
import logic.bean.ProvinceBean;
import logic.bean.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The user and the lookups, kept through FoodProvider the way the actions and screens do it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LookupStoresTest {
    /**
     * Set anew in setUp before every test; each store reached in a test is created against this
     * context.
     */
    private Context context;

    /** The stores are singletons bound to their first context; each test has a new app and database. */
    static Context freshContext() throws Exception {
        // Every class listed must declare a static field named instance; a missing one throws
        // NoSuchFieldException, which fails setUp and with it every test.
        for (Class<?> c : new Class<?>[] {UserDao.class, CityProvider.class, ProvinceStore.class, DistrictStore.class,
                BusinessAreaDao.class, BusinessTypeDao.class, ClassifyDao.class, BannerDao.class, IndexStore.class,
                CollectionDao.class, MessageStore.class, PartnerStore.class, RecommendStore.class,
                SearchResultStore.class, ConfigStore.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            // Nulling the static field makes the next getInstance call build a new store on the
            // context returned below.
            f.set(null, null);
        }
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void setUp() throws Exception {
        context = freshContext();
    }

    @Test
    public void everyTableIsCreatedAndReachedThroughTheAuthority() throws Exception {
        // Each public field of ContentDao is read as a static String URI; an instance field would
        // throw on get(null), and a field of another type would throw on the cast.
        for (Field f : ContentDao.class.getFields()) {
            checkTable((String) f.get(null));
        }
        // These three tables are reached by appending their names to uriPrefix rather than through
        // a ContentDao field.
        for (String entityTable : new String[] {"business_area", "partner", "index_bean"}) {
            checkTable(ContentDao.uriPrefix + entityTable);
        }
    }

    private void checkTable(String uri) {
        // A null cursor, as when no provider serves the URI, fails the test with a
        // NullPointerException on the next line.
        Cursor c = context.getContentResolver().query(Uri.parse(uri), null, null, null, null);
        // More than one column shows that the table was created with its fields and not only with
        // an id column; the URI is the failure message.
        assertTrue(uri, c.getColumnCount() > 1);
        c.close();
    }

    /** As LoginAction: a known user is updated, a new one inserted; the last login is the current user. */
    private static void login(UserDao dao, long custId, String account) throws Exception {
        // Puts at least two milliseconds of clock time between back-to-back logins, so no two
        // logins share the same time.
        Thread.sleep(2);
        UserBean u = new UserBean();
        u.setCustId(custId);
        u.setAccount(account);
        // getByCustId decides between update and insert, so logging in twice with one custId
        // leaves a single row for that customer.
        if (dao.getByCustId(custId) != null) dao.updateUser(u);
        else dao.insertUser(u);
    }

    @Test
    public void currentUserIsSavedReadBackAndReplacedOnNewLogin() throws Exception {
        UserDao dao = UserDao.getInstance(context);
        assertNull(dao.getCurrentUser());
        login(dao, 7, "anna");
        assertEquals("anna", dao.getCurrentUser().getAccount());
        login(dao, 8, "bob");
        // Trace: custId 7 is inserted, then 8 is inserted, so the latest login, 8, is current.
        assertEquals(8, dao.getCurrentUser().getCustId());
        login(dao, 7, "anna2");
        assertEquals("anna2", dao.getCurrentUser().getAccount());
        // Logging in again as 7 updates that row to anna2 and makes it current, while bob's row
        // stays as it was.
        assertEquals("bob", dao.getByCustId(8).getAccount());
    }

    private static CityBean city(long id, String name, String py) {
        CityBean c = new CityBean();
        c.setCityId(id);
        // All cities go under province 11, the same id as the province saved in
        // lookupsAreStoredAndReadBack.
        c.setProvinceId(11);
        c.setCityName(name);
        c.setFirstPy(py);
        return c;
    }

    @Test
    public void lookupsAreStoredAndReadBack() {
        ProvinceBean zj = new ProvinceBean();
        zj.setProvinceId(11);
        zj.setProvinceName("浙江省");
        zj.setShortName("浙");
        ProvinceStore.getInstance(context).saveProvinces(Arrays.asList(zj));
        // The raw selection matches on either the full name or the short name, so passing the
        // short name twice finds the province.
        assertEquals("浙江省", ProvinceStore.getInstance(context)
                .queryProvince("provinceName=? or shortName =?", new String[] {"浙", "浙"}).getProvinceName());

        CityProvider cities = CityProvider.getInstance(context);
        cities.saveCities(11, Arrays.asList(city(90, "杭州市", "hz"), city(91, "宁波市", "nb")));
        assertEquals(2, cities.getCitiesByProvince(11L).size());
        assertEquals(90, cities.getCityByName("杭州市").getCityId());
        // Searching for "n" within province 11 must list the city whose firstPy is nb first.
        assertEquals("宁波市", cities.searchCities("n", 11L).get(0).getCityName());

        DistrictBean xh = new DistrictBean();
        xh.setDistrictId(5);
        xh.setCityId(90);
        xh.setDistrictName("西湖区");
        DistrictStore.getInstance(context).replaceCityDistricts(90, Arrays.asList(xh));
        assertEquals("西湖区", DistrictStore.getInstance(context).listByCity(90).get(0).getDistrictName());

        BusinessAreaBean area = new BusinessAreaBean();
        area.setBusinessAreaId(3);
        area.setCityId(90);
        area.setBusinessAreaName("武林");
        BusinessAreaDao.getInstance(context).saveAll(Arrays.asList(area));
        assertEquals("武林", BusinessAreaDao.getInstance(context).queryBy(byCity(90)).get(0).getBusinessAreaName());

        BusinessTypeBean type = new BusinessTypeBean();
        type.setBusinessTypeId(1);
        type.setBusinessTypeName("美食");
        new BusinessTypeDao(context).syncAll(Arrays.asList(type));
        assertEquals("美食", new BusinessTypeDao(context).queryAll().get(0).getBusinessTypeName());

        ClassifyBean classify = new ClassifyBean(21, "火锅", "img", "{}");
        classify.setCityId(90);
        ClassifyDao.getInstance(context).syncClassifies(90, Arrays.asList(classify));
        assertEquals("火锅", ClassifyDao.getInstance(context).listClassifiesByCity(90).get(0).getName());

        BannerDao.getInstance(context).replaceBannersByCity(90, Arrays.asList(new BannerBean(1, 90, "b1", "{}", 1, 0)));
        assertEquals("b1", BannerDao.getInstance(context).getBannersByCity(90).get(0).getImgUrl());

        IndexStore.getInstance(context).saveAll(Arrays.asList(index(44, "i44")));
        // index() sets city 90, so the byCity filter returns the entry saved just above.
        assertEquals(44, IndexStore.getInstance(context).queryBy(byCity(90)).get(0).getId());
    }

    static DbSelection byCity(long cityId) {
        // The city id goes in as a bound argument rather than being written into the selection
        // text.
        return new DbSelection("cityId=?", new String[] {String.valueOf(cityId)});
    }

    private static IndexBean index(long id, String imgUrl) {
        IndexBean index = new IndexBean();
        index.setId(id);
        index.setCityId(90);
        index.setImgUrl(imgUrl);
        return index;
    }

    /** Banners: kept by bannerID, ordered by sort, selected by city; a replace drops the city's others. */
    @Test
    public void bannersAreKeyedOrderedAndSelectedByCity() {
        BannerDao dao = BannerDao.getInstance(context);
        // For city 90, banner 1 has sort 2 and banner 2 has sort 1, so reading in sort order puts
        // "b" first.
        dao.replaceBannersByCity(90, Arrays.asList(new BannerBean(1, 90, "a", "{}", 2, 0),
                new BannerBean(2, 90, "b", "{}", 1, 0)));
        dao.replaceBannersByCity(91, Arrays.asList(new BannerBean(3, 91, "c", "{}", 1, 0)));
        assertEquals("b", dao.getBannersByCity(90).get(0).getImgUrl());

        // Replacing city 90 with banner 1 alone drops banner 2 and overwrites banner 1; city 91's
        // banner is left alone, as the last assertion checks.
        dao.replaceBannersByCity(90, Arrays.asList(new BannerBean(1, 90, "a2", "{}", 1, 0)));
        List<BannerBean> hz = dao.getBannersByCity(90);
        assertEquals(1, hz.size());
        assertEquals("a2", hz.get(0).getImgUrl());
        assertEquals(1, dao.getBannersByCity(91).size());
    }

    /** Saving an entity again updates the row its key finds instead of adding one. */
    @Test
    public void entitiesAreUniqueByTheirKey() {
        IndexStore store = IndexStore.getInstance(context);
        store.saveAll(Arrays.asList(index(44, "old")));
        // Id 44 is saved three times in all, twice within one call, yet only one row remains,
        // holding the last image URL.
        store.saveAll(Arrays.asList(index(44, "new"), index(44, "new")));
        List<IndexBean> all = store.queryBy(null);
        assertEquals(1, all.size());
        assertEquals("new", all.get(0).getImgUrl());

        CityProvider cities = CityProvider.getInstance(context);
        cities.saveCities(11, Arrays.asList(city(90, "杭州市", "hz")));
        cities.saveCities(11, Arrays.asList(city(90, "杭州", "hz")));
        // Null is passed for the province, and the single saved city comes back with the name from
        // the second save.
        assertEquals(1, cities.getCitiesByProvince(null).size());
        assertEquals("杭州", cities.getCitiesByProvince(null).get(0).getCityName());
    }
}
