/*
 * Server stand-in for the app's two services, which can't be had here: the watch service
 * (http://api.example/..., http://appservice.example/..., envelope {"status","rtnInfo","data"},
 * success is status "0") and the ommsWeb organisation service (envelope {"code","mgs","data"},
 * success is code "SUCCESS"). One small server on the JDK's HttpServer with no dependencies. It
 * routes on the last segment of the request's path, so every host and prefix the app names reaches
 * it when the app's HTTP proxy points here. Its state lives in memory, seeded at start with one
 * account, its watches with readings from today back a week, and organisations with their devices
 * and readings; every answer is made from that state and the request's parameters.
 *
 * Run alone: java stubs/server/StubServer.java PORT
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BiFunction;

public class StubServer {

    /** Answers one call: the request's form and query parameters in, the whole envelope out. */
    interface Route {
        Map<String, Object> answer(Map<String, String> p) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Server stand-in listening on 127.0.0.1:" + server.port()
                + "; point the app's HTTP proxy here (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port() + ")");
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        seed();
        registerAccount();
        registerWatchHome();
        registerWatchManagement();
        registerPersonalCentre();
        registerOrganisation();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets every change and seeds the state anew, as at start. */
    public synchronized void reset() {
        seed();
    }

    private void seed() {
        seedAccounts();
        seedWatches();
        seedWatchHome();
        seedWatchManagement();
        seedPersonalCentre();
        seedOrganisation();
    }

    // ------------------------------------------------------------------------------------------
    // HTTP plumbing

    private void route(String lastSegment, Route route) {
        routes.put(lastSegment, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Route route = routes.get(name);
            if (route == null) {
                System.err.println("stand-in: no route for " + ex.getRequestMethod() + " " + ex.getRequestURI());
                send(ex, 404, "{\"status\":\"-404\",\"code\":\"NOT_FOUND\",\"mgs\":\"no such call\",\"rtnInfo\":\"no such call\"}");
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            Map<String, Object> answer;
            synchronized (this) {
                answer = route.answer(params);
            }
            send(ex, 200, json(answer));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "{\"status\":\"-500\",\"code\":\"ERROR\",\"mgs\":\"server error\",\"rtnInfo\":\"server error\"}");
        }
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Envelopes and JSON

    /** Watch service: success. */
    static Map<String, Object> ok(Object data) {
        return obj("status", "0", "rtnInfo", "成功", "data", data);
    }

    /** Watch service: a refusal with its status code. */
    static Map<String, Object> fail(String status, String rtnInfo) {
        return obj("status", status, "rtnInfo", rtnInfo, "data", null);
    }

    /** Organisation service: success. */
    static Map<String, Object> success(Object data) {
        return obj("code", "SUCCESS", "mgs", "成功", "data", data);
    }

    /** Organisation service: a refusal with its message. */
    static Map<String, Object> refuse(String mgs) {
        return obj("code", "FAIL", "mgs", mgs, "data", null);
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static String json(Object value) {
        StringBuilder sb = new StringBuilder();
        writeJson(value, sb);
        return sb.toString();
    }

    private static void writeJson(Object value, StringBuilder sb) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                writeJson(String.valueOf(e.getKey()), sb);
                sb.append(':');
                writeJson(e.getValue(), sb);
            }
            sb.append('}');
        } else if (value instanceof Iterable) {
            sb.append('[');
            boolean first = true;
            for (Object item : (Iterable<?>) value) {
                if (!first) sb.append(',');
                first = false;
                writeJson(item, sb);
            }
            sb.append(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            sb.append(value);
        } else {
            String s = value.toString();
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                }
            }
            sb.append('"');
        }
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String param(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }

    // ------------------------------------------------------------------------------------------
    // Dates: the seeded readings run from today back a week.

    static final String DAY = "yyyyMMdd";
    static final String DAY_DASHED = "yyyy-MM-dd";

    static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** The day `daysAgo` days before today, at midnight. */
    static Date dayBefore(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c.getTime();
    }

    /** A day given as yyyyMMdd or yyyy-MM-dd (anything after the date is ignored), as yyyyMMdd. */
    static String dayKey(String text) {
        String digits = text == null ? "" : text.replace("-", "");
        return digits.length() >= 8 ? digits.substring(0, 8) : digits;
    }

    // ------------------------------------------------------------------------------------------
    // Accounts (login, password reset)

    static class Account {
        String username;
        String passwordMd5;
        String comUserId;
        String comOrgId;
        String orgName;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** The codes the service would text, by phone number. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Phone numbers whose texted code has been checked, so that their password may be reset. */
    final Set<String> verifiedPhones = new HashSet<>();
    private final Random codeRandom = new Random();

    /** The account with this comUserId, or null. */
    Account accountOf(String comUserId) {
        for (Account account : accounts.values()) {
            if (account.comUserId.equals(comUserId)) {
                return account;
            }
        }
        return null;
    }

    /** The code last texted to this phone, or null; the stand-in prints it too. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The MD5 of this account's password as the service keeps it, or null. */
    public synchronized String passwordMd5(String username) {
        Account account = accounts.get(username);
        return account == null ? null : account.passwordMd5;
    }

    private void seedAccounts() {
        accounts.clear();
        smsCodes.clear();
        verifiedPhones.clear();
        Account account = new Account();
        account.username = "13800138000";
        account.passwordMd5 = md5("123456");
        account.comUserId = "1001";
        account.comOrgId = "1";
        account.orgName = "西湖区环保局";
        accounts.put(account.username, account);
    }

    private void registerAccount() {
        // ommsWeb login: username and the MD5 of the password.
        route("applogin", p -> {
            Account account = accounts.get(param(p, "username"));
            if (account == null || !account.passwordMd5.equalsIgnoreCase(param(p, "password"))) {
                return refuse("用户名或密码错误");
            }
            return success(obj("comUserId", account.comUserId, "comOrgId", account.comOrgId,
                    "orgName", account.orgName, "username", account.username));
        });
        // Texts a six-digit code to a registered phone number.
        route("tools@sendShortMessage.do", p -> {
            String phone = param(p, "phone");
            if (!accounts.containsKey(phone)) {
                return fail("-1", "该手机号未注册");
            }
            String code = String.format("%06d", codeRandom.nextInt(1000000));
            smsCodes.put(phone, code);
            verifiedPhones.remove(phone);
            System.out.println("stand-in: text to " + phone + ": 验证码 " + code);
            return ok(null);
        });
        route("user@checkMCode.do", p -> {
            String phone = param(p, "phone");
            String code = smsCodes.get(phone);
            if (code == null || !code.equals(param(p, "code"))) {
                return fail("-1", "验证码错误");
            }
            verifiedPhones.add(phone);
            return ok(null);
        });
        route("user@resetPwd.do", p -> {
            String phone = param(p, "username");
            Account account = accounts.get(phone);
            if (account == null || !verifiedPhones.remove(phone) || param(p, "password").isEmpty()) {
                return fail("-1", "请先验证手机号");
            }
            account.passwordMd5 = param(p, "password");
            smsCodes.remove(phone);
            return ok(null);
        });
    }

    // ------------------------------------------------------------------------------------------
    // Watches: the wearers, who has bound them, their settings and their readings.

    static class Watch {
        String imei;
        String name;
        String phone;
        String image = "";
        String sex;
        String age;
        String height;
        String weight;
        String roomId;
        String userId;
        /** username -> "1" for the room's admin, "0" for a member; empty while nobody has bound it. */
        final Map<String, String> members = new LinkedHashMap<>();
        /** The watch's settings under the names getAllSetting answers with. */
        final Map<String, String> settings = new LinkedHashMap<>();
        /** The readings by day, yyyyMMdd. */
        final Map<String, Day> days = new LinkedHashMap<>();
        int power;
        boolean worn = true;
    }

    /** One day of a watch's readings. Times are yyyyMMddHHmmss. */
    static class Day {
        final List<Map<String, Object>> pulses = new ArrayList<>();    // receivetime, pulse
        final List<Map<String, Object>> bloods = new ArrayList<>();    // recvtime, sbp, dbp, pulsecount
        final List<Map<String, Object>> locations = new ArrayList<>(); // recvtime, lat, lon, address, loctype
        final List<Map<String, Object>> alarms = new ArrayList<>();    // msgtype, receivetime, type, pulse, sbp, dbp, lat, lon, address, loctype
        int deepMinutes;
        int lightMinutes;
        int totalStep;
        int distance;       // metres
        int calorie;
        int stepMinutes;
        int sittingMinutes;
    }

    final Map<String, Watch> watches = new LinkedHashMap<>();
    private int nextRoomId = 501;

    private static final String[][] PLACES = {
            {"30.2741", "120.1551", "浙江省杭州市西湖区文三路"},
            {"30.2593", "120.1302", "浙江省杭州市西湖区西溪路"},
            {"30.2875", "120.1435", "浙江省杭州市西湖区学院路"},
            {"30.2462", "120.1618", "浙江省杭州市上城区南山路"},
    };

    private void seedWatches() {
        watches.clear();
        nextRoomId = 501;
        String user = "13800138000";
        addWatch("862000000000001", "张爷爷", "13900000001", "男", "78", "170", "65", user, 1);
        addWatch("862000000000002", "李奶奶", "13900000002", "女", "75", "158", "52", user, 2);
        // Bound by another family only: binding it makes this account a member.
        addWatch("862000000000003", "王爷爷", "13900000003", "男", "80", "168", "60", "13700137000", 3);
        // In stock, bound by nobody: the first to bind it becomes its admin.
        addWatch("862000000000004", "", "", "", "", "", "", null, 4);
    }

    private void addWatch(String imei, String name, String phone, String sex, String age, String height,
                          String weight, String master, int seed) {
        Watch w = new Watch();
        w.imei = imei;
        w.name = name;
        w.phone = phone;
        w.sex = sex;
        w.age = age;
        w.height = height;
        w.weight = weight;
        w.roomId = String.valueOf(nextRoomId++);
        w.userId = String.valueOf(2000 + seed);
        if (master != null) {
            w.members.put(master, "1");
        }
        String[][] settings = {
                {"pulseinterval", "60"}, {"gpsinterval", "60"}, {"stepinterval", "60"},
                {"pulsemin", "60"}, {"pulsemax", "100"}, {"stepmax", "10000"},
                {"radius", "500"}, {"safelat", PLACES[seed % PLACES.length][0]}, {"safelon", PLACES[seed % PLACES.length][1]},
                {"pulsealarm", "1"}, {"stepalarm", "0"}, {"gpsalarm", "1"}, {"bloodalarm", "1"}, {"sos", "1"},
                {"sbpmin", "90"}, {"sbpmax", "140"}, {"dbpmin", "60"}, {"dbpmax", "90"},
                {"locinterval", "60,500"}, {"mode", "1"},
        };
        for (String[] s : settings) {
            w.settings.put(s[0], s[1]);
        }
        Random random = new Random(imei.hashCode());
        w.power = 35 + random.nextInt(60);
        Date now = new Date();
        for (int ago = 6; ago >= 0; ago--) {
            Date day = dayBefore(ago);
            w.days.put(format(DAY, day), seedDay(random, day, ago == 0 ? now : null, seed));
        }
        watches.put(imei, w);
    }

    /** Readings of one day; for today only those before `until`. */
    private Day seedDay(Random random, Date day, Date until, int seed) {
        Day d = new Day();
        Calendar c = Calendar.getInstance();
        int lastHour = until == null ? 23 : Math.max(0, hourOf(until) - 1);
        for (int hour = 0; hour <= lastHour; hour++) {
            c.setTime(day);
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, 5 + random.nextInt(50));
            String time = format("yyyyMMddHHmmss", c.getTime());
            d.pulses.add(obj("receivetime", time, "pulse", 62 + random.nextInt(40)));
            if (hour % 3 == 1) {
                d.bloods.add(obj("recvtime", time, "sbp", 105 + random.nextInt(45), "dbp", 65 + random.nextInt(30),
                        "pulsecount", 62 + random.nextInt(30)));
            }
            if (hour >= 7 && hour <= 20 && hour % 2 == 1) {
                String[] place = PLACES[(seed + hour / 2) % PLACES.length];
                double lat = Double.parseDouble(place[0]) + random.nextInt(100) / 100000.0;
                double lon = Double.parseDouble(place[1]) + random.nextInt(100) / 100000.0;
                d.locations.add(obj("recvtime", time, "lat", round(lat), "lon", round(lon),
                        "address", place[2] + (random.nextInt(200) + 1) + "号", "loctype", hour % 4 == 1 ? "GPS" : "基站"));
            }
        }
        for (Map<String, Object> pulse : d.pulses) {
            if ((Integer) pulse.get("pulse") > 100) {
                d.alarms.add(obj("msgtype", "4", "receivetime", pulse.get("receivetime"), "pulse", pulse.get("pulse")));
            }
        }
        for (Map<String, Object> blood : d.bloods) {
            if ((Integer) blood.get("sbp") > 140) {
                d.alarms.add(obj("msgtype", "7", "receivetime", blood.get("recvtime"), "sbp", blood.get("sbp"), "dbp", blood.get("dbp")));
            }
        }
        if (!d.locations.isEmpty()) {
            Map<String, Object> loc = d.locations.get(random.nextInt(d.locations.size()));
            d.alarms.add(obj("msgtype", "6", "type", random.nextBoolean() ? "sos" : "localarm", "receivetime", loc.get("recvtime"),
                    "lat", loc.get("lat"), "lon", loc.get("lon"), "address", loc.get("address"), "loctype", loc.get("loctype")));
        }
        double share = until == null ? 1 : (lastHour + 1) / 24.0;
        d.deepMinutes = 90 + random.nextInt(120);
        d.lightMinutes = 180 + random.nextInt(150);
        d.totalStep = (int) ((3000 + random.nextInt(7000)) * share);
        d.distance = (int) (d.totalStep * 0.6);
        d.calorie = d.totalStep / 25;
        d.stepMinutes = d.totalStep / 100;
        d.sittingMinutes = (int) ((240 + random.nextInt(240)) * share);
        return d;
    }

    private static int hourOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    private static double round(double value) {
        return Math.round(value * 1000000) / 1000000.0;
    }

    /** The watches this user has bound, in binding order. */
    List<Watch> watchesOf(String username) {
        List<Watch> list = new ArrayList<>();
        for (Watch w : watches.values()) {
            if (w.members.containsKey(username)) {
                list.add(w);
            }
        }
        return list;
    }

    /** A watch as the watch lists answer it, for this user. */
    Map<String, Object> watchRow(Watch w, String username) {
        return obj("imei", w.imei, "name", w.name, "phone", w.phone, "image", w.image, "sex", w.sex, "age", w.age,
                "height", w.height, "weight", w.weight, "isMaster", w.members.get(username), "roomId", w.roomId,
                "userId", w.userId, "curModel", w.settings.get("mode"), "health", health(w, day(w, format(DAY, new Date()))));
    }

    /** A day's health figures of a watch, as the watch list and the health summary answer them. */
    static Map<String, Object> health(Watch w, Day d) {
        return obj("wearFlag", w.worn ? "1" : "0", "totalStep", String.valueOf(d.totalStep),
                "distance", String.valueOf(d.distance), "calorie", String.valueOf(d.calorie),
                "stepTime", String.valueOf(d.stepMinutes), "sittingTime", String.valueOf(d.sittingMinutes),
                "deepSleepTime", String.valueOf(d.deepMinutes), "lightSleepTime", String.valueOf(d.lightMinutes));
    }

    /** Sleep or steps: a row per day from startTime to endTime (yyyyMMdd) that has readings. */
    Map<String, Object> perDay(Map<String, String> p, BiFunction<String, Day, Object> row) {
        Watch w = watches.get(param(p, "imei"));
        List<String> days = dayRange(DAY, param(p, "startTime"), param(p, "endTime"));
        if (w == null || days == null) {
            return fail("-1", "参数错误");
        }
        List<Object> rows = new ArrayList<>();
        for (String key : days) {
            Day d = w.days.get(key);
            if (d != null) {
                rows.add(row.apply(key, d));
            }
        }
        return ok(rows);
    }

    /** The day's readings of a watch, or an empty day. */
    static Day day(Watch w, String dayText) {
        Day d = w == null ? null : w.days.get(dayKey(dayText));
        return d == null ? new Day() : d;
    }

    // ------------------------------------------------------------------------------------------
    // Watch home, health summary and health charts

    /** Device ids under which the old app version signed in; their watches may move to an account. */
    final Set<String> oldUsers = new HashSet<>();

    private void seedWatchHome() {
        oldUsers.clear();
        // A phone that ran the old version: its device id was the username, and it bound one watch.
        oldUsers.add("866000000000009");
        addWatch("862000000000005", "赵奶奶", "13900000005", "女", "72", "155", "50", "866000000000009", 5);
    }

    /** The days from `from` to `to`, both written in `pattern`, as yyyyMMdd; null if one is not in that form. */
    static List<String> dayRange(String pattern, String from, String to) {
        Date start = from.length() == pattern.length() ? parse(pattern, from) : null;
        Date end = to.length() == pattern.length() ? parse(pattern, to) : null;
        if (start == null || end == null) {
            return null;
        }
        List<String> keys = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        while (!c.getTime().after(end)) {
            keys.add(format(DAY, c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return keys;
    }

    /** The watch's latest reading of one kind on or before the day (yyyyMMdd), or null. */
    static Map<String, Object> latest(Watch w, String until, java.util.function.Function<Day, List<Map<String, Object>>> kind) {
        Map<String, Object> last = null;
        for (Map.Entry<String, Day> e : w.days.entrySet()) {
            List<Map<String, Object>> list = kind.apply(e.getValue());
            if (e.getKey().compareTo(until) <= 0 && !list.isEmpty()) {
                last = list.get(list.size() - 1);
            }
        }
        return last;
    }

    /** yyyyMMddHHmmss as yyyy-MM-dd HH:mm:ss. */
    static String dashed(Object time) {
        return format("yyyy-MM-dd HH:mm:ss", parse("yyyyMMddHHmmss", (String) time));
    }

    /** Minutes as H:mm. */
    static String hoursMinutes(int minutes) {
        return minutes / 60 + ":" + String.format("%02d", minutes % 60);
    }

    private void registerWatchHome() {
        // The watches the user has bound (the home's tabs, the switch list).
        route("user@getAllRelativeVt.do", p -> {
            String user = param(p, "user");
            List<Object> rows = new ArrayList<>();
            for (Watch w : watchesOf(user)) {
                rows.add(watchRow(w, user));
            }
            return rows.isEmpty() ? fail("-23", "数据不存在") : ok(rows);
        });
        // All settings of a watch, under their own names.
        route("terminal@getAllSetting.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            return w == null ? fail("-21", "IMEI号不存在") : ok(new LinkedHashMap<>(w.settings));
        });
        // The watch's last reported position and its battery.
        route("data@getTerminalCurInfo.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            Map<String, Object> loc = w == null ? null : latest(w, format(DAY, new Date()), d -> d.locations);
            if (loc == null) {
                return fail("-23", "没有位置数据");
            }
            return ok(obj("imei", w.imei, "loctype", loc.get("loctype"), "address", loc.get("address"), "lat", loc.get("lat"),
                    "lon", loc.get("lon"), "receivetime", loc.get("recvtime"), "power", w.power));
        });
        // Locate now: the watch answers the order with its position at once; it is at home, its safe area's centre.
        route("data@sendLocOrder.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            if (w == null) {
                return fail("-21", "IMEI号不存在");
            }
            String address = "";
            for (String[] place : PLACES) {
                if (place[0].equals(w.settings.get("safelat")) && place[1].equals(w.settings.get("safelon"))) {
                    address = place[2];
                }
            }
            Date now = new Date();
            w.days.computeIfAbsent(format(DAY, now), k -> new Day()).locations.add(obj("recvtime", format("yyyyMMddHHmmss", now),
                    "lat", Double.parseDouble(w.settings.get("safelat")), "lon", Double.parseDouble(w.settings.get("safelon")),
                    "address", address, "loctype", "GPS"));
            return ok(null);
        });
        // Whether the old app version, signed in under this device id, left watches to move.
        route("user@hasBind.do", p -> {
            String old = param(p, "username");
            return ok(obj("hasBind", !watchesOf(old).isEmpty(), "existUser", oldUsers.contains(old)));
        });
        // Moves the old username's bindings to the account.
        route("user@swithBind.do", p -> {
            String from = param(p, "fromUserName");
            String to = param(p, "toUserName");
            if (watchesOf(from).isEmpty() || !accounts.containsKey(to)) {
                return fail("-1", "没有可迁移的绑定");
            }
            for (Watch w : watchesOf(from)) {
                w.members.putIfAbsent(to, w.members.get(from));
                w.members.remove(from);
            }
            oldUsers.remove(from);
            return ok(null);
        });
        // The day's (yyyyMMdd) health summary; pulse and blood pressure are the latest up to that day.
        route("data@getHealthData.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            List<String> days = dayRange(DAY, param(p, "date"), param(p, "date"));
            if (w == null || days == null) {
                return fail("-1", "参数错误");
            }
            String key = days.get(0);
            Day d = w.days.get(key);
            Map<String, Object> pulse = latest(w, key, x -> x.pulses);
            Map<String, Object> blood = latest(w, key, x -> x.bloods);
            if (d == null || pulse == null || blood == null) {
                return fail("-23", "数据不存在");
            }
            return ok(obj("pulse", pulse.get("pulse"), "pulseTime", dashed(pulse.get("receivetime")),
                    "curBlood", obj("sbp", String.valueOf(blood.get("sbp")), "dbp", String.valueOf(blood.get("dbp")),
                            "receiveTime", dashed(blood.get("recvtime"))),
                    "totalStep", d.totalStep, "stepTime", String.valueOf(d.stepMinutes), "sleepDate", key,
                    "sleepTime", hoursMinutes(d.deepMinutes + d.lightMinutes), "deepTime", hoursMinutes(d.deepMinutes),
                    "health", health(w, d)));
        });
        // A wearer's blood pressure from startTime to endTime (yyyy-MM-dd), found by the wearer's user id.
        route("blood@getByDay.do", p -> {
            Watch w = null;
            for (Watch x : watches.values()) {
                if (x.userId.equals(param(p, "companyUserId"))) {
                    w = x;
                }
            }
            List<String> days = dayRange(DAY_DASHED, param(p, "startTime"), param(p, "endTime"));
            if (w == null || days == null) {
                return fail("-1", "参数错误");
            }
            List<Object> rows = new ArrayList<>();
            for (String key : days) {
                for (Map<String, Object> b : day(w, key).bloods) {
                    rows.add(obj("sbp", b.get("sbp"), "dbp", b.get("dbp"), "pulsecount", b.get("pulsecount"),
                            "recvtime", dashed(b.get("recvtime"))));
                }
            }
            return ok(rows);
        });
        // Heart rate from starttime to endtime (yyyyMMdd).
        route("data@getPulseData.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            List<String> days = dayRange(DAY, param(p, "starttime"), param(p, "endtime"));
            if (w == null || days == null) {
                return fail("-1", "参数错误");
            }
            List<Object> rows = new ArrayList<>();
            for (String key : days) {
                for (Map<String, Object> pulse : day(w, key).pulses) {
                    rows.add(obj("imei", w.imei, "pulse", pulse.get("pulse"), "receivetime", pulse.get("receivetime")));
                }
            }
            return ok(rows);
        });
        // The heart-rate alarm: each of its limits and its switch is kept when sent.
        route("terminal@updatePulseSetting.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            if (w == null) {
                return fail("-21", "IMEI号不存在");
            }
            keepSettings(w, p, "pulsemin", "pulsemax", "pulsealarm");
            return ok(null);
        });
        route("data@getSleepData.do", p -> perDay(p, (key, d) -> obj("sleepDate", key,
                "sleepTime", hoursMinutes(d.deepMinutes + d.lightMinutes), "deepTime", hoursMinutes(d.deepMinutes))));
        route("data@getStepData.do", p -> perDay(p, (key, d) -> obj("imei", param(p, "imei"), "receivetime", key,
                "totalsteps", String.valueOf(d.totalStep), "totaldis", String.valueOf(d.distance),
                "calories", String.valueOf(d.calorie))));
        // The day's (yyyyMMdd) positions.
        route("data@getHbLocData.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            List<String> days = dayRange(DAY, param(p, "time"), param(p, "time"));
            if (w == null || days == null) {
                return fail("-1", "参数错误");
            }
            return ok(new ArrayList<>(day(w, days.get(0)).locations));
        });
    }

    // ------------------------------------------------------------------------------------------
    // Watch management: settings, switching, alarms, binding, members, blood pressure, fence,
    // wearer's information

    /** Blood-pressure calibration by imei: the wearer's measured sbp and dbp. */
    final Map<String, Map<String, Object>> bloodAdjust = new HashMap<>();

    private void seedWatchManagement() {
        bloodAdjust.clear();
        for (Watch w : watches.values()) {
            bloodAdjust.put(w.imei, obj("sbp", "120", "dbp", "80"));
        }
        // A second member in 张爷爷's room, so that the admin can hand over.
        watches.get("862000000000001").members.put("13700137000", "0");
    }

    /** The watch in this room, or null. */
    Watch roomWatch(String roomId) {
        for (Watch w : watches.values()) {
            if (w.roomId.equals(roomId)) {
                return w;
            }
        }
        return null;
    }

    /** Stores each of these parameters that is sent and not empty as the watch's setting. */
    static void keepSettings(Watch w, Map<String, String> p, String... names) {
        for (String name : names) {
            if (!param(p, name).isEmpty()) {
                w.settings.put(name, param(p, name));
            }
        }
    }

    private void registerWatchManagement() {
        route("terminal@updateTermMode.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            if (w == null || !param(p, "mode").matches("[12]")) {
                return fail("-1", "设置失败");
            }
            w.settings.put("mode", param(p, "mode"));
            return ok(null);
        });
        // The location interval in minutes; stored with the distance part the settings carry.
        route("terminal@setCollectSetting.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            if (w == null || !"1".equals(w.members.get(param(p, "user"))) || !param(p, "locinterval").matches("\\d+")) {
                return fail("-1", "设置失败");
            }
            w.settings.put("locinterval", param(p, "locinterval") + ",500");
            return ok(null);
        });
        // The day's alarms of every watch the user has bound; each one a JSON text whose content
        // holds the reading.
        route("data@getAlarmData.do", p -> {
            List<Object> rows = new ArrayList<>();
            for (Watch w : watchesOf(param(p, "user"))) {
                for (Map<String, Object> a : day(w, param(p, "alarmdate")).alarms) {
                    Map<String, Object> data = obj("receivetime", a.get("receivetime"), "imei", w.imei,
                            "loctype", "sos".equals(a.get("type")) ? "sos" : String.valueOf(a.get("loctype")),
                            "lbslat", String.valueOf(a.get("lat")), "lbslon", String.valueOf(a.get("lon")),
                            "lbsaddress", String.valueOf(a.get("address")), "pulse", String.valueOf(a.get("pulse")),
                            "sbp", String.valueOf(a.get("sbp")), "dbp", String.valueOf(a.get("dbp")));
                    rows.add(json(obj("msgtype", a.get("msgtype"), "content", json(obj("data", json(data))))));
                }
            }
            return ok(rows);
        });
        // A watch nobody has bound yet is bound by its admin, with the wearer's details (bind).
        route("user@isMasterBind.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            return w == null ? fail("-21", "IMEI号不存在") : ok(obj("masterBind", w.members.isEmpty() ? "1" : "0"));
        });
        route("user@simpleBind.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            String user = param(p, "user");
            if (w == null) {
                return fail("-21", "IMEI号不存在");
            }
            if (w.members.containsKey(user)) {
                return fail("-8", "已经绑定过该设备");
            }
            if (w.members.isEmpty()) {
                return fail("-1", "请先由管理员绑定");
            }
            w.members.put(user, "0");
            return ok(null);
        });
        route("user@bind.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            if (w == null) {
                return fail("-21", "IMEI号不存在");
            }
            if (!w.members.isEmpty()) {
                return fail("-22", "该设备已被绑定");
            }
            for (Watch other : watches.values()) {
                if (other.phone.equals(param(p, "phone"))) {
                    return fail("-7", "该手机号已被绑定");
                }
            }
            setWearer(w, p);
            w.members.put(param(p, "user"), "1");
            return ok(null);
        });
        route("room@getMembersByRoomId.do", p -> {
            Watch w = roomWatch(param(p, "roomId"));
            if (w == null || !w.members.containsKey(param(p, "user"))) {
                return fail("-23", "数据不存在");
            }
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, String> m : w.members.entrySet()) {
                rows.add(obj("username", m.getKey(), "nickname", "", "image", "", "isMaster", Integer.parseInt(m.getValue())));
            }
            return ok(rows);
        });
        route("room@assignMaster.do", p -> {
            Watch w = roomWatch(param(p, "roomId"));
            String to = param(p, "assignToUser");
            if (w == null || !"1".equals(w.members.get(param(p, "user"))) || !w.members.containsKey(to)) {
                return fail("-1", "转让失败");
            }
            w.members.put(param(p, "user"), "0");
            w.members.put(to, "1");
            return ok(null);
        });
        // The admin leaving hands the room to the next member; the last one leaving frees the watch.
        route("user@unbindTerminal.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            String was = w == null ? null : w.members.remove(param(p, "username"));
            if (was == null) {
                return fail("-1", "解绑失败");
            }
            if (was.equals("1") && !w.members.isEmpty()) {
                w.members.put(w.members.keySet().iterator().next(), "1");
            }
            return ok(null);
        });
        // Empty values leave the setting as it was: the switch and the range are sent apart.
        route("terminal@updateBloodSetting.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            if (w == null) {
                return fail("-1", "修改失败");
            }
            keepSettings(w, p, "sbpmin", "sbpmax", "dbpmin", "dbpmax", "bloodalarm");
            return ok(null);
        });
        route("terminal@getBloodPressAdjust.do", p -> {
            Map<String, Object> adjust = bloodAdjust.get(param(p, "imei"));
            return adjust == null ? fail("-1", "数据不存在") : ok(adjust);
        });
        route("terminal@updateBloodPressAdjust.do", p -> {
            if (!bloodAdjust.containsKey(param(p, "imei"))) {
                return fail("-1", "修改失败");
            }
            bloodAdjust.put(param(p, "imei"), obj("sbp", param(p, "sbp"), "dbp", param(p, "dbp")));
            return ok(null);
        });
        route("terminal@updateRangeSetting.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            if (w == null || !"1".equals(w.members.get(param(p, "user")))) {
                return fail("-1", "设置失败");
            }
            keepSettings(w, p, "radius", "safelat", "safelon", "gpsalarm");
            return ok(null);
        });
        route("user@getUserInfo.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            if (w == null || !w.members.containsKey(param(p, "user"))) {
                return fail("-23", "数据不存在");
            }
            return ok(obj("name", w.name, "sex", w.sex, "age", w.age, "phone", w.phone,
                    "height", w.height, "weight", w.weight, "image", w.image));
        });
        route("user@updateBind.do", p -> {
            Watch w = watches.get(param(p, "imei"));
            if (w == null || !w.members.containsKey(param(p, "user"))) {
                return fail("-1", "修改失败");
            }
            setWearer(w, p);
            return ok(obj("image", w.image));
        });
    }

    /** The wearer's details as bind and updateBind send them; an avatar comes as Base64 JPEG. */
    static void setWearer(Watch w, Map<String, String> p) {
        w.name = param(p, "name");
        w.sex = param(p, "sex");
        w.age = param(p, "age");
        w.phone = param(p, "phone");
        w.height = param(p, "height");
        w.weight = param(p, "weight");
        if (!param(p, "image").isEmpty()) {
            w.image = "data:image/jpeg;base64," + param(p, "image");
        }
    }

    // ------------------------------------------------------------------------------------------
    // Personal centre: change password, feedback

    /** The feedback sent: user, imei, contacts, content. */
    final List<Map<String, Object>> feedbacks = new ArrayList<>();

    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    private void seedPersonalCentre() {
        feedbacks.clear();
    }

    private void registerPersonalCentre() {
        // ommsWeb: the account by comUserId; passwords are MD5s.
        route("appchangeUserInfo", p -> {
            Account account = accountOf(param(p, "comUserId"));
            if (account == null) {
                return refuse("用户不存在");
            }
            if (!account.passwordMd5.equalsIgnoreCase(param(p, "password"))) {
                return refuse("原密码错误");
            }
            String newPassword = param(p, "newPassword");
            if (newPassword.isEmpty() || !newPassword.equals(param(p, "confirmPassword"))) {
                return refuse("两次输入的新密码不一致");
            }
            account.passwordMd5 = newPassword;
            return success(null);
        });
        route("user@addFeedBack.do", p -> {
            if (!accounts.containsKey(param(p, "user")) || param(p, "content").isEmpty()) {
                return fail("-1", "提交失败");
            }
            feedbacks.add(obj("user", param(p, "user"), "imei", param(p, "imei"),
                    "contacts", param(p, "contacts"), "content", param(p, "content")));
            return ok(null);
        });
    }

    // ------------------------------------------------------------------------------------------
    // Organisation monitoring

    // The managing organisations (the account's bureau and its streets), the monitored
    // organisations (restaurants) under them, one device per outlet with a reading every ten
    // minutes from today back a week, and announcements.

    static class OrgUnit {
        String id;
        String name;
        String parentId;
    }

    static class OrgShop {
        String id;
        String name;
        String addr;
        String tel;
        String lat;
        String lng;
        String manageOrgId;
        boolean online;
        final List<OrgDevice> devices = new ArrayList<>();
    }

    static class OrgDevice {
        String equcode;
        /** Days until the next cleaning. */
        int nextMaintTime;
        /** The readings by day (yyyyMMdd), oldest first. */
        final Map<String, List<OrgReading>> days = new LinkedHashMap<>();
    }

    static class OrgReading {
        Date time;
        double value;   // mg/m³
        String fan;     // "1" on
        String purifier;
    }

    /** A reading over 2.0 is over the limit: level 1 up to 3.0, level 2 up to 4.0, level 3 above. */
    static int orgLevel(double value) {
        return value > 4 ? 3 : value > 3 ? 2 : value > 2 ? 1 : 0;
    }

    /** Devices due for cleaning within this many days. */
    static final int ORG_CLEAN_DAYS = 3;

    final Map<String, OrgUnit> orgUnits = new LinkedHashMap<>();
    final Map<String, OrgShop> orgShops = new LinkedHashMap<>();
    final List<Map<String, Object>> orgNews = new ArrayList<>();

    private void seedOrganisation() {
        orgUnits.clear();
        orgShops.clear();
        orgNews.clear();
        addOrgUnit("1", "西湖区环保局", "");
        addOrgUnit("11", "北山街道", "1");
        addOrgUnit("12", "文新街道", "1");
        addOrgUnit("13", "翠苑街道", "1");
        // Devices as profile:days to cleaning. Profiles: "1"/"2"/"3" over the limit at that level
        // all the time, "N" within it, "S" within it but over at 12 and 18 o'clock before today,
        // "P" over at level 2 until two days ago, "OFF" silent since two days ago (offline).
        addShop("101", "北山路面馆", "11", "北山路12号", "057187000101", "1:20");
        addShop("102", "宝石山酒家", "11", "保俶路38号", "057187000102", "N:15", "3:12");
        addShop("103", "断桥小吃", "11", "北山路66号", "057187000103", "S:25");
        addShop("104", "文新餐厅", "12", "文一西路88号", "057187000104", "2:10", "N:10");
        addShop("105", "德加公寓食堂", "12", "文新路100号", "057187000105", "OFF:30");
        addShop("106", "古荡湾烧烤", "12", "古墩路21号", "0571-87000106", "P:18");
        addShop("107", "翠苑火锅", "13", "翠苑路5号", "057187000107", "1:22");
        addShop("108", "学院路快餐", "13", "学院路77号", "057187000108", "N:1", "S:3");
        addShop("109", "文二路茶餐厅", "13", "文二路9号", "057187000109", "N:2");
        addNews("关于开展餐饮油烟专项检查的通知", "本月起对辖区内餐饮单位的油烟净化设施开展专项检查，请各单位做好自查。", 1);
        addNews("油烟净化设备清洗提醒", "请各餐饮单位按期清洗油烟净化设备，保持设备正常运行。", 3);
        addNews("餐饮油烟排放标准说明", "油烟最高允许排放浓度为2.0mg/m³，超过即为超标。", 6);
    }

    /** Sets the latitude an organisation is kept at (orgLng, as the service keeps it), as text. */
    public synchronized void orgLng(String id, String lng) {
        orgShops.get(id).lng = lng;
    }

    private void addOrgUnit(String id, String name, String parentId) {
        OrgUnit unit = new OrgUnit();
        unit.id = id;
        unit.name = name;
        unit.parentId = parentId;
        orgUnits.put(id, unit);
    }

    private void addShop(String id, String name, String unitId, String addr, String tel, String... devices) {
        int n = orgShops.size();
        OrgShop shop = new OrgShop();
        shop.id = id;
        shop.name = name;
        shop.manageOrgId = unitId;
        shop.addr = "杭州市西湖区" + addr;
        shop.tel = tel;
        // The service keeps the longitude in orgLat and the latitude in orgLng.
        shop.lat = String.format(Locale.ROOT, "%.4f", 114.28 + n * 0.012);
        shop.lng = String.format(Locale.ROOT, "%.4f", 30.55 + (n % 3) * 0.015);
        shop.online = true;
        Date now = new Date();
        for (int i = 0; i < devices.length; i++) {
            String[] spec = devices[i].split(":");
            OrgDevice device = new OrgDevice();
            device.equcode = "YY" + id + (i + 1);
            device.nextMaintTime = Integer.parseInt(spec[1]);
            shop.online &= !spec[0].equals("OFF");
            Random random = new Random(device.equcode.hashCode());
            for (int ago = 6; ago >= 0; ago--) {
                Date day = dayBefore(ago);
                List<OrgReading> readings = new ArrayList<>();
                for (int minute = 0; minute < 24 * 60; minute += 10) {
                    OrgReading r = new OrgReading();
                    r.time = new Date(day.getTime() + minute * 60000L);
                    if ((ago == 0 && r.time.after(now) && minute > 0) || (spec[0].equals("OFF") && ago < 2)) {
                        break;
                    }
                    r.value = Math.round(orgValue(spec[0], ago, minute / 60, random) * 100) / 100.0;
                    r.fan = minute / 60 >= 10 && minute / 60 <= 21 ? "1" : "0";
                    r.purifier = r.value > 2 ? "0" : r.fan;
                    readings.add(r);
                }
                device.days.put(format(DAY, day), readings);
            }
            shop.devices.add(device);
        }
        orgShops.put(id, shop);
    }

    private static double orgValue(String profile, int ago, int hour, Random random) {
        double jitter = (random.nextDouble() - 0.5) * 0.6;
        switch (profile) {
            case "1": return 2.5 + jitter;
            case "2": return 3.5 + jitter;
            case "3": return 4.6 + jitter;
            case "P": return (ago >= 2 ? 3.5 : 1.0) + jitter;
            case "S": return (ago >= 1 && (hour == 12 || hour == 18) ? 2.5 : 1.0) + jitter;
            default: return 1.0 + jitter;
        }
    }

    private void addNews(String title, String content, int daysAgo) {
        long time = dayBefore(daysAgo).getTime() + 9 * 3600000L;
        orgNews.add(obj("id", String.valueOf(orgNews.size() + 1), "title", title, "content", content, "creationDatetime", time));
    }

    /** The managing organisation asked for, else the account's (by comUserId). */
    private String orgIdOf(Map<String, String> p, String key) {
        if (!param(p, key).isEmpty()) {
            return param(p, key);
        }
        Account account = accountOf(param(p, "comUserId"));
        return account == null ? "-" : account.comOrgId;
    }

    /** The organisations under a managing organisation, all of them for an empty id. */
    private List<OrgShop> shopsUnder(String orgId) {
        List<OrgShop> list = new ArrayList<>();
        for (OrgShop shop : orgShops.values()) {
            if (orgId.isEmpty() || unitsOf(shop).contains(orgId)) {
                list.add(shop);
            }
        }
        return list;
    }

    /** The ids of a shop's managing organisation and of those above it. */
    private List<String> unitsOf(OrgShop shop) {
        List<String> ids = new ArrayList<>();
        for (OrgUnit unit = orgUnits.get(shop.manageOrgId); unit != null; unit = orgUnits.get(unit.parentId)) {
            ids.add(unit.id);
        }
        return ids;
    }

    private static List<OrgReading> readings(OrgDevice device, String day) {
        List<OrgReading> list = device.days.get(dayKey(day));
        return list == null ? new ArrayList<>() : list;
    }

    private static String today() {
        return format(DAY, new Date());
    }

    private static int overCount(OrgDevice device, String day) {
        int n = 0;
        for (OrgReading r : readings(device, day)) {
            if (r.value > 2) n++;
        }
        return n;
    }

    /** The highest level a shop's readings reached today, 0 within the limit. */
    private static int shopLevel(OrgShop shop) {
        int level = 0;
        for (OrgDevice device : shop.devices) {
            for (OrgReading r : readings(device, today())) {
                level = Math.max(level, orgLevel(r.value));
            }
        }
        return level;
    }

    /** How many of a shop's devices are online ("在线"), offline ("离线") or due for cleaning ("清洗"); -1 for another type. */
    private static int deviceCount(OrgShop shop, String type) {
        int n = 0;
        for (OrgDevice device : shop.devices) {
            if (type.equals("在线") ? shop.online : type.equals("离线") ? !shop.online : device.nextMaintTime <= ORG_CLEAN_DAYS) n++;
        }
        return type.equals("在线") || type.equals("离线") || type.equals("清洗") ? n : -1;
    }

    private OrgDevice device(String equcode) {
        for (OrgShop shop : orgShops.values()) {
            for (OrgDevice device : shop.devices) {
                if (device.equcode.equals(equcode)) return device;
            }
        }
        return null;
    }

    /**
     * Rows grouped under their street, as {key: {total: {orgName, shu (and orgcount)}, list:
     * {result}}}; with no row, none, or one group of orgId with a null list.
     */
    private List<Object> groupByUnit(String key, String orgId, Map<OrgShop, Map<String, Object>> rows) {
        List<Object> data = new ArrayList<>();
        for (OrgUnit unit : orgUnits.values()) {
            List<Object> result = new ArrayList<>();
            for (Map.Entry<OrgShop, Map<String, Object>> row : rows.entrySet()) {
                if (row.getKey().manageOrgId.equals(unit.id)) result.add(row.getValue());
            }
            if (!result.isEmpty()) {
                data.add(obj(key, obj("total", obj("orgName", unit.name, "shu", result.size(), "orgcount", result.size(),
                        "manageOrgId", unit.id), "list", obj("result", result))));
            }
        }
        if (data.isEmpty() && orgId != null) {
            OrgUnit unit = orgUnits.get(orgId);
            data.add(obj(key, obj("total", obj("orgName", unit == null ? "" : unit.name, "shu", 0), "list", null)));
        }
        return data;
    }

    private Map<String, Object> hourRow(int hour, List<OrgReading> readings) {
        double sum = 0;
        int over = 0;
        for (OrgReading r : readings) {
            sum += r.value;
            if (r.value > 2) over++;
        }
        return obj("hourdata", String.format("%02d", hour), "ag", String.format(Locale.ROOT, "%.2f", sum / readings.size()), "outcount", over);
    }

    private void registerOrganisation() {
        // The dashboard: organisations over the limit today by level.
        route("apporgOverproof", p -> {
            int[] counts = new int[4];
            for (OrgShop shop : shopsUnder(param(p, "orgId"))) {
                counts[shopLevel(shop)]++;
            }
            return success(obj("orgNum", obj("orgCount1", counts[1], "orgCount2", counts[2], "orgCount3", counts[3])));
        });
        // The dashboard: devices online, offline and due for cleaning.
        route("appequStat", p -> {
            String orgId = param(p, "orgId");
            int all = 0, on = 0, off = 0, clean = 0;
            for (OrgShop shop : shopsUnder(orgId)) {
                all += shop.devices.size();
                on += deviceCount(shop, "在线");
                off += deviceCount(shop, "离线");
                clean += deviceCount(shop, "清洗");
            }
            OrgUnit unit = orgUnits.get(orgId);
            return success(obj("equNum", obj("manageOrgId", orgId, "orgName", unit == null ? "" : unit.name, "equnum", all,
                    "onEqunum", on, "offEqunum", off, "dateEqunum", clean)));
        });
        // Over-limit readings of one day by hour.
        route("apppolluteCompar", p -> {
            int[] over = new int[24];
            boolean[] read = new boolean[24];
            for (OrgShop shop : shopsUnder(param(p, "orgId"))) {
                for (OrgDevice device : shop.devices) {
                    for (OrgReading r : readings(device, param(p, "equTime"))) {
                        read[hourOf(r.time)] = true;
                        if (r.value > 2) over[hourOf(r.time)]++;
                    }
                }
            }
            List<Object> hours = new ArrayList<>();
            for (int h = 0; h < 24; h++) {
                if (read[h]) hours.add(obj("hourdata", String.format("%02d", h), "runFaultdata", String.valueOf(over[h])));
            }
            return success(obj("equNum", hours));
        });
        // The ten organisations and the ten streets with the most readings at a level (rank) in
        // the day, the week or the month (dtime).
        route("appregionRank", p -> {
            String dtime = param(p, "dtime");
            int days = dtime.equalsIgnoreCase("week") ? 7 : dtime.equalsIgnoreCase("month") ? 30 : 1;
            int level = param(p, "rank").matches("[123]") ? Integer.parseInt(param(p, "rank")) : 1;
            Map<String, Integer> byShop = new LinkedHashMap<>();
            Map<String, Integer> byUnit = new LinkedHashMap<>();
            for (OrgShop shop : shopsUnder(param(p, "orgId"))) {
                int n = 0;
                for (OrgDevice device : shop.devices) {
                    for (int ago = 0; ago < days; ago++) {
                        for (OrgReading r : readings(device, format(DAY, dayBefore(ago)))) {
                            if (orgLevel(r.value) == level) n++;
                        }
                    }
                }
                if (n > 0) {
                    byShop.put(shop.name, n);
                    byUnit.merge(orgUnits.get(shop.manageOrgId).name, n, Integer::sum);
                }
            }
            return success(obj("orgNum", top10(byShop), "equNum", top10(byUnit)));
        });
        // The managing organisations the dashboard can show.
        route("appOrgselect", p -> {
            List<Object> rows = new ArrayList<>();
            for (OrgUnit unit : orgUnits.values()) {
                rows.add(obj("id", unit.id, "orgName", unit.name));
            }
            return success(rows);
        });
        // The user's organisations on the map.
        route("appExceedOrgMapList", p -> {
            List<Object> rows = new ArrayList<>();
            for (OrgShop shop : shopsUnder(orgIdOf(p, "-"))) {
                rows.add(obj("id", shop.id, "orgName", shop.name, "orgAddr", shop.addr, "orgTel", shop.tel, "orgLat", shop.lat,
                        "orgLng", shop.lng, "status", shop.online ? "1" : "0", "isExceed", shopLevel(shop) > 0 ? "1" : "0"));
            }
            return success(rows);
        });
        // Organisations by street whose name holds orgName, or whose managing organisation is
        // named so.
        route("apporgInfoList", p -> {
            String name = param(p, "orgName");
            Map<OrgShop, Map<String, Object>> rows = new LinkedHashMap<>();
            for (OrgShop shop : shopsUnder(param(p, "comOrgId"))) {
                boolean unitNamed = false;
                for (String id : unitsOf(shop)) {
                    unitNamed |= orgUnits.get(id).name.equals(name);
                }
                if (shop.name.contains(name) || unitNamed) {
                    rows.put(shop, obj("id", shop.id, "orgName", shop.name, "orgAddr", shop.addr));
                }
            }
            return success(groupByUnit("item", null, rows));
        });
        // Organisations over the limit today at one level, by street.
        route("appExceedOrgList", p -> {
            String orgId = orgIdOf(p, "ommsOrgId");
            Map<OrgShop, Map<String, Object>> rows = new LinkedHashMap<>();
            for (OrgShop shop : shopsUnder(orgId)) {
                if (String.valueOf(shopLevel(shop)).equals(param(p, "level"))) {
                    List<Object> equ = new ArrayList<>();
                    for (OrgDevice device : shop.devices) {
                        equ.add(obj("equcode", device.equcode, "shu", overCount(device, today())));
                    }
                    rows.put(shop, obj("id", shop.id, "orgName", shop.name, "equ", equ));
                }
            }
            return success(groupByUnit("item0", orgId, rows));
        });
        // Organisations with devices online, offline or due for cleaning (type), by street.
        route("appOrgList", p -> {
            String orgId = orgIdOf(p, "ommsOrgId");
            Map<OrgShop, Map<String, Object>> rows = new LinkedHashMap<>();
            for (OrgShop shop : shopsUnder(orgId)) {
                int n = deviceCount(shop, param(p, "type"));
                if (n < 0) {
                    return refuse("类型错误");
                }
                if (n > 0 && shop.name.contains(param(p, "orgName"))) {
                    rows.put(shop, obj("id", shop.id, "orgName", shop.name, "shu", n));
                }
            }
            return success(groupByUnit("item", orgId, rows));
        });
        // One organisation with its devices' latest readings.
        route("appOrgDetil", p -> {
            OrgShop shop = orgShops.get(param(p, "orgId"));
            if (shop == null) {
                return refuse("企业不存在");
            }
            List<Object> equ = new ArrayList<>();
            for (OrgDevice device : shop.devices) {
                OrgReading last = null;
                for (List<OrgReading> day : device.days.values()) {
                    if (!day.isEmpty()) last = day.get(day.size() - 1);
                }
                equ.add(obj("equcode", device.equcode, "datatime", format("yyyy-MM-dd HH:mm:ss", last.time),
                        "rtd102", String.format(Locale.ROOT, "%.2f", last.value), "nextMaintTime", device.nextMaintTime));
            }
            return success(obj("org", obj("id", shop.id, "orgName", shop.name, "manageOrgName", orgUnits.get(shop.manageOrgId).name,
                    "orgAddr", shop.addr, "orgTel", shop.tel), "equ", equ));
        });
        // A day of one device (equCode) or of an organisation's devices (useOrgId), by hour, the
        // latest first: the hour's mean and how many of its readings were over the limit.
        route("appdayequList", p -> {
            List<OrgDevice> devices = new ArrayList<>();
            if (!param(p, "equCode").isEmpty()) {
                OrgDevice device = device(param(p, "equCode"));
                if (device != null) devices.add(device);
            } else if (orgShops.containsKey(param(p, "useOrgId"))) {
                devices.addAll(orgShops.get(param(p, "useOrgId")).devices);
            }
            int item = 0;
            List<Object> equlist = new ArrayList<>();
            for (OrgDevice device : devices) {
                List<Object> list = new ArrayList<>();
                for (int h = 23; h >= 0; h--) {
                    List<OrgReading> hour = new ArrayList<>();
                    for (OrgReading r : readings(device, param(p, "createTime"))) {
                        if (hourOf(r.time) == h) hour.add(r);
                    }
                    if (!hour.isEmpty()) list.add(hourRow(h, hour));
                }
                if (!list.isEmpty()) {
                    item += list.size();
                    equlist.add(obj("equcode", device.equcode, "list", list));
                }
            }
            return success(obj("item", item, "equlist", equlist));
        });
        // One hour of a device's readings; equTime is the day and the hour ("2019-03-24 07").
        route("apphourequList", p -> {
            OrgDevice device = device(param(p, "equCode"));
            String[] time = param(p, "equTime").trim().split(" +");
            if (device == null) {
                return refuse("设备不存在");
            }
            if (time.length != 2 || !time[1].matches("\\d{1,2}")) {
                return refuse("时间格式错误");
            }
            List<Object> result = new ArrayList<>();
            for (OrgReading r : readings(device, time[0])) {
                if (hourOf(r.time) == Integer.parseInt(time[1])) {
                    result.add(obj("rtd102", String.format(Locale.ROOT, "%.2f", r.value), "rtd100", r.fan, "rtd101", r.purifier,
                            "datatime", format("yyyy-MM-dd HH:mm:ss", r.time)));
                }
            }
            return success(obj("result", result));
        });
        // Notices: the organisations over the limit today, how often and until when.
        route("appNoticeList", p -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (OrgShop shop : shopsUnder(orgIdOf(p, "orgId"))) {
                int n = 0;
                Date last = null;
                for (OrgDevice device : shop.devices) {
                    n += overCount(device, today());
                    for (OrgReading r : readings(device, today())) {
                        if (r.value > 2 && (last == null || r.time.after(last))) last = r.time;
                    }
                }
                if (n > 0) {
                    rows.add(obj("id", shop.id, "orgName", shop.name, "shu", n, "times", format("yyyy-MM-dd HH:mm", last)));
                }
            }
            rows.sort((a, b) -> (Integer) b.get("shu") - (Integer) a.get("shu"));
            return success(rows);
        });
        // Announcements, the newest first.
        route("appNewsList", p -> success(orgNews));
    }

    private static List<Object> top10(Map<String, Integer> counts) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries.subList(0, Math.min(10, entries.size()))) {
            rows.add(obj("orgName", e.getKey(), "num", e.getValue()));
        }
        return rows;
    }
}
