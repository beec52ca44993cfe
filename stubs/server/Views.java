/* Backend stand-in (not the real backend): how server.StubServer shows its seed rows to the app:
   a shop with its group buys, latest comment and photo count; a group buy with the server time;
   an eat-together meeting with its distance and the viewer's sign-up. Shared by the command
   classes. */
package server;

import static server.StubData.dbl;
import static server.StubData.num;
import static server.StubData.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Views {

    /** Fields of the seed rows that only the stand-in uses. */
    private static final String[] SERVER_ONLY = { "tagIds", "specialty", "popular", "password", "key",
            "creatorDeleted" };

    private final StubData d;

    Views(StubData d) {
        this.d = d;
    }

    /** A store as StoreBean: its group buys (gbs), latest comment, photo count and distance. */
    JsonObject store(JsonObject row, JsonObject p) {
        JsonObject s = strip(row);
        long id = num(row, "restaurantId");
        s.add("gbs", groupBuys(id));
        JsonObject latest = null;
        for (JsonElement e : d.table("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "restaurantId") == id && (latest == null || num(c, "createtime") >= num(latest, "createtime"))) {
                latest = c;
            }
        }
        if (latest != null) {
            s.add("comment", latest.deepCopy());
        }
        int photos = 0;
        for (JsonElement e : d.table("photos")) {
            if (num(e.getAsJsonObject(), "restaurantId") == id) {
                photos++;
            }
        }
        s.addProperty("imgNums", photos);
        s.addProperty("distance", distance(row, p));
        return s;
    }

    /** The group buys of a store, in their sort order. */
    JsonArray groupBuys(long restaurantId) {
        JsonArray gbs = new JsonArray();
        for (JsonElement e : StubData.sorted(d.table("groupBuys"), "sort", false)) {
            if (num(e.getAsJsonObject(), "restaurantId") == restaurantId) {
                gbs.add(groupBuy(e.getAsJsonObject()));
            }
        }
        return gbs;
    }

    /** A group buy as GroupBean, with the server time in seconds. */
    JsonObject groupBuy(JsonObject row) {
        JsonObject g = row.deepCopy();
        g.addProperty("serverTime", StubData.now());
        return g;
    }

    /**
     * An eat-together meeting as PartnerBean: its distance, its newest 3 comments, how many signed
     * up (joinSize) and were chosen (realSize), and for a logged-in viewer whether the meeting is
     * theirs (container) and their sign-up state (d_status).
     */
    JsonObject partner(JsonObject row, JsonObject p, JsonObject viewer) {
        JsonObject m = strip(row);
        m.addProperty("distance", distance(row, p));
        long eatId = num(row, "eatId");
        JsonArray comments = new JsonArray();
        for (JsonElement e : StubData.sorted(d.table("eatComments"), "commentId", true)) {
            if (num(e.getAsJsonObject(), "eatId") == eatId && comments.size() < 3) {
                comments.add(e.deepCopy());
            }
        }
        m.add("comments", comments);
        int joined = 0;
        int chosen = 0;
        for (JsonElement e : d.table("eatJoins")) {
            if (num(e.getAsJsonObject(), "eatId") == eatId) {
                joined++;
                chosen += num(e.getAsJsonObject(), "d_status") == 1 ? 1 : 0;
            }
        }
        m.addProperty("joinSize", joined);
        m.addProperty("realSize", chosen);
        m.addProperty("d_status", -1);
        if (viewer != null) {
            m.addProperty("container", num(row, "custId") == num(viewer, "custId"));
            for (JsonElement e : d.table("eatJoins")) {
                JsonObject j = e.getAsJsonObject();
                if (num(j, "eatId") == eatId && num(j, "custId") == num(viewer, "custId")) {
                    m.add("d_status", j.get("d_status"));
                }
            }
        }
        return m;
    }

    /**
     * Metres from the request's gpsX (longitude) and gpsY (latitude) to the row's; 0 when the
     * request gives no location.
     */
    static long distance(JsonObject row, JsonObject p) {
        double x = dbl(p, "gpsX");
        double y = dbl(p, "gpsY");
        if (x == 0 && y == 0 || dbl(row, "gpsX") == 0 && dbl(row, "gpsY") == 0) {
            return 0;
        }
        double lat1 = Math.toRadians(y);
        double lat2 = Math.toRadians(dbl(row, "gpsY"));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(dbl(row, "gpsX") - x);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** A copy of a row without the fields only the stand-in uses. */
    static JsonObject strip(JsonObject row) {
        JsonObject copy = row.deepCopy();
        for (String name : SERVER_ONLY) {
            copy.remove(name);
        }
        return copy;
    }

    /** The store of a row's restaurantId, or null. */
    JsonObject storeOf(JsonObject row) {
        return d.find("stores", "restaurantId", text(row, "restaurantId"));
    }
}
