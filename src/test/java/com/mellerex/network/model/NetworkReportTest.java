/*
 * Checks the static helpers behind the statistics report with fixed input. They cover MIME Base64
 * of UTF-8 text, compared with the JDK encoder, and the replacement of characters that would break
 * the JSON or the form body. They also cover the events JSON built from records and the test of
 * the server's error code. No state is shared between the tests.
 */
package com.mellerex.network.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The encoding of the statistics report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkReportTest {

    @Test
    public void base64IsMimeBase64OfUtf8() {
        // Forty repeats of this mixed Chinese and ASCII text encode to far more than the MIME
        // encoder's 76-character line, so the result must be split into lines.
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            longText.append("首页订座 event ").append(i).append('&');
        }
        // The empty string and lengths 1, 2 and 3 cover each Base64 padding case: nothing, two
        // '=', one '=' and none.
        for (String text : new String[] { "", "a", "ab", "abc", longText.toString() }) {
            String expected = Base64.getMimeEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
            assertEquals(expected, NetworkReport.encodeBase64(text));
        }
        // The JDK MIME encoder ends its lines with CRLF, so finding "\r\n" shows the long text
        // really was broken into lines.
        assertTrue(NetworkReport.encodeBase64(longText.toString()).contains("\r\n"));
    }

    @Test
    public void valuesCannotBreakTheJsonOrTheForm() throws Exception {
        // Traced: '=', '&' and ',' become their full-width forms, while '[', '"', ''' and '}' are
        // dropped and 'x' stays, giving "a＝b＆c，dx"; null gives the empty string.
        assertEquals("a＝b＆c，dx", NetworkReport.sanitize("a=b&c,d[\"x'}"));
        assertEquals("", NetworkReport.sanitize(null));

        EventRecord event = new EventRecord();
        event.eventId = "0290020001";
        event.label = "首页=banner";
        event.content = "line1, line2";
        event.time = "20240101 10:00:00";
        JSONObject e = new JSONObject(NetworkReport.eventsToJson(Collections.singletonList(event)))
                .getJSONArray("events").getJSONObject(0);
        assertEquals("0290020001", e.getString("eventID"));
        assertEquals("首页＝banner", e.getString("subEvent"));
        assertEquals("line1， line2", e.getString("otherMsg"));
        assertEquals("20240101 10:00:00", e.getString("createTime"));
        // A null list still gives a report, with an empty events array and the key unquoted.
        assertEquals("{events:[]}", NetworkReport.eventsToJson(null));

        // Only the errorcode "00" counts as success; another code or a null response does not.
        assertTrue(NetworkReport.isSuccess("{\"errorcode\":\"00\"}"));
        assertFalse(NetworkReport.isSuccess("{\"errorcode\":\"01\"}"));
        assertFalse(NetworkReport.isSuccess(null));
    }
}
