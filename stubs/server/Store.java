// Stand-in for the app's back-end database: the server stand-in's in-memory state, loaded from seed.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's back-end database: the server stand-in's state, held in memory and
 * loaded from the seed file (stubs/server/seed.json). Records are Gson JsonObjects whose keys are
 * the JSON names the app reads. Tests may read and change it directly (only a test marks an order paid); no HTTP
 * request can mark an order paid.
 */
public class Store {
    /** prices, banners, version, education/nation/country lists, agreement pages */
    public JsonObject settings;
    /** uid -> account (phone, password, rongToken, headimg, money) and profile fields */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** uid -> cooperative unit application / partner application */
    public final Map<String, JsonObject> danwei = new LinkedHashMap<>();
    public final Map<String, JsonObject> geren = new LinkedHashMap<>();
    /** id -> will registration {id, uid, type, state, bianma, danhao} */
    public final Map<String, JsonObject> wills = new LinkedHashMap<>();
    /** uid -> self-written will {id, title, budongchan:[...], ...} */
    public final Map<String, JsonObject> zishu = new LinkedHashMap<>();
    /** orderId -> {orderId, uid, type, money, createDate, paid, payDate} */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** name -> bytes of uploaded and rendered files, served at base + "upload/" + name */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** phone -> last SMS code sent; phones whose code was checked (they may set a password) */
    public final Map<String, String> codes = new LinkedHashMap<>();
    public final Set<String> verified = new HashSet<>();
    /** feedback posts, each with the fields of its request */
    public final List<JsonObject> feedback = new ArrayList<>();
    private int next;

    public synchronized void load(Path seed) throws IOException {
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map<?, ?> m : new Map<?, ?>[]{users, danwei, geren, wills, zishu, orders, files, codes}) {
            m.clear();
        }
        verified.clear();
        feedback.clear();
        next = 1000;
        settings = root.getAsJsonObject("settings");
        put(root, "users", "uid", users);
        put(root, "danwei", "uid", danwei);
        put(root, "geren", "uid", geren);
        put(root, "wills", "id", wills);
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("files").entrySet()) {
            files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
    }

    private static void put(JsonObject seed, String list, String key, Map<String, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            into.put(e.getAsJsonObject().get(key).getAsString(), e.getAsJsonObject());
        }
    }


    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (user.get("phone").getAsString().equals(phone)) {
                return user;
            }
        }
        return null;
    }

    synchronized String newId() {
        return String.valueOf(++next);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
