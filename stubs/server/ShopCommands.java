/* Backend stand-in (not the real backend): the shop commands of server.StubServer: shop lists and
   search, a shop's details, comments, photos and dishes, lists of picks, collections, coupons,
   member card offers and complaints. */
package server;

import static server.StubData.dbl;
import static server.StubData.error;
import static server.StubData.given;
import static server.StubData.notFound;
import static server.StubData.num;
import static server.StubData.ok;
import static server.StubData.okText;
import static server.StubData.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ShopCommands {

    private final StubData d;
    private final Views views;

    ShopCommands(StubData d) {
        this.d = d;
        this.views = new Views(d);
        d.add("storeList", true, (p, u) -> storeList(p, false));
        d.add("groupBuyList", true, (p, u) -> storeList(p, true));
        d.add("storeInfo", true, this::storeInfo);
        d.add("storeDetail", true, this::storeDetail);
        d.add("findStoreGPS", true, this::findStoreGPS);
        d.add("search", true, this::search);
        d.add("searchGroupBuy", true, this::searchGroupBuy);
        d.add("commentList", true, (p, u) -> ok(StubData.page(
                StubData.sorted(d.filter("comments", p, "restaurantId"), "createtime", true), p, 10)));
        d.add("addComment", false, this::addComment);
        d.add("updateComment", false, this::updateComment);
        d.add("delComment", false, this::delComment);
        d.add("getComment", false, this::getComment);
        d.add("myComments", false, (p, u) -> ok(StubData.page(
                StubData.sorted(d.mine("comments", u), "createtime", true), p, 10)));
        d.add("photoAlbum", true, this::photoAlbum);
        d.add("myPhotoAlbum", false, this::myPhotoAlbum);
        d.add("addImg", false, this::addImg);
        d.add("modifyImg", false, this::modifyImg);
        d.add("delImg", false, this::delImg);
        d.add("recommendTypeList", true, (p, u) -> ok(StubData.page(
                StubData.sorted(d.filter("recommendTypes", p, "restaurantId"), "count", true), p, 10)));
        d.add("recommendTypeTagList", true, this::recommendTypeTagList);
        d.add("addRecommendTypeTag", false, this::addRecommendTypeTag);
        d.add("addRecommendType", false, this::addRecommendType);
        d.add("exampleList", true, (p, u) -> ok(StubData.page(d.filter("examples", p, "cityId"), p, 10)));
        d.add("exampleDetailList", true, this::exampleDetailList);
        d.add("checkCollectionCard", false, this::checkCollectionCard);
        d.add("addCollection", false, this::addCollection);
        d.add("delCollection", false, this::delCollection);
        d.add("myCollection", false, this::myCollection);
        d.add("couponsDetail", true, this::couponsDetail);
        d.add("downCoupons", true, this::downCoupons);
        d.add("vipCard", true, this::vipCard);
        d.add("addComplain", false, this::addComplain);
    }

    // ---- shop lists ----

    /**
     * The stores matching the filters the list screens send (ids of 0 or less and -1 flags select
     * all), sorted by "sort" and paged. groupBuys lists only stores with group buys (of gbType).
     */
    private StubData.Answer storeList(JsonObject p, boolean groupBuys) {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement e : d.filter("stores", p, "cityId", "districtId", "businessAreaId", "businessTypeId",
                "classifyId")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject s = views.store(row, p);
            if (given(p, "gbType")) {
                JsonArray gbs = new JsonArray();
                for (JsonElement g : s.getAsJsonArray("gbs")) {
                    if (text(g.getAsJsonObject(), "type").equals(text(p, "gbType"))) {
                        gbs.add(g);
                    }
                }
                s.add("gbs", gbs);
            }
            if (groupBuys && s.getAsJsonArray("gbs").size() == 0 || !matches(row, s, p)) {
                continue;
            }
            stores.add(s);
        }
        Comparator<JsonObject> order = order(text(p, "sort"), groupBuys);
        if (order != null) {
            stores.sort(order);
        }
        JsonArray rows = new JsonArray();
        stores.forEach(rows::add);
        return ok(StubData.page(rows, p, 10));
    }

    private boolean matches(JsonObject row, JsonObject s, JsonObject p) {
        String content = text(p, "content");
        if (!content.isEmpty() && !mentions(row, s, content)) {
            return false;
        }
        for (String flag : new String[] { "opFlag", "isGroupBuy", "couponFlag", "isVipCard", "isPayBill" }) {
            if (num(p, flag) == 1 && num(row, flag) != 1) {
                return false;
            }
        }
        if (given(p, "starLevel") && dbl(row, "starLevel") < dbl(p, "starLevel")
                || given(p, "lavgCost") && dbl(row, "avgCost") < dbl(p, "lavgCost")
                || given(p, "havgCost") && dbl(row, "avgCost") > dbl(p, "havgCost")
                || given(p, "distance") && num(s, "distance") > 0 && num(s, "distance") > num(p, "distance")) {
            return false;
        }
        if (given(p, "tagId")) {
            JsonArray tags = row.has("tagIds") ? row.getAsJsonArray("tagIds") : new JsonArray();
            boolean tagged = false;
            for (JsonElement t : tags) {
                tagged |= t.getAsLong() == num(p, "tagId");
            }
            return tagged;
        }
        return true;
    }

    /** Whether a store's name, address, dishes, kind, area or group buys mention the text. */
    private static boolean mentions(JsonObject row, JsonObject s, String content) {
        for (String field : new String[] { "name", "address", "recommendNames", "cuisineFirstName",
                "businessAreaName", "specialty" }) {
            if (text(row, field).contains(content)) {
                return true;
            }
        }
        for (JsonElement g : s.getAsJsonArray("gbs")) {
            if (text(g.getAsJsonObject(), "gbName").contains(content)) {
                return true;
            }
        }
        return false;
    }

    /** The list screens' sort keys; none keeps the seed's order. */
    private static Comparator<JsonObject> order(String sort, boolean groupBuys) {
        switch (sort) {
            case "starLevel":
            case "comment":
                return desc("starLevel");
            case "flavour":
            case "environment":
            case "server":
                return desc(sort);
            case "havgCost":
                return desc("avgCost");
            case "lavgCost":
                return Comparator.comparingDouble(s -> dbl(s, "avgCost"));
            case "newest":
                return desc("createtime");
            case "near":
                return Comparator.comparingLong(s -> num(s, "distance"));
            case "popular":
                return Comparator.comparingDouble((JsonObject s) -> sold(s)).reversed();
            case "discount":
                return groupBuys ? Comparator.comparingDouble(ShopCommands::bestRate)
                        : Comparator.comparingDouble(s -> dbl(s, "rebate") == 0 ? 100 : dbl(s, "rebate"));
            default:
                return null;
        }
    }

    private static Comparator<JsonObject> desc(String field) {
        return Comparator.comparingDouble((JsonObject s) -> dbl(s, field)).reversed();
    }

    private static double sold(JsonObject s) {
        double sold = 0;
        for (JsonElement g : s.getAsJsonArray("gbs")) {
            sold += dbl(g.getAsJsonObject(), "gbcount");
        }
        return sold;
    }

    /** The lowest price-to-value rate of a store's group buys. */
    private static double bestRate(JsonObject s) {
        double best = 1;
        for (JsonElement g : s.getAsJsonArray("gbs")) {
            JsonObject gb = g.getAsJsonObject();
            if (dbl(gb, "value") > 0) {
                best = Math.min(best, dbl(gb, "price") / dbl(gb, "value"));
            }
        }
        return best;
    }

    private StubData.Answer storeInfo(JsonObject p, JsonObject u) {
        JsonObject row = d.find("stores", "restaurantId", p);
        return row == null ? notFound() : ok(views.store(row, p));
    }

    /** StoreInfoBean: opening hours and the specialties as "a|b|c". */
    private StubData.Answer storeDetail(JsonObject p, JsonObject u) {
        JsonObject row = d.find("stores", "restaurantId", p);
        if (row == null) {
            return notFound();
        }
        JsonObject info = new JsonObject();
        info.add("restaurantId", row.get("restaurantId"));
        info.add("businessTime", row.get("businessTime"));
        info.add("specialty", row.get("specialty"));
        return ok(info);
    }

    /** ShopsAdresBean: where a store is. */
    private StubData.Answer findStoreGPS(JsonObject p, JsonObject u) {
        JsonObject row = d.find("stores", "restaurantId", p);
        if (row == null) {
            return notFound();
        }
        JsonObject at = new JsonObject();
        for (String name : new String[] { "provinceName", "cityName", "districtName", "address", "gpsX", "gpsY" }) {
            at.add(name, row.get(name));
        }
        return ok(at);
    }

    /**
     * Search suggestions [{name, num}] for the typed text in a city: type 1 the group buys it
     * names, otherwise the stores (num counts the store's group buys, or 1).
     */
    private StubData.Answer search(JsonObject p, JsonObject u) {
        String content = text(p, "content");
        JsonArray out = new JsonArray();
        for (JsonElement e : d.filter("stores", p, "cityId")) {
            JsonObject s = views.store(e.getAsJsonObject(), p);
            if (num(p, "type") == 1) {
                for (JsonElement g : s.getAsJsonArray("gbs")) {
                    if (text(g.getAsJsonObject(), "gbName").contains(content)) {
                        out.add(suggestion(text(g.getAsJsonObject(), "gbName"), 1));
                    }
                }
            } else if (mentions(e.getAsJsonObject(), s, content)) {
                out.add(suggestion(text(s, "name"), Math.max(1, s.getAsJsonArray("gbs").size())));
            }
        }
        return ok(out);
    }

    private static JsonObject suggestion(String name, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("num", num);
        return o;
    }

    /** SearchGroupBuyBeans: the group buys whose name, title or store mention the text. */
    private StubData.Answer searchGroupBuy(JsonObject p, JsonObject u) {
        String content = text(p, "content");
        JsonArray out = new JsonArray();
        for (JsonElement e : d.table("groupBuys")) {
            JsonObject gb = e.getAsJsonObject();
            JsonObject store = views.storeOf(gb);
            String storeName = store == null ? "" : text(store, "name");
            if (!(text(gb, "gbName").contains(content) || text(gb, "gbTitle").contains(content)
                    || storeName.contains(content))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("gbId", gb.get("gbId"));
            o.add("gbName", gb.get("gbName"));
            o.addProperty("gbStoreName", storeName);
            o.add("restaurantId", gb.get("restaurantId"));
            o.addProperty("imageAbbrUrl", store == null ? "" : text(store, "imageAbbrUrl"));
            for (String name : new String[] { "price", "value", "shortNote", "note", "retainInfo" }) {
                o.add(name, gb.get(name));
            }
            o.addProperty("gpsX", store == null ? 0 : dbl(store, "gpsX"));
            o.addProperty("gpsY", store == null ? 0 : dbl(store, "gpsY"));
            JsonArray signs = gb.getAsJsonArray("signRelations");
            o.addProperty("signId", signs == null || signs.size() == 0 ? 0
                    : num(signs.get(0).getAsJsonObject(), "signId"));
            out.add(o);
        }
        return ok(StubData.page(out, p, 10));
    }

    // ---- comments ----

    /** A new comment of the user on a store; it shows first in the store's comment list. */
    private StubData.Answer addComment(JsonObject p, JsonObject user) {
        JsonObject store = d.find("stores", "restaurantId", p);
        if (store == null) {
            return notFound();
        }
        JsonObject c = new JsonObject();
        long id = d.nextId("comments", "commentId");
        c.addProperty("commentId", id);
        c.add("custId", user.get("custId"));
        c.add("restaurantId", store.get("restaurantId"));
        c.addProperty("createtime", StubData.now());
        c.addProperty("custName", text(user, "username"));
        c.add("restaurantName", store.get("name"));
        c.add("businessTypeId", store.get("businessTypeId"));
        c.add("imgUrls", new JsonArray());
        c.addProperty("gpsX", 0);
        c.addProperty("gpsY", 0);
        fill(c, p);
        d.table("comments").add(c);
        user.addProperty("commentNum", d.mine("comments", user).size());
        return ok(String.valueOf(id));
    }

    /** The rating, text, cost and dishes a comment request carries. */
    private void fill(JsonObject c, JsonObject p) {
        for (String name : new String[] { "starLevel", "flavourV", "environmentV", "serviceV", "avgCost" }) {
            c.addProperty(name, dbl(p, name));
        }
        c.addProperty("content", text(p, "content"));
        JsonArray tags = new JsonArray();
        if (p.has("recommendTypeIds") && p.get("recommendTypeIds").isJsonArray()) {
            for (JsonElement id : p.getAsJsonArray("recommendTypeIds")) {
                JsonObject dish = d.find("recommendTypes", "recommendTypeId", id.getAsString());
                if (dish != null) {
                    JsonObject tag = new JsonObject();
                    tag.add("recommendTypeId", dish.get("recommendTypeId"));
                    tag.add("name", dish.get("name"));
                    tags.add(tag);
                }
            }
        }
        c.add("recommendTypes", tags);
    }

    /** The user's own comment, or null. */
    private JsonObject myComment(JsonObject p, JsonObject user) {
        JsonObject c = d.find("comments", "commentId", p);
        return c != null && num(c, "custId") == num(user, "custId") ? c : null;
    }

    private StubData.Answer updateComment(JsonObject p, JsonObject user) {
        JsonObject c = myComment(p, user);
        if (c == null) {
            return notFound();
        }
        fill(c, p);
        return okText("修改成功");
    }

    private StubData.Answer delComment(JsonObject p, JsonObject user) {
        JsonObject c = myComment(p, user);
        if (c == null) {
            return notFound();
        }
        d.remove("comments", c);
        user.addProperty("commentNum", d.mine("comments", user).size());
        return ok("true");
    }

    private StubData.Answer getComment(JsonObject p, JsonObject user) {
        JsonObject c = d.find("comments", "commentId", p);
        return c == null ? notFound() : ok(c);
    }

    // ---- photos ----

    /**
     * A store's photos (AlbumBean), newest first: id selects one dish's photos, type the album
     * kind and classify 1 food / 2 environment / 3 prices; -1 and 0 select all.
     */
    private StubData.Answer photoAlbum(JsonObject p, JsonObject u) {
        JsonArray rows = d.filter("photos", p, "restaurantId", "id", "type", "classify");
        return ok(StubData.page(StubData.sorted(rows, "createtime", true), p, 15));
    }

    /** The user's photos (MyAlbumBean), with the store's name. */
    private StubData.Answer myPhotoAlbum(JsonObject p, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : StubData.sorted(d.mine("photos", user), "createtime", true)) {
            JsonObject photo = e.getAsJsonObject().deepCopy();
            JsonObject store = views.storeOf(photo);
            photo.addProperty("storeName", store == null ? "" : text(store, "name"));
            rows.add(photo);
        }
        return ok(StubData.page(rows, p, 10));
    }

    /** Photos the user uploaded (their URLs), each kept as the user's photo of the store. */
    private StubData.Answer addImg(JsonObject p, JsonObject user) {
        if (!p.has("list") || !p.get("list").isJsonArray()) {
            return new StubData.Answer(301, "");
        }
        for (JsonElement e : p.getAsJsonArray("list")) {
            JsonObject img = e.getAsJsonObject();
            JsonObject photo = new JsonObject();
            photo.addProperty("imgId", d.nextId("photos", "imgId"));
            photo.addProperty("id", num(img, "id"));
            photo.addProperty("restaurantId", num(img, "restaurantId"));
            photo.addProperty("type", num(img, "type"));
            photo.addProperty("classify", num(img, "classify"));
            photo.addProperty("obj", text(img, "obj"));
            photo.addProperty("price", dbl(img, "price"));
            photo.addProperty("imgUrl", text(img, "imgUrl"));
            photo.add("custId", user.get("custId"));
            photo.addProperty("custName", text(user, "username"));
            photo.addProperty("createtime", StubData.now());
            photo.addProperty("count", 1);
            photo.addProperty("businessTypeId", num(img, "businessTypeId"));
            d.table("photos").add(photo);
        }
        user.addProperty("imgsNum", d.mine("photos", user).size());
        return ok("true");
    }

    private JsonObject myPhoto(JsonObject p, JsonObject user) {
        JsonObject photo = d.find("photos", "imgId", p);
        return photo != null && num(photo, "custId") == num(user, "custId") ? photo : null;
    }

    private StubData.Answer modifyImg(JsonObject p, JsonObject user) {
        JsonObject photo = myPhoto(p, user);
        if (photo == null) {
            return notFound();
        }
        for (String name : new String[] { "id", "type", "classify", "obj", "price", "imgUrl" }) {
            if (p.has(name)) {
                photo.add(name, p.get(name));
            }
        }
        return ok("true");
    }

    private StubData.Answer delImg(JsonObject p, JsonObject user) {
        JsonObject photo = myPhoto(p, user);
        if (photo == null) {
            return notFound();
        }
        d.remove("photos", photo);
        user.addProperty("imgsNum", d.mine("photos", user).size());
        return ok("true");
    }

    // ---- dishes ----

    private StubData.Answer recommendTypeTagList(JsonObject p, JsonObject u) {
        JsonArray tags = new JsonArray();
        for (JsonElement e : StubData.sorted(d.filter("recommendTypes", p, "restaurantId"), "count", true)) {
            JsonObject tag = new JsonObject();
            tag.add("recommendTypeId", e.getAsJsonObject().get("recommendTypeId"));
            tag.add("name", e.getAsJsonObject().get("name"));
            tags.add(tag);
        }
        return ok(tags);
    }

    /** A dish the user names for a store (the id of the store's dish of that name if it has one). */
    private StubData.Answer addRecommendTypeTag(JsonObject p, JsonObject user) {
        String name = text(p, "name").trim();
        if (name.isEmpty()) {
            return new StubData.Answer(301, "");
        }
        for (JsonElement e : d.filter("recommendTypes", p, "restaurantId")) {
            if (text(e.getAsJsonObject(), "name").equals(name)) {
                return ok(text(e.getAsJsonObject(), "recommendTypeId"));
            }
        }
        JsonObject dish = new JsonObject();
        long id = d.nextId("recommendTypes", "recommendTypeId");
        dish.addProperty("recommendTypeId", id);
        dish.addProperty("restaurantId", num(p, "restaurantId"));
        dish.add("custId", user.get("custId"));
        dish.addProperty("name", name);
        dish.addProperty("imgUrl", "");
        dish.addProperty("price", 0);
        dish.addProperty("count", 0);
        d.table("recommendTypes").add(dish);
        return ok(String.valueOf(id));
    }

    /** The user recommends these dishes: each counts one more. */
    private StubData.Answer addRecommendType(JsonObject p, JsonObject user) {
        if (p.has("recommendTypeIds") && p.get("recommendTypeIds").isJsonArray()) {
            for (JsonElement id : p.getAsJsonArray("recommendTypeIds")) {
                JsonObject dish = d.find("recommendTypes", "recommendTypeId", id.getAsString());
                if (dish != null) {
                    dish.addProperty("count", num(dish, "count") + 1);
                }
            }
        }
        return ok("true");
    }

    /** The stores of one list of picks (id), in their order. */
    private StubData.Answer exampleDetailList(JsonObject p, JsonObject u) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : StubData.sorted(d.table("exampleDetails"), "position", false)) {
            if (num(e.getAsJsonObject(), "exampleId") == num(p, "id")) {
                rows.add(e);
            }
        }
        return ok(StubData.page(rows, p, 10));
    }

    // ---- collections ----

    /** The user's collection of a store (type 1), group buy (2) or meeting (3), or null. */
    private JsonObject collection(JsonObject p, JsonObject user) {
        long type = num(p, "type");
        for (JsonElement e : d.mine("collections", user)) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "type") != type) {
                continue;
            }
            if (type == 1 && num(c, "restaurantId") == num(p, "restaurantId")
                    || type == 2 && num(c, "gbId") == num(p, "gbId")
                    || type == 3 && num(c, "eatId") == num(p, "eatId")) {
                return c;
            }
        }
        return null;
    }

    /** CollectionCardBean: whether the user collected it, and has a member card of the store. */
    private StubData.Answer checkCollectionCard(JsonObject p, JsonObject user) {
        JsonObject c = collection(p, user);
        JsonObject out = new JsonObject();
        out.addProperty("isCollection", c != null);
        out.addProperty("collectionId", c == null ? 0 : num(c, "collectionId"));
        JsonObject card = null;
        for (JsonElement e : d.mine("vipCards", user)) {
            if (given(p, "restaurantId") && num(e.getAsJsonObject(), "restaurantId") == num(p, "restaurantId")) {
                card = e.getAsJsonObject();
            }
        }
        out.addProperty("isVipCard", card != null);
        out.addProperty("cardId", card == null ? 0 : num(card, "cardId"));
        return ok(out);
    }

    /** Collects a store, group buy or meeting (again answers the same id). */
    private StubData.Answer addCollection(JsonObject p, JsonObject user) {
        JsonObject c = collection(p, user);
        if (c == null) {
            long type = num(p, "type");
            if (type == 1 && d.find("stores", "restaurantId", p) == null
                    || type == 2 && d.find("groupBuys", "gbId", p) == null
                    || type == 3 && d.find("partners", "eatId", p) == null || type < 1 || type > 3) {
                return notFound();
            }
            c = new JsonObject();
            c.addProperty("collectionId", d.nextId("collections", "collectionId"));
            c.add("custId", user.get("custId"));
            c.addProperty("type", type);
            c.addProperty("restaurantId", Math.max(0, num(p, "restaurantId")));
            c.addProperty("gbId", Math.max(0, num(p, "gbId")));
            c.addProperty("eatId", Math.max(0, num(p, "eatId")));
            c.addProperty("createtime", StubData.now());
            d.table("collections").add(c);
        }
        return ok(text(c, "collectionId"));
    }

    private StubData.Answer delCollection(JsonObject p, JsonObject user) {
        JsonObject c = d.find("collections", "collectionId", p);
        if (c == null || num(c, "custId") != num(user, "custId")) {
            return notFound();
        }
        d.remove("collections", c);
        return ok("true");
    }

    /**
     * The user's collections of one type (1 stores, 2 group buys, 3 meetings), newest first, each
     * as a CollectionBean filled from what it collects.
     */
    private StubData.Answer myCollection(JsonObject p, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : StubData.sorted(d.mine("collections", user), "collectionId", true)) {
            JsonObject c = e.getAsJsonObject();
            if (given(p, "type") && num(c, "type") != num(p, "type")) {
                continue;
            }
            JsonObject bean = new JsonObject();
            JsonObject store = views.storeOf(c);
            if (num(c, "type") == 3) {
                JsonObject meeting = d.find("partners", "eatId", text(c, "eatId"));
                if (meeting == null) {
                    continue;
                }
                copy(views.partner(meeting, p, user), bean);
                bean.addProperty("eatType", num(meeting, "type"));
                bean.add("status", meeting.get("status"));
            } else if (store != null) {
                copy(views.store(store, p), bean);
                bean.add("restaurantName", store.get("name"));
                bean.addProperty("businessStatus", num(store, "opFlag"));
                JsonObject gb = num(c, "type") == 2 ? d.find("groupBuys", "gbId", text(c, "gbId")) : null;
                if (num(c, "type") == 2) {
                    if (gb == null) {
                        continue;
                    }
                    bean.add("title", gb.get("gbName"));
                    bean.add("note", gb.get("shortNote"));
                    bean.add("price", gb.get("price"));
                    bean.add("value", gb.get("value"));
                    bean.add("startTime", gb.get("startTime"));
                    bean.add("endTime", gb.get("endTime"));
                    JsonArray signs = gb.getAsJsonArray("signRelations");
                    bean.addProperty("signId", signs == null || signs.size() == 0 ? 0
                            : num(signs.get(0).getAsJsonObject(), "signId"));
                }
            } else {
                continue;
            }
            for (String name : new String[] { "collectionId", "createtime", "type", "gbId", "eatId", "restaurantId" }) {
                if (num(c, name) > 0 || !bean.has(name)) {
                    bean.add(name, c.get(name));
                }
            }
            bean.addProperty("nowTime", StubData.now());
            rows.add(bean);
        }
        return ok(StubData.page(rows, p, 10));
    }

    /** Copies the fields CollectionBean shares with a store or meeting (nested lists left out). */
    private static void copy(JsonObject from, JsonObject to) {
        for (String name : from.keySet()) {
            if (from.get(name).isJsonPrimitive()) {
                to.add(name, from.get(name));
            }
        }
    }

    // ---- coupons, member cards, complaints ----

    private StubData.Answer couponsDetail(JsonObject p, JsonObject u) {
        JsonObject c = d.find("coupons", "restaurantId", p);
        return c == null ? notFound() : ok(c);
    }

    /** A coupon sent to a phone: counted, kept in couponDownloads. */
    private StubData.Answer downCoupons(JsonObject p, JsonObject u) {
        JsonObject c = d.find("coupons", "couponId", p);
        if (c == null) {
            return notFound();
        }
        if (!text(p, "phone").matches("1\\d{10}")) {
            return error("请输入正确的手机号");
        }
        c.addProperty("downNum", num(c, "downNum") + 1);
        JsonObject down = new JsonObject();
        down.add("couponId", c.get("couponId"));
        down.addProperty("phone", text(p, "phone"));
        down.addProperty("createtime", StubData.now());
        d.table("couponDownloads").add(down);
        return ok("true");
    }

    /** A store's member card offer (VipCardBean without a cardId). */
    private StubData.Answer vipCard(JsonObject p, JsonObject u) {
        JsonObject t = d.find("vipCardTypes", "restaurantId", p);
        return t == null ? notFound() : ok(t);
    }

    private StubData.Answer addComplain(JsonObject p, JsonObject user) {
        JsonObject c = new JsonObject();
        c.add("custId", user.get("custId"));
        for (String name : new String[] { "restaurantId", "complainType", "type", "content", "email" }) {
            if (p.has(name)) {
                c.add(name, p.get(name));
            }
        }
        c.addProperty("createtime", StubData.now());
        d.table("complains").add(c);
        return ok("提交成功，感谢您的反馈");
    }
}
