// Stand-in for the game's server (the real one is not rebuilt). It answers the HTTP API that the
// app calls under https://service.game-backend.example/api/... with the envelope
// ApiResult {code, msg, data} (0 = success, 2 = invalid input / not enough coins, 3 = not found),
// from the small data set in StandInData, and keeps what the app sends (progress, stars, answers,
// coins spent, settings, favorites, purchases) in memory per device token (the X-DeviceId header)
// so that later calls see it; what a device did earns it achievements, each with an event for
// api/data/notifications. A test can make an action's next call answer 5 (log in again) or
// 6 (update the app). Any other GET path (the image hosts' relative paths) gets a small
// generated PNG of one colour. Parameters are read from a JSON body, a form body or the query.
// Plain JDK (com.sun.net.httpserver) and Gson; it binds 127.0.0.1 only.
package com.briletec.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GameServer {
    static final int OK = 0;
    static final int INVALID_INPUT_DATA = 2;
    static final int RECORD_NOT_FOUND = 3;
    static final int RECORD_ALREADY_EXISTS = 4;
    // ProductBillingModel's enums: PurchaseType.Tinkoff, PurchaseStatus Created / Paid.
    static final int TINKOFF = 2;
    static final int CREATED = 0;
    static final int PAID = 2;

    // Enum values go as ints (their ordinal): CategoryAccessStatus, PuzzleStoryAccessStatus,
    // PuzzleLevelModelStatus, QuestionStatus, UserType, SeasonStatus.
    static final int NOT_AVAILABLE = 0;
    static final int AVAILABLE = 1;
    static final int REQUIRES_PAY = 2;
    static final int COMPLETED = 2;

    private static final long DAY = 24 * 60 * 60;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data = StandInData.load();
    private final Map<Integer, JsonObject> paintings = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, String> tokensByDeviceId = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private int nextUserId = 1;
    private int nextOrderId = 1;
    private int startEnergy = -1;
    /** Play purchase tokens that a test vouched for, as Google's verification would. */
    private final Set<String> verifiedGoogleTokens = new HashSet<>();
    private volatile boolean offline;
    private int nextNotificationId = 1;
    private int nextSuggestionId = 1;
    /** Codes that the next call of an action answers with, set by a test (see answerNext). */
    private final Map<String, Integer> nextCodes = new ConcurrentHashMap<>();
    private final BattleHub hub = new BattleHub(this);
    /** The API paths asked for, in order (without the leading slash), for the tests to read. */
    private final List<String> calls = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    /** What one device (token) has sent and bought. */
    private static final class Device {
        final String token;
        final int userId;
        String pushToken;
        String firebaseToken;
        String name;
        int avatarId = 1;
        String country;
        String city;
        String instagram;
        int coins;
        int energy;
        long goldStatusEnd;
        Integer pushTime;
        int paintingOfDayViews;
        int paintingZoomIns;
        float trainingProgress;
        int wonGames;
        int lostGames;
        int drawGames;
        int battlePoints;
        /** categoryId -> level -> {stars, correctAnswers, incorrectAnswers} */
        final Map<Integer, Map<Integer, int[]>> progress = new HashMap<>();
        final Set<Integer> openedCategories = new HashSet<>();
        final Set<Integer> stories = new HashSet<>();
        final Set<Integer> puzzleLevelsDone = new HashSet<>();
        final Set<Integer> wallpapers = new HashSet<>();
        final Set<Integer> avatars = new HashSet<>();
        final Set<Integer> favorites = new LinkedHashSet<>();
        final Map<Integer, JsonObject> orders = new HashMap<>();
        final Set<String> googleTokens = new HashSet<>();
        boolean profileEdited;
        final Set<Integer> achievements = new LinkedHashSet<>();
        /** Server events for the app (newest last), NotificationModel JSON. */
        final List<JsonObject> notifications = new ArrayList<>();
        /** The questions the device suggested (Question JSON, on moderation), oldest first. */
        final List<JsonObject> suggestions = new ArrayList<>();

        Device(String token, int userId) {
            this.token = token;
            this.userId = userId;
        }
    }

    /** One answer in the envelope. */
    private static final class Result {
        final int code;
        final String msg;
        final JsonElement data;

        Result(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private GameServer(int port) throws IOException {
        for (JsonElement e : data.getAsJsonArray("questions")) {
            JsonObject painting = e.getAsJsonObject().getAsJsonObject("painting");
            paintings.put(painting.get("id").getAsInt(), painting);
        }
        addPlayers();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-game-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on the port (0 = any free port), bound to 127.0.0.1. */
    public static GameServer start(int port) {
        try {
            return new GameServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("The game server's stand-in could not start on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<String> calls() {
        return new java.util.ArrayList<>(calls);
    }

    /** While offline, API requests are cut off without an answer, as when the network is down. */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /** Sets the battle points of a player of this season (a test's fixture). */
    public synchronized void setBattlePoints(int userId, int points) {
        byUserId(userId).battlePoints = points;
    }

    /** Sets a device's coins (a test's fixture). */
    public synchronized void setCoins(String deviceToken, int coins) {
        device(deviceToken).coins = coins;
    }

    /**
     * The next call of the API action (its path after api/, any case) answers the code (for
     * example 5, need to log in, or 6, need to upgrade) with no data.
     */
    public void answerNext(String action, int code) {
        nextCodes.put(action.toLowerCase(Locale.ROOT), code);
    }

    public BattleHub hub() {
        return hub;
    }

    public void stop() {
        hub.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        GameServer server = start(port);
        System.out.println("Game server stand-in at " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.startsWith("/api/") && offline) {
                return;
            }
            if (lower.startsWith("/api/")) {
                calls.add(path.substring(1));
                JsonObject params = readParams(exchange);
                Result result;
                String action = lower.substring("/api/".length());
                synchronized (this) {
                    // UpdateDevice comes before the app has a token: it makes one, and its device.
                    Device device = action.equals("auth/updatedevice")
                            ? null : device(exchange.getRequestHeaders().getFirst("X-DeviceId"));
                    Integer code = nextCodes.remove(action);
                    result = code != null ? fail(code, "Answered " + code + " as asked") : api(action, params, device);
                    if (device != null) award(device);
                }
                JsonObject envelope = new JsonObject();
                envelope.addProperty("code", result.code);
                envelope.addProperty("msg", result.msg);
                envelope.add("data", result.data == null ? JsonNull.INSTANCE : result.data);
                send(exchange, 200, "application/json; charset=utf-8",
                        gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            } else if (lower.startsWith("/hubs/")) {
                send(exchange, 200, "application/json; charset=utf-8", hub.redirect(exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8));
            } else {
                serveFile(exchange, lower);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8",
                    String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if ("HEAD".equalsIgnoreCase(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters, then a JSON, form or multipart body on top of them. */
    private JsonObject readParams(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        readForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length == 0) return params;
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (contentType.startsWith("multipart/")) {
            readMultipart(body, String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")), params);
            return params;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (contentType.contains("json") || text.startsWith("{")) {
            try {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.add(e.getKey(), e.getValue());
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: nothing more to read
            }
        } else {
            readForm(text, params);
        }
        return params;
    }

    /**
     * The parts of a multipart/form-data body: a text part gives its value, a repeated name an
     * array, a file part is kept as an image and gives the path it is served under.
     */
    private void readMultipart(byte[] body, String contentType, JsonObject params) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            JsonElement value;
            if (head.contains("filename=")) {
                String path = "images/suggested/" + UUID.randomUUID() + ".png";
                images.put("/" + path, content.getBytes(StandardCharsets.ISO_8859_1));
                value = new JsonPrimitive(path);
            } else {
                value = new JsonPrimitive(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            JsonElement before = params.get(name.group(1));
            if (before == null) {
                params.add(name.group(1), value);
            } else {
                JsonArray values = before.isJsonArray() ? before.getAsJsonArray() : new JsonArray();
                if (!before.isJsonArray()) values.add(before);
                values.add(value);
                params.add(name.group(1), values);
            }
        }
    }

    private static void readForm(String form, JsonObject params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(key, value);
        }
    }

    private static Integer intParam(JsonObject params, String name) {
        JsonElement e = params.get(name);
        if (e == null || !e.isJsonPrimitive()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        try {
            if (p.isNumber()) return p.getAsInt();
            if (p.isString() && !p.getAsString().isEmpty()) return (int) Double.parseDouble(p.getAsString());
        } catch (NumberFormatException ignored) {
            // not a number: treated as absent
        }
        return null;
    }

    private static int intParam(JsonObject params, String name, int fallback) {
        Integer value = intParam(params, name);
        return value == null ? fallback : value;
    }

    private static Boolean boolParam(JsonObject params, String name) {
        JsonElement e = params.get(name);
        if (e == null || !e.isJsonPrimitive()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsInt() != 0;
        String s = p.getAsString();
        if (s.isEmpty()) return null;
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    private static String stringParam(JsonObject params, String name) {
        JsonElement e = params.get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private Device device(String token) {
        String key = token == null || token.isEmpty() ? "" : token;
        return devices.computeIfAbsent(key, k -> {
            Device device = new Device(k, nextUserId++);
            device.coins = data.get("startCoins").getAsInt();
            device.energy = startEnergy >= 0 ? startEnergy : data.get("maxEnergy").getAsInt();
            device.name = "Player " + device.userId;
            return device;
        });
    }

    // ---- energy and payments, for tests -----------------------------------------------------

    /** New devices start with this energy, as if their battles had spent the rest. */
    public synchronized void newDevicesStartWithEnergy(int energy) {
        startEnergy = energy;
    }

    /** Coins that come or go outside the app's own requests (a gift, a spend on another device). */
    public synchronized void giveCoins(String token, int coins) {
        device(token).coins += coins;
    }

    /** The payment id of the device's latest order, as the bank knows it. */
    public synchronized String lastPaymentId(String token) {
        JsonObject last = null;
        for (JsonObject order : device(token).orders.values()) {
            if (last == null || order.get("id").getAsInt() > last.get("id").getAsInt()) last = order;
        }
        return last == null ? null : last.get("paymentId").getAsString();
    }

    public synchronized int energy(String token) {
        return device(token).energy;
    }

    public synchronized int coins(String token) {
        return device(token).coins;
    }

    public synchronized long goldStatusEnd(String token) {
        return device(token).goldStatusEnd;
    }

    /** The bank's notice that the payment of an order went through: the order is paid, its coins counted. */
    public synchronized void paymentConfirmed(String paymentId) {
        for (Device d : devices.values()) {
            for (JsonObject order : d.orders.values()) {
                if (order.get("paymentId").getAsString().equals(paymentId) && order.get("status").getAsInt() != PAID) {
                    order.addProperty("status", PAID);
                    d.coins += find("products", order.get("productId").getAsInt()).get("coins").getAsInt();
                }
            }
        }
    }

    /** Google's answer that a Play purchase token is genuine (there is no Play store here to ask). */
    public synchronized void verifiedGoogleToken(String token) {
        verifiedGoogleTokens.add(token);
    }

    private JsonObject product(String productId) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- API --------------------------------------------------------------------------------

    private Result api(String action, JsonObject p, Device d) {
        switch (action) {
            // auth
            case "auth/updatedevice": {
                String deviceId = stringParam(p, "deviceId");
                String token = deviceId == null
                        ? "device-" + UUID.randomUUID()
                        : tokensByDeviceId.computeIfAbsent(deviceId, k -> "device-" + UUID.randomUUID());
                device(token);
                JsonObject model = new JsonObject();
                model.addProperty("token", token);
                return ok(model);
            }
            case "auth/updatepushtoken":
                d.pushToken = stringParam(p, "token");
                return ok(null);
            case "auth/signin": {
                d.firebaseToken = stringParam(p, "token");
                JsonObject login = new JsonObject();
                login.addProperty("id", d.userId);
                return ok(login);
            }
            // user
            case "user/profile":
                return ok(user(d));
            case "user/editprofile": {
                Integer avatarId = intParam(p, "avatarId");
                if (avatarId != null) {
                    JsonObject avatar = find("avatars", avatarId);
                    if (avatar == null) return fail(RECORD_NOT_FOUND, "No such avatar");
                    if (!ownsAvatar(d, avatar)) return fail(INVALID_INPUT_DATA, "The avatar is not bought");
                    d.avatarId = avatarId;
                }
                if (stringParam(p, "name") != null) {
                    d.name = stringParam(p, "name");
                    d.profileEdited = true;
                }
                if (stringParam(p, "country") != null) d.country = stringParam(p, "country");
                if (stringParam(p, "city") != null) d.city = stringParam(p, "city");
                if (stringParam(p, "instagram") != null) d.instagram = stringParam(p, "instagram");
                return ok(null);
            }
            case "user/adconfirm":
                d.energy = Math.min(data.get("maxEnergy").getAsInt(), d.energy + 1);
                return ok(null);
            case "user/settings": {
                JsonObject settings = new JsonObject();
                settings.addProperty("pushTime", d.pushTime);
                return ok(settings);
            }
            case "user/updatesettings":
                d.pushTime = intParam(p, "pushTime");
                return ok(null);
            case "user/categoryprogress":
                return saveProgress(d, p);
            case "user/coins":
                return ok(coins(d));
            case "user/paintingzoomin":
                d.paintingZoomIns++;
                return ok(null);
            case "user/paintingofdayview":
                d.paintingOfDayViews++;
                return ok(null);
            case "user/wallpapers":
                return ok(page(wallpapers(d), p));
            case "user/editfavoritepainting": {
                Integer paintingId = intParam(p, "paintingId");
                if (paintingId == null || !paintings.containsKey(paintingId)) {
                    return fail(RECORD_NOT_FOUND, "No such painting");
                }
                if (Boolean.TRUE.equals(boolParam(p, "delete"))) d.favorites.remove(paintingId);
                else d.favorites.add(paintingId);
                return ok(null);
            }
            // data
            case "data/userprofile": {
                Integer userId = intParam(p, "userId");
                Device other = userId == null ? d : byUserId(userId);
                return other == null ? fail(RECORD_NOT_FOUND, "No such user") : ok(user(other));
            }
            case "data/categories": {
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("categories")) list.add(category(d, c.getAsJsonObject()));
                return ok(list);
            }
            case "data/categorydetails": {
                JsonObject c = find("categories", intParam(p, "id", -1));
                return c == null ? fail(RECORD_NOT_FOUND, "No such category") : ok(categoryDetails(d, c));
            }
            case "data/questions":
                return ok(Boolean.TRUE.equals(boolParam(p, "my")) ? suggestions(d) : questions(p));
            case "data/avatars": {
                JsonArray list = new JsonArray();
                for (JsonElement a : data.getAsJsonArray("avatars")) list.add(avatar(d, a.getAsJsonObject()));
                return ok(list);
            }
            case "data/seasons": {
                JsonArray list = new JsonArray();
                list.add(season());
                return ok(page(list, p));
            }
            case "data/seasonratingrewards":
                return ok(data.getAsJsonArray("seasonRewards").deepCopy());
            case "data/seasonrating":
            case "data/rating": {
                JsonArray users = seasonRating();
                // Without a page number: the page that holds the asking player.
                if (intParam(p, "pageNumber") == null && intParam(p, "pageSize", 0) > 0) {
                    int place = 0;
                    for (int i = 0; i < users.size(); i++) {
                        if (users.get(i).getAsJsonObject().get("id").getAsInt() == d.userId) place = i;
                    }
                    p.addProperty("pageNumber", place / intParam(p, "pageSize", 0));
                }
                JsonObject rating = new JsonObject();
                rating.add("season", season());
                rating.add("users", page(users, p));
                return ok(rating);
            }
            case "data/suggestquestion":
                return suggestQuestion(d, p);
            case "data/notifications": {
                // Newest first; with notificationId only the ones after it.
                Integer after = intParam(p, "notificationId");
                JsonArray list = new JsonArray();
                for (int i = d.notifications.size() - 1; i >= 0; i--) {
                    JsonObject n = d.notifications.get(i);
                    if (after == null || n.get("id").getAsInt() > after) list.add(n.deepCopy());
                }
                return ok(page(list, p));
            }
            case "data/config":
                return ok(data.getAsJsonObject("config").deepCopy());
            case "data/paintingofday":
                return ok(paintingsOfDay().get(0));
            case "data/paintingsofday":
                return ok(page(paintingsOfDay(), p));
            case "data/hints":
                return ok(data.getAsJsonObject("hints").deepCopy());
            case "data/achievements": {
                // type 0: in the data set's order; type 1: the awarded ones first.
                Integer userId = intParam(p, "userId");
                Device owner = userId == null || userId == d.userId ? d : byUserId(userId);
                if (owner == null) return fail(RECORD_NOT_FOUND, "No such user");
                JsonArray awarded = new JsonArray();
                JsonArray rest = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("achievements")) {
                    JsonObject a = achievement(owner, e.getAsJsonObject());
                    (a.get("isAwarded").getAsBoolean() || intParam(p, "type", 0) != 1 ? awarded : rest).add(a);
                }
                awarded.addAll(rest);
                return ok(awarded);
            }
            case "data/products": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("products")) {
                    JsonObject product = e.getAsJsonObject().deepCopy();
                    product.addProperty("image", "images/products/" + product.get("id").getAsInt() + ".png");
                    list.add(product);
                }
                return ok(list);
            }
            case "data/favoritepaintings": {
                Integer userId = intParam(p, "userId");
                Device owner = userId == null || userId == d.userId ? d : byUserId(userId);
                JsonArray list = new JsonArray();
                if (owner != null) {
                    for (int paintingId : owner.favorites) list.add(favorite(paintingId));
                }
                return ok(page(list, p));
            }
            // battle (the realtime part goes through the SignalR hub, which this stand-in has not)
            case "battle/questions": {
                // The questions a battle asked, in the order asked.
                List<Integer> ids = hub().questionsOf(intParam(p, "id", -1));
                if (ids == null) return fail(RECORD_NOT_FOUND, "No such game");
                JsonArray all = questions(new JsonObject());
                JsonArray list = new JsonArray();
                for (int id : ids) {
                    for (JsonElement q : all) {
                        if (q.getAsJsonObject().get("id").getAsInt() == id) list.add(q);
                    }
                }
                return ok(list);
            }
            case "battle/createlobby": {
                JsonObject lobby = new JsonObject();
                lobby.addProperty("lobbyId", UUID.randomUUID().toString());
                return ok(lobby);
            }
            // purchases
            case "purchase/google": {
                JsonObject product = product(stringParam(p, "productId"));
                if (product == null) return fail(RECORD_NOT_FOUND, "No such product");
                String token = stringParam(p, "purchaseToken");
                if (d.googleTokens.contains(token)) return fail(RECORD_ALREADY_EXISTS, "The purchase is already counted");
                // No Play store to verify with: only a token a test vouched for (verifiedGoogleToken) passes.
                if (token == null || !verifiedGoogleTokens.remove(token)) return fail(INVALID_INPUT_DATA, "The purchase is not verified");
                d.googleTokens.add(token);
                d.coins += product.get("coins").getAsInt();
                return ok(coins(d));
            }
            case "purchase/create": {
                JsonObject product = find("products", intParam(p, "productId"));
                if (product == null) return fail(RECORD_NOT_FOUND, "No such product");
                JsonObject order = new JsonObject();
                order.addProperty("id", nextOrderId++);
                order.addProperty("type", TINKOFF);
                order.addProperty("status", CREATED);
                order.addProperty("paymentId", String.valueOf(7_000_000L + order.get("id").getAsInt()));
                order.addProperty("productId", product.get("id").getAsInt());
                d.orders.put(order.get("id").getAsInt(), order);
                return ok(order);
            }
            case "purchase/status": {
                JsonObject order = d.orders.get(intParam(p, "id", -1));
                return order == null ? fail(RECORD_NOT_FOUND, "No such order") : ok(order.deepCopy());
            }
            case "purchase/goldstatus": {
                Result paid = pay(d, data.getAsJsonObject("config").get("goldStatusPrice").getAsInt());
                if (paid.code == OK) d.goldStatusEnd = Math.max(now(), d.goldStatusEnd) + 30 * DAY;
                return paid;
            }
            case "purchase/fillenergy": {
                int max = data.get("maxEnergy").getAsInt();
                if (d.energy >= max) return ok(coins(d));
                Result paid = pay(d, data.getAsJsonObject("config").get("fillEnergyPrice").getAsInt());
                if (paid.code == OK) d.energy = max;
                return paid;
            }
            case "purchase/opencategory": {
                JsonObject c = find("categories", intParam(p, "categoryId", -1));
                if (c == null) return fail(RECORD_NOT_FOUND, "No such category");
                if (categoryOpen(d, c)) return ok(coins(d));
                Result paid = pay(d, c.get("coins").getAsInt());
                if (paid.code == OK) d.openedCategories.add(c.get("id").getAsInt());
                return paid;
            }
            case "purchase/puzzlestory": {
                JsonObject story = find("puzzleStories", intParam(p, "puzzleStoryId", -1));
                if (story == null) return fail(RECORD_NOT_FOUND, "No such story");
                if (storyOpen(d, story)) return ok(coins(d));
                Result paid = pay(d, story.get("coins").getAsInt());
                if (paid.code == OK) d.stories.add(story.get("id").getAsInt());
                return paid;
            }
            case "purchase/wallpaper": {
                JsonObject wallpaper = find("wallpapers", intParam(p, "wallpaperId", -1));
                if (wallpaper == null) return fail(RECORD_NOT_FOUND, "No such wallpaper");
                if (ownsWallpaper(d, wallpaper)) return ok(coins(d));
                Result paid = pay(d, wallpaper.get("coins").getAsInt());
                if (paid.code == OK) d.wallpapers.add(wallpaper.get("id").getAsInt());
                return paid;
            }
            case "purchase/avatar": {
                JsonObject avatar = find("avatars", intParam(p, "avatarId", -1));
                if (avatar == null) return fail(RECORD_NOT_FOUND, "No such avatar");
                if (ownsAvatar(d, avatar)) return ok(coins(d));
                Result paid = pay(d, avatar.get("coins").getAsInt());
                if (paid.code == OK) d.avatars.add(avatar.get("id").getAsInt());
                return paid;
            }
            // puzzles
            case "puzzle/stories": {
                JsonArray list = new JsonArray();
                for (JsonElement s : data.getAsJsonArray("puzzleStories")) list.add(story(d, s.getAsJsonObject()));
                return ok(list);
            }
            case "puzzle/storydetails": {
                JsonObject story = find("puzzleStories", intParam(p, "puzzleStoryId", -1));
                return story == null ? fail(RECORD_NOT_FOUND, "No such story") : ok(storyDetails(d, story));
            }
            case "puzzle/leveldetails":
            case "puzzle/levelcompleted": {
                int levelId = intParam(p, "puzzleLevelId", -1);
                JsonObject story = storyOfLevel(levelId);
                if (story == null) return fail(RECORD_NOT_FOUND, "No such level");
                return ok(levelDetails(d, story, level(story, levelId), action.equals("puzzle/levelcompleted")));
            }
            case "puzzle/levelprogress": {
                int levelId = intParam(p, "puzzleLevelId", -1);
                JsonObject story = storyOfLevel(levelId);
                if (story == null) return fail(RECORD_NOT_FOUND, "No such level");
                if (levelStatus(d, story, level(story, levelId)) == NOT_AVAILABLE) {
                    return fail(INVALID_INPUT_DATA, "The level is not open");
                }
                d.puzzleLevelsDone.add(levelId);
                return ok(null);
            }
            default:
                return fail(RECORD_NOT_FOUND, "Unknown action " + action);
        }
    }

    private static Result ok(JsonElement data) {
        return new Result(OK, "", data);
    }

    private static Result fail(int code, String msg) {
        return new Result(code, msg, null);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Spends the coins when they cover the price, else code 2. */
    private Result pay(Device d, int price) {
        if (d.coins < price) return fail(INVALID_INPUT_DATA, "Not enough coins");
        d.coins -= price;
        return ok(coins(d));
    }

    private static JsonObject coins(Device d) {
        JsonObject model = new JsonObject();
        model.addProperty("coins", d.coins);
        return model;
    }

    private JsonObject find(String list, Integer id) {
        if (id == null) return null;
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private Device byUserId(int userId) {
        for (Device device : devices.values()) {
            if (device.userId == userId) return device;
        }
        return null;
    }

    /** pageNumber counts from 0; no pageSize gives the whole list. */
    private static JsonArray page(JsonArray list, JsonObject p) {
        int size = intParam(p, "pageSize", 0);
        if (size <= 0) return list;
        int from = Math.max(0, intParam(p, "pageNumber", 0)) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) page.add(list.get(i));
        return page;
    }

    // ---- battle hub (BattleHub asks for the players it knows by device token) ---------------

    synchronized JsonObject hubUser(String token) {
        return user(device(token));
    }

    synchronized JsonArray hubHints() {
        return data.getAsJsonObject("hints").getAsJsonArray("hints").deepCopy();
    }

    synchronized JsonArray hubQuestions() {
        return data.getAsJsonArray("questions").deepCopy();
    }

    synchronized float hubTrainingProgress(String token) {
        return device(token).trainingProgress;
    }

    /** A won training game moves the training level on by a quarter. */
    synchronized float hubTrainingDone(String token, boolean won) {
        Device d = device(token);
        if (won) d.trainingProgress += 0.25f;
        return d.trainingProgress;
    }

    /** A battle against a player ended: its result and points count in the season's rating. */
    synchronized void hubBattleEnded(String token, int state, int points) {
        Device d = device(token);
        if (state == BattleHub.WON) d.wonGames++;
        else if (state == BattleHub.LOST) d.lostGames++;
        else d.drawGames++;
        d.battlePoints += points;
    }

    /** The players of the season by battle points, each with its place as rating. */
    private JsonArray seasonRating() {
        List<Device> players = new ArrayList<>(devices.values());
        players.removeIf(player -> player.token.isEmpty());
        players.sort((a, b) -> a.battlePoints != b.battlePoints ? b.battlePoints - a.battlePoints : a.userId - b.userId);
        JsonArray users = new JsonArray();
        for (Device player : players) {
            JsonObject user = user(player);
            user.addProperty("points", player.battlePoints);
            user.addProperty("rating", users.size() + 1);
            users.add(user);
        }
        return users;
    }

    // ---- users ------------------------------------------------------------------------------

    /** The other players of the data set, each on a device of its own. */
    private void addPlayers() {
        int i = 0;
        for (JsonElement e : data.getAsJsonArray("players")) {
            JsonObject source = e.getAsJsonObject();
            Device player = device("player-" + ++i);
            player.name = source.get("name").getAsString();
            player.avatarId = source.get("avatarId").getAsInt();
            player.avatars.add(player.avatarId);
            player.coins = source.get("coins").getAsInt();
            for (JsonElement a : source.getAsJsonArray("achievements")) player.achievements.add(a.getAsInt());
            for (JsonElement f : source.getAsJsonArray("favorites")) player.favorites.add(f.getAsInt());
        }
    }

    private JsonObject achievement(Device d, JsonObject source) {
        int id = source.get("id").getAsInt();
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("awardImageGray", "images/awards/" + id + "_gray.png");
        a.addProperty("awardImage", "images/awards/" + id + ".png");
        a.addProperty("title", source.get("title").getAsString());
        a.addProperty("description", source.get("description").getAsString());
        a.addProperty("awardedDescription", source.get("awardedDescription").getAsString());
        a.addProperty("isAwarded", d.achievements.contains(id));
        a.addProperty("coins", source.get("coins").getAsInt());
        return a;
    }

    /** Awards what the device has earned by now: its coins, and an ACHIEVEMENT event (type 3). */
    private void award(Device d) {
        for (JsonElement e : data.getAsJsonArray("achievements")) {
            JsonObject source = e.getAsJsonObject();
            int id = source.get("id").getAsInt();
            String rule = source.get("rule").getAsString();
            boolean earned = rule.equals("profileEdited") ? d.profileEdited
                    : rule.equals("avatarBought") ? !d.avatars.isEmpty()
                    : rule.equals("zoomIn") && d.paintingZoomIns > 0;
            if (!earned || !d.achievements.add(id)) continue;
            int coins = source.get("coins").getAsInt();
            d.coins += coins;
            JsonObject n = new JsonObject();
            n.addProperty("id", nextNotificationId++);
            n.addProperty("title", source.get("title").getAsString());
            n.addProperty("text", source.get("awardedDescription").getAsString());
            n.addProperty("image", "images/awards/" + id + ".png");
            n.addProperty("date", now());
            n.addProperty("entityType", 3);
            n.addProperty("entityId", id);
            n.addProperty("data", String.valueOf(id));
            n.addProperty("coins", coins);
            d.notifications.add(n);
        }
    }

    private JsonObject user(Device d) {
        int correct = 0;
        int all = 0;
        for (Map<Integer, int[]> levels : d.progress.values()) {
            for (int[] level : levels.values()) {
                correct += level[1];
                all += level[1] + level[2];
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", d.userId);
        user.addProperty("name", d.name);
        user.addProperty("type", 0);
        JsonObject avatar = find("avatars", d.avatarId);
        if (avatar != null) user.add("avatarModel", avatar(d, avatar));
        user.addProperty("country", d.country);
        user.addProperty("city", d.city);
        user.addProperty("instagram", d.instagram);
        user.addProperty("points", correct);
        user.addProperty("wonGames", d.wonGames);
        user.addProperty("lostGames", d.lostGames);
        user.addProperty("drawGames", d.drawGames);
        user.addProperty("rating", 0);
        user.addProperty("accuracy", all == 0 ? 0 : correct * 100 / all);
        user.addProperty("maxEnergy", data.get("maxEnergy").getAsInt());
        user.addProperty("energy", d.energy);
        user.addProperty("nextEnergy", 0);
        user.addProperty("goldStatusEnd", d.goldStatusEnd);
        user.addProperty("trainingProgress", d.trainingProgress);
        return user;
    }

    private static boolean ownsAvatar(Device d, JsonObject avatar) {
        return avatar.get("coins").getAsInt() == 0 || d.avatars.contains(avatar.get("id").getAsInt());
    }

    private static JsonObject avatar(Device d, JsonObject source) {
        int id = source.get("id").getAsInt();
        JsonObject avatar = new JsonObject();
        avatar.addProperty("id", id);
        avatar.addProperty("coins", source.get("coins").getAsInt());
        avatar.addProperty("purchased", ownsAvatar(d, source));
        avatar.addProperty("image", "images/avatars/" + id + ".png");
        return avatar;
    }

    // ---- quiz -------------------------------------------------------------------------------

    private static boolean categoryOpen(Device d, JsonObject c) {
        return c.get("free").getAsBoolean() || d.openedCategories.contains(c.get("id").getAsInt());
    }

    /** The category's level numbers, in order. */
    private List<Integer> levels(int categoryId) {
        Set<Integer> numbers = new java.util.TreeSet<>();
        for (JsonElement e : data.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("categoryId").getAsInt() == categoryId) numbers.add(q.get("level").getAsInt());
        }
        return new ArrayList<>(numbers);
    }

    private static int stars(Device d, int categoryId, int level) {
        int[] progress = d.progress.getOrDefault(categoryId, Map.of()).get(level);
        return progress == null ? 0 : progress[0];
    }

    private JsonObject category(Device d, JsonObject c) {
        int id = c.get("id").getAsInt();
        List<Integer> levels = levels(id);
        int current = levels.isEmpty() ? 0 : levels.get(levels.size() - 1);
        boolean completed = !levels.isEmpty();
        for (int level : levels) {
            if (stars(d, id, level) == 0) {
                current = level;
                completed = false;
                break;
            }
        }
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", c.get("name").getAsString());
        category.addProperty("coins", c.get("coins").getAsInt());
        category.addProperty("completed", completed);
        category.addProperty("currentLevel", current);
        category.addProperty("maxLevel", levels.size());
        category.addProperty("color1", c.get("color1").getAsString());
        category.addProperty("color2", c.get("color2").getAsString());
        category.addProperty("titleColor", c.get("titleColor").getAsString());
        category.addProperty("image", "images/categories/" + id + ".png");
        category.addProperty("coinImage", "images/coin.png");
        category.addProperty("icon", "images/categories/" + id + "_icon.png");
        category.addProperty("status", categoryOpen(d, c) ? AVAILABLE : REQUIRES_PAY);
        category.addProperty("isAllQuestions", false);
        return category;
    }

    private JsonObject categoryDetails(Device d, JsonObject c) {
        int id = c.get("id").getAsInt();
        JsonObject details = category(d, c);
        details.remove("currentLevel");
        details.remove("maxLevel");
        boolean open = categoryOpen(d, c);
        JsonArray levels = new JsonArray();
        // The first level is open; each next one opens when the one before has two stars or more.
        int previousStars = 2;
        for (int number : levels(id)) {
            int stars = stars(d, id, number);
            JsonObject level = new JsonObject();
            level.addProperty("number", number);
            level.addProperty("stars", stars);
            level.addProperty("active", open && previousStars >= 2);
            levels.add(level);
            previousStars = stars;
        }
        details.add("levels", levels);
        details.addProperty("description", c.get("description").getAsString());
        details.addProperty("headerImage", "images/categories/" + id + "_header.png");
        details.add("achievements", new JsonArray());
        JsonArray previews = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("categoryId").getAsInt() == id && previews.size() < 3) {
                previews.add(painting(q.getAsJsonObject("painting").get("id").getAsInt()));
            }
        }
        details.add("previews", previews);
        return details;
    }

    /**
     * Keeps a suggested question of the device, on moderation (QuestionStatus MODERATED): a title,
     * an image, two answers or more and correctIndex among them.
     */
    private Result suggestQuestion(Device d, JsonObject p) {
        String title = stringParam(p, "title");
        String image = stringParam(p, "image");
        JsonElement given = p.get("answers");
        JsonArray titles = given == null ? new JsonArray() : given.isJsonArray() ? given.getAsJsonArray() : new JsonArray();
        if (given != null && !given.isJsonArray()) titles.add(given);
        int correct = intParam(p, "correctIndex", -1);
        if (title == null || title.isBlank() || image == null || titles.size() < 2 || correct < 0 || correct >= titles.size()) {
            return fail(INVALID_INPUT_DATA, "A title, an image and answers with the right one are needed");
        }
        int id = nextSuggestionId++;
        JsonObject painting = new JsonObject();
        painting.addProperty("id", 0);
        painting.addProperty("image", image);
        JsonArray answers = new JsonArray();
        for (int i = 0; i < titles.size(); i++) {
            JsonObject answer = new JsonObject();
            answer.addProperty("id", i + 1);
            answer.addProperty("title", titles.get(i).getAsString());
            answer.addProperty("isCorrect", i == correct);
            answers.add(answer);
        }
        JsonObject question = new JsonObject();
        question.addProperty("id", id);
        question.addProperty("status", 1);
        question.addProperty("title", title);
        question.add("painting", painting);
        question.add("answers", answers);
        d.suggestions.add(question);
        return ok(null);
    }

    /** The device's suggested questions, newest first. */
    private static JsonArray suggestions(Device d) {
        JsonArray list = new JsonArray();
        for (int i = d.suggestions.size() - 1; i >= 0; i--) list.add(d.suggestions.get(i).deepCopy());
        return list;
    }

    private JsonArray questions(JsonObject p) {
        JsonArray list = new JsonArray();
        Integer categoryId = intParam(p, "categoryId");
        Integer level = intParam(p, "level");
        for (JsonElement e : data.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (categoryId != null && q.get("categoryId").getAsInt() != categoryId) continue;
            if (level != null && q.get("level").getAsInt() != level) continue;
            int id = q.get("id").getAsInt();
            JsonObject painting = painting(q.getAsJsonObject("painting").get("id").getAsInt());
            JsonObject question = new JsonObject();
            question.addProperty("id", id);
            question.addProperty("categoryId", q.get("categoryId").getAsInt());
            question.addProperty("status", 0);
            question.addProperty("title", q.get("title").getAsString());
            question.addProperty("level", q.get("level").getAsInt());
            question.addProperty("answerDescription", painting.get("title").getAsString() + " by "
                    + painting.getAsJsonObject("author").get("name").getAsString() + ".");
            question.addProperty("difficulty", q.get("level").getAsInt());
            question.add("painting", painting);
            JsonArray answers = new JsonArray();
            JsonArray titles = q.getAsJsonArray("answers");
            for (int i = 0; i < titles.size(); i++) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id", id * 10 + i + 1);
                answer.addProperty("title", titles.get(i).getAsString());
                answer.addProperty("isCorrect", i == q.get("correct").getAsInt());
                answers.add(answer);
            }
            question.add("answers", answers);
            list.add(question);
        }
        return list;
    }

    /** Stores the best stars of a level and the answers of its last game. */
    private Result saveProgress(Device d, JsonObject p) {
        Integer categoryId = intParam(p, "categoryId");
        Integer level = intParam(p, "level");
        if (categoryId == null || level == null) return fail(INVALID_INPUT_DATA, "categoryId and level are needed");
        JsonObject c = find("categories", categoryId);
        // Level 0: no level gained in the category (the conversion of the old progress format sends it).
        if (c != null && level == 0) return ok(null);
        if (c == null || !levels(categoryId).contains(level)) return fail(RECORD_NOT_FOUND, "No such level");
        int[] progress = d.progress.computeIfAbsent(categoryId, k -> new TreeMap<>())
                .computeIfAbsent(level, k -> new int[3]);
        progress[0] = Math.max(progress[0], intParam(p, "stars", 0));
        progress[1] = intParam(p, "correctAnswers", 0);
        progress[2] = intParam(p, "incorrectAnswers", 0);
        return ok(null);
    }

    private JsonObject author(String key) {
        JsonObject source = data.getAsJsonObject("authors").getAsJsonObject(key);
        JsonObject author = new JsonObject();
        author.addProperty("name", source.get("name").getAsString());
        author.addProperty("period", source.get("period").getAsString());
        author.addProperty("image", source.get("image").getAsString());
        author.addProperty("generatedDescription", source.get("name").getAsString() + " (" + source.get("period").getAsString() + ").");
        return author;
    }

    private JsonObject painting(int id) {
        JsonObject source = paintings.get(id);
        JsonObject author = author(source.get("author").getAsString());
        JsonObject painting = new JsonObject();
        painting.addProperty("id", id);
        painting.addProperty("title", source.get("title").getAsString());
        painting.addProperty("description", source.get("title").getAsString() + " by " + author.get("name").getAsString() + ".");
        painting.addProperty("generatedDescription", source.get("title").getAsString() + ", a painting by " + author.get("name").getAsString() + ".");
        painting.addProperty("image", "images/paintings/" + id + ".png");
        painting.add("author", author);
        return painting;
    }

    private JsonObject favorite(int paintingId) {
        JsonObject painting = painting(paintingId);
        JsonObject favorite = new JsonObject();
        favorite.addProperty("paintingId", paintingId);
        favorite.addProperty("image", painting.get("image").getAsString());
        favorite.addProperty("author", painting.getAsJsonObject("author").get("name").getAsString());
        favorite.addProperty("painting", painting.get("title").getAsString());
        return favorite;
    }

    /** The paintings of the day, today's first, one a day going back. */
    private JsonArray paintingsOfDay() {
        long today = now() / DAY * DAY;
        JsonArray list = new JsonArray();
        JsonArray source = data.getAsJsonArray("paintingsOfDay");
        for (int i = 0; i < source.size(); i++) {
            JsonObject s = source.get(i).getAsJsonObject();
            JsonObject day = new JsonObject();
            day.addProperty("id", s.get("id").getAsInt());
            day.addProperty("paintingId", s.get("paintingId").getAsInt());
            day.addProperty("title", s.get("title").getAsString());
            day.addProperty("description", s.get("description").getAsString());
            day.addProperty("image", "images/paintings/" + s.get("paintingId").getAsInt() + ".png");
            day.addProperty("date", today - i * DAY);
            day.add("author", author(s.get("author").getAsString()));
            list.add(day);
        }
        return list;
    }

    private JsonObject season() {
        long today = now() / DAY * DAY;
        JsonObject season = new JsonObject();
        season.addProperty("id", 1);
        season.addProperty("start", today - 7 * DAY);
        season.addProperty("end", today + 7 * DAY);
        season.addProperty("status", 0);
        return season;
    }

    // ---- wallpapers -------------------------------------------------------------------------

    private static boolean ownsWallpaper(Device d, JsonObject wallpaper) {
        return wallpaper.get("coins").getAsInt() == 0 || d.wallpapers.contains(wallpaper.get("id").getAsInt());
    }

    /** A wallpaper's coins is its price while it is not owned, null once owned or free. */
    private JsonArray wallpapers(Device d) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("wallpapers")) {
            JsonObject source = e.getAsJsonObject();
            int id = source.get("id").getAsInt();
            JsonObject wallpaper = new JsonObject();
            if (!ownsWallpaper(d, source)) wallpaper.addProperty("coins", source.get("coins").getAsInt());
            wallpaper.addProperty("id", id);
            wallpaper.addProperty("type", source.get("type").getAsInt());
            wallpaper.addProperty("title", source.get("title").getAsString());
            wallpaper.addProperty("description", source.get("description").getAsString());
            wallpaper.addProperty("smallImage", "images/wallpapers/" + id + "_small.png");
            wallpaper.addProperty("largeImage", "images/wallpapers/" + id + "_large.png");
            JsonArray layers = new JsonArray();
            int count = source.has("layers") ? source.get("layers").getAsInt() : 2;
            for (int layer = 0; layer < count; layer++) {
                JsonObject model = new JsonObject();
                model.addProperty("image", "images/wallpapers/" + id + "_layer" + layer + ".png");
                model.addProperty("posX", 0f);
                model.addProperty("posY", 0f);
                model.addProperty("minOffsetX", layer == 0 ? 0f : -10f);
                model.addProperty("maxOffsetX", 10f * layer);
                model.addProperty("minOffsetY", layer == 0 ? 0f : -10f);
                model.addProperty("maxOffsetY", 10f * layer);
                layers.add(model);
            }
            wallpaper.add("layers", layers);
            list.add(wallpaper);
        }
        return list;
    }

    // ---- puzzles ----------------------------------------------------------------------------

    private static boolean storyOpen(Device d, JsonObject story) {
        return story.get("coins").getAsInt() == 0 || d.stories.contains(story.get("id").getAsInt());
    }

    private JsonObject storyOfLevel(int levelId) {
        for (JsonElement s : data.getAsJsonArray("puzzleStories")) {
            if (level(s.getAsJsonObject(), levelId) != null) return s.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject level(JsonObject story, int levelId) {
        for (JsonElement l : story.getAsJsonArray("levels")) {
            if (l.getAsJsonObject().get("id").getAsInt() == levelId) return l.getAsJsonObject();
        }
        return null;
    }

    /** Completed, or open when the story is open (or the level is free) and the one before is done. */
    private static int levelStatus(Device d, JsonObject story, JsonObject level) {
        int id = level.get("id").getAsInt();
        if (d.puzzleLevelsDone.contains(id)) return COMPLETED;
        int number = level.get("level").getAsInt();
        if (!storyOpen(d, story) && number > story.get("freeLevel").getAsInt()) return NOT_AVAILABLE;
        for (JsonElement l : story.getAsJsonArray("levels")) {
            JsonObject other = l.getAsJsonObject();
            if (other.get("level").getAsInt() == number - 1 && !d.puzzleLevelsDone.contains(other.get("id").getAsInt())) {
                return NOT_AVAILABLE;
            }
        }
        return AVAILABLE;
    }

    private static void storyHead(Device d, JsonObject story, JsonObject model) {
        int id = story.get("id").getAsInt();
        model.addProperty("id", id);
        model.addProperty("name", story.get("name").getAsString());
        model.addProperty("nameColor", story.get("nameColor").getAsString());
        model.addProperty("image", "images/puzzles/" + id + ".png");
    }

    private JsonObject story(Device d, JsonObject story) {
        JsonArray levels = story.getAsJsonArray("levels");
        int done = 0;
        for (JsonElement l : levels) {
            if (d.puzzleLevelsDone.contains(l.getAsJsonObject().get("id").getAsInt())) done++;
        }
        JsonObject model = new JsonObject();
        storyHead(d, story, model);
        model.addProperty("currentLevel", Math.min(levels.size(), done + 1));
        model.addProperty("maxLevel", levels.size());
        model.addProperty("coins", story.get("coins").getAsInt());
        model.addProperty("coinImage", "images/coin.png");
        model.addProperty("status", storyOpen(d, story) ? AVAILABLE : REQUIRES_PAY);
        return model;
    }

    private static void levelHead(Device d, JsonObject story, JsonObject level, JsonObject model) {
        int id = level.get("id").getAsInt();
        model.addProperty("id", id);
        model.addProperty("name", level.get("name").getAsString());
        model.addProperty("level", level.get("level").getAsInt());
        model.addProperty("x", level.get("x").getAsInt());
        model.addProperty("y", level.get("y").getAsInt());
        model.addProperty("inactiveIcon", "images/puzzles/icons/inactive.png");
        model.addProperty("activeIcon", "images/puzzles/icons/active.png");
        model.addProperty("completedIcon", "images/puzzles/icons/completed.png");
        model.addProperty("status", levelStatus(d, story, level));
    }

    private JsonObject storyDetails(Device d, JsonObject story) {
        int id = story.get("id").getAsInt();
        JsonObject model = new JsonObject();
        storyHead(d, story, model);
        model.addProperty("coins", story.get("coins").getAsInt());
        model.addProperty("coinImage", "images/coin.png");
        model.addProperty("status", storyOpen(d, story) ? AVAILABLE : REQUIRES_PAY);
        JsonArray levels = new JsonArray();
        for (JsonElement l : story.getAsJsonArray("levels")) {
            JsonObject level = new JsonObject();
            levelHead(d, story, l.getAsJsonObject(), level);
            levels.add(level);
        }
        model.add("puzzleLevels", levels);
        model.addProperty("description", story.get("description").getAsString());
        model.addProperty("color1", story.get("color1").getAsString());
        model.addProperty("color2", story.get("color2").getAsString());
        model.addProperty("textColor", story.get("textColor").getAsString());
        model.addProperty("backgroundImage", "images/puzzles/" + id + "_background.png");
        model.addProperty("storyImage", "images/puzzles/" + id + "_story.png");
        model.addProperty("barImage", "images/puzzles/" + id + "_bar.png");
        model.addProperty("purchaseImage", "images/puzzles/" + id + "_purchase.png");
        model.addProperty("freeLevel", story.get("freeLevel").getAsInt());
        model.addProperty("storyMusic", "music/puzzles/" + id + "_story.wav");
        model.addProperty("levelMusic", "music/puzzles/" + id + "_level.wav");
        model.addProperty("levelCompleteMusic", "music/puzzles/" + id + "_completed.wav");
        return model;
    }

    /** A level of one layer cut into 2 x 2 pieces of a 200 x 200 picture. */
    private JsonObject levelDetails(Device d, JsonObject story, JsonObject level, boolean completed) {
        int id = level.get("id").getAsInt();
        String dir = "images/puzzles/levels/" + id + "/";
        JsonObject model = new JsonObject();
        levelHead(d, story, level, model);
        model.addProperty("description", level.get("description").getAsString());
        model.addProperty("animationImage", dir + "animation.png");
        model.addProperty("imageDescription", level.get("name").getAsString());
        model.addProperty("puzzleWidth", 200f);
        model.addProperty("puzzleHeight", 200f);
        JsonArray chunks = new JsonArray();
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 2; col++) {
                JsonObject chunk = new JsonObject();
                chunk.addProperty("left", col * 100);
                chunk.addProperty("top", row * 100);
                chunk.addProperty("right", col * 100 + 100);
                chunk.addProperty("bottom", row * 100 + 100);
                chunk.addProperty("image", dir + "chunk_" + (row * 2 + col) + ".png");
                chunks.add(chunk);
            }
        }
        JsonObject layer = new JsonObject();
        layer.addProperty("layer", 0);
        layer.addProperty("backgroundImage", dir + "background.png");
        layer.add("puzzleChunks", chunks);
        JsonArray layers = new JsonArray();
        layers.add(layer);
        model.add("puzzleLayers", layers);
        if (completed) {
            model.addProperty("image", dir + "image.png");
            model.addProperty("story", level.get("story").getAsString());
        }
        return model;
    }

    // ---- files ------------------------------------------------------------------------------

    private static final String EMPTY_LOTTIE =
            "{\"v\":\"5.5.7\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":64,\"h\":64,\"nm\":\"stand-in\",\"ddd\":0,\"assets\":[],\"layers\":[]}";

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        if (path.endsWith(".json")) {
            String json = path.contains("/apps/apps-") ? appsFile() : EMPTY_LOTTIE;
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".mp3") || path.endsWith(".ogg") || path.endsWith(".wav") || path.endsWith(".m4a")) {
            send(exchange, 200, "audio/wav", wav(path));
        } else {
            send(exchange, 200, "image/png", images.computeIfAbsent(path, GameServer::png));
        }
    }

    /** The maker's apps, the same list for every language ("apps-en.json", "apps-ru.json", …). */
    private synchronized String appsFile() {
        JsonObject file = new JsonObject();
        file.add("apps", data.getAsJsonArray("apps").deepCopy());
        return gson.toJson(file);
    }

    /**
     * A PNG of one colour, the colour taken from the path: 64 x 64, and a story's picture 480 x 640,
     * the pixel space of its levels' positions (x up to 340, y up to 440, each level's icon below).
     */
    static byte[] png(String path) {
        boolean story = path.endsWith("_story.png");
        int width = story ? 480 : 64;
        int height = story ? 640 : 64;
        // A category's header carries white text: its picture is dark.
        int rgb = path.endsWith("_header.png") ? path.hashCode() & 0x5f5f5f : path.hashCode() & 0xffffff | 0x404040;
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** Half a second of a sine tone as a WAV (PCM, 16 bit, mono, 8 kHz), the pitch taken from the path. */
    static byte[] wav(String path) {
        int rate = 8000;
        int samples = rate / 2;
        double hz = 220 + (path.hashCode() & 0xff) * 2;
        ByteBuffer out = ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        out.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            out.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        }
        return out.array();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
        out.writeBytes(name);
        out.writeBytes(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
