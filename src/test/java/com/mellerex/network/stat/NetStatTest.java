/*
 * Drives NetStat through app start, page, event, exit and crash, then reads back what StatDatabase
 * stored and what the StandIn stub server received. NetStat is set up with prepare and then init.
 * The second and third tests show that the stored batch is posted on a later init, and is then
 * deleted from the database. setUp clears the static NetStat and StatDatabase state so that each
 * test starts as a new process. flush waits for work that NetStat has queued on its executor
 * before anything is asserted.
 */
package com.mellerex.network.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.food.httpsdk.face.StandIn;
import com.mellerex.network.db.StatDatabase;
import com.mellerex.network.model.BaseRecord;
import com.mellerex.network.model.EventRecord;
import com.mellerex.network.model.NetworkReport;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Statistics: what the app records and the batch report it builds from them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetStatTest {

    /**
     * The rule supplies the stub server; its received statistics posts are read back through
     * standIn.server().data().statReports().
     */
    @Rule
    public final StandIn standIn = new StandIn();

    private Application app;
    private Thread.UncaughtExceptionHandler savedHandler;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The crash test shows that after prepare an uncaught exception on any thread is recorded,
        // so the default handler is saved here and restored in tearDown to keep it out of other
        // tests.
        savedHandler = Thread.getDefaultUncaughtExceptionHandler();
        // a new app process: no statistics state from an earlier test
        setStatic(NetStat.class, "crashHandler", null);
        // The singleton is cleared so that getInstance opens the database anew for this test.
        setStatic(StatDatabase.class, "instance", null);
        NetStat.context = null;
        NetStat.session = null;
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Submits an empty task and blocks on its Future; the tests treat its return as a sign that
     * the statistics work queued before it has finished.
     */
    private static void flush() throws Exception {
        NetStat.executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
    }

    @Test
    public void startEventPageAndExitAreRecordedForTheBatchReport() throws Exception {
        // onResumePage and onPausePage pair up into one base record whose page id is the name
        // given at pause.
        NetStat.prepare(app);
        NetStat.init(app, (short) 29, 1102);
        NetStat.onResumePage();
        NetStat.onEvent("0290020001", "首页消息", null);
        NetStat.onPausePage("HomePage");
        NetStat.exit();
        flush();

        StatDatabase db = StatDatabase.getInstance(app);
        // The channel passed to init as the int 1102 is kept in the session as the text "1102".
        assertEquals("1102", db.getSession().channel);
        List<EventRecord> events = db.getEvents();
        assertEquals(1, events.size());
        List<BaseRecord> bases = db.getRecords();
        assertEquals(1, bases.size());
        assertEquals("HomePage", bases.get(0).pageId);
        assertTrue(bases.get(0).runEndTime.compareTo(bases.get(0).runStartTime) >= 0);
        // The one-element array passed here is not read by the test; only the page report's name
        // is checked.
        List<NetworkReport> pages = db.getReports(new long[1]);
        assertEquals("HomePage", pages.get(0).name);

        // A null is passed as the second list. The result is a form body: its fields are joined by
        // '&', and JSON values are carried for events, bases and pages.
        String batch = NetworkReport.buildBatchReport(bases, null, pages, events);
        assertTrue(batch, batch.startsWith("method=reportAllBatchNew&applicationID=29&packageName=" + app.getPackageName()));
        assertTrue(batch, batch.contains("&channel=1102&"));
        assertTrue(batch, batch.contains("\"eventID\":\"0290020001\""));
        assertTrue(batch, batch.contains("\"subEvent\":\"首页消息\""));
        assertTrue(batch, batch.contains("\"activity\":\"HomePage\""));
        assertTrue(batch, batch.contains("\"runEndTime\":\"" + bases.get(0).runEndTime + "\""));
    }

    @Test
    public void startEventAndExitReachTheStandInOnTheNextStartAndAreThenDropped() throws Exception {
        NetStat.prepare(app);
        NetStat.init(app, (short) 29, 1102);
        NetStat.onEvent("0290020001", "首页消息", null);
        NetStat.exit();
        // This second prepare and init stand for the next start; the batch stored by the first run
        // is posted during it.
        NetStat.prepare(app); // the next start of the app
        NetStat.init(app, (short) 29, 1102);
        flush();

        List<Map<String, String>> reports = standIn.server().data().statReports();
        assertEquals(1, reports.size());
        Map<String, String> r = reports.get(0);
        assertEquals("reportAllBatchNew", r.get("method"));
        assertEquals("29", r.get("applicationID"));
        assertEquals("1102", r.get("channel"));
        assertEquals(app.getPackageName(), r.get("packageName"));
        // The event was recorded with null content, and it is sent with an empty otherMsg, as
        // sanitize(null) gives "".
        assertTrue(r.get("events"), r.get("events").contains("\"eventID\":\"0290020001\",\"otherMsg\":\"\""));
        assertTrue(r.get("events"), r.get("events").contains("\"subEvent\":\"首页消息\""));
        assertTrue(r.get("bases"), r.get("bases").contains("\"runEndTime\":\""));
        StatDatabase db = StatDatabase.getInstance(app);
        // After a successful post, the stored events and base records are deleted, so they are not
        // sent twice.
        assertTrue(db.getEvents().isEmpty());
        assertTrue(db.getRecords().isEmpty());
    }

    @Test
    public void uncaughtExceptionIsWrittenAsCrashReportAndSentOnTheNextStart() throws Exception {
        NetStat.prepare(app);
        // The thread dies from its exception, so the handler installed by prepare runs; join
        // returns only after that handler has finished.
        Thread crashing = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("boom in test");
            }
        });
        crashing.start();
        crashing.join();

        List<EventRecord> events = StatDatabase.getInstance(app).getEvents();
        assertEquals(1, events.size());
        // The crash is stored as an event with the id "crashReport", and its content carries the
        // exception's class and message.
        assertEquals("crashReport", events.get(0).eventId);
        assertTrue(events.get(0).content.contains("IllegalStateException: boom in test"));

        // init runs here without any call to exit before it. The crash event stored under prepare
        // alone is still posted, and then removed.
        NetStat.init(app, (short) 29, 1102);
        flush();
        String sent = standIn.server().data().statReports().get(0).get("events");
        assertTrue(sent, sent.contains("\"eventID\":\"crashReport\""));
        assertTrue(sent, sent.contains("IllegalStateException: boom in test"));
        assertTrue(StatDatabase.getInstance(app).getEvents().isEmpty());
    }
}
