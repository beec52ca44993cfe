/* Backend stand-in (not the real backend): the in-memory data of server.StubServer, loaded from
   seed.json, and the commands it answers from that data. A command is the client's Action class
   name less "Action" with a lower-case first letter; public ones are the @PublicCMD Actions.
   This class holds the data, the account and lookup commands and the helpers; the other commands
   are in HomeCommands (home page, messages, account extras), ShopCommands (shops, comments,
   photos, dishes, collections, cards), OrderCommands (group buys, orders, payment, bookings,
   member cards, scores, vouchers) and PartnerCommands (eat-together meetings, sign-ups and their
   comments). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class StubData {

    /** The system property naming another seed file. */
    public static final String SEED_PROPERTY = "tastyfood.seed";
    static final String SEED_FILE = "stubs/server/seed.json";
    static final String SEED_RESOURCE = "/server/seed.json";
    /** Files that ship with the seed (dish covers), served under /fileSystem/files/ as uploads are. */
    static final String FILES_DIR = "stubs/server/files";

    /** The stand-in's custom error code: the result carries the message. */
    static final int ERROR = 555;

    /** One command: the decoded parameters and the logged-in user (null for public commands). */
    interface Command {
        Answer run(JsonObject params, JsonObject user);
    }

    /** A code and the result text (the JSON of the answer, or the message of an error). */
    public static final class Answer {
        public final int code;
        public final String result;

        Answer(int code, String result) {
            this.code = code;
            this.result = result;
        }
    }

    private final JsonObject seed;
    private final Map<String, Command> commands = new HashMap<>();
    private final Set<String> publicCommands = new HashSet<>();
    /** Phone codes sent by smsCode: phone#type -> code. */
    private final Map<String, String> codes = new HashMap<>();
    /** Uploaded files by stored name. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, String>> statReports = new ArrayList<>();
    private String baseUrl = "http://127.0.0.1";

    public StubData(JsonObject seed) {
        this.seed = seed;
        File[] shipped = new File(FILES_DIR).listFiles();
        for (File f : shipped == null ? new File[0] : shipped) {
            try {
                files.put(f.getName(), Files.readAllBytes(f.toPath()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        add("login", true, this::login);
        add("smsCode", true, this::smsCode);
        add("checkCode", true, this::checkCode);
        add("registerByPhone", true, this::registerByPhone);
        add("changePhone", false, this::changePhone);
        add("modifyUser", false, this::modifyUser);
        add("getProvince", true, (p, u) -> list("provinces", p, "provinceId", "provinceCode", "businessFlag"));
        add("getCity", true, (p, u) -> list("cities", p, "provinceId", "provinceCode", "cityId", "cityCode",
                "cityName", "firstPy", "isFrequent", "businessFlag"));
        add("getDistrict", true, (p, u) -> list("districts", p, "cityId"));
        add("hotCity", true, (p, u) -> list("cities", hot(p), "provinceId", "hot"));
        add("businessAreaList", true, (p, u) -> list("businessAreas", p, "cityId", "districtId"));
        add("hotBusinessAreaList", true, (p, u) -> list("businessAreas", hot(p), "provinceId", "cityId",
                "districtId", "hot"));
        add("businessTypeList", true, (p, u) -> list("businessTypes", p));
        add("classifyTypeList", true, (p, u) -> list("classifyTypes", p, "businessTypeId"));
        add("classifyList", true, (p, u) -> list("classifies", p, "cityId"));
        add("getBanner", true, (p, u) -> list("banners", p, "cityId"));
        add("indexList", true, (p, u) -> list("indexes", p, "cityId"));
        add("hotSearchList", true, this::hotSearchList);
        add("checkUpdate", true, this::checkUpdate);
        add("advice", false, this::advice);
        new HomeCommands(this);
        new ShopCommands(this);
        new OrderCommands(this);
        new PartnerCommands(this);
    }

    /**
     * The seed: the file the system property names, else seed.json on the class path (as
     * /server/seed.json), else stubs/server/seed.json under the working directory.
     */
    public static StubData loadSeed() throws IOException {
        String file = System.getProperty(SEED_PROPERTY);
        if (file != null) {
            return new StubData(parse(Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)));
        }
        InputStream in = StubData.class.getResourceAsStream(SEED_RESOURCE);
        if (in != null) {
            return new StubData(parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }
        Path path = Paths.get(SEED_FILE);
        return new StubData(parse(Files.newBufferedReader(path, StandardCharsets.UTF_8)));
    }

    private static JsonObject parse(Reader reader) throws IOException {
        try (Reader r = reader) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    void add(String cmd, boolean isPublic, Command command) {
        commands.put(cmd, command);
        if (isPublic) {
            publicCommands.add(cmd);
        }
    }

    boolean knows(String cmd) {
        return commands.containsKey(cmd);
    }

    boolean isPublic(String cmd) {
        return publicCommands.contains(cmd);
    }

    synchronized Answer handle(String cmd, JsonObject params, JsonObject user) {
        return commands.get(cmd).run(params, user);
    }

    /** The seed array of that name (the live data: changes show in later answers). */
    public synchronized JsonArray table(String name) {
        if (!seed.has(name)) {
            seed.add(name, new JsonArray());
        }
        return seed.getAsJsonArray(name);
    }

    /** Keeps an uploaded file and answers the name it is stored under. */
    synchronized String storeFile(String userId, String fileName, byte[] bytes) {
        String name = (files.size() + 1) + "_" + (userId == null ? "" : userId) + "_"
                + (fileName == null ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, bytes);
        return name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    synchronized void addStatReport(Map<String, String> report) {
        statReports.add(report);
    }

    /** The statistics reports received, each as its name=value fields. */
    public synchronized List<Map<String, String>> statReports() {
        return new ArrayList<>(statReports);
    }

    synchronized JsonObject userById(String custId) {
        return find("users", "custId", custId);
    }

    // ---- account ----

    private Answer login(JsonObject p, JsonObject u) {
        JsonObject user = find("users", "account", text(p, "account"));
        if (user == null) {
            user = find("users", "phone", text(p, "account"));
        }
        if (user == null || !text(user, "password").equals(text(p, "password"))) {
            return error("账号或密码错误");
        }
        return ok(publicUser(user));
    }

    /** type 1 register, 2 retrieve password, 3 bind a phone. */
    private Answer smsCode(JsonObject p, JsonObject u) {
        String phone = text(p, "phone");
        String type = text(p, "type");
        JsonObject owner = find("users", "phone", phone);
        if ("1".equals(type) && owner != null) {
            return error("该手机号已注册");
        }
        if ("2".equals(type) && owner == null) {
            return error("该手机号未注册");
        }
        codes.put(phone + "#" + type, text(seed, "smsCode"));
        return ok("true");
    }

    private Answer checkCode(JsonObject p, JsonObject u) {
        if (!codeMatches(text(p, "phone"), text(p, "type"), text(p, "code"))) {
            return error("验证码错误");
        }
        return ok("true");
    }

    private Answer registerByPhone(JsonObject p, JsonObject u) {
        String phone = text(p, "phone");
        if (find("users", "phone", phone) != null || find("users", "account", phone) != null) {
            return error("该手机号已注册");
        }
        if (!codeMatches(phone, "1", text(p, "code"))) {
            return error("验证码错误");
        }
        long custId = 10000;
        for (JsonElement e : table("users")) {
            custId = Math.max(custId, e.getAsJsonObject().get("custId").getAsLong());
        }
        custId++;
        JsonObject user = new JsonObject();
        user.addProperty("custId", custId);
        user.addProperty("account", phone);
        user.addProperty("phone", phone);
        user.addProperty("password", text(p, "password"));
        user.addProperty("key", String.format("K%07d", custId));
        user.addProperty("username", phone);
        user.addProperty("sex", 0);
        user.addProperty("createtime", System.currentTimeMillis());
        table("users").add(user);
        return ok(publicUser(user));
    }

    /**
     * Binds new_phone to the user. A phone that belongs to another user answers 110 (the screen
     * then asks whether to bind anyway); type 3 is that confirmation and moves the phone over.
     */
    private Answer changePhone(JsonObject p, JsonObject user) {
        String phone = text(p, "new_phone");
        if (!codeMatches(phone, "3", text(p, "code"))) {
            return error("验证码错误");
        }
        JsonObject owner = find("users", "phone", phone);
        if (owner != null && owner != user) {
            if (!"3".equals(text(p, "type"))) {
                return new Answer(110, "该手机号已被其他账号绑定");
            }
            owner.addProperty("phone", "");
        }
        user.addProperty("phone", phone);
        return ok("true");
    }

    private Answer modifyUser(JsonObject p, JsonObject user) {
        for (String name : new String[] { "username", "sex", "addressCity", "imgUrl", "phone", "signature",
                "birthday", "constellation", "qq", "weixin" }) {
            if (p.has(name)) {
                user.add(name, p.get(name));
            }
        }
        return ok("true");
    }

    // ---- lookups ----

    private Answer hotSearchList(JsonObject p, JsonObject u) {
        String content = text(p, "content");
        JsonArray words = new JsonArray();
        for (JsonElement e : table("hotSearch")) {
            if (e.getAsString().contains(content)) {
                words.add(e);
            }
        }
        return ok(words.toString());
    }

    /** The seed app when its versionCode is above the request's, else type 0 (already the latest). */
    private Answer checkUpdate(JsonObject p, JsonObject u) {
        JsonObject app = seed.getAsJsonObject("app").deepCopy();
        long versionCode = p.has("versionCode") ? p.get("versionCode").getAsLong() : 0;
        if (app.get("versionCode").getAsLong() <= versionCode) {
            app.addProperty("type", 0);
        }
        return ok(app.toString());
    }

    private Answer advice(JsonObject p, JsonObject user) {
        JsonObject advice = new JsonObject();
        advice.add("custId", user.get("custId"));
        advice.addProperty("email", text(p, "email"));
        advice.addProperty("note", text(p, "note"));
        advice.addProperty("createtime", System.currentTimeMillis());
        table("advices").add(advice);
        return ok("true");
    }

    // ---- helpers (shared with the area classes) ----

    /** hotCity and hotBusinessAreaList ask for the rows marked hot. */
    private static JsonObject hot(JsonObject p) {
        JsonObject q = p.deepCopy();
        q.addProperty("hot", true);
        return q;
    }

    /**
     * The rows of a table that match each named parameter the request gives; an id of 0 or less
     * and an empty text select all.
     */
    Answer list(String table, JsonObject p, String... names) {
        return ok(filter(table, p, names).toString());
    }

    /** The rows of {@link #list}, as an array. */
    JsonArray filter(String table, JsonObject p, String... names) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            boolean match = true;
            for (String name : names) {
                if (given(p, name) && !text(p, name).equals(text(row, name))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whether the request gives that parameter: present, not empty, not an id of 0 or less. */
    static boolean given(JsonObject p, String name) {
        String want = text(p, name);
        return !want.isEmpty() && !(isNumber(p.get(name)) && p.get(name).getAsDouble() <= 0);
    }

    /** The rows of a table whose custId is the user's. */
    JsonArray mine(String table, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(table)) {
            if (text(e.getAsJsonObject(), "custId").equals(text(user, "custId"))) {
                rows.add(e);
            }
        }
        return rows;
    }

    /**
     * One page of rows: "page" counts from 1 (0 or less is the first page), "size" defaults to
     * the given size.
     */
    static JsonArray page(JsonArray rows, JsonObject p, int defaultSize) {
        int size = p.has("size") && num(p, "size") > 0 ? (int) num(p, "size") : defaultSize;
        int page = (int) Math.max(1, num(p, "page"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** Sorts rows by a numeric field, highest first when descending. */
    static JsonArray sorted(JsonArray rows, String field, boolean descending) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        list.sort((a, b) -> Double.compare(dbl(a.getAsJsonObject(), field), dbl(b.getAsJsonObject(), field))
                * (descending ? -1 : 1));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The next free id of a table's id field (its largest, plus one). */
    long nextId(String table, String field) {
        long max = 0;
        for (JsonElement e : table(table)) {
            max = Math.max(max, num(e.getAsJsonObject(), field));
        }
        return max + 1;
    }

    /** Removes a row (the same object) from a table. */
    void remove(String table, JsonObject row) {
        JsonArray rows = table(table);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == row) {
                rows.remove(i);
                return;
            }
        }
    }

    /** Server time in seconds, as most beans carry times. */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The stand-in's own address (http://127.0.0.1:port), set when the server starts. */
    String baseUrl() {
        return baseUrl;
    }

    /** Also puts the address before a dish cover, tile or photo the seed gives as a path on the stand-in. */
    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        for (String name : new String[] { "recommendTypes", "indexes", "photos" }) {
            for (JsonElement e : table(name)) {
                JsonObject row = e.getAsJsonObject();
                if (text(row, "imgUrl").startsWith("/")) {
                    row.addProperty("imgUrl", baseUrl + text(row, "imgUrl"));
                }
            }
        }
    }

    boolean codeMatches(String phone, String type, String code) {
        String sent = codes.get(phone + "#" + type);
        return sent != null && sent.equals(code);
    }

    /** The first row whose field has that value (compared as text); null for an empty value. */
    JsonObject find(String table, String name, String value) {
        if (value.isEmpty()) {
            return null;
        }
        for (JsonElement e : table(table)) {
            if (value.equals(text(e.getAsJsonObject(), name))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first row whose field equals the request's parameter of the same name. */
    JsonObject find(String table, String name, JsonObject p) {
        return find(table, name, text(p, name));
    }

    /** The user as the client gets it: all but the password. */
    static String publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy.toString();
    }

    static boolean isNumber(JsonElement e) {
        return e instanceof JsonPrimitive && ((JsonPrimitive) e).isNumber();
    }

    /** A field as text: a whole number without ".0", null and absent as "". */
    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (isNumber(e)) {
            double d = e.getAsDouble();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                return String.valueOf((long) d);
            }
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A numeric field; absent, null or not a number gives 0. */
    static long num(JsonObject o, String name) {
        return (long) dbl(o, name);
    }

    static double dbl(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static Answer ok(String result) {
        return new Answer(100, result);
    }

    static Answer ok(JsonElement result) {
        return new Answer(100, result.toString());
    }

    /** A text result that the client parses as JSON (a quoted string). */
    static Answer okText(String text) {
        return new Answer(100, new JsonPrimitive(text).toString());
    }

    /** The stand-in's custom error (555): the screens show the message. */
    static Answer error(String message) {
        return new Answer(ERROR, message);
    }

    /** 404: the client shows "数据不存在". */
    static Answer notFound() {
        return new Answer(404, "");
    }
}
