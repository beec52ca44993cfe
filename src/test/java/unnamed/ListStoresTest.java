/*
 * Exercises the app's local stores through the calls that screens and actions use. These are
 * collections, messages, partners by city, recommendations by city, search history by type, simple
 * preferences and cached config values. Each test starts from the context that
 * LookupStoresTest.freshContext returns, then adds rows, lists them, deletes some and checks the
 * ordering and filtering of what remains.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

import logic.bean.CollectionBean;
import logic.bean.MessageBean;
import logic.bean.PartnerBean;
import logic.bean.RecommendBean;
import logic.bean.SearchResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user's lists and settings: added, listed and removed the way the actions and screens do it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListStoresTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = LookupStoresTest.freshContext();
    }

    @Test
    public void collectionsAreAddedListedAndRemoved() {
        CollectionDao dao = new CollectionDao(context);
        CollectionBean a = new CollectionBean();
        a.setCollectionId(501);
        a.setName("A");
        CollectionBean b = new CollectionBean();
        b.setCollectionId(502);
        dao.syncCollections(Arrays.asList(a, b));
        // Syncing a again adds no row, so two collections remain.
        dao.syncCollections(Arrays.asList(a));
        assertEquals(2, dao.listCollections().size());
        // Rows are deleted through the collection content URI with a where clause; this one leaves
        // only 502.
        dao.deleteRows(android.net.Uri.parse(ContentDao.collectionUri), "collectionId=?", new String[] {"501"});
        List<CollectionBean> left = dao.listCollections();
        assertEquals(1, left.size());
        assertEquals(502, left.get(0).getCollectionId());
    }

    private static MessageBean message(String id, int type, long pushtime) {
        MessageBean m = new MessageBean();
        m.setMessageId(id);
        m.setType(type);
        m.setTitle("t" + id);
        m.setPushtime(pushtime);
        return m;
    }

    /** Messages are kept once per messageId, listed newest first by type, and marked read. */
    @Test
    public void messagesAreAddedListedAndMarkedRead() {
        MessageStore store = MessageStore.getInstance(context);
        store.addMessage(message("m1", 1, 100));
        store.addMessage(message("m2", 1, 200));
        // The repeated m1 is stored once.
        store.addMessage(message("m1", 1, 100));
        store.addMessage(message("b1", 2, 150));
        List<MessageBean> news = store.getMessagesByType(1);
        // Only type 1 is listed, newest pushtime first: m2 (200) before m1 (100).
        assertEquals(Arrays.asList("m2", "m1"), Arrays.asList(news.get(0).getMessageId(), news.get(1).getMessageId()));
        MessageBean m1 = news.get(1);
        m1.setReadflag(1);
        // The read flag is set on the bean first, and markAsRead stores it.
        store.markAsRead(m1);
        assertEquals(1, store.getMessageById("m1").getReadflag());
        // The stored b1 has pushtime 150 and the probe has 0, yet it is found, so pushtime plays
        // no part in exists.
        assertTrue(store.exists(message("b1", 2, 0)));
        store.deleteRows(android.net.Uri.parse(ContentDao.messageUri), "type=?", new String[] {"2"});
        assertFalse(store.exists(message("b1", 2, 0)));
    }

    /** As EatHotListAction: a city's partners are replaced, then selected by city. */
    @Test
    public void partnersAreReplacedAndSelectedByCity() {
        PartnerStore store = PartnerStore.getInstance(context);
        store.saveAll(Arrays.asList(partner(1, 90), partner(2, 90), partner(3, 91)));
        // Replacing a city's partners is a delete by cityId followed by a save; afterwards 90 has
        // eatIds 2 and 4, and 91 keeps 3.
        store.deleteWhere("cityId=?", new String[] {"90"});
        store.saveAll(Arrays.asList(partner(2, 90), partner(4, 90)));
        List<PartnerBean> hz = store.queryBy(LookupStoresTest.byCity(90));
        assertEquals(2, hz.size());
        assertEquals(1, store.queryBy(LookupStoresTest.byCity(91)).size());
        // The second partner returned for city 90 is eatId 4, which matches the order of the last
        // save.
        assertEquals(4, hz.get(1).getEatId());
        store.clear();
        // A null selection returns every row, so an empty result shows that clear removed all of
        // them.
        assertTrue(store.queryBy(null).isEmpty());
    }

    private static PartnerBean partner(long eatId, int cityId) {
        PartnerBean p = new PartnerBean();
        p.setEatId(eatId);
        p.setCityId(cityId);
        p.setTitle("eat" + eatId);
        return p;
    }

    private static RecommendBean recommend(int id, int sort) {
        // Only the id and sort vary between these beans; the other constructor values are fixed.
        RecommendBean r = new RecommendBean("img" + id, "r" + id, "", "{}");
        r.setRecommendId(id);
        r.setSort(sort);
        return r;
    }

    /** Recommendations and recommended activities of one city are kept apart and ordered by sort. */
    @Test
    public void recommendationsAreSavedListedAndRemovedByCity() {
        RecommendStore store = RecommendStore.getInstance(context);
        // replaceRecommends and saveRecommends fill two separate sets for city 90. The first is
        // listed by ascending sort, so id 2 (sort 1) comes before id 1 (sort 2).
        store.replaceRecommends(90, Arrays.asList(recommend(1, 2), recommend(2, 1)));
        store.saveRecommends(90, Arrays.asList(recommend(3, 1)));
        List<RecommendBean> list = store.getRecommendsByCity(90);
        assertEquals(Arrays.asList(2, 1), Arrays.asList(list.get(0).getRecommendId(), list.get(1).getRecommendId()));
        assertEquals(3, store.getCityRecommends(90).get(0).getRecommendId());
        // deleteByCity empties only the set read by getCityRecommends; the replaced set still
        // holds 2.
        store.deleteByCity(90);
        assertTrue(store.getCityRecommends(90).isEmpty());
        assertEquals(2, store.getRecommendsByCity(90).size());
    }

    /** As SearchEtActivity: a keyword searched again moves to the top; clearing empties one type. */
    @Test
    public void searchHistoryIsSavedListedAndCleared() throws Exception {
        SearchResultStore store = new SearchResultStore(context);
        store.saveResults(Arrays.asList(new SearchResultBean("火锅", 0)), 0);
        // The short sleeps give each save a later time, and the listing order depends on it.
        Thread.sleep(5);
        store.saveResults(Arrays.asList(new SearchResultBean("面", 0)), 0);
        Thread.sleep(5);
        store.saveResults(Arrays.asList(new SearchResultBean("火锅", 0)), 0);
        store.saveResults(Arrays.asList(new SearchResultBean("店", 1)), 1);
        List<SearchResultBean> history = store.queryByType(0);
        // 火锅, saved twice, appears once, on top, because it was saved last.
        assertEquals(Arrays.asList("火锅", "面"), Arrays.asList(history.get(0).getKey(), history.get(1).getKey()));
        // The delete is limited to type 0, so the one type-1 entry stays.
        store.deleteRows(store.searchUri, "type=?", new String[] {"0"});
        assertTrue(store.queryByType(0).isEmpty());
        assertEquals(1, store.queryByType(1).size());
    }

    @Test
    public void settingsAreSetReadAndReplaced() {
        PrefsUtil.putString(context, "phone", "123");
        PrefsUtil.putBoolean(context, "push", true);
        assertEquals("123", PrefsUtil.getString(context, "phone", ""));
        assertTrue(PrefsUtil.getBoolean(context, "push", false));
        // A key that was never set gives back the default, 5.
        assertEquals(5L, PrefsUtil.getLong(context, "none", 5L));

        ConfigStore config = ConfigStore.getInstance(context);
        config.setValue(CacheKey.city, "杭州市");
        // The second value replaces the first; banner was never set, so it reads as null.
        config.setValue(CacheKey.city, "宁波市");
        assertEquals("宁波市", config.getValue(CacheKey.city));
        assertEquals(null, config.getValue(CacheKey.banner));
    }
}
