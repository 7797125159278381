// Stand-in for the app's back-end server (see the class comment below): JDK HTTP server, in-memory state, Gson.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's back-end server (which cannot be had): a small working replacement on
 * the JDK's HTTP server, state in memory (Store), first state from stubs/server/seed.json.
 * POST base + "api/NAME" (form or multipart fields, as api.GetReturnMsg and http.OkHttpHelper
 * send them) answers JSON with result "0" for success or "1" and a Chinese resultNote;
 * GET base + "upload/NAME" serves stored files; GET base + "display/agreementDetails?id=N" the
 * agreement pages. Inside it, plain stand-ins for what no one can have here:
 * - SMS gateway: codes are written to this server's log (System.out);
 * - ID card / business licence OCR: the "photo" is read as UTF-8 text, one "key=value" per line
 *   (ID front: name, idcard, optional birthday and sex; licence: credit_code, company_name);
 * - face check: any non-empty base64 image passes;
 * - payment: always answers unpaid (only test code may mark an order paid in the Store);
 * - PDF: the self-written will is rendered as a one-page PDF in the standard Chinese font
 *   STSong-Light (not embedded: the reader supplies it), each line wrapped to the page's width.
 */
public class Server implements HttpHandler {
    public final Store store = new Store();
    private HttpServer http;
    private final SecureRandom random = new SecureRandom();
    /** profile keys that setUserInfo / updateZiliao store, and those a complete profile needs */
    static final List<String> PROFILE = Arrays.asList("realName", "jiguan", "idCard", "sex", "birthday", "wenhuachengduId",
            "zhiye", "minzuId", "guojiId", "zhuzhi", "address", "phone1", "phone2", "phone3", "idCardZheng", "idCardFan", "renlian");
    static final List<String> REQUIRED = Arrays.asList("realName", "idCard", "sex", "birthday", "wenhuachengduId", "zhiye",
            "minzuId", "guojiId", "zhuzhi", "phone1", "idCardZheng", "idCardFan", "renlian");
    static final List<String> DANWEI = Arrays.asList("name", "xinyongdaima", "faren", "farenPhone", "chengbanren",
            "chengbanrenPhone", "area", "address", "kahao", "idCardZheng", "yingyezhizhao", "idCardFan");
    static final List<String> GEREN = Arrays.asList("hezuogerenZhiye", "zhiyeNumber", "gangwei", "zhiyezheng");
    static final List<String> ZISHU = Arrays.asList("budongchanInfos", "cunkuaninfos", "cheliangInfos", "zhaiquanInfos",
            "shangshigongsiInfos", "feiShangshigongsiInfos", "guizhongwupinInfos", "licaiInfos", "zhishiInfos", "qitaInfos");

    public static Server start(int port, Path seed) throws IOException {
        Server s = new Server();
        s.store.load(seed);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json"));
        System.out.println("[server] stand-in listening on " + s.http.getAddress());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            Map<String, String> p = new HashMap<>();
            List<Object[]> files = new ArrayList<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), p, files);
            } else {
                form(new String(body, StandardCharsets.UTF_8), p);
            }
            synchronized (store) {
                if (path.startsWith("upload/") && store.files.containsKey(path.substring(7))) {
                    send(ex, 200, path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", store.files.get(path.substring(7)));
                } else if (path.equals("display/agreementDetails")) {
                    JsonElement page = store.settings.getAsJsonObject("agreements").get(p.getOrDefault("id", ""));
                    send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body>"
                            + (page == null ? "<p>协议不存在</p>" : page.getAsString()) + "</body></html>").getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("api/")) {
                    JsonObject reply = call(path.substring(4), p, files);
                    System.out.println("[server] " + path + " " + p.keySet() + " -> " + reply.get("result") + " " + reply.get("resultNote"));
                    send(ex, 200, "application/json; charset=utf-8", abs(reply.deepCopy(), base).toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        }
    }

    private String s(Map<String, String> p, String key) {
        return p.getOrDefault(key, "").trim();
    }

    static JsonObject reply(String result, String note) {
        JsonObject r = new JsonObject();
        r.addProperty("result", result);
        r.addProperty("resultNote", note);
        return r;
    }

    static JsonObject ok(String note) {
        return reply("0", note);
    }

    static JsonObject fail(String note) {
        return reply("1", note);
    }

    JsonObject call(String name, Map<String, String> p, List<Object[]> files) {
        Store st = store;
        JsonObject u = st.users.get(s(p, "uid"));
        JsonObject r;
        switch (name) {
            case "login":
                u = st.userByPhone(s(p, "phone"));
                if (s(p, "phone").isEmpty() || s(p, "password").isEmpty()) return fail("请输入手机号和密码");
                if (u == null) return fail("该手机号未注册");
                if (!u.get("password").getAsString().equals(s(p, "password"))) return fail("密码错误");
                r = ok("登录成功");
                r.add("uid", u.get("uid"));
                r.add("rongToken", u.get("rongToken"));
                return r;
            case "sedCode": {
                String phone = s(p, "phone");
                if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                st.codes.put(phone, code);
                System.out.println("[SMS stand-in] " + phone + " 验证码 " + code);
                return ok("验证码已发送");
            }
            case "checkPhoneCode":
                if (s(p, "code").isEmpty() || !s(p, "code").equals(st.codes.get(s(p, "phone")))) return fail("验证码错误");
                st.verified.add(s(p, "phone"));
                return ok("验证成功");
            case "updatePwd": {
                String phone = s(p, "phone");
                if (!st.verified.contains(phone)) return fail("请先验证手机号");
                if (s(p, "password").isEmpty()) return fail("请输入新密码");
                u = st.userByPhone(phone);
                if (u == null) {
                    u = new JsonObject();
                    String uid = st.newId();
                    u.addProperty("uid", uid);
                    u.addProperty("phone", phone);
                    u.addProperty("rongToken", "token" + uid);
                    st.users.put(uid, u);
                }
                u.addProperty("password", s(p, "password"));
                st.verified.remove(phone);
                return ok("密码设置成功");
            }
            case "canCellation": {
                if (u == null) return fail("用户不存在");
                String phone = u.get("phone").getAsString();
                if (!s(p, "phone").equals(phone)) return fail("手机号错误");
                if (s(p, "code").isEmpty() || !s(p, "code").equals(st.codes.get(phone))) return fail("验证码错误");
                String uid = s(p, "uid");
                st.users.remove(uid);
                st.danwei.remove(uid);
                st.geren.remove(uid);
                st.zishu.remove(uid);
                st.wills.values().removeIf(w -> w.get("uid").getAsString().equals(uid));
                st.codes.remove(phone);
                return ok("账号已注销");
            }
            case "feedback":
                if (u == null) return fail("用户不存在");
                if (s(p, "content").isEmpty()) return fail("请输入反馈内容");
                st.feedback.add(new Gson().toJsonTree(p).getAsJsonObject());
                return ok("提交成功，感谢您的反馈");
            case "getNameHeadimg":
                u = st.users.get(s(p, "targetUserId"));
                if (u == null) return fail("用户不存在");
                r = ok("");
                r.add("nickName", userInfo(u).get("nickName"));
                r.add("headimg", userInfo(u).get("headimg"));
                return r;
            case "versionUpdate":
                r = st.settings.getAsJsonObject("version").deepCopy();
                r.addProperty("result", "0");
                return r;
            case "getUserInfo":
            case "getInfo":
                if (u == null) return fail("用户不存在");
                r = userInfo(u);
                r.addProperty("result", "0");
                return r;
            case "setUserInfo":
            case "updateZiliao":
                if (u == null) return fail("用户不存在");
                if (s(p, "realName").isEmpty()) return fail("请填写姓名");
                if (!validId(s(p, "idCard"))) return fail("身份证号码不正确");
                for (String k : PROFILE) {
                    u.addProperty(k, s(p, k));
                }
                u.addProperty("wenhuachengduName", nameOf("education", s(p, "wenhuachengduId")));
                u.addProperty("minzuName", nameOf("nation", s(p, "minzuId")));
                u.addProperty("guojiName", nameOf("country", s(p, "guojiId")));
                return ok(name.equals("setUserInfo") ? "提交成功" : "修改成功");
            case "verifyIdcard":
                if (s(p, "name").isEmpty()) return fail("请先填写姓名");
                return validId(s(p, "idcard")) ? ok("验证通过") : fail("身份证号码不正确");
            case "getToMinZu":
            case "getToEducation":
            case "getToCountry":
                r = ok("");
                r.add("dataList", st.settings.get(name.equals("getToMinZu") ? "nation" : name.equals("getToEducation") ? "education" : "country"));
                return r;
            case "addimg": {
                if (files.isEmpty()) return fail("请选择图片");
                List<String> urls = new ArrayList<>();
                for (Object[] f : files) {
                    urls.add(save((String) f[0], (byte[]) f[1]));
                }
                r = ok("上传成功");
                r.addProperty("object", String.join(",", urls));
                return r;
            }
            case "verifyOcridcard": {
                byte[] front = fileOf(s(p, "front"));
                if (front == null) return fail("请上传身份证正面照");
                if (fileOf(s(p, "negative")) == null) return fail("请上传身份证反面照");
                Map<String, String> kv = lines(front);
                String id = kv.getOrDefault("idcard", "");
                if (kv.getOrDefault("name", "").isEmpty() || !validId(id)) return fail("身份证识别失败");
                r = ok("识别成功");
                r.addProperty("name", kv.get("name"));
                r.addProperty("idcard", id);
                r.addProperty("birthday", kv.getOrDefault("birthday", id.substring(6, 10) + "年" + id.substring(10, 12) + "月" + id.substring(12, 14) + "日"));
                r.addProperty("sex", kv.getOrDefault("sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女"));
                return r;
            }
            case "verifyYingyezhizhao": {
                byte[] f = fileOf(s(p, "yingyezhizhao"));
                if (f == null) return fail("请上传营业执照");
                Map<String, String> kv = lines(f);
                if (!kv.containsKey("credit_code") && !kv.containsKey("company_name")) return fail("营业执照识别失败");
                JsonArray columns = new JsonArray();
                for (Map.Entry<String, String> e : kv.entrySet()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("columnKey", e.getKey());
                    c.addProperty("columnValue", e.getValue());
                    columns.add(c);
                }
                r = ok("识别成功");
                r.add("data", new JsonObject());
                r.getAsJsonObject("data").add("columnResultList", columns);
                return r;
            }
            case "idfaceIdentityOpenVip":
                if (u == null) return fail("用户不存在");
                // the face check is the same for both
            case "idfaceIdentity": {
                byte[] img;
                try {
                    img = Base64.getMimeDecoder().decode(s(p, "base64Str"));
                } catch (IllegalArgumentException e) {
                    img = new byte[0];
                }
                if (img.length == 0) return fail("请上传人脸照片");
                r = ok("验证通过");
                r.addProperty("url", save("face.jpg", img));
                return r;
            }
            case "getToAllKindPrice":
                r = st.settings.getAsJsonObject("prices").deepCopy();
                r.addProperty("result", "0");
                return r;
            case "buyVipCreateOrder": {
                if (u == null) return fail("用户不存在");
                JsonObject o = new JsonObject();
                String id = "VIP" + st.newId();
                o.addProperty("orderId", id);
                o.add("uid", u.get("uid"));
                o.addProperty("type", "6");
                o.add("money", st.settings.getAsJsonObject("prices").get("vipMoney"));
                o.addProperty("createDate", Store.today());
                o.addProperty("paid", false);
                st.orders.put(id, o);
                r = ok("订单已创建");
                r.add("orderId", o.get("orderId"));
                r.add("money", o.get("money"));
                return r;
            }
            case "payOrder": {
                JsonObject o = st.orders.get(s(p, "orderId"));
                if (o == null) return fail("订单不存在");
                return o.get("paid").getAsBoolean() ? ok("支付成功") : fail("支付未完成");
            }
            case "getHezuodanwei":
            case "getHezuogeren": {
                JsonObject a = (name.equals("getHezuodanwei") ? st.danwei : st.geren).get(s(p, "uid"));
                if (a == null) return fail("暂无申请记录");
                r = a.deepCopy();
                r.addProperty("result", "0");
                return r;
            }
            case "applyHezuodanwei":
            case "applyHezuogeren": {
                if (u == null) return fail("用户不存在");
                boolean unit = name.equals("applyHezuodanwei");
                for (String k : unit ? DANWEI : GEREN) {
                    if (s(p, k).isEmpty()) return fail("请填写完整的申请资料");
                }
                Map<String, JsonObject> apps = unit ? st.danwei : st.geren;
                JsonObject a = new Gson().toJsonTree(p).getAsJsonObject();
                a.addProperty("id", apps.containsKey(s(p, "uid")) ? apps.get(s(p, "uid")).get("id").getAsString() : st.newId());
                a.addProperty("state", "1");
                a.addProperty("jujueReason", "");
                apps.put(s(p, "uid"), a);
                return ok("提交成功，请等待审核");
            }
            case "getYizhudengjiPage": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject w : st.wills.values()) {
                    if (w.get("uid").getAsString().equals(s(p, "uid")) && w.get("type").getAsString().equals(s(p, "type"))) {
                        mine.add(0, w);
                    }
                }
                int no = Math.max(1, Integer.parseInt(p.getOrDefault("pageNo", "1"))), size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
                JsonArray page = new JsonArray();
                for (int i = (no - 1) * size; i < Math.min(mine.size(), no * size); i++) {
                    page.add(mine.get(i));
                }
                r = ok("");
                r.addProperty("totalCount", mine.size());
                r.add("dataList", page);
                return r;
            }
            case "saveYizhu": {
                if (u == null) return fail("用户不存在");
                if (!s(p, "type").matches("[123]")) return fail("登记类型不正确");
                JsonObject w = new JsonObject();
                String id = st.newId();
                w.addProperty("id", id);
                w.add("uid", u.get("uid"));
                w.addProperty("type", s(p, "type"));
                w.addProperty("state", "0");
                w.addProperty("bianma", "");
                w.addProperty("danhao", "");
                st.wills.put(id, w);
                r = ok("已保存至草稿");
                r.addProperty("yizhuId", id);
                return r;
            }
            case "submitYizhu":
            case "deleteYizhu":
            case "changeYizhuInfo": {
                JsonObject w = st.wills.get(s(p, "yizhuId"));
                if (w == null) return fail("登记不存在");
                if (name.equals("deleteYizhu")) {
                    st.wills.remove(s(p, "yizhuId"));
                    return ok("删除成功");
                }
                if (name.equals("changeYizhuInfo")) {
                    w.addProperty("state", "7");
                    r = ok("请变更遗嘱资料");
                    r.add("yizhuId", w.get("id"));
                    return r;
                }
                if (!w.get("state").getAsString().matches("[07]")) return fail("该登记已提交");
                w.addProperty("state", "1");
                if (w.get("bianma").getAsString().isEmpty()) {
                    w.addProperty("bianma", "YZ" + new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + w.get("id").getAsString());
                }
                return ok("提交成功");
            }
            case "getZishu":
                if (u == null) return fail("用户不存在");
                // A member who never saved one gets an empty will with no id.
                r = st.zishu.containsKey(u.get("uid").getAsString()) ? zishuOf(u).deepCopy() : emptyZishu("");
                r.addProperty("result", "0");
                return r;
            case "saveZishu": {
                u = st.users.get(s(p, "memberId"));
                if (u == null) return fail("用户不存在");
                JsonObject z = zishuOf(u);
                if (!s(p, "zishuId").isEmpty() && !s(p, "zishuId").equals(z.get("id").getAsString())) return fail("自书遗嘱不存在");
                z.addProperty("title", s(p, "title"));
                for (String k : ZISHU) {
                    JsonArray list = p.containsKey(k) ? new JsonParser().parse(p.get(k)).getAsJsonArray() : new JsonArray();
                    for (JsonElement e : list) {
                        if (!e.getAsJsonObject().has("id") || e.getAsJsonObject().get("id").getAsString().isEmpty()) {
                            e.getAsJsonObject().addProperty("id", st.newId());
                        }
                    }
                    z.add(k.replaceAll("[Ii]nfos$", "").toLowerCase(), list);
                }
                return ok("保存成功");
            }
            case "getZishuPdf": {
                JsonObject z = st.zishu.get(s(p, "uid"));
                if (z == null || !z.get("id").getAsString().equals(s(p, "zishuId"))) return fail("自书遗嘱不存在");
                List<String> text = new ArrayList<>(Arrays.asList("自书遗嘱", z.get("title").getAsString()));
                for (String k : ZISHU) {
                    for (JsonElement e : z.getAsJsonArray(k.replaceAll("[Ii]nfos$", "").toLowerCase())) {
                        JsonObject o = e.getAsJsonObject();
                        text.add(o.has("content") ? o.get("content").getAsString() : o.get("name").getAsString());
                    }
                }
                text.add("立遗嘱人：" + userInfo(u == null ? new JsonObject() : u).get("nickName").getAsString() + "  " + Store.today());
                String file = "zishu_" + z.get("id").getAsString() + ".pdf";
                st.files.put(file, pdf(text));
                r = ok("");
                r.addProperty("url", "upload/" + file);
                return r;
            }
            case "getBanner":
                r = ok("");
                r.add("dataList", st.settings.get("banners"));
                return r;
            default:
                return fail("接口不存在");
        }
    }

    /** The profile as UserInfoBean reads it, with ifWanshan, level and the end date derived. */
    JsonObject userInfo(JsonObject u) {
        JsonObject r = u.deepCopy();
        r.remove("password");
        r.remove("rongToken");
        boolean complete = true;
        for (String k : REQUIRED) {
            complete &= u.has(k) && !u.get(k).getAsString().isEmpty();
        }
        String end = null;
        for (JsonObject o : store.orders.values()) {
            if (o.get("uid").equals(u.get("uid")) && o.get("type").getAsString().equals("6") && o.get("paid").getAsBoolean()) {
                String e = plusMonths(o.has("payDate") ? o.get("payDate").getAsString() : o.get("createDate").getAsString());
                end = end == null || e.compareTo(end) > 0 ? e : end;
            }
        }
        boolean paid = end != null && end.compareTo(Store.today()) >= 0;
        r.addProperty("ifWanshan", complete ? "2" : "1");
        r.addProperty("level", !complete ? "1" : paid ? "3" : "2");
        r.addProperty("huiyuanEndDate", paid ? end : "");
        String uid = u.has("uid") ? u.get("uid").getAsString() : "";
        JsonObject unit = store.danwei.get(uid), partner = store.geren.get(uid);
        r.addProperty("hezuodanweiState", unit == null ? "0" : unit.get("state").getAsString());
        r.addProperty("hezuodgerenState", partner == null ? "0" : partner.get("state").getAsString());
        String realName = u.has("realName") ? u.get("realName").getAsString() : "";
        r.addProperty("nickName", !realName.isEmpty() ? realName : u.has("phone") ? u.get("phone").getAsString() : "");
        for (String k : new String[]{"headimg", "yizhuId", "yizengId"}) {
            if (!r.has(k)) r.addProperty(k, "");
        }
        if (!r.has("money")) r.addProperty("money", "0.00");
        return r;
    }

    private String plusMonths(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date));
            c.add(Calendar.MONTH, store.settings.getAsJsonObject("prices").get("vipYue").getAsInt());
            return f.format(c.getTime());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The member's self-written will, created empty the first time it is saved. */
    private JsonObject zishuOf(JsonObject u) {
        return store.zishu.computeIfAbsent(u.get("uid").getAsString(), uid -> emptyZishu(store.newId()));
    }

    private static JsonObject emptyZishu(String id) {
        JsonObject z = new JsonObject();
        z.addProperty("id", id);
        z.addProperty("title", "");
        for (String k : ZISHU) {
            z.add(k.replaceAll("[Ii]nfos$", "").toLowerCase(), new JsonArray());
        }
        return z;
    }

    private String nameOf(String list, String id) {
        for (JsonElement e : store.settings.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    /** Stores an uploaded file under a new name and returns its address. */
    private String save(String original, byte[] data) {
        Matcher m = Pattern.compile("\\.[A-Za-z0-9]{1,5}$").matcher(original);
        String name = "f" + store.newId() + (m.find() ? m.group() : "");
        store.files.put(name, data);
        return "upload/" + name;
    }

    private byte[] fileOf(String url) {
        int i = url.lastIndexOf("upload/");
        return i < 0 ? null : store.files.get(url.substring(i + 7));
    }

    /** The OCR stand-in: "key=value" lines of the file's text. */
    static Map<String, String> lines(byte[] data) {
        Map<String, String> kv = new LinkedHashMap<>();
        Matcher m = Pattern.compile("(?m)^\\s*([A-Za-z_]+)\\s*=\\s*(.*?)\\s*$").matcher(new String(data, StandardCharsets.UTF_8));
        while (m.find()) {
            kv.put(m.group(1), m.group(2));
        }
        return kv;
    }

    /** 18-digit ID number with its ISO 7064 mod 11-2 check digit. */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * A minimal one-page PDF in the standard (not embedded) Chinese font STSong-Light: each line,
     * wrapped at 50 characters to the page's width, a hex string of its UCS-2 (UTF-16BE) bytes.
     */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 16 TL\n");
        for (String line : lines) {
            for (int at = 0; at == 0 || at < line.length(); at += 50) {
                StringBuilder hex = new StringBuilder();
                for (byte b : line.substring(at, Math.min(line.length(), at + 50)).getBytes(StandardCharsets.UTF_16BE)) {
                    hex.append(String.format("%02X", b));
                }
                text.append('<').append(hex).append("> Tj T*\n");
            }
        }
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                        + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880]"
                        + " /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Relative "upload/..." addresses in a reply become absolute on the address the app used. */
    static JsonElement abs(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(abs(en.getValue(), base));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, abs(a.get(i), base));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("upload/")) {
            return new JsonPrimitive(e.getAsString().replaceAll("(^|,)upload/", "$1" + base + "upload/"));
        }
        return e;
    }

    static void form(String query, Map<String, String> p) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] b, String boundary, Map<String, String> p, List<Object[]> files) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, Arrays.copyOfRange(delim, 2, delim.length), 0) + delim.length - 2;
        while (pos >= 0 && pos + 1 < b.length && !(b[pos] == '-' && b[pos + 1] == '-')) {
            int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos + 2);
            int end = indexOf(b, delim, head + 4);
            String headers = new String(b, pos + 2, head - pos - 2, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, head + 4, end);
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("; filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                files.add(new Object[]{file.group(1), data});
            } else if (name.find()) {
                p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = end + delim.length;
        }
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }
}
