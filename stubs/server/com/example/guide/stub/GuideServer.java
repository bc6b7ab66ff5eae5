/*
 * Serves every request on one synchronized handler, so calls run one at a time against shared
 * in-memory state. The weather, download, image and article-page paths are answered directly.
 * Every other known path goes through answer, which looks up the sessionid header to find the
 * guide unless the path starts with /user/, then runs the mapped endpoint and wraps its result as
 * error_code, error_msg and a deep-copied res_data. A Failure becomes an error code in a 200
 * reply, while any other runtime exception gives a 500. The event, sequence and calendar endpoints
 * change the parsed data file in place. Sessions, captchas and the recorded messages, locations
 * and notices live only in memory. A captcha must be requested before login_captcha, and a login
 * must come first to get the session the other calls need.
 */
package com.example.guide.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the two services the app talks to, which cannot be had here: the guide service
 * behind ApiUrls.host (logins, guide profile and certificate, itineraries with their days and
 * events, comments, rewards, punishments, articles, calendar, messages, location reports) and the
 * Baidu weather service behind ApiUrls.baiduWeatherUrl (GET /weather?location=CITY&output=json&ak=KEY).
 * Both answer on one loopback port, with JSON bodies and the session id in the "sessionid"
 * header, as network/HttpHelper sends them. State lives in memory, seeded from the data file named by the system
 * property guide.data (default stubs/server/guide-data.json, relative to the working directory).
 * Images too: a page's QR code, made from its qr_text, and the guide's photo, guide-avatar.png.
 *
 * Seeded logins (user_type 4): 13800138000 / guide123 (王丽, user_id 10086, id card
 * 110101199003071234) and 13900139000 / guide456 (李强, user_id 10087). Weather key: "guide".
 */
public final class GuideServer {

    static final String DEFAULT_DATA = "stubs/server/guide-data.json";
    /** Every guide-service call but the logins needs a session; the app shows this as "用户登录过期". */
    static final int LOGIN_EXPIRED = 12301211;
    /** Codes of this stand-in for a missing parameter and an unknown id; the app has no text for them. */
    static final int BAD_REQUEST = 12301400;
    static final int NOT_FOUND = 12301404;
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> locations = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final Random random = new SecureRandom();
    private int nextEventId = 1000;

    /** One guide-service call: gets the logged-in guide (null for the logins) and the request, gives res_data. */
    private interface Endpoint {
        JsonElement call(JsonObject guide, JsonObject params);
    }

    /** A refused call: answered with HTTP 200 and this error_code / error_msg. */
    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private GuideServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        endpoints.put("/user/captcha", this::captcha);
        endpoints.put("/user/login_captcha", this::loginCaptcha);
        endpoints.put("/user/login", this::login);
        endpoints.put("/app/version", (g, p) -> appVersion());
        endpoints.put("/pages/config", this::pageConfig);
        endpoints.put("/guide/detail", (g, p) -> meInfo(g));
        endpoints.put("/guide/cert", (g, p) -> certificate(g));
        endpoints.put("/cert/search", this::certSearch);
        endpoints.put("/guide/location", this::location);
        endpoints.put("/guide/comment/list", this::comments);
        endpoints.put("/guide/reward/list", (g, p) -> listOf(page(owned("rewards", g, "date"), p)));
        endpoints.put("/guide/punishment/list", (g, p) -> listOf(page(owned("punishments", g, "date"), p)));
        endpoints.put("/itinerary/latest", (g, p) -> latestItinerary(g));
        endpoints.put("/itinerary/detail", (g, p) -> itinerary(g, require(p, "id")));
        endpoints.put("/itinerary/summary/list", this::summaries);
        endpoints.put("/itinerary/updated/notice", this::updatedNotice);
        endpoints.put("/schedule/event", this::createEvent);
        endpoints.put("/schedule/event/update", this::updateEvent);
        endpoints.put("/schedule/event/sequence", this::sequence);
        endpoints.put("/event/category", (g, p) -> data.get("categories"));
        endpoints.put("/message/send", this::sendMessage);
        endpoints.put("/article/list", this::articles);
        endpoints.put("/calendar/get", this::calendar);
        endpoints.put("/calendar/create", (g, p) -> changeCalendar(g, p, true));
        endpoints.put("/calendar/cancel", (g, p) -> changeCalendar(g, p, false));
    }

    /** Loads the data file and starts serving on 127.0.0.1:port (0 picks a free port). */
    public static GuideServer start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile(), StandardCharsets.UTF_8)) {
            // Lenient parsing, so the data file may open with // comments.
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        GuideServer server = new GuideServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    private static Path dataFile() {
        return Paths.get(System.getProperty("guide.data", DEFAULT_DATA));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base address for the guide.host and weather.host properties, e.g. "http://127.0.0.1:8380". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The captcha last issued to the phone and not used yet, or null. */
    public synchronized String lastCaptcha(String phone) {
        return captchas.get(phone);
    }

    /** Messages sent so far, one per recipient: to, content, user_id, sent_at. */
    public synchronized List<JsonObject> sentMessages() {
        return copies(messages);
    }

    /** Location reports so far: user_id, name, coordinate {latitude, longitude, type}, time. */
    public synchronized List<JsonObject> locations() {
        return copies(locations);
    }

    /** Itinerary-updated notices so far: user_id, itinerary_id, schedule_id, time. */
    public synchronized List<JsonObject> updatedNotices() {
        return copies(notices);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            JsonObject params = readParams(exchange);
            if (path.equals("/weather")) {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(weather(params)));
            } else if (path.equals("/app/download")) {
                send(exchange, 200, "application/vnd.android.package-archive", "guide " + str(data.getAsJsonObject("app_version"), "version_name"));
            } else if (path.equals("/image/qr")) {
                send(exchange, 200, "image/png", qrPng(str(data.getAsJsonObject("pages").getAsJsonObject(str(params, "page_name")), "qr_text")));
            } else if (path.equals("/image/avatar")) {
                send(exchange, 200, "image/png", Files.readAllBytes(dataFile().resolveSibling("guide-avatar.png")));
            } else if (path.equals("/article/view")) {
                send(exchange, 200, "text/html; charset=utf-8", articlePage(params));
            } else if (!endpoints.containsKey(path)) {
                send(exchange, 404, "text/plain; charset=utf-8", "no such path: " + path);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer(exchange, path, params)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(HttpExchange exchange, String path, JsonObject params) {
        JsonObject reply = new JsonObject();
        try {
            JsonObject guide = null;
            if (!path.startsWith("/user/")) {
                Integer userId = sessions.get(exchange.getRequestHeaders().getFirst("sessionid"));
                if (userId == null) {
                    throw new Failure(LOGIN_EXPIRED, "session expired");
                }
                guide = guideBy("user_id", userId);
            }
            JsonElement resData = endpoints.get(path).call(guide, params);
            reply.addProperty("error_code", 0);
            reply.addProperty("error_msg", "");
            if (resData != null) {
                reply.add("res_data", resData.deepCopy());
            }
        } catch (Failure f) {
            reply.addProperty("error_code", f.code);
            reply.addProperty("error_msg", f.getMessage());
        }
        return reply;
    }

    /** Query parameters and the JSON body in one object; a JSON array body is put under "list". */
    private JsonObject readParams(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.addProperty(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (!body.isEmpty()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonArray()) {
                params.add("list", json);
            } else {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    params.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return params;
    }

    /** The newest version, downloadable from this server. */
    private JsonElement appVersion() {
        JsonObject version = data.getAsJsonObject("app_version").deepCopy();
        version.addProperty("url", url() + "/app/download");
        return version;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- logins ----

    private JsonElement captcha(JsonObject guide, JsonObject p) {
        String phone = str(p, "phone_num");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Failure(12301501, "err phone format");
        }
        checkUserType(p);
        if (guideBy("mobile", phone) == null) {
            throw new Failure(12301505, "user not exists");
        }
        // A new captcha replaces the one issued before; it is handed to tests in place of an SMS.
        captchas.put(phone, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    private JsonElement loginCaptcha(JsonObject none, JsonObject p) {
        String captcha = str(p, "captcha");
        if (captcha == null || captcha.isEmpty()) {
            throw new Failure(12301500, "captcha must be exists");
        }
        String phone = str(p, "phone_num");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Failure(12301501, "err phone format");
        }
        checkUserType(p);
        JsonObject guide = guideBy("mobile", phone);
        if (guide == null) {
            throw new Failure(12301502, "auth error");
        }
        if (!captcha.equals(captchas.get(phone))) {
            throw new Failure(12301507, "sms code does not exists");
        }
        captchas.remove(phone);
        return openSession(guide);
    }

    private JsonElement login(JsonObject none, JsonObject p) {
        String username = str(p, "username");
        if (username == null || !(username.matches("1\\d{10}") || username.matches("\\d{17}[\\dXx]"))) {
            throw new Failure(12301501, "invalid username format must be mobile or id card");
        }
        int userType = checkUserType(p);
        JsonObject guide = guideBy("mobile", username);
        if (guide == null) {
            guide = guideBy("id_card", username.toUpperCase());
        }
        if (guide == null || guide.get("user_type").getAsInt() != userType
                || !guide.get("passwd").getAsString().equals(str(p, "passwd"))) {
            throw new Failure(12301502, "auth error");
        }
        return openSession(guide);
    }

    private int checkUserType(JsonObject p) {
        int userType;
        try {
            userType = num(p, "user_type", 0);
        } catch (Failure f) {
            userType = 0;
        }
        if (userType < 2 || userType > 5) {
            throw new Failure(12301503, "user type must be number, and range from 2 to 5");
        }
        return userType;
    }

    private JsonElement openSession(JsonObject guide) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        int userId = guide.get("user_id").getAsInt();
        sessions.put(sessionId, userId);
        JsonObject session = new JsonObject();
        session.addProperty("session_id", sessionId);
        session.addProperty("user_id", userId);
        return session;
    }

    // ---- guide ----

    /** The profile (MeInfo): the guide's record fields plus its "profile" part. */
    private JsonElement meInfo(JsonObject g) {
        JsonObject info = g.getAsJsonObject("profile").deepCopy();
        info.add("user_id", g.get("user_id"));
        info.add("user_name", g.get("name"));
        info.add("phone_num", g.get("mobile"));
        for (String field : new String[]{"id_card", "guide_card", "level", "languages", "comp_name",
                "issued_date", "expired_date"}) {
            info.add(field, g.get(field));
        }
        return info;
    }

    /** The certificate (GuideDetail) as the card screen shows it. */
    private JsonElement certificate(JsonObject g) {
        JsonObject cert = new JsonObject();
        for (String field : new String[]{"name", "guide_card", "level", "languages", "comp_name", "stars", "qr"}) {
            cert.add(field, g.get(field));
        }
        cert.add("start_time", g.get("issued_date"));
        cert.add("end_time", g.get("expired_date"));
        cert.addProperty("pic_avatar", url() + "/image/avatar");
        return cert;
    }

    /** Finds a guide by type "qr": the text of a certificate's QR code. */
    private JsonElement certSearch(JsonObject g, JsonObject p) {
        if (!require(p, "type").equals("qr")) {
            throw new Failure(BAD_REQUEST, "type must be qr");
        }
        JsonObject found = guideBy("qr", require(p, "content"));
        if (found == null) {
            throw new Failure(NOT_FOUND, "guide not found");
        }
        JsonObject result = new JsonObject();
        for (String field : new String[]{"user_id", "name", "guide_card", "level", "languages", "comp_name",
                "stars", "qr", "issued_date", "expired_date"}) {
            result.add(field, found.get(field));
        }
        return result;
    }

    private JsonElement location(JsonObject g, JsonObject p) {
        JsonObject report = new JsonObject();
        report.add("user_id", g.get("user_id"));
        report.add("name", p.get("name"));
        report.add("coordinate", p.get("coordinate"));
        report.addProperty("time", now());
        locations.add(report);
        return null;
    }

    /** Comments of one type (1 good, 2 bad), newest first, with their total. */
    private JsonElement comments(JsonObject g, JsonObject p) {
        int type = num(p, "type", 0);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject comment : owned("comments", g, "created_at")) {
            if (comment.get("type").getAsInt() == type) {
                all.add(comment);
            }
        }
        JsonObject result = listOf(page(all, p));
        result.addProperty("total", all.size());
        return result;
    }

    // ---- itineraries ----

    private List<JsonObject> itineraries(int guideId) {
        return owned("itineraries", guideId, "arrived_at");
    }

    /** The guide's itinerary with the latest arrival, or no res_data when the guide has none. */
    private JsonElement latestItinerary(JsonObject g) {
        List<JsonObject> all = itineraries(g.get("user_id").getAsInt());
        return all.isEmpty() ? null : all.get(0);
    }

    private JsonObject itinerary(JsonObject g, String id) {
        for (JsonObject it : itineraries(g.get("user_id").getAsInt())) {
            if (it.get("_id").getAsString().equals(id)) {
                return it;
            }
        }
        throw new Failure(NOT_FOUND, "itinerary not found");
    }

    private JsonElement summaries(JsonObject g, JsonObject p) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject it : itineraries(g.get("user_id").getAsInt())) {
            JsonObject record = new JsonObject();
            record.add("id", it.get("_id"));
            for (String field : new String[]{"name", "group_number", "arrived_at", "leaved_at"}) {
                record.add(field, it.get(field));
            }
            all.add(record);
        }
        return listOf(page(all, p));
    }

    private JsonObject schedule(JsonObject g, JsonObject p) {
        String scheduleId = require(p, "schedule_id");
        for (JsonElement day : itinerary(g, require(p, "itinerary_id")).getAsJsonArray("schedule_list")) {
            if (day.getAsJsonObject().get("id").getAsString().equals(scheduleId)) {
                return day.getAsJsonObject();
            }
        }
        throw new Failure(NOT_FOUND, "schedule not found");
    }

    /** Marks a changed day and recounts its sights (events of type 1). */
    private static void changed(JsonObject schedule) {
        int sights = 0;
        for (JsonElement event : schedule.getAsJsonArray("event_list")) {
            if (event.getAsJsonObject().get("type").getAsInt() == 1) {
                sights++;
            }
        }
        schedule.addProperty("spot_count", sights);
        schedule.addProperty("has_updated", true);
    }

    private JsonObject eventOf(JsonObject p) {
        if (!p.has("event") || !p.get("event").isJsonObject()) {
            throw new Failure(BAD_REQUEST, "event must be exists");
        }
        return p.getAsJsonObject("event");
    }

    /** Adds the event (title, desc, type) at the end of the day; res_data is the saved event. */
    private JsonElement createEvent(JsonObject g, JsonObject p) {
        JsonObject day = schedule(g, p);
        JsonObject sent = eventOf(p);
        JsonObject event = new JsonObject();
        event.addProperty("id", "ev-" + nextEventId++);
        event.add("title", sent.get("title"));
        event.add("desc", sent.get("desc"));
        event.addProperty("type", num(sent, "type", 5));
        day.getAsJsonArray("event_list").add(event);
        changed(day);
        return event;
    }

    /** Rewrites the title, desc and type of the event with the id sent; res_data is the saved event. */
    private JsonElement updateEvent(JsonObject g, JsonObject p) {
        JsonObject day = schedule(g, p);
        JsonObject sent = eventOf(p);
        String id = require(sent, "id");
        for (JsonElement element : day.getAsJsonArray("event_list")) {
            JsonObject event = element.getAsJsonObject();
            if (event.get("id").getAsString().equals(id)) {
                event.add("title", sent.get("title"));
                event.add("desc", sent.get("desc"));
                event.addProperty("type", num(sent, "type", event.get("type").getAsInt()));
                changed(day);
                return event;
            }
        }
        throw new Failure(NOT_FOUND, "event not found");
    }

    /** The day's events become those of event_id_list in that order; events left out are deleted. */
    private JsonElement sequence(JsonObject g, JsonObject p) {
        JsonObject day = schedule(g, p);
        if (!p.has("event_id_list") || !p.get("event_id_list").isJsonArray()) {
            throw new Failure(BAD_REQUEST, "event_id_list must be exists");
        }
        Map<String, JsonElement> byId = new HashMap<>();
        for (JsonElement event : day.getAsJsonArray("event_list")) {
            byId.put(event.getAsJsonObject().get("id").getAsString(), event);
        }
        JsonArray ordered = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("event_id_list")) {
            JsonElement event = byId.remove(id.getAsString());
            if (event == null) {
                throw new Failure(NOT_FOUND, "event not found: " + id.getAsString());
            }
            ordered.add(event);
        }
        day.add("event_list", ordered);
        changed(day);
        return null;
    }

    private JsonElement updatedNotice(JsonObject g, JsonObject p) {
        schedule(g, p);
        JsonObject notice = new JsonObject();
        notice.add("user_id", g.get("user_id"));
        notice.add("itinerary_id", p.get("itinerary_id"));
        notice.add("schedule_id", p.get("schedule_id"));
        notice.addProperty("time", now());
        notices.add(notice);
        return null;
    }

    // ---- messages, articles, calendar ----

    /** Sends content to every number in "to"; res_data lists the messages sent. */
    private JsonElement sendMessage(JsonObject g, JsonObject p) {
        String content = require(p, "content");
        JsonArray sent = new JsonArray();
        if (p.has("to") && p.get("to").isJsonArray()) {
            for (JsonElement to : p.getAsJsonArray("to")) {
                JsonObject message = new JsonObject();
                message.add("to", to);
                message.addProperty("content", content);
                message.addProperty("sent_at", now());
                sent.add(message);
                JsonObject record = message.deepCopy();
                record.add("user_id", g.get("user_id"));
                messages.add(record);
            }
        }
        return sent;
    }

    /** Articles of the type asked (news / notice / warning), newest first. */
    private JsonElement articles(JsonObject g, JsonObject p) {
        String type = require(p, "type");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            int id = article.get("id").getAsInt();
            if (article.get("type").getAsString().equals(type)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.add("title", article.get("title"));
                item.add("created_at", article.get("created_at"));
                item.addProperty("url", url() + "/article/view?id=" + id);
                all.add(item);
            }
        }
        all.sort(Comparator.comparingInt((JsonObject a) -> a.get("id").getAsInt()).reversed());
        return listOf(page(all, p));
    }

    private String articlePage(JsonObject p) {
        for (JsonElement element : data.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            if (article.get("id").getAsString().equals(str(p, "id"))) {
                String title = html(article.get("title").getAsString());
                return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                        + title + "</h3><p>" + html(article.get("content").getAsString()) + "</p></body></html>";
            }
        }
        return "<html><body>not found</body></html>";
    }

    /**
     * The days between start_date and end_date (yyyy-MM-dd, both included): the guide's own marks
     * and, after them, every itinerary day as event "itinerary" with its itinerary_id.
     */
    private JsonElement calendar(JsonObject g, JsonObject p) {
        String start = require(p, "start_date");
        String end = require(p, "end_date");
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject mark : owned("calendar", g, null)) {
            String date = mark.get("date").getAsString();
            if (date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                JsonObject day = mark.deepCopy();
                day.remove("guide_id");
                days.add(day);
            }
        }
        for (JsonObject it : itineraries(g.get("user_id").getAsInt())) {
            for (JsonElement schedule : it.getAsJsonArray("schedule_list")) {
                String date = OffsetDateTime.parse(schedule.getAsJsonObject().get("date").getAsString())
                        .atZoneSameInstant(ZONE).toLocalDate().toString();
                if (date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                    JsonObject day = new JsonObject();
                    day.addProperty("date", date);
                    day.addProperty("event", "itinerary");
                    day.add("itinerary_id", it.get("_id"));
                    days.add(day);
                }
            }
        }
        days.sort(Comparator.comparing((JsonObject d) -> d.get("date").getAsString()));
        JsonArray result = new JsonArray();
        days.forEach(result::add);
        return result;
    }

    /**
     * Create: each sent day (date, event, itinerary_id) replaces the guide's mark of that date.
     * Cancel: each sent day's mark is removed.
     */
    private JsonElement changeCalendar(JsonObject g, JsonObject p, boolean create) {
        if (!p.has("list")) {
            throw new Failure(BAD_REQUEST, "days must be a list");
        }
        JsonArray marks = data.getAsJsonArray("calendar");
        for (JsonElement element : p.getAsJsonArray("list")) {
            JsonObject sent = element.getAsJsonObject();
            String date = require(sent, "date");
            for (int i = marks.size() - 1; i >= 0; i--) {
                JsonObject mark = marks.get(i).getAsJsonObject();
                if (mark.get("guide_id").equals(g.get("user_id")) && mark.get("date").getAsString().equals(date)) {
                    marks.remove(i);
                }
            }
            if (create) {
                JsonObject mark = sent.deepCopy();
                mark.add("guide_id", g.get("user_id"));
                marks.add(mark);
            }
        }
        return null;
    }

    /** The page's texts and its QR code's address. */
    private JsonElement pageConfig(JsonObject g, JsonObject p) {
        String name = require(p, "page_name");
        JsonElement page = data.getAsJsonObject("pages").get(name);
        if (page == null) {
            throw new Failure(NOT_FOUND, "page not found");
        }
        page = page.deepCopy();
        page.getAsJsonObject().addProperty("qr_img_url", url() + "/image/qr?page_name=" + name);
        return page;
    }

    /** The text as a QR code, black on white, in a PNG image. */
    private static byte[] qrPng(String text) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---- weather ----

    /**
     * Baidu's reply: {error 0, status "success", date, results [{currentCity, pm25, weather_data}]},
     * today first with the current temperature in its date text. A wrong key or an unknown city
     * gives a non-zero error, a status other than "success" and no results.
     */
    private JsonObject weather(JsonObject p) {
        JsonObject service = data.getAsJsonObject("weather");
        LocalDate today = LocalDate.now(ZONE);
        JsonObject reply = new JsonObject();
        reply.addProperty("date", today.toString());
        String city = str(p, "location");
        JsonObject known = city == null ? null : service.getAsJsonObject("cities").getAsJsonObject(city);
        if (!service.get("ak").getAsString().equals(str(p, "ak"))) {
            reply.addProperty("error", -1);
            reply.addProperty("status", "INVALID_AK");
            return reply;
        }
        if (known == null) {
            reply.addProperty("error", -3);
            reply.addProperty("status", "No result available");
            return reply;
        }
        JsonArray days = new JsonArray();
        JsonArray forecast = known.getAsJsonArray("forecast");
        for (int i = 0; i < forecast.size(); i++) {
            LocalDate date = today.plusDays(i);
            String weekday = WEEKDAYS[date.getDayOfWeek().getValue() - 1];
            JsonObject day = forecast.get(i).getAsJsonObject().deepCopy();
            day.addProperty("date", i > 0 ? weekday : String.format("%s %02d月%02d日 (实时：%s)", weekday,
                    date.getMonthValue(), date.getDayOfMonth(), known.get("current").getAsString()));
            days.add(day);
        }
        JsonObject result = new JsonObject();
        result.addProperty("currentCity", city);
        result.add("pm25", known.get("pm25"));
        result.add("weather_data", days);
        JsonArray results = new JsonArray();
        results.add(result);
        reply.addProperty("error", 0);
        reply.addProperty("status", "success");
        reply.add("results", results);
        return reply;
    }

    // ---- helpers ----

    private JsonObject guideBy(String field, Object value) {
        JsonPrimitive wanted = value instanceof Number ? new JsonPrimitive((Number) value)
                : new JsonPrimitive(String.valueOf(value));
        for (JsonElement element : data.getAsJsonArray("guides")) {
            JsonElement own = element.getAsJsonObject().get(field);
            if (own != null && own.getAsString().equals(wanted.getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> owned(String list, JsonObject guide, String newestFirstBy) {
        return owned(list, guide.get("user_id").getAsInt(), newestFirstBy);
    }

    /** The entries of a data list whose guide_id is the guide's, newest first by the field given. */
    private List<JsonObject> owned(String list, int guideId, String newestFirstBy) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get("guide_id").getAsInt() == guideId) {
                result.add(element.getAsJsonObject());
            }
        }
        if (newestFirstBy != null) {
            result.sort(Comparator.comparing((JsonObject o) -> o.get(newestFirstBy).getAsString()).reversed());
        }
        return result;
    }

    /** Page "page" (from 1) of "page_size" entries (default 10). */
    private static List<JsonObject> page(List<JsonObject> all, JsonObject p) {
        int page = Math.max(1, num(p, "page", 1));
        int size = num(p, "page_size", 10);
        if (size < 1) {
            size = 10;
        }
        long from = (long) (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static JsonObject listOf(List<JsonObject> items) {
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private static String str(JsonObject p, String name) {
        JsonElement value = p.get(name);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static String require(JsonObject p, String name) {
        String value = str(p, name);
        if (value == null || value.isEmpty()) {
            throw new Failure(BAD_REQUEST, name + " must be exists");
        }
        return value;
    }

    private static int num(JsonObject p, String name, int fallback) {
        String value = str(p, name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Failure(BAD_REQUEST, name + " must be number");
        }
    }

    private static String now() {
        return OffsetDateTime.now(ZONE).withNano(0).toString();
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : list) {
            result.add(item.deepCopy());
        }
        return result;
    }
}
