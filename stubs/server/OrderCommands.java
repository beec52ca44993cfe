/* Backend stand-in (not the real backend): the group buy, order, payment, booking, member card,
   score and voucher commands of server.StubServer. Payment is never made here: orders stay
   unpaid whatever prePayOrder or payStatus report (payStatus is only recorded). */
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Each handler is registered by name with StubData.add and works on StubData's shared tables
 * (orders, bookings, vipCards, vouchers, rushItems and others), either changing stored rows in
 * place or answering deep copies stamped with the server time, so the stored rows stay unchanged.
 * myRow limits lookups by id to rows whose custId matches the caller's, so another user's order,
 * booking or card answers notFound. An order comes from order (a group buy) or from prePayOrder
 * (an in-store bill that getOrder sketched). prePayOrder only accepts an order still at status 0.
 * Bad input gets a bare numeric code: 304 for a bad count or bill, 606 for over the stock or the
 * limit, 607 for an unusable voucher, 608 for too little score, 609 for an order that is not
 * unpaid, and 301 or 110 for bookings.
 */
final class OrderCommands {

    /** Order status: 0 waiting for payment; 1, 4, 5 paid and not used up; 2 refunding. */
    private static final int UNPAID = 0;
    private static final int REFUNDING = 2;
    /** Booking status: 0 booking, 2 consumed, 3 expired, 4 failed, 5 booked, 6 cancelling, 8 cancelled. */
    private static final int BOOKED = 5;
    private static final int CANCELLED = 8;
    /** Minutes an unpaid order waits for payment. */
    private static final int PAY_MINUTES = 15;

    private final StubData d;
    private final Views views;

    OrderCommands(StubData d) {
        this.d = d;
        this.views = new Views(d);
        d.add("groupBuyInfo", true, this::groupBuyInfo);
        d.add("groupActive", true, this::groupActive);
        d.add("groupBanner", true, this::groupBanner);
        d.add("groupCheck", false, this::groupCheck);
        d.add("order", false, this::order);
        d.add("getOrder", false, this::getOrder);
        d.add("prePayOrder", false, this::prePayOrder);
        d.add("payStatus", false, this::payStatus);
        d.add("cancelOrder", false, this::cancelOrder);
        d.add("orderList", false, this::orderList);
        d.add("myOrders", false, this::myOrders);
        d.add("myOrderInfo", false, this::myOrderInfo);
        d.add("myOrderMsg", false, this::myOrderMsg);
        d.add("applyRefund", false, this::applyRefund);
        d.add("bookingList", false, this::bookingList);
        d.add("bookingDetail", false, (p, u) -> {
            JsonObject b = myRow("bookings", "bookingId", p, u);
            return b == null ? notFound() : ok(booking(b));
        });
        d.add("createBooking", false, this::createBooking);
        d.add("modifyBooking", false, this::modifyBooking);
        d.add("cancelBooking", false, this::cancelBooking);
        d.add("delBooking", false, this::delBooking);
        d.add("checkBooking", false, this::checkBooking);
        d.add("vipCardList", false, (p, u) -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : StubData.sorted(d.mine("vipCards", u), "cardId", false)) {
                cards.add(card(e.getAsJsonObject()));
            }
            return ok(StubData.page(cards, p, 10));
        });
        d.add("vipCardInfo", false, (p, u) -> {
            JsonObject c = myRow("vipCards", "cardId", p, u);
            return c == null ? notFound() : ok(card(c));
        });
        d.add("delVipCard", false, this::delVipCard);
        d.add("addVipCard", false, this::addVipCard);
        d.add("myScores", false, (p, u) -> ok(StubData.page(
                StubData.sorted(d.mine("scores", u), "createTime", true), p, 10)));
        d.add("vouchers", false, this::vouchers);
        d.add("exchangeVoucher", false, this::exchangeVoucher);
    }

    /** A row of a table with the request's id that belongs to the user, or null. */
    private JsonObject myRow(String table, String idField, JsonObject p, JsonObject user) {
        JsonObject row = d.find(table, idField, p);
        return row != null && num(row, "custId") == num(user, "custId") ? row : null;
    }

    // ---- group buys ----

    /** The price of a group buy: a rush-to-buy item's price when signId names one. */
    private double price(JsonObject gb, long signId) {
        JsonObject rush = rushItem(gb, signId);
        return rush == null ? dbl(gb, "price") : dbl(rush, "price");
    }

    private JsonObject rushItem(JsonObject gb, long signId) {
        if (signId <= 0) {
            return null;
        }
        for (JsonElement e : d.table("rushItems")) {
            JsonObject r = e.getAsJsonObject();
            if (num(r, "signId") == signId && num(r, "gbId") == num(gb, "gbId")) {
                return r;
            }
        }
        return null;
    }

    /** GroupInfo: the group buy, its store, and the stores where it can be used. */
    private StubData.Answer groupBuyInfo(JsonObject p, JsonObject u) {
        JsonObject gb = d.find("groupBuys", "gbId", p);
        JsonObject store = gb == null ? null : views.storeOf(gb);
        if (store == null) {
            return notFound();
        }
        JsonObject info = new JsonObject();
        JsonObject g = views.groupBuy(gb);
        g.addProperty("price", price(gb, num(p, "signId")));
        info.add("groupBuyInfo", g);
        JsonObject s = views.store(store, p);
        info.add("storeInfo", s);
        JsonArray stores = new JsonArray();
        stores.add(s);
        info.add("groupStores", stores);
        return ok(info);
    }

    /** The rush-to-buy items of one sale (signId), with the server time in seconds. */
    private StubData.Answer groupActive(JsonObject p, JsonObject u) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : d.filter("rushItems", p, "signId")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            JsonObject store = views.storeOf(r);
            r.addProperty("createTime", StubData.now());
            r.addProperty("distance", store == null ? 0 : Views.distance(store, p));
            rows.add(r);
        }
        return ok(StubData.page(rows, p, 10));
    }

    /** BannerInfo of a sale: banners, daily window and the server time in seconds. */
    private StubData.Answer groupBanner(JsonObject p, JsonObject u) {
        JsonObject sign = d.find("rushSigns", "signId", p);
        if (sign == null) {
            return notFound();
        }
        JsonObject info = sign.deepCopy();
        info.addProperty("createTime", StubData.now());
        return ok(info);
    }

    /** GroupCheckBean: whether the group buy can still be bought (isShelves 1) and at what price. */
    private StubData.Answer groupCheck(JsonObject p, JsonObject user) {
        JsonObject gb = d.find("groupBuys", "gbId", p);
        if (gb == null) {
            return notFound();
        }
        long signId = num(p, "signId");
        JsonObject rush = rushItem(gb, signId);
        boolean left = num(gb, "isShelves") == 1 && (num(gb, "totalNum") <= 0 || num(gb, "ordertotal") < num(gb, "totalNum"))
                && (rush == null || num(rush, "ordertotal") < num(rush, "total"));
        JsonObject check = new JsonObject();
        for (String name : new String[] { "gbId", "restaurantId", "gbName", "isExit", "isAutoExit", "totalNum",
                "activeType", "groupPrice" }) {
            check.add(name, gb.get(name));
        }
        check.addProperty("price", price(gb, signId));
        check.addProperty("isShelves", left ? 1 : 0);
        check.addProperty("signId", Math.max(0, signId));
        return ok(check);
    }

    // ---- orders ----

    /** An order as OrderBean, with the server time in seconds. */
    private static JsonObject order(JsonObject row) {
        JsonObject o = row.deepCopy();
        o.addProperty("serverTime", StubData.now());
        return o;
    }

    private static boolean paidUnused(JsonObject o) {
        long status = num(o, "status");
        return (status == 1 || status == 4 || status == 5) && num(o, "useStatus") == 0;
    }

    private String newOrderId() {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        for (int i = d.table("orders").size() + 1;; i++) {
            String id = String.format("T%s%05d", day, i);
            if (d.find("orders", "orderId", id) == null) {
                return id;
            }
        }
    }

    private long usableVouchers(JsonObject user) {
        long n = 0;
        for (JsonElement e : d.mine("vouchers", user)) {
            n += usable(e.getAsJsonObject()) && num(e.getAsJsonObject(), "vouchersType") == 0 ? 1 : 0;
        }
        return n;
    }

    private static boolean usable(JsonObject voucher) {
        return "未使用".equals(text(voucher, "status")) && num(voucher, "endTime") >= StubData.now();
    }

    /** A new unpaid order (status 0) of the user for a group buy. */
    private StubData.Answer order(JsonObject p, JsonObject user) {
        JsonObject gb = d.find("groupBuys", "gbId", p);
        JsonObject store = gb == null ? null : views.storeOf(gb);
        if (store == null) {
            return notFound();
        }
        long count = num(p, "num");
        long signId = num(p, "signId");
        JsonObject rush = rushItem(gb, signId);
        if (count <= 0) {
            return new StubData.Answer(304, "");
        }
        if (num(gb, "totalNum") > 0 && num(gb, "ordertotal") + count > num(gb, "totalNum")
                || rush != null && count > num(rush, "limitNum")) {
            return new StubData.Answer(606, "");
        }
        double price = price(gb, signId);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", newOrderId());
        o.add("custId", user.get("custId"));
        o.add("restaurantId", gb.get("restaurantId"));
        o.add("restaurantName", store.get("name"));
        o.add("name", store.get("name"));
        o.add("gbId", gb.get("gbId"));
        o.add("gbName", gb.get("gbName"));
        o.add("imgUrl", gb.get("imgThumUrl"));
        o.addProperty("num", count);
        o.addProperty("price", price);
        o.addProperty("groupPrice", price);
        o.addProperty("total", Math.round(price * count * 100) / 100.0);
        o.addProperty("realPay", 0);
        o.addProperty("totalPay", 0);
        o.addProperty("type", 1);
        o.addProperty("status", UNPAID);
        o.addProperty("useStatus", 0);
        o.add("activeType", gb.get("activeType"));
        o.add("startTime", gb.get("startTime"));
        o.add("endTime", gb.get("endTime"));
        o.addProperty("createtime", StubData.now());
        o.addProperty("useTime", 0);
        o.addProperty("totalNum", count);
        o.addProperty("phone", given(p, "phone") ? text(p, "phone") : text(user, "phone"));
        o.addProperty("isUnderline", false);
        o.addProperty("commentId", 0);
        o.addProperty("isScore", 1);
        o.addProperty("isVoucher", 1);
        o.addProperty("voucherNum", usableVouchers(user));
        o.addProperty("totalScoreNum", num(user, "scoreNum"));
        o.addProperty("scoreNum", num(user, "scoreNum"));
        o.addProperty("scoreRate", 100);
        o.add("isExit", gb.get("isExit"));
        o.add("isAutoExit", gb.get("isAutoExit"));
        o.addProperty("unUseNum", count);
        o.addProperty("signId", Math.max(0, signId));
        o.addProperty("payType", 0);
        o.add("storeLimit", new JsonArray());
        d.table("orders").add(o);
        return ok(order(o));
    }

    /**
     * The user's order; for in-store payment (orderType 2) without an order id, a bill to fill in
     * for the store (restaurantId) that prePayOrder turns into an order.
     */
    private StubData.Answer getOrder(JsonObject p, JsonObject user) {
        if (given(p, "orderId")) {
            JsonObject o = myRow("orders", "orderId", p, user);
            return o == null ? notFound() : ok(order(o));
        }
        JsonObject store = d.find("stores", "restaurantId", p);
        if (num(p, "orderType") != 2 || store == null) {
            return notFound();
        }
        JsonObject bill = new JsonObject();
        bill.addProperty("orderId", "");
        bill.add("restaurantId", store.get("restaurantId"));
        bill.add("restaurantName", store.get("name"));
        bill.add("name", store.get("name"));
        bill.addProperty("type", 2);
        bill.addProperty("status", UNPAID);
        bill.addProperty("num", 1);
        bill.addProperty("total", 0);
        bill.addProperty("isUnderline", true);
        bill.addProperty("isScore", 1);
        bill.addProperty("isVoucher", 1);
        bill.addProperty("voucherNum", usableVouchers(user));
        bill.addProperty("totalScoreNum", num(user, "scoreNum"));
        bill.addProperty("scoreRate", 100);
        bill.add("storeLimit", new JsonArray());
        return ok(order(bill));
    }

    /**
     * Checks what the user means to pay with (score, voucher) against the unpaid order, notes it
     * on the order and answers {validResult, orderId, timeout}. The order stays unpaid: the
     * stand-in takes no payment. An in-store bill (orderType 2, no order id) becomes an order.
     */
    private StubData.Answer prePayOrder(JsonObject p, JsonObject user) {
        JsonObject o = given(p, "orderId") ? myRow("orders", "orderId", p, user) : null;
        if (o == null && given(p, "orderId")) {
            return notFound();
        }
        if (o == null) {
            JsonObject store = d.find("stores", "restaurantId", p);
            if (num(p, "orderType") != 2 || store == null || dbl(p, "total") <= 0) {
                return new StubData.Answer(304, "");
            }
            o = new JsonObject();
            o.addProperty("orderId", newOrderId());
            o.add("custId", user.get("custId"));
            o.add("restaurantId", store.get("restaurantId"));
            o.add("restaurantName", store.get("name"));
            o.add("name", store.get("name"));
            o.addProperty("gbId", 0);
            o.addProperty("gbName", "买单");
            o.addProperty("num", 1);
            o.addProperty("price", dbl(p, "total"));
            o.addProperty("total", dbl(p, "total"));
            o.addProperty("realPay", 0);
            o.addProperty("type", 2);
            o.addProperty("status", UNPAID);
            o.addProperty("useStatus", 0);
            o.addProperty("createtime", StubData.now());
            o.addProperty("isUnderline", true);
            o.addProperty("bookingId", Math.max(0, num(p, "bookingId")));
            o.addProperty("phone", text(user, "phone"));
            o.add("storeLimit", new JsonArray());
            d.table("orders").add(o);
        }
        if (num(o, "status") != UNPAID) {
            return new StubData.Answer(609, "");
        }
        if (num(p, "score") > num(user, "scoreNum")) {
            return new StubData.Answer(608, "");
        }
        if (given(p, "voucherId")) {
            JsonObject v = myRow("vouchers", "id", voucherParam(p), user);
            if (v == null || !usable(v)) {
                return new StubData.Answer(607, "");
            }
        }
        JsonObject pending = new JsonObject();
        for (String name : new String[] { "score", "voucherId", "payable" }) {
            pending.addProperty(name, dbl(p, name));
        }
        o.add("prePay", pending);
        JsonObject result = new JsonObject();
        result.addProperty("validResult", true);
        result.add("orderId", o.get("orderId"));
        result.addProperty("timeout", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() + PAY_MINUTES * 60_000L)));
        return ok(result);
    }

    private static JsonObject voucherParam(JsonObject p) {
        JsonObject q = new JsonObject();
        q.add("id", p.get("voucherId"));
        return q;
    }

    /**
     * What the app reports after a payment screen. Kept in paymentReports, and nothing else: the
     * order is not marked paid, whatever the report says.
     */
    private StubData.Answer payStatus(JsonObject p, JsonObject user) {
        JsonObject report = p.deepCopy();
        report.add("custId", user.get("custId"));
        report.addProperty("createtime", StubData.now());
        d.table("paymentReports").add(report);
        return ok("true");
    }

    /** The order leaves the user's lists. */
    private StubData.Answer cancelOrder(JsonObject p, JsonObject user) {
        JsonObject o = myRow("orders", "orderId", p, user);
        if (o == null) {
            return notFound();
        }
        d.remove("orders", o);
        return ok("true");
    }

    /** Group-buy orders, newest first: status absent all, 0 unpaid, 1 paid and usable. */
    private StubData.Answer orderList(JsonObject p, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : StubData.sorted(d.mine("orders", user), "createtime", true)) {
            JsonObject o = e.getAsJsonObject();
            boolean wanted = !p.has("status") || num(p, "status") < 0
                    || num(p, "status") == 0 && num(o, "status") == UNPAID
                    || num(p, "status") == 1 && paidUnused(o) && num(o, "endTime") >= StubData.now();
            if (wanted) {
                rows.add(order(o));
            }
        }
        return ok(StubData.page(rows, p, 10));
    }

    /** The user's group-buy coupons: type 0 unused, 1 used, 2 expired. */
    private StubData.Answer myOrders(JsonObject p, JsonObject user) {
        long type = num(p, "type");
        JsonArray rows = new JsonArray();
        for (JsonElement e : StubData.sorted(d.mine("orders", user), "createtime", true)) {
            JsonObject o = e.getAsJsonObject();
            boolean expired = num(o, "endTime") < StubData.now();
            boolean wanted = type == 0 ? paidUnused(o) && !expired
                    : type == 1 ? num(o, "useStatus") == 1 : paidUnused(o) && expired;
            if (wanted && num(o, "type") != 2) {
                rows.add(order(o));
            }
        }
        return ok(StubData.page(rows, p, 10));
    }

    /** GroupDetailInfo of the user's order: the group buy, its store and one code a coupon. */
    private StubData.Answer myOrderInfo(JsonObject p, JsonObject user) {
        JsonObject o = myRow("orders", "orderId", p, user);
        JsonObject gb = o == null ? null : d.find("groupBuys", "gbId", text(o, "gbId"));
        JsonObject store = o == null ? null : views.storeOf(o);
        if (gb == null || store == null) {
            return notFound();
        }
        JsonObject info = new JsonObject();
        JsonObject g = views.groupBuy(gb);
        g.add("orderId", o.get("orderId"));
        info.add("groupBuyInfo", g);
        JsonObject s = views.store(store, p);
        info.add("storeInfo", s);
        JsonArray stores = new JsonArray();
        stores.add(s);
        info.add("groupStores", stores);
        JsonArray seqs = new JsonArray();
        String digits = text(o, "orderId").replaceAll("\\D", "");
        long unused = num(o, "unUseNum");
        for (int i = 0; i < num(o, "num"); i++) {
            JsonObject seq = new JsonObject();
            seq.addProperty("code", String.format("%s%02d", digits.substring(Math.max(0, digits.length() - 8)), i + 1));
            long status = num(o, "status");
            seq.addProperty("status", num(o, "useStatus") == 1 ? 1 : status == 2 || status == 3 ? status
                    : i < unused ? 0 : 1);
            seq.add("expireTime", o.get("endTime"));
            seq.add("endTime", o.get("endTime"));
            seq.add("useTime", o.get("useTime"));
            seq.addProperty("serverTime", StubData.now());
            seq.addProperty("prex", "");
            seqs.add(seq);
        }
        info.add("seqs", seqs);
        return ok(info);
    }

    /** Sends the order's coupon codes by SMS: recorded in orderMessages. */
    private StubData.Answer myOrderMsg(JsonObject p, JsonObject user) {
        JsonObject o = myRow("orders", "orderId", p, user);
        if (o == null) {
            return notFound();
        }
        JsonObject msg = new JsonObject();
        msg.add("orderId", o.get("orderId"));
        msg.addProperty("phone", given(p, "phone") ? text(p, "phone") : text(o, "phone"));
        msg.addProperty("createtime", StubData.now());
        d.table("orderMessages").add(msg);
        return ok("true");
    }

    /** A refund of a paid, unused order: it turns to refunding (2), answered as the new status. */
    private StubData.Answer applyRefund(JsonObject p, JsonObject user) {
        JsonObject o = myRow("orders", "orderId", p, user);
        if (o == null) {
            return notFound();
        }
        if (!paidUnused(o)) {
            return error("该订单不能退款");
        }
        long refund = num(p, "refundNum") > 0 ? Math.min(num(p, "refundNum"), num(o, "unUseNum")) : num(o, "unUseNum");
        JsonObject r = p.deepCopy();
        r.add("custId", user.get("custId"));
        r.addProperty("refundNum", refund);
        r.addProperty("createtime", StubData.now());
        d.table("refunds").add(r);
        o.addProperty("status", REFUNDING);
        return ok(String.valueOf(REFUNDING));
    }

    // ---- bookings ----

    private static JsonObject booking(JsonObject row) {
        JsonObject b = row.deepCopy();
        b.addProperty("serverTime", StubData.now());
        return b;
    }

    private static boolean open(JsonObject b) {
        long s = num(b, "bookingStatus");
        return s == 0 || s == BOOKED || s == 6;
    }

    /**
     * The user's bookings, newest first: bookingStatus (when given) picks one status, else type
     * picks a tab: 1 booking (0, 6), 2 booked (5), 3 done (2, 3, 4, 8); restaurantId one store.
     */
    private StubData.Answer bookingList(JsonObject p, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : StubData.sorted(d.mine("bookings", user), "createtime", true)) {
            JsonObject b = e.getAsJsonObject();
            long s = num(b, "bookingStatus");
            boolean wanted;
            if (p.has("bookingStatus") && num(p, "bookingStatus") >= 0) {
                wanted = s == num(p, "bookingStatus");
            } else {
                long type = num(p, "type");
                wanted = type == 1 ? s == 0 || s == 6 : type == 2 ? s == BOOKED : type != 3 || !open(b);
            }
            if (wanted && (!given(p, "restaurantId") || num(b, "restaurantId") == num(p, "restaurantId"))) {
                rows.add(booking(b));
            }
        }
        return ok(StubData.page(rows, p, 10));
    }

    private static final String[] BOOKING_FIELDS = { "custName", "sex", "custTel", "bookTime", "bookPersonNum",
            "isForOther", "otherName", "otherSex", "otherTel", "mealEnvironment", "remark" };

    /**
     * A new booking (status 0); the same store and time as an open booking of the user answers
     * 110. Answers {bookingId, serverTime} with the server time in milliseconds.
     */
    private StubData.Answer createBooking(JsonObject p, JsonObject user) {
        JsonObject store = d.find("stores", "restaurantId", p);
        if (store == null) {
            return notFound();
        }
        if (!given(p, "bookTime") || num(p, "bookPersonNum") <= 0) {
            return new StubData.Answer(301, "");
        }
        for (JsonElement e : d.mine("bookings", user)) {
            JsonObject b = e.getAsJsonObject();
            if (open(b) && num(b, "restaurantId") == num(p, "restaurantId") && text(b, "bookTime").equals(text(p, "bookTime"))) {
                return new StubData.Answer(110, "您已预订过该时间，请勿重复预订");
            }
        }
        JsonObject b = new JsonObject();
        long id = d.nextId("bookings", "bookingId");
        b.addProperty("bookingId", id);
        b.addProperty("bkId", String.format("BK%06d", id));
        b.add("custId", user.get("custId"));
        b.add("restaurantId", store.get("restaurantId"));
        b.add("name", store.get("name"));
        b.add("businessTypeId", store.get("businessTypeId"));
        b.addProperty("bookingStatus", 0);
        for (String name : BOOKING_FIELDS) {
            if (p.has(name)) {
                b.add(name, p.get(name));
            }
        }
        b.addProperty("eatId", Math.max(0, num(p, "eatId")));
        b.addProperty("payType", 0);
        b.addProperty("total", 0);
        b.add("isPayBill", store.get("isPayBill"));
        b.addProperty("payTime", 0);
        b.addProperty("createtime", StubData.now());
        b.addProperty("status", 0);
        d.table("bookings").add(b);
        JsonObject result = new JsonObject();
        result.addProperty("bookingId", id);
        result.addProperty("serverTime", System.currentTimeMillis());
        return ok(result);
    }

    private StubData.Answer modifyBooking(JsonObject p, JsonObject user) {
        JsonObject b = myRow("bookings", "bookingId", p, user);
        if (b == null) {
            return notFound();
        }
        if (!open(b)) {
            return error("该预订不能修改");
        }
        for (String name : BOOKING_FIELDS) {
            if (p.has(name)) {
                b.add(name, p.get(name));
            }
        }
        return ok("true");
    }

    /** The booking is cancelled (8): it leaves the open tabs for the done one. */
    private StubData.Answer cancelBooking(JsonObject p, JsonObject user) {
        JsonObject b = myRow("bookings", "bookingId", p, user);
        if (b == null) {
            return notFound();
        }
        if (!open(b)) {
            return error("该预订不能取消");
        }
        b.addProperty("bookingStatus", CANCELLED);
        return ok("true");
    }

    /** A finished booking (2, 3, 4, 8) leaves the lists. */
    private StubData.Answer delBooking(JsonObject p, JsonObject user) {
        JsonObject b = myRow("bookings", "bookingId", p, user);
        if (b == null) {
            return notFound();
        }
        if (open(b)) {
            return error("进行中的预订不能删除");
        }
        d.remove("bookings", b);
        return ok("true");
    }

    private StubData.Answer checkBooking(JsonObject p, JsonObject user) {
        for (JsonElement e : d.mine("bookings", user)) {
            JsonObject b = e.getAsJsonObject();
            if (open(b) && num(b, "restaurantId") == num(p, "restaurantId")) {
                return ok("true");
            }
        }
        return ok("false");
    }

    // ---- member cards ----

    /** A member card as VipCardBean: the store's card offer with the card's id and holder. */
    private JsonObject card(JsonObject row) {
        JsonObject offer = d.find("vipCardTypes", "restaurantId", text(row, "restaurantId"));
        JsonObject c = offer == null ? new JsonObject() : offer.deepCopy();
        c.add("cardId", row.get("cardId"));
        c.add("restaurantId", row.get("restaurantId"));
        c.add("custName", row.get("custName"));
        return c;
    }

    private StubData.Answer delVipCard(JsonObject p, JsonObject user) {
        JsonObject c = myRow("vipCards", "cardId", p, user);
        if (c == null) {
            return notFound();
        }
        d.remove("vipCards", c);
        return okText("删除成功");
    }

    /** The user joins a store's members (answers the card id; again answers the same card). */
    private StubData.Answer addVipCard(JsonObject p, JsonObject user) {
        if (d.find("vipCardTypes", "restaurantId", p) == null) {
            return error("该商家暂无会员卡");
        }
        for (JsonElement e : d.mine("vipCards", user)) {
            if (num(e.getAsJsonObject(), "restaurantId") == num(p, "restaurantId")) {
                return ok(text(e.getAsJsonObject(), "cardId"));
            }
        }
        JsonObject c = new JsonObject();
        long id = d.nextId("vipCards", "cardId");
        c.addProperty("cardId", id);
        c.add("custId", user.get("custId"));
        c.addProperty("restaurantId", num(p, "restaurantId"));
        c.addProperty("branchRestaurantId", Math.max(0, num(p, "branchRestaurantId")));
        c.addProperty("custName", given(p, "custName") ? text(p, "custName") : text(user, "username"));
        c.addProperty("sex", num(p, "sex"));
        c.addProperty("birthday", text(p, "birthday"));
        c.addProperty("createtime", StubData.now());
        d.table("vipCards").add(c);
        return ok(String.valueOf(id));
    }

    // ---- vouchers ----

    /**
     * The user's vouchers (vouchersType 0) or balance entries (1), newest first; vouchersStatus 1
     * keeps only the usable ones (for paying an order).
     */
    private StubData.Answer vouchers(JsonObject p, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : StubData.sorted(d.mine("vouchers", user), "id", true)) {
            JsonObject v = e.getAsJsonObject();
            if (num(v, "vouchersType") != num(p, "vouchersType") || num(p, "vouchersStatus") == 1 && !usable(v)) {
                continue;
            }
            JsonObject bean = v.deepCopy();
            bean.addProperty("serverTime", StubData.now());
            rows.add(bean);
        }
        return ok(StubData.page(rows, p, 10));
    }

    /** Turns an exchange code into a voucher of the user; an unknown or used code is refused. */
    private StubData.Answer exchangeVoucher(JsonObject p, JsonObject user) {
        JsonObject serial = d.find("voucherSerials", "vouchersPsd", text(p, "vouchersPsd").trim().toUpperCase(Locale.ROOT));
        if (serial == null) {
            return error("兑换码无效");
        }
        if (serial.has("usedBy")) {
            return error("该兑换码已被使用");
        }
        serial.add("usedBy", user.get("custId"));
        JsonObject v = new JsonObject();
        v.addProperty("id", d.nextId("vouchers", "id"));
        v.add("custId", user.get("custId"));
        for (String name : new String[] { "vouchersType", "name", "activeName", "amount", "endTime", "vouchersPsd" }) {
            v.add(name, serial.get(name));
        }
        v.add("balance", serial.get("amount"));
        v.addProperty("note", text(serial, "name") + "，全平台通用");
        v.addProperty("status", "未使用");
        v.addProperty("startTime", StubData.now());
        d.table("vouchers").add(v);
        return ok("true");
    }
}
