// Stand-in for the game's SignalR battle hub (the real server is not rebuilt). The game server's
// stand-in answers the hub's negotiate at https://quiz-host.example/hubs/battle with a redirect to
// this hub, which listens on its own port of 127.0.0.1 with a plain ServerSocket: it answers the
// negotiate again, takes the WebSocket upgrade (RFC 6455 handshake and framing, written here since
// the JDK's HttpServer has no WebSocket), and speaks SignalR's JSON hub protocol (records ending in
// 0x1E). It pairs two players (two random seekers, or the two sides of an invite lobby), or puts a
// player against a bot in training, sends GameInfo, Question, EventResult, Hint, Pause/Resume and
// EndGame, and takes the client's questionanswer and hint invocations. A player is known by the
// X-DeviceId header of the app's requests; a player who reconnects with gameId= rejoins the game.
package com.briletec.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class BattleHub {
    static final int ROUNDS = 3;
    static final int QUESTION_SECONDS = 15;
    static final int PAUSE_SECONDS = 10;
    static final long ROUND_BREAK_MILLIS = 600;
    static final long BOT_DELAY_MILLIS = 150;
    /** The pairing is done a moment after a client's handshake, once it has set its handlers up. */
    static final long PAIRING_MILLIS = 1000;
    static final int POINTS_PER_ANSWER = 10;
    static final int BOT_HELP = 1;
    static final int FIFTY_FIFTY = 2;
    static final int WON = 1;
    static final int DRAW = 2;
    static final int LOST = 3;
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final char RS = '\u001e';

    private final GameServer server;
    private final ServerSocket socket;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "stand-in-hub-timer"));
    private final Map<Integer, Game> games = new HashMap<>();
    private final List<Game> waiting = new ArrayList<>();
    private final Set<Connection> connections = new HashSet<>();
    private int nextGameId = 1;
    /** What the clients invoked (target and arguments), for the tests to read. */
    private final List<String> invocations = java.util.Collections.synchronizedList(new ArrayList<>());

    /** One player of a game: a connected client or the training bot. */
    private static final class Player {
        final JsonObject user;
        final String token;
        Connection connection;
        int points;
        int correct;
        Integer answerId;
        final Set<Integer> hints = new HashSet<>();
        ScheduledFuture<?> leaveTimer;

        Player(JsonObject user, String token) {
            this.user = user;
            this.token = token;
        }

        int id() {
            return user.get("id").getAsInt();
        }

        boolean bot() {
            return token == null;
        }
    }

    private static final class Game {
        final int id;
        final boolean training;
        final String lobbyId;
        final List<Player> players = new ArrayList<>();
        int round;
        JsonObject question;
        final List<Integer> asked = new ArrayList<>();
        long start;
        long end;
        ScheduledFuture<?> timeout;
        boolean started;
        boolean over;

        Game(int id, boolean training, String lobbyId) {
            this.id = id;
            this.training = training;
            this.lobbyId = lobbyId;
        }
    }

    /** One WebSocket connection of a client. */
    private final class Connection {
        final Socket socket;
        final OutputStream out;
        final String token;
        final Map<String, String> query;
        Game game;
        boolean handshaken;

        Connection(Socket socket, OutputStream out, String token, Map<String, String> query) {
            this.socket = socket;
            this.out = out;
            this.token = token;
            this.query = query;
        }

        void send(String target, JsonElement argument) {
            JsonObject message = new JsonObject();
            message.addProperty("type", 1);
            message.addProperty("target", target);
            JsonArray arguments = new JsonArray();
            arguments.add(argument);
            message.add("arguments", arguments);
            sendRecord(message.toString());
        }

        void sendRecord(String json) {
            try {
                synchronized (out) {
                    writeFrame(out, 0x1, (json + RS).getBytes(StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                // a close frame first (1000, normal closure), as RFC 6455 asks before the socket goes
                synchronized (out) {
                    writeFrame(out, 0x8, new byte[]{0x03, (byte) 0xE8});
                }
            } catch (IOException ignored) {
                // the socket is gone already
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    BattleHub(GameServer server) {
        this.server = server;
        try {
            socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("The battle hub's stand-in could not start", e);
        }
        daemon(this::accept, "stand-in-hub").start();
        timer.scheduleAtFixedRate(this::ping, 5, 5, TimeUnit.SECONDS);
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    public int port() {
        return socket.getLocalPort();
    }

    public List<String> invocations() {
        return new ArrayList<>(invocations);
    }

    /** The ids of the questions a game asked, in order; null for no such game. */
    synchronized List<Integer> questionsOf(int gameId) {
        Game game = games.get(gameId);
        return game == null ? null : new ArrayList<>(game.asked);
    }

    /** The id of the right answer of a question of the data set (for a test that plays a side). */
    public int rightAnswer(int questionId) {
        for (JsonElement e : server.hubQuestions()) {
            if (e.getAsJsonObject().get("id").getAsInt() == questionId) return correctId(e.getAsJsonObject());
        }
        return 0;
    }

    void stop() {
        timer.shutdownNow();
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        synchronized (this) {
            for (Connection c : new ArrayList<>(connections)) c.close();
        }
    }

    /** The game server's answer to a negotiate at the hub's public address: go to this hub. */
    String redirect(URI uri) {
        String query = stripNegotiateVersion(uri.getRawQuery());
        String path = uri.getPath().replaceAll("/negotiate$", "");
        JsonObject redirect = new JsonObject();
        redirect.addProperty("url", "http://127.0.0.1:" + port() + path + (query.isEmpty() ? "" : "?" + query));
        return redirect.toString();
    }

    private static String stripNegotiateVersion(String query) {
        if (query == null) return "";
        List<String> kept = new ArrayList<>();
        for (String pair : query.split("&")) {
            if (!pair.isEmpty() && !pair.startsWith("negotiateVersion=")) kept.add(pair);
        }
        return String.join("&", kept);
    }

    // ---- HTTP and WebSocket -----------------------------------------------------------------

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                daemon(() -> serve(client), "stand-in-hub-connection").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        Connection connection = null;
        try (Socket s = client) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String head = readHead(in);
            if (head == null) return;
            String[] lines = head.split("\r\n");
            String[] requestLine = lines[0].split(" ");
            Map<String, String> headers = new HashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
            URI uri = URI.create(requestLine[1]);
            int length = Integer.parseInt(headers.getOrDefault("content-length", "0"));
            in.readNBytes(length);
            if (uri.getPath().endsWith("/negotiate")) {
                JsonObject negotiate = new JsonObject();
                String id = UUID.randomUUID().toString();
                negotiate.addProperty("connectionId", id);
                negotiate.addProperty("connectionToken", id);
                negotiate.addProperty("negotiateVersion", 1);
                JsonArray transports = new JsonArray();
                JsonObject webSockets = new JsonObject();
                webSockets.addProperty("transport", "WebSockets");
                JsonArray formats = new JsonArray();
                formats.add("Text");
                webSockets.add("transferFormats", formats);
                transports.add(webSockets);
                negotiate.add("availableTransports", transports);
                respond(out, "200 OK", "application/json", negotiate.toString());
                return;
            }
            String key = headers.get("sec-websocket-key");
            if (key == null || !"websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                respond(out, "404 Not Found", "text/plain", "");
                return;
            }
            String accept = Base64.getEncoder().encodeToString(sha1(key + GUID));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            connection = new Connection(s, out, headers.getOrDefault("x-deviceid", ""), query(uri.getRawQuery()));
            synchronized (this) {
                connections.add(connection);
            }
            readMessages(connection, in);
        } catch (IOException | RuntimeException e) {
            // the client went away: handled below
        } finally {
            if (connection != null) closed(connection);
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) return null;
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toString(StandardCharsets.US_ASCII);
    }

    private static void respond(OutputStream out, String status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "; charset=utf-8\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    private static byte[] sha1(String text) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.US_ASCII));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** Reads the client's frames (masked, as RFC 6455 asks of clients) until it closes. */
    private void readMessages(Connection connection, InputStream in) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        StringBuilder records = new StringBuilder();
        while (true) {
            int b0 = in.read();
            int b1 = in.read();
            if (b0 < 0 || b1 < 0) return;
            int opcode = b0 & 0x0f;
            long length = b1 & 0x7f;
            if (length == 126) {
                length = (in.read() << 8) | in.read();
            } else if (length == 127) {
                length = 0;
                for (int i = 0; i < 8; i++) length = (length << 8) | in.read();
            }
            byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
            byte[] payload = in.readNBytes((int) length);
            if (mask != null) {
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            }
            switch (opcode) {
                case 0x8:
                    synchronized (connection.out) {
                        writeFrame(connection.out, 0x8, payload);
                    }
                    return;
                case 0x9:
                    synchronized (connection.out) {
                        writeFrame(connection.out, 0xA, payload);
                    }
                    continue;
                case 0xA:
                    continue;
                default:
                    message.write(payload);
            }
            if ((b0 & 0x80) == 0) continue;
            records.append(message.toString(StandardCharsets.UTF_8));
            message.reset();
            int end;
            while ((end = records.indexOf(String.valueOf(RS))) >= 0) {
                String record = records.substring(0, end);
                records.delete(0, end + 1);
                received(connection, record);
            }
        }
    }

    private static void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >> (8 * i)));
        }
        out.write(payload);
        out.flush();
    }

    // ---- the hub protocol -------------------------------------------------------------------

    private void received(Connection connection, String record) {
        JsonObject message = JsonParser.parseString(record).getAsJsonObject();
        if (!connection.handshaken) {
            // {"protocol":"json","version":1}: only the JSON protocol is spoken here
            connection.handshaken = true;
            boolean json = "json".equals(message.has("protocol") ? message.get("protocol").getAsString() : null);
            connection.sendRecord(json ? "{}" : "{\"error\":\"Only the json protocol is served.\"}");
            if (json) timer.schedule(() -> joined(connection), PAIRING_MILLIS, TimeUnit.MILLISECONDS);
            return;
        }
        int type = message.get("type").getAsInt();
        if (type == 7) {
            connection.close();
            return;
        }
        if (type != 1) return;
        String target = message.get("target").getAsString().toLowerCase(Locale.ROOT);
        JsonArray arguments = message.getAsJsonArray("arguments");
        JsonObject argument = arguments.size() > 0 && arguments.get(0).isJsonObject() ? arguments.get(0).getAsJsonObject() : new JsonObject();
        invocations.add(target + " " + argument);
        String error = null;
        synchronized (this) {
            Game game = connection.game;
            Player player = game == null ? null : player(game, connection);
            if (player == null) {
                error = "Not in a game.";
            } else if (target.equals("questionanswer")) {
                answer(game, player, intOf(argument, "questionId"), intOf(argument, "answerId"));
            } else if (target.equals("hint")) {
                error = hint(game, player, intOf(argument, "type"), intOf(argument, "questionId"));
            } else {
                error = "Unknown method '" + target + "'.";
            }
        }
        if (message.has("invocationId")) {
            JsonObject completion = new JsonObject();
            completion.addProperty("type", 3);
            completion.addProperty("invocationId", message.get("invocationId").getAsString());
            if (error != null) completion.addProperty("error", error);
            connection.sendRecord(completion.toString());
        }
    }

    private static int intOf(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
    }

    private void ping() {
        List<Connection> all;
        synchronized (this) {
            all = new ArrayList<>(connections);
        }
        for (Connection c : all) {
            if (c.handshaken) c.sendRecord("{\"type\":6}");
        }
    }

    // ---- games ------------------------------------------------------------------------------

    private static Player player(Game game, Connection connection) {
        for (Player p : game.players) {
            if (p.connection == connection) return p;
        }
        return null;
    }

    /** A client finished the hub handshake: rejoin its game, or find it a rival (or the bot). */
    private synchronized void joined(Connection connection) {
        JsonObject user = server.hubUser(connection.token);
        int userId = user.get("id").getAsInt();
        String gameId = connection.query.get("gameId");
        if (gameId != null) {
            Game game = games.get(Integer.parseInt(gameId));
            Player player = null;
            if (game != null && !game.over) {
                for (Player p : game.players) if (p.id() == userId) player = p;
            }
            if (player == null) {
                connection.close();
                return;
            }
            rejoin(game, player, connection);
            return;
        }
        boolean training = "true".equalsIgnoreCase(connection.query.get("training"));
        String lobbyId = connection.query.get("lobbyId");
        Player player = new Player(user, connection.token);
        player.connection = connection;
        Game game = null;
        if (!training) {
            for (Game w : waiting) {
                boolean sameKind = lobbyId == null ? w.lobbyId == null : lobbyId.equals(w.lobbyId);
                if (sameKind && w.players.get(0).id() != userId) {
                    game = w;
                    break;
                }
            }
        }
        if (game == null) {
            game = new Game(nextGameId++, training, lobbyId);
            games.put(game.id, game);
            game.players.add(player);
            connection.game = game;
            if (!training) {
                waiting.add(game);
                return;
            }
            JsonObject bot = new JsonObject();
            bot.addProperty("id", 900000 + game.id);
            bot.addProperty("name", "Bot");
            JsonObject avatar = new JsonObject();
            avatar.addProperty("id", 1);
            avatar.addProperty("image", "images/avatars/bot.png");
            bot.add("avatarModel", avatar);
            game.players.add(new Player(bot, null));
        } else {
            waiting.remove(game);
            game.players.add(player);
            connection.game = game;
        }
        start(game);
    }

    private void start(Game game) {
        game.started = true;
        for (Player p : game.players) sendGameInfo(game, p);
        timer.schedule(() -> nextQuestion(game), ROUND_BREAK_MILLIS, TimeUnit.MILLISECONDS);
    }

    private void sendGameInfo(Game game, Player to) {
        if (to.connection == null) return;
        JsonObject info = new JsonObject();
        info.addProperty("id", game.id);
        JsonArray users = new JsonArray();
        for (Player p : game.players) users.add(p.user.deepCopy());
        info.add("users", users);
        JsonArray hints = new JsonArray();
        for (JsonElement e : server.hubHints()) {
            JsonObject hint = e.getAsJsonObject().deepCopy();
            hint.addProperty("applied", to.hints.contains(hint.get("type").getAsInt()));
            hint.remove("description");
            hints.add(hint);
        }
        info.add("hints", hints);
        info.addProperty("pauseDuration", PAUSE_SECONDS);
        to.connection.send("GameInfo", info);
    }

    private void broadcast(Game game, String target, JsonElement argument) {
        for (Player p : game.players) {
            if (p.connection != null) p.connection.send(target, argument);
        }
    }

    private synchronized void nextQuestion(Game game) {
        if (game.over) return;
        if (game.round >= ROUNDS) {
            endGame(game, null);
            return;
        }
        game.round++;
        JsonArray all = server.hubQuestions();
        game.question = all.get((game.id * ROUNDS + game.round - 1) % all.size()).getAsJsonObject();
        game.asked.add(game.question.get("id").getAsInt());
        for (Player p : game.players) p.answerId = null;
        ask(game);
    }

    /** Sends the current question with a fresh time window (also after a pause). */
    private void ask(Game game) {
        game.start = System.currentTimeMillis() / 1000;
        game.end = game.start + QUESTION_SECONDS;
        if (game.timeout != null) game.timeout.cancel(false);
        game.timeout = timer.schedule(() -> timeUp(game, game.round), QUESTION_SECONDS, TimeUnit.SECONDS);
        JsonObject q = game.question;
        JsonObject question = new JsonObject();
        question.addProperty("id", q.get("id").getAsInt());
        question.addProperty("categoryId", q.get("categoryId").getAsInt());
        question.addProperty("title", q.get("title").getAsString());
        question.addProperty("level", q.get("level").getAsInt());
        int paintingId = q.getAsJsonObject("painting").get("id").getAsInt();
        question.addProperty("answerDescription", q.getAsJsonObject("painting").get("title").getAsString());
        JsonObject painting = new JsonObject();
        painting.addProperty("id", paintingId);
        painting.addProperty("image", "images/paintings/" + paintingId + ".png");
        question.add("painting", painting);
        JsonArray answers = new JsonArray();
        JsonArray titles = q.getAsJsonArray("answers");
        for (int i = 0; i < titles.size(); i++) answers.add(answer(q, i));
        question.add("answers", answers);
        question.addProperty("round", game.round);
        question.addProperty("start", game.start);
        question.addProperty("end", game.end);
        broadcast(game, "Question", question);
    }

    private static JsonObject answer(JsonObject q, int index) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", answerId(q, index));
        answer.addProperty("title", q.getAsJsonArray("answers").get(index).getAsString());
        return answer;
    }

    private static int answerId(JsonObject q, int index) {
        return q.get("id").getAsInt() * 10 + index + 1;
    }

    private static int correctId(JsonObject q) {
        return answerId(q, q.get("correct").getAsInt());
    }

    private void answer(Game game, Player player, int questionId, int answerId) {
        if (game.over || game.question == null || questionId != game.question.get("id").getAsInt() || player.answerId != null) return;
        player.answerId = answerId;
        for (Player p : game.players) {
            if (p.bot() && p.answerId == null) {
                int round = game.round;
                timer.schedule(() -> botAnswers(game, p, round), BOT_DELAY_MILLIS, TimeUnit.MILLISECONDS);
            }
        }
        roundDoneIfAnswered(game);
    }

    /** The bot answers right on even rounds and wrong (the first wrong answer) on odd ones. */
    private synchronized void botAnswers(Game game, Player bot, int round) {
        if (game.over || game.round != round || bot.answerId != null) return;
        JsonObject q = game.question;
        int correct = q.get("correct").getAsInt();
        bot.answerId = round % 2 == 0 ? correctId(q) : answerId(q, correct == 0 ? 1 : 0);
        roundDoneIfAnswered(game);
    }

    private void roundDoneIfAnswered(Game game) {
        for (Player p : game.players) if (p.answerId == null) return;
        finishRound(game);
    }

    private synchronized void timeUp(Game game, int round) {
        if (!game.over && game.round == round) finishRound(game);
    }

    private void finishRound(Game game) {
        if (game.timeout != null) game.timeout.cancel(false);
        int correct = correctId(game.question);
        JsonArray results = new JsonArray();
        for (Player p : game.players) {
            boolean right = p.answerId != null && p.answerId == correct;
            if (right) {
                p.points += POINTS_PER_ANSWER;
                p.correct++;
            }
            JsonObject result = new JsonObject();
            result.addProperty("userId", p.id());
            result.addProperty("answerId", p.answerId == null ? 0 : p.answerId);
            result.addProperty("isCorrect", right);
            result.addProperty("points", p.points);
            results.add(result);
        }
        broadcast(game, "EventResult", results);
        timer.schedule(() -> nextQuestion(game), ROUND_BREAK_MILLIS, TimeUnit.MILLISECONDS);
    }

    /** Bot help shows the right answer; fifty-fifty leaves the right one and one wrong one. */
    private String hint(Game game, Player player, int type, int questionId) {
        if (game.over || game.question == null || questionId != game.question.get("id").getAsInt()) return "No such question.";
        if (type != BOT_HELP && type != FIFTY_FIFTY) return "No such hint.";
        if (!player.hints.add(type)) return "The hint is used.";
        JsonObject q = game.question;
        int correct = q.get("correct").getAsInt();
        JsonArray answers = new JsonArray();
        answers.add(answer(q, correct));
        if (type == FIFTY_FIFTY) answers.add(answer(q, correct == 0 ? 1 : 0));
        JsonObject result = new JsonObject();
        result.add("answers", answers);
        result.addProperty("questionId", questionId);
        result.addProperty("userId", player.id());
        result.addProperty("type", type);
        broadcast(game, "Hint", result);
        return null;
    }

    /** Ends the game; a player who left (gone) loses it. */
    private void endGame(Game game, Player gone) {
        game.over = true;
        if (game.timeout != null) game.timeout.cancel(false);
        waiting.remove(game);
        int best = Integer.MIN_VALUE;
        int bestCount = 0;
        for (Player p : game.players) {
            if (p == gone) continue;
            if (p.points > best) {
                best = p.points;
                bestCount = 1;
            } else if (p.points == best) {
                bestCount++;
            }
        }
        JsonArray results = new JsonArray();
        for (Player p : game.players) {
            int state = p == gone ? LOST : p.points == best ? (bestCount > 1 ? DRAW : WON) : LOST;
            JsonObject result = new JsonObject();
            result.addProperty("userId", p.id());
            result.addProperty("state", state);
            result.addProperty("hintPoints", p.correct * POINTS_PER_ANSWER);
            result.addProperty("trainingProgress", p.bot() ? 0f
                    : game.training ? server.hubTrainingDone(p.token, state == WON) : server.hubTrainingProgress(p.token));
            results.add(result);
            if (!game.training && !p.bot()) server.hubBattleEnded(p.token, state, p.points);
        }
        broadcast(game, "EndGame", results);
    }

    private void rejoin(Game game, Player player, Connection connection) {
        if (player.leaveTimer != null) player.leaveTimer.cancel(false);
        player.connection = connection;
        connection.game = game;
        sendGameInfo(game, player);
        broadcast(game, "Resume", new JsonObject());
        if (game.question != null) ask(game);
    }

    private synchronized void closed(Connection connection) {
        connections.remove(connection);
        Game game = connection.game;
        if (game == null) return;
        Player player = player(game, connection);
        if (player == null) return;
        player.connection = null;
        if (!game.started) {
            waiting.remove(game);
            games.remove(game.id);
            return;
        }
        if (game.over) return;
        // The question's clock stops while a player is away; the others see a pause.
        if (game.timeout != null) game.timeout.cancel(false);
        broadcast(game, "Pause", new JsonObject());
        player.leaveTimer = timer.schedule(() -> {
            synchronized (BattleHub.this) {
                if (player.connection == null && !game.over) endGame(game, player);
            }
        }, PAUSE_SECONDS, TimeUnit.SECONDS);
    }
}
