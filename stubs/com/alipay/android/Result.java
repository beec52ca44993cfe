/* Stand-in for the Alipay payment SDK (not served by any registry): reads a result string of the
   form "resultStatus={code};memo={text};result={...}". getResult() gives the memo (or the status
   code when there is no memo) once parseResult() has run, and the raw string before that. */
package com.alipay.android;

import android.text.TextUtils;

public class Result {

    private final String raw;
    private String status;
    private String memo;
    private boolean parsed;

    public Result(String raw) {
        this.raw = raw == null ? "" : raw;
    }

    public void parseResult() {
        status = field("resultStatus");
        memo = field("memo");
        parsed = true;
    }

    public String getResult() {
        if (!parsed) {
            return raw;
        }
        if (!TextUtils.isEmpty(memo)) {
            return memo;
        }
        return status == null ? raw : "resultStatus " + status;
    }

    private String field(String name) {
        String start = name + "={";
        int from = raw.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        int to = raw.indexOf('}', from);
        return to < 0 ? raw.substring(from) : raw.substring(from, to);
    }
}
