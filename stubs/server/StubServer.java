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
        seedWatchManagement();
        seedPersonalCentre();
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

    /** The code last texted to this phone, or null; the stand-in prints it too. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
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
        Day today = day(w, format(DAY, new Date()));
        Map<String, Object> health = obj("wearFlag", w.worn ? "1" : "0", "totalStep", String.valueOf(today.totalStep),
                "distance", String.valueOf(today.distance), "calorie", String.valueOf(today.calorie),
                "stepTime", String.valueOf(today.stepMinutes), "sittingTime", String.valueOf(today.sittingMinutes),
                "deepSleepTime", String.valueOf(today.deepMinutes), "lightSleepTime", String.valueOf(today.lightMinutes),
                "turnOverTime", "0");
        return obj("imei", w.imei, "name", w.name, "phone", w.phone, "image", w.image, "sex", w.sex, "age", w.age,
                "height", w.height, "weight", w.weight, "isMaster", w.members.get(username), "roomId", w.roomId,
                "userId", w.userId, "curModel", w.settings.get("mode"), "health", health);
    }

    /** The day's readings of a watch, or an empty day. */
    static Day day(Watch w, String dayText) {
        Day d = w == null ? null : w.days.get(dayKey(dayText));
        return d == null ? new Day() : d;
    }

    // ------------------------------------------------------------------------------------------
    // Watch home, health summary and health charts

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
            Account account = null;
            for (Account a : accounts.values()) {
                if (a.comUserId.equals(param(p, "comUserId"))) {
                    account = a;
                }
            }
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

    private void registerOrganisation() {
    }
}
