/* Backend stand-in (not the real backend): the eat-together ("partner") commands of
   server.StubServer: the city's meetings, one meeting, creating one, signing up, the creator's
   choice of partners, cancelling, changing the shop, deleting from one's own lists, and the
   meetings' comments. Collections of meetings (type 3) are in ShopCommands, the home page's hot
   meetings in HomeCommands. Times are in seconds. */
package server;

import static server.StubData.dbl;
import static server.StubData.error;
import static server.StubData.given;
import static server.StubData.notFound;
import static server.StubData.num;
import static server.StubData.ok;
import static server.StubData.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class PartnerCommands {

    /** Meeting status (PartnerBean.Status): 0 open for sign-up, 2 full, 9 cancelled. */
    private static final int ING = 0;
    private static final int FULL = 2;
    private static final int CANCEL = 9;
    /** Sign-up status (PartnerBean.D_Status): 0 waiting for the creator's choice, 1 chosen. */
    private static final int WAIT = 0;
    private static final int IN = 1;

    private final StubData d;
    private final Views views;

    PartnerCommands(StubData d) {
        this.d = d;
        this.views = new Views(d);
        relativeTimes();
        d.add("eatList", true, this::eatList);
        d.add("eatInfo", true, this::eatInfo);
        d.add("eatCreate", false, this::eatCreate);
        d.add("eatActivity", false, this::eatActivity);
        d.add("joinEat", false, this::joinEat);
        d.add("eatJoinList", true, this::eatJoinList);
        d.add("eatChooseJoin", false, this::eatChooseJoin);
        d.add("cancelEat", false, this::cancelEat);
        d.add("changeEatStore", false, this::changeEatStore);
        d.add("eatDel", false, this::eatDel);
        d.add("eatJoinDel", false, this::eatJoinDel);
        d.add("eatCommentList", true, (p, u) -> ok(StubData.page(
                StubData.sorted(d.filter("eatComments", p, "eatId"), "commentId", true), p, 10)));
        d.add("addEatComment", false, this::addEatComment);
    }

    /**
     * Seed meetings that give "activityIn" / "endIn" (seconds from the stand-in's start) get their
     * activityTime / endTime from now, so "today", "tomorrow" and "within a week" stay true.
     */
    private void relativeTimes() {
        long now = StubData.now();
        for (JsonElement e : d.table("partners")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("activityIn")) {
                row.addProperty("activityTime", now + num(row, "activityIn"));
                row.remove("activityIn");
            }
            if (row.has("endIn")) {
                row.addProperty("endTime", now + num(row, "endIn"));
                row.remove("endIn");
            }
        }
    }

    // ---- lists and details ----

    /**
     * The city's meetings of the picked type and sex limit (-1 all) whose activity falls on
     * timeType's days (0 today, 1 tomorrow, 2 within a week, -1 any): open ones first, each
     * group newest first.
     */
    private StubData.Answer eatList(JsonObject p, JsonObject u) {
        JsonArray open = new JsonArray();
        JsonArray others = new JsonArray();
        JsonArray rows = d.filter("partners", p, "cityId", "type", "limitSex");
        for (JsonElement e : StubData.sorted(rows, "createtime", true)) {
            JsonObject row = e.getAsJsonObject();
            if (p.has("timeType") && num(p, "timeType") >= 0 && !onDays(num(row, "activityTime"), num(p, "timeType"))) {
                continue;
            }
            (num(row, "status") == ING ? open : others).add(views.partner(row, p, null));
        }
        open.addAll(others);
        return ok(StubData.page(open, p, 10));
    }

    /** Whether a time (s) lies today (0), tomorrow (1) or from now to a week on (2). */
    private static boolean onDays(long time, long timeType) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis() / 1000;
        if (timeType == 0) {
            return time >= today && time < today + 86400;
        }
        if (timeType == 1) {
            return time >= today + 86400 && time < today + 2 * 86400;
        }
        return time >= StubData.now() && time < StubData.now() + 7 * 86400;
    }

    /** One meeting, with the sign-up state of the viewer d_custId (-1: the creator's own view). */
    private StubData.Answer eatInfo(JsonObject p, JsonObject u) {
        JsonObject row = d.find("partners", "eatId", p);
        if (row == null) {
            return error("该活动不存在");
        }
        JsonObject viewer = given(p, "d_custId") ? d.userById(text(p, "d_custId")) : null;
        return ok(views.partner(row, p, viewer));
    }

    /**
     * faceType 1: the meetings the user created; 2: those the user signed up for, with the user's
     * sign-up state. Newest first, less the ones the user deleted from the list.
     */
    private StubData.Answer eatActivity(JsonObject p, JsonObject user) {
        JsonArray rows = new JsonArray();
        if (num(p, "faceType") == 1) {
            for (JsonElement e : StubData.sorted(d.mine("partners", user), "createtime", true)) {
                if (!flagged(e.getAsJsonObject(), "creatorDeleted")) {
                    rows.add(views.partner(e.getAsJsonObject(), p, user));
                }
            }
        } else {
            for (JsonElement e : StubData.sorted(d.mine("eatJoins", user), "createtime", true)) {
                JsonObject meeting = d.find("partners", "eatId", text(e.getAsJsonObject(), "eatId"));
                if (meeting != null && !flagged(e.getAsJsonObject(), "joinerDeleted")) {
                    rows.add(views.partner(meeting, p, user));
                }
            }
        }
        return ok(StubData.page(rows, p, 10));
    }

    private static boolean flagged(JsonObject row, String flag) {
        return row.has(flag) && row.get(flag).getAsBoolean();
    }

    // ---- creating and running a meeting ----

    /** A new open meeting of the user (the shop's details when restaurantId names one); answers its eatId. */
    private StubData.Answer eatCreate(JsonObject p, JsonObject user) {
        long activityTime;
        long endTime;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            activityTime = format.parse(text(p, "activityTime_s")).getTime() / 1000;
            endTime = format.parse(text(p, "endTime_s")).getTime() / 1000;
        } catch (ParseException e) {
            return new StubData.Answer(301, "");
        }
        JsonObject m = new JsonObject();
        long id = d.nextId("partners", "eatId");
        m.addProperty("eatId", id);
        m.add("custId", user.get("custId"));
        for (String name : new String[] { "username", "sex", "imgUrl", "signature", "constellation", "birthday" }) {
            if (user.has(name)) {
                m.add(name, user.get(name));
            }
        }
        m.addProperty("title", text(p, "title"));
        m.addProperty("note", text(p, "note"));
        m.addProperty("type", num(p, "type"));
        m.addProperty("status", ING);
        m.addProperty("limitSize", num(p, "limitSize"));
        m.addProperty("limitSex", num(p, "limitSex"));
        m.addProperty("activityTime", activityTime);
        m.addProperty("endTime", endTime);
        m.addProperty("startTime", StubData.now());
        m.addProperty("createtime", StubData.now());
        m.addProperty("cityId", num(p, "cityId"));
        JsonObject city = d.find("cities", "cityId", p);
        m.addProperty("provinceId", city == null ? 0 : num(city, "provinceId"));
        m.addProperty("activityAddress", text(p, "activityAddress"));
        m.addProperty("gpsX", dbl(p, "gpsX"));
        m.addProperty("gpsY", dbl(p, "gpsY"));
        m.addProperty("bookingId", 0);
        m.addProperty("restaurantId", 0);
        m.addProperty("restaurantName", "");
        JsonObject store = given(p, "restaurantId") ? d.find("stores", "restaurantId", p) : null;
        if (store != null) {
            setStore(m, store);
            if (dbl(m, "gpsX") == 0 && dbl(m, "gpsY") == 0) {
                m.add("gpsX", store.get("gpsX"));
                m.add("gpsY", store.get("gpsY"));
            }
        }
        d.table("partners").add(m);
        return ok(String.valueOf(id));
    }

    /** The shop of a meeting: its id, name, picture, hours, online booking and rebate. */
    private static void setStore(JsonObject m, JsonObject store) {
        m.add("restaurantId", store.get("restaurantId"));
        m.add("restaurantName", store.get("name"));
        m.add("imgUrl", store.get("imageAbbrUrl"));
        m.add("businessTime", store.get("businessTime"));
        m.add("opFlag", store.get("opFlag"));
        m.add("rebate", store.get("rebate"));
    }

    /** The user signs up for another user's open meeting; the creator then chooses. */
    private StubData.Answer joinEat(JsonObject p, JsonObject user) {
        JsonObject m = d.find("partners", "eatId", p);
        if (m == null) {
            return error("该活动不存在");
        }
        if (num(m, "custId") == num(user, "custId")) {
            return error("不能报名自己发起的活动");
        }
        if (join(m, user) != null) {
            return error("您已报名该活动");
        }
        if (num(m, "status") != ING) {
            return error("该活动已停止报名");
        }
        JsonObject j = new JsonObject();
        j.add("eatId", m.get("eatId"));
        j.add("custId", user.get("custId"));
        j.addProperty("d_status", WAIT);
        j.addProperty("createtime", StubData.now());
        d.table("eatJoins").add(j);
        return ok("true");
    }

    /** A user's sign-up for a meeting, or null. */
    private JsonObject join(JsonObject m, JsonObject user) {
        for (JsonElement e : d.mine("eatJoins", user)) {
            if (num(e.getAsJsonObject(), "eatId") == num(m, "eatId")) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The users who signed up (UserBean: d_custId, d_status and their profile), first come first. */
    private StubData.Answer eatJoinList(JsonObject p, JsonObject u) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : StubData.sorted(d.filter("eatJoins", p, "eatId"), "createtime", false)) {
            JsonObject j = e.getAsJsonObject();
            JsonObject joiner = d.userById(text(j, "custId"));
            if (joiner == null) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.add("d_custId", j.get("custId"));
            bean.add("d_status", j.get("d_status"));
            for (String name : new String[] { "username", "imgUrl", "sex", "signature", "birthday", "constellation" }) {
                if (joiner.has(name)) {
                    bean.add(name, joiner.get(name));
                }
            }
            rows.add(bean);
        }
        return ok(StubData.page(rows, p, 1000));
    }

    /** The creator's own meeting, or null. */
    private JsonObject mine(JsonObject p, JsonObject user) {
        JsonObject m = d.find("partners", "eatId", p);
        return m != null && num(m, "custId") == num(user, "custId") ? m : null;
    }

    /**
     * The creator chooses partners (choose: their custIds): they are in; the meeting is full when
     * as many are in as it takes. Answers the meeting.
     */
    private StubData.Answer eatChooseJoin(JsonObject p, JsonObject user) {
        JsonObject m = mine(p, user);
        if (m == null) {
            return error("只有活动发起人可以选择");
        }
        JsonArray choose = p.has("choose") && p.get("choose").isJsonArray() ? p.getAsJsonArray("choose")
                : new JsonArray();
        int in = 0;
        for (JsonElement e : d.filter("eatJoins", p, "eatId")) {
            JsonObject j = e.getAsJsonObject();
            for (JsonElement id : choose) {
                if (num(j, "custId") == id.getAsLong()) {
                    j.addProperty("d_status", IN);
                }
            }
            if (num(j, "d_status") == IN) {
                in++;
            }
        }
        if (num(m, "limitSize") > 0 && in == num(m, "limitSize") && num(m, "status") == ING) {
            m.addProperty("status", FULL);
        }
        return ok(views.partner(m, p, user));
    }

    private StubData.Answer cancelEat(JsonObject p, JsonObject user) {
        JsonObject m = mine(p, user);
        if (m == null) {
            return error("只有活动发起人可以取消活动");
        }
        m.addProperty("status", CANCEL);
        return ok("true");
    }

    private StubData.Answer changeEatStore(JsonObject p, JsonObject user) {
        JsonObject m = mine(p, user);
        if (m == null) {
            return error("只有活动发起人可以更换餐厅");
        }
        JsonObject store = d.find("stores", "restaurantId", p);
        if (store == null) {
            return notFound();
        }
        setStore(m, store);
        return ok("true");
    }

    /** The creator removes the meeting from their list of created meetings (it stays for others). */
    private StubData.Answer eatDel(JsonObject p, JsonObject user) {
        JsonObject m = mine(p, user);
        if (m == null) {
            return error("该活动不存在");
        }
        m.addProperty("creatorDeleted", true);
        return ok("true");
    }

    /** The user removes a sign-up from their list (the creator still sees it). */
    private StubData.Answer eatJoinDel(JsonObject p, JsonObject user) {
        JsonObject m = d.find("partners", "eatId", p);
        JsonObject j = m == null ? null : join(m, user);
        if (j == null) {
            return error("报名记录不存在");
        }
        j.addProperty("joinerDeleted", true);
        return ok("true");
    }

    // ---- comments ----

    /** A comment of the user on a meeting; it shows first in the meeting's comments. Answers its id. */
    private StubData.Answer addEatComment(JsonObject p, JsonObject user) {
        JsonObject m = d.find("partners", "eatId", p);
        if (m == null) {
            return error("该活动不存在");
        }
        JsonObject c = new JsonObject();
        long id = d.nextId("eatComments", "commentId");
        c.addProperty("commentId", id);
        c.add("eatId", m.get("eatId"));
        c.add("custId", user.get("custId"));
        c.addProperty("username", text(user, "username"));
        c.addProperty("imgUrl", text(user, "imgUrl"));
        c.addProperty("content", text(p, "content"));
        c.addProperty("parentCommentId", num(p, "parentCommentId"));
        c.addProperty("createtime", StubData.now());
        d.table("eatComments").add(c);
        return ok(String.valueOf(id));
    }
}
