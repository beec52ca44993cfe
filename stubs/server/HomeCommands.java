/* Backend stand-in (not the real backend): the home page's commands (recommends, activities, hot
   eat-together meetings), messages and push registration, and the account extras (reset, user
   info, counts, share score, short links) of server.StubServer. */
package server;

import static server.StubData.error;
import static server.StubData.given;
import static server.StubData.notFound;
import static server.StubData.num;
import static server.StubData.ok;
import static server.StubData.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class HomeCommands {

    private final StubData d;
    private final Views views;

    HomeCommands(StubData d) {
        this.d = d;
        this.views = new Views(d);
        d.add("recommendList", true, (p, u) -> ok(StubData.sorted(d.filter("recommends", p, "cityId"), "sort", false)));
        d.add("recommendActivities", true,
                (p, u) -> ok(StubData.sorted(d.filter("activities", p, "cityId"), "sort", false)));
        d.add("eatHotList", true, this::eatHotList);
        d.add("pushList", true, this::pushList);
        d.add("uploadPush", false, this::uploadPush);
        d.add("reset", true, this::reset);
        d.add("userInfo", true, this::userInfo);
        d.add("myEtcNums", false, this::myEtcNums);
        d.add("shareScore", false, this::shareScore);
        d.add("shortUrl", true, this::shortUrl);
    }

    /** The city's open meetings, most signed-up first. */
    private StubData.Answer eatHotList(JsonObject p, JsonObject u) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : d.filter("partners", p, "cityId")) {
            if (num(e.getAsJsonObject(), "status") == 0) {
                rows.add(views.partner(e.getAsJsonObject(), p, null));
            }
        }
        return ok(StubData.page(StubData.sorted(rows, "joinSize", true), p, 3));
    }

    /**
     * push_type 1: the user's own messages (user_id), 2: broadcasts; newest first, each as a
     * PushBean whose content is the MessageBean's JSON.
     */
    private StubData.Answer pushList(JsonObject p, JsonObject u) {
        long type = num(p, "push_type");
        JsonArray rows = new JsonArray();
        for (JsonElement e : StubData.sorted(d.table("pushes"), "create_time", true)) {
            JsonObject push = e.getAsJsonObject();
            if (num(push, "push_type") != type || type == 1 && num(push, "user_id") != num(p, "user_id")) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.add("pushId", push.get("pushId"));
            bean.add("push_type", push.get("push_type"));
            bean.add("content", push.get("content"));
            bean.add("create_time", push.get("create_time"));
            rows.add(bean);
        }
        return ok(StubData.page(rows, p, 10));
    }

    private StubData.Answer uploadPush(JsonObject p, JsonObject user) {
        JsonObject device = d.find("pushDevices", "custId", text(user, "custId"));
        if (device == null) {
            device = new JsonObject();
            device.add("custId", user.get("custId"));
            d.table("pushDevices").add(device);
        }
        device.addProperty("baiduUserId", text(p, "baiduUserId"));
        device.addProperty("baiduChannelId", text(p, "baiduChannelId"));
        return ok("true");
    }

    /** A new password for the phone's user, with the code sent for type 2 (retrieve password). */
    private StubData.Answer reset(JsonObject p, JsonObject u) {
        JsonObject user = d.find("users", "phone", p);
        if (user == null) {
            return error("该手机号未注册");
        }
        if (!d.codeMatches(text(p, "phone"), "2", text(p, "code"))) {
            return error("验证码错误");
        }
        user.addProperty("password", text(p, "password"));
        return ok("true");
    }

    /** Another user's public profile: no password, no key. */
    private StubData.Answer userInfo(JsonObject p, JsonObject u) {
        JsonObject user = d.userById(text(p, "custId"));
        return user == null ? notFound() : ok(Views.strip(user));
    }

    private StubData.Answer myEtcNums(JsonObject p, JsonObject user) {
        JsonObject nums = new JsonObject();
        nums.addProperty("commentNum", d.mine("comments", user).size());
        nums.addProperty("imgsNum", d.mine("photos", user).size());
        nums.addProperty("scoreNum", num(user, "scoreNum"));
        nums.addProperty("draftNum", num(user, "draftNum"));
        return ok(nums);
    }

    /** A share earns the score of the seed's "分享" rule, recorded in the user's score list. */
    private StubData.Answer shareScore(JsonObject p, JsonObject user) {
        JsonObject rule = d.find("scoreRules", "ruleName", "分享");
        long score = rule == null ? 0 : num(rule, "score");
        JsonObject row = new JsonObject();
        row.addProperty("scoreId", d.nextId("scores", "scoreId"));
        row.add("custId", user.get("custId"));
        row.addProperty("createTime", StubData.now());
        row.addProperty("note", "分享" + (given(p, "type") ? "(" + text(p, "type") + ")" : ""));
        row.addProperty("ruleName", "分享");
        row.addProperty("score", score);
        d.table("scores").add(row);
        user.addProperty("scoreNum", num(user, "scoreNum") + score);
        return ok("true");
    }

    /** A link on the stand-in itself for the page a share names (path, action, params); sent raw. */
    private StubData.Answer shortUrl(JsonObject p, JsonObject u) {
        return ok(d.baseUrl() + "/s/" + text(p, "path") + "/" + text(p, "action") + "?params="
                + URLEncoder.encode(text(p, "params"), StandardCharsets.UTF_8));
    }
}
