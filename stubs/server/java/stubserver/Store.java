// Stand-in for the app's backend: the store behind StubServer (accounts, tokens, SMS codes, seeded content, per-account state).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Everything the server knows lives here as lists of JSON records, one list per kind: the seeded
 * content of stubs/server/seed.json and the records that requests add (users, collects, likes,
 * posts, orders...). Request handlers in Api read and change it under the store's lock.
 */
public final class Store {
    static final String SEED = "stubs/server/seed.json";
    static final long DAY = 24L * 3600 * 1000;

    final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    final JsonObject config;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    /** Qiniu upload tokens issued, with their deadline (seconds), and the uploaded files by key. */
    final Map<String, Long> uploadTokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    int checkingState = 1;
    private int nextId = 100000;

    Store(JsonObject seed) {
        config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("kinds").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                list.add(item.getAsJsonObject());
            }
            kinds.put(e.getKey(), list);
        }
    }

    /** Loads the seed from stubs/server/seed.json under the working directory, else from the class path. */
    public static Store load() {
        try {
            Path p = Paths.get(SEED);
            if (Files.exists(p)) {
                try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                    return new Store(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
            try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
                return new Store(JsonParser.parseReader(r).getAsJsonObject());
            }
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed not found: " + SEED, e);
        }
    }

    // ---- test-only methods (no HTTP path reaches these) ----

    /** Sets the diamond balance of an account. */
    public synchronized void setBalance(int userId, int diamonds) {
        user(userId).addProperty("balance", diamonds);
    }

    /** Makes an account VIP for a year from now, or ends its membership. */
    public synchronized void setVip(int userId, boolean vip) {
        user(userId).addProperty("vipUntil", vip ? System.currentTimeMillis() + 365 * DAY : 0L);
    }

    /** Gives or takes the dream-reading membership. */
    public synchronized void setDreamVip(int userId, boolean vip) {
        user(userId).addProperty("dreamVip", vip);
    }

    public synchronized int balance(int userId) {
        return gi(user(userId), "balance");
    }

    /** The last SMS code sent to this phone (the code is also printed to System.out). */
    public synchronized String smsCode(String phone) {
        for (String k : new String[]{"register", "login", "cancel"}) {
            String c = sms.get(phone + ":" + k);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    public synchronized int userIdByPhone(String phone) {
        JsonObject u = userByPhone(phone);
        return u == null ? 0 : gi(u, "id");
    }

    /** Drops a token, so the next request with it gets code 406. */
    public synchronized void expireToken(String token) {
        tokens.remove(token);
    }

    /** Sets what open/getAndroidAudit answers (4 = store review mode). */
    public synchronized void setCheckingState(int state) {
        checkingState = state;
    }

    /** Sets the latest version that open/getVersion answers (isForce 1 = the update can't be put off). */
    public synchronized void setLatestVersion(int versionCode, String versionName, int isForce) {
        JsonObject v = config.getAsJsonObject("version");
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
        v.addProperty("isForce", isForce);
    }

    /** Plays the mentor: answers a question sent through gUser/addUserIssue. */
    public synchronized void answerIssue(long issueId, String answer) {
        byId("issue", issueId).addProperty("answerContent", answer);
    }

    /** Plays the assigned mentor: adds a reply to a help card (seek/getSeekDetails shows it). */
    public synchronized void addSeekReply(long seekId, String content) {
        add("seekReply", obj("seekId", seekId, "content", content));
    }

    /**
     * Plays the editors: adds a free 话术 entry of this class (101 聊天教学, 100 恋爱解析) that can be
     * collected; it is left out of the class lists (classType 0), so those stay as seeded. Returns its id.
     */
    public synchronized int addJoke(int handClassId, String name) {
        return gi(add("joke", obj("classType", 0, "handClassId", handClassId, "joke_name", name,
                "joke_content", "joke_content " + name, "timeStr", now(), "jokeClickNum", 0, "memberLockType", 2)), "id");
    }

    /** The bytes a Qiniu upload stored under this key, or null. */
    public synchronized byte[] uploadedFile(String key) {
        return files.get(key);
    }

    /** The records of one kind (seeded or added), for tests to inspect. */
    public synchronized List<JsonObject> records(String kind) {
        return new ArrayList<>(list(kind));
    }

    // ---- records ----

    List<JsonObject> list(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    List<JsonObject> find(String kind, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(kind)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject first(String kind, Predicate<JsonObject> p) {
        for (JsonObject o : list(kind)) {
            if (p.test(o)) {
                return o;
            }
        }
        return null;
    }

    JsonObject byId(String kind, long id) {
        return first(kind, o -> gl(o, "id") == id);
    }

    int count(String kind, Predicate<JsonObject> p) {
        return find(kind, p).size();
    }

    /** Adds a record with a fresh id and a creation time. */
    JsonObject add(String kind, JsonObject o) {
        if (!o.has("id")) {
            o.addProperty("id", ++nextId);
        }
        if (!o.has("createTime")) {
            o.addProperty("createTime", now());
        }
        o.addProperty("createdAt", System.currentTimeMillis());
        list(kind).add(o);
        return o;
    }

    boolean remove(String kind, Predicate<JsonObject> p) {
        return list(kind).removeIf(p);
    }

    // ---- accounts, tokens and SMS codes ----

    JsonObject user(int id) {
        JsonObject u = byId("users", id);
        if (u == null) {
            throw new IllegalArgumentException("no user " + id);
        }
        return u;
    }

    JsonObject userByPhone(String phone) {
        return phone == null ? null : first("users", o -> phone.equals(gs(o, "userPhone")));
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    String newToken(JsonObject user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        tokens.put(sb.toString(), gi(user, "id"));
        return sb.toString();
    }

    void dropTokens(int userId) {
        tokens.values().removeIf(v -> v == userId);
    }

    /** Makes a random 6-digit code for this phone and purpose, keeps it and prints it to the log. */
    String sendSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone + ":" + purpose, code);
        System.out.println("[stub-server] SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** Checks and uses up an SMS code. */
    boolean takeSms(String phone, String purpose, String code) {
        String key = phone + ":" + purpose;
        if (code != null && !code.isEmpty() && code.equals(sms.get(key))) {
            sms.remove(key);
            return true;
        }
        return false;
    }

    boolean isVip(JsonObject u) {
        return u != null && gl(u, "vipUntil") > System.currentTimeMillis();
    }

    // ---- JSON helpers ----

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String gs(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long gl(JsonObject o, String k) {
        try {
            String s = gs(o, k);
            return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int gi(JsonObject o, String k) {
        return (int) gl(o, k);
    }

    static boolean gb(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : gl(o, k) != 0);
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) {
                a.add(json(x));
            }
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Builds an object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }
}
