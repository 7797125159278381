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
        Server server = new Server();
        server.store.load(seed);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json"));
        System.out.println("[server] stand-in listening on " + server.http.getAddress());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            Map<String, String> params = new HashMap<>();
            List<Object[]> files = new ArrayList<>();
            form(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
            } else {
                form(new String(body, StandardCharsets.UTF_8), params);
            }
            synchronized (store) {
                if (path.startsWith("upload/") && store.files.containsKey(path.substring(7))) {
                    send(ex, 200, path.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", store.files.get(path.substring(7)));
                } else if (path.equals("display/agreementDetails")) {
                    JsonElement page = store.settings.getAsJsonObject("agreements").get(params.getOrDefault("id", ""));
                    send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body>"
                            + (page == null ? "<p>协议不存在</p>" : page.getAsString()) + "</body></html>").getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("api/")) {
                    JsonObject reply = call(path.substring(4), params, files);
                    System.out.println("[server] " + path + " " + params.keySet() + " -> " + reply.get("result") + " " + reply.get("resultNote"));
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

    private String param(Map<String, String> params, String key) {
        return params.getOrDefault(key, "").trim();
    }

    static JsonObject reply(String result, String note) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        answer.addProperty("resultNote", note);
        return answer;
    }

    static JsonObject ok(String note) {
        return reply("0", note);
    }

    static JsonObject fail(String note) {
        return reply("1", note);
    }

    JsonObject call(String name, Map<String, String> params, List<Object[]> files) {
        JsonObject user = store.users.get(param(params, "uid"));
        JsonObject answer;
        switch (name) {
            case "login":
                user = store.userByPhone(param(params, "phone"));
                if (param(params, "phone").isEmpty() || param(params, "password").isEmpty()) return fail("请输入手机号和密码");
                if (user == null) return fail("该手机号未注册");
                if (!user.get("password").getAsString().equals(param(params, "password"))) return fail("密码错误");
                answer = ok("登录成功");
                answer.add("uid", user.get("uid"));
                answer.add("rongToken", user.get("rongToken"));
                return answer;
            case "sedCode": {
                String phone = param(params, "phone");
                if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                store.codes.put(phone, code);
                System.out.println("[SMS stand-in] " + phone + " 验证码 " + code);
                return ok("验证码已发送");
            }
            case "checkPhoneCode":
                if (param(params, "code").isEmpty() || !param(params, "code").equals(store.codes.get(param(params, "phone")))) return fail("验证码错误");
                store.verified.add(param(params, "phone"));
                return ok("验证成功");
            case "updatePwd": {
                String phone = param(params, "phone");
                if (!store.verified.contains(phone)) return fail("请先验证手机号");
                if (param(params, "password").isEmpty()) return fail("请输入新密码");
                user = store.userByPhone(phone);
                if (user == null) {
                    user = new JsonObject();
                    String uid = store.newId();
                    user.addProperty("uid", uid);
                    user.addProperty("phone", phone);
                    user.addProperty("rongToken", "token" + uid);
                    store.users.put(uid, user);
                }
                user.addProperty("password", param(params, "password"));
                store.verified.remove(phone);
                return ok("密码设置成功");
            }
            case "canCellation": {
                if (user == null) return fail("用户不存在");
                String phone = user.get("phone").getAsString();
                if (!param(params, "phone").equals(phone)) return fail("手机号错误");
                if (param(params, "code").isEmpty() || !param(params, "code").equals(store.codes.get(phone))) return fail("验证码错误");
                String uid = param(params, "uid");
                store.users.remove(uid);
                store.danwei.remove(uid);
                store.geren.remove(uid);
                store.zishu.remove(uid);
                store.wills.values().removeIf(will -> will.get("uid").getAsString().equals(uid));
                store.codes.remove(phone);
                return ok("账号已注销");
            }
            case "feedback":
                if (user == null) return fail("用户不存在");
                if (param(params, "content").isEmpty()) return fail("请输入反馈内容");
                store.feedback.add(new Gson().toJsonTree(params).getAsJsonObject());
                return ok("提交成功，感谢您的反馈");
            case "getNameHeadimg":
                user = store.users.get(param(params, "targetUserId"));
                if (user == null) return fail("用户不存在");
                answer = ok("");
                answer.add("nickName", userInfo(user).get("nickName"));
                answer.add("headimg", userInfo(user).get("headimg"));
                return answer;
            case "versionUpdate":
                answer = store.settings.getAsJsonObject("version").deepCopy();
                answer.addProperty("result", "0");
                return answer;
            case "getUserInfo":
            case "getInfo":
                if (user == null) return fail("用户不存在");
                answer = userInfo(user);
                answer.addProperty("result", "0");
                return answer;
            case "setUserInfo":
            case "updateZiliao":
                if (user == null) return fail("用户不存在");
                if (param(params, "realName").isEmpty()) return fail("请填写姓名");
                if (!validId(param(params, "idCard"))) return fail("身份证号码不正确");
                for (String k : PROFILE) {
                    user.addProperty(k, param(params, k));
                }
                user.addProperty("wenhuachengduName", nameOf("education", param(params, "wenhuachengduId")));
                user.addProperty("minzuName", nameOf("nation", param(params, "minzuId")));
                user.addProperty("guojiName", nameOf("country", param(params, "guojiId")));
                return ok(name.equals("setUserInfo") ? "提交成功" : "修改成功");
            case "verifyIdcard":
                if (param(params, "name").isEmpty()) return fail("请先填写姓名");
                return validId(param(params, "idcard")) ? ok("验证通过") : fail("身份证号码不正确");
            case "getToMinZu":
            case "getToEducation":
            case "getToCountry":
                answer = ok("");
                answer.add("dataList", store.settings.get(name.equals("getToMinZu") ? "nation" : name.equals("getToEducation") ? "education" : "country"));
                return answer;
            case "addimg": {
                if (files.isEmpty()) return fail("请选择图片");
                List<String> urls = new ArrayList<>();
                for (Object[] f : files) {
                    urls.add(save((String) f[0], (byte[]) f[1]));
                }
                answer = ok("上传成功");
                answer.addProperty("object", String.join(",", urls));
                return answer;
            }
            case "verifyOcridcard": {
                byte[] front = fileOf(param(params, "front"));
                if (front == null) return fail("请上传身份证正面照");
                if (fileOf(param(params, "negative")) == null) return fail("请上传身份证反面照");
                Map<String, String> kv = lines(front);
                String id = kv.getOrDefault("idcard", "");
                if (kv.getOrDefault("name", "").isEmpty() || !validId(id)) return fail("身份证识别失败");
                answer = ok("识别成功");
                answer.addProperty("name", kv.get("name"));
                answer.addProperty("idcard", id);
                answer.addProperty("birthday", kv.getOrDefault("birthday", id.substring(6, 10) + "年" + id.substring(10, 12) + "月" + id.substring(12, 14) + "日"));
                answer.addProperty("sex", kv.getOrDefault("sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女"));
                return answer;
            }
            case "verifyYingyezhizhao": {
                byte[] licence = fileOf(param(params, "yingyezhizhao"));
                if (licence == null) return fail("请上传营业执照");
                Map<String, String> kv = lines(licence);
                if (!kv.containsKey("credit_code") && !kv.containsKey("company_name")) return fail("营业执照识别失败");
                JsonArray columns = new JsonArray();
                for (Map.Entry<String, String> e : kv.entrySet()) {
                    JsonObject column = new JsonObject();
                    column.addProperty("columnKey", e.getKey());
                    column.addProperty("columnValue", e.getValue());
                    columns.add(column);
                }
                answer = ok("识别成功");
                answer.add("data", new JsonObject());
                answer.getAsJsonObject("data").add("columnResultList", columns);
                return answer;
            }
            case "idfaceIdentityOpenVip":
                if (user == null) return fail("用户不存在");
                // the face check is the same for both
            case "idfaceIdentity": {
                byte[] img;
                try {
                    img = Base64.getMimeDecoder().decode(param(params, "base64Str"));
                } catch (IllegalArgumentException e) {
                    img = new byte[0];
                }
                if (img.length == 0) return fail("请上传人脸照片");
                answer = ok("验证通过");
                answer.addProperty("url", save("face.jpg", img));
                return answer;
            }
            case "getToAllKindPrice":
                answer = store.settings.getAsJsonObject("prices").deepCopy();
                answer.addProperty("result", "0");
                return answer;
            case "buyVipCreateOrder": {
                if (user == null) return fail("用户不存在");
                JsonObject order = new JsonObject();
                String id = "VIP" + store.newId();
                order.addProperty("orderId", id);
                order.add("uid", user.get("uid"));
                order.addProperty("type", "6");
                order.add("money", store.settings.getAsJsonObject("prices").get("vipMoney"));
                order.addProperty("createDate", Store.today());
                order.addProperty("paid", false);
                store.orders.put(id, order);
                answer = ok("订单已创建");
                answer.add("orderId", order.get("orderId"));
                answer.add("money", order.get("money"));
                return answer;
            }
            case "payOrder": {
                JsonObject order = store.orders.get(param(params, "orderId"));
                if (order == null) return fail("订单不存在");
                return order.get("paid").getAsBoolean() ? ok("支付成功") : fail("支付未完成");
            }
            case "getHezuodanwei":
            case "getHezuogeren": {
                JsonObject application = (name.equals("getHezuodanwei") ? store.danwei : store.geren).get(param(params, "uid"));
                if (application == null) return fail("暂无申请记录");
                answer = application.deepCopy();
                answer.addProperty("result", "0");
                return answer;
            }
            case "applyHezuodanwei":
            case "applyHezuogeren": {
                if (user == null) return fail("用户不存在");
                boolean unit = name.equals("applyHezuodanwei");
                for (String k : unit ? DANWEI : GEREN) {
                    if (param(params, k).isEmpty()) return fail("请填写完整的申请资料");
                }
                Map<String, JsonObject> apps = unit ? store.danwei : store.geren;
                JsonObject application = new Gson().toJsonTree(params).getAsJsonObject();
                application.addProperty("id", apps.containsKey(param(params, "uid")) ? apps.get(param(params, "uid")).get("id").getAsString() : store.newId());
                application.addProperty("state", "1");
                application.addProperty("jujueReason", "");
                apps.put(param(params, "uid"), application);
                return ok("提交成功，请等待审核");
            }
            case "getYizhudengjiPage": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject will : store.wills.values()) {
                    if (will.get("uid").getAsString().equals(param(params, "uid")) && will.get("type").getAsString().equals(param(params, "type"))) {
                        mine.add(0, will);
                    }
                }
                int no = Math.max(1, Integer.parseInt(params.getOrDefault("pageNo", "1"))), size = Integer.parseInt(params.getOrDefault("pageSize", "10"));
                JsonArray page = new JsonArray();
                for (int i = (no - 1) * size; i < Math.min(mine.size(), no * size); i++) {
                    page.add(mine.get(i));
                }
                answer = ok("");
                answer.addProperty("totalCount", mine.size());
                answer.add("dataList", page);
                return answer;
            }
            case "saveYizhu": {
                if (user == null) return fail("用户不存在");
                if (!param(params, "type").matches("[123]")) return fail("登记类型不正确");
                JsonObject will = new JsonObject();
                String id = store.newId();
                will.addProperty("id", id);
                will.add("uid", user.get("uid"));
                will.addProperty("type", param(params, "type"));
                will.addProperty("state", "0");
                will.addProperty("bianma", "");
                will.addProperty("danhao", "");
                store.wills.put(id, will);
                answer = ok("已保存至草稿");
                answer.addProperty("yizhuId", id);
                return answer;
            }
            case "submitYizhu":
            case "deleteYizhu":
            case "changeYizhuInfo": {
                JsonObject will = store.wills.get(param(params, "yizhuId"));
                if (will == null) return fail("登记不存在");
                if (name.equals("deleteYizhu")) {
                    store.wills.remove(param(params, "yizhuId"));
                    return ok("删除成功");
                }
                if (name.equals("changeYizhuInfo")) {
                    will.addProperty("state", "7");
                    answer = ok("请变更遗嘱资料");
                    answer.add("yizhuId", will.get("id"));
                    return answer;
                }
                if (!will.get("state").getAsString().matches("[07]")) return fail("该登记已提交");
                will.addProperty("state", "1");
                if (will.get("bianma").getAsString().isEmpty()) {
                    will.addProperty("bianma", "YZ" + new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + will.get("id").getAsString());
                }
                return ok("提交成功");
            }
            case "getZishu":
                if (user == null) return fail("用户不存在");
                // A member who never saved one gets an empty will with no id.
                answer = store.zishu.containsKey(user.get("uid").getAsString()) ? zishuOf(user).deepCopy() : emptyZishu("");
                answer.addProperty("result", "0");
                return answer;
            case "saveZishu": {
                user = store.users.get(param(params, "memberId"));
                if (user == null) return fail("用户不存在");
                JsonObject zishu = zishuOf(user);
                if (!param(params, "zishuId").isEmpty() && !param(params, "zishuId").equals(zishu.get("id").getAsString())) return fail("自书遗嘱不存在");
                zishu.addProperty("title", param(params, "title"));
                for (String k : ZISHU) {
                    JsonArray list = params.containsKey(k) ? new JsonParser().parse(params.get(k)).getAsJsonArray() : new JsonArray();
                    for (JsonElement e : list) {
                        if (!e.getAsJsonObject().has("id") || e.getAsJsonObject().get("id").getAsString().isEmpty()) {
                            e.getAsJsonObject().addProperty("id", store.newId());
                        }
                    }
                    zishu.add(k.replaceAll("[Ii]nfos$", "").toLowerCase(), list);
                }
                return ok("保存成功");
            }
            case "getZishuPdf": {
                JsonObject zishu = store.zishu.get(param(params, "uid"));
                if (zishu == null || !zishu.get("id").getAsString().equals(param(params, "zishuId"))) return fail("自书遗嘱不存在");
                List<String> text = new ArrayList<>(Arrays.asList("自书遗嘱", zishu.get("title").getAsString()));
                for (String k : ZISHU) {
                    for (JsonElement e : zishu.getAsJsonArray(k.replaceAll("[Ii]nfos$", "").toLowerCase())) {
                        JsonObject entry = e.getAsJsonObject();
                        text.add(entry.has("content") ? entry.get("content").getAsString() : entry.get("name").getAsString());
                    }
                }
                text.add("立遗嘱人：" + userInfo(user == null ? new JsonObject() : user).get("nickName").getAsString() + "  " + Store.today());
                String file = "zishu_" + zishu.get("id").getAsString() + ".pdf";
                store.files.put(file, pdf(text));
                answer = ok("");
                answer.addProperty("url", "upload/" + file);
                return answer;
            }
            case "getBanner":
                answer = ok("");
                answer.add("dataList", store.settings.get("banners"));
                return answer;
            default:
                return fail("接口不存在");
        }
    }

    /** The profile as UserInfoBean reads it, with ifWanshan, level and the end date derived. */
    JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("rongToken");
        boolean complete = true;
        for (String k : REQUIRED) {
            complete &= user.has(k) && !user.get(k).getAsString().isEmpty();
        }
        String end = null;
        for (JsonObject order : store.orders.values()) {
            if (order.get("uid").equals(user.get("uid")) && order.get("type").getAsString().equals("6") && order.get("paid").getAsBoolean()) {
                String orderEnd = plusMonths(order.has("payDate") ? order.get("payDate").getAsString() : order.get("createDate").getAsString());
                end = end == null || orderEnd.compareTo(end) > 0 ? orderEnd : end;
            }
        }
        boolean paid = end != null && end.compareTo(Store.today()) >= 0;
        info.addProperty("ifWanshan", complete ? "2" : "1");
        info.addProperty("level", !complete ? "1" : paid ? "3" : "2");
        info.addProperty("huiyuanEndDate", paid ? end : "");
        String uid = user.has("uid") ? user.get("uid").getAsString() : "";
        JsonObject unit = store.danwei.get(uid), partner = store.geren.get(uid);
        info.addProperty("hezuodanweiState", unit == null ? "0" : unit.get("state").getAsString());
        info.addProperty("hezuodgerenState", partner == null ? "0" : partner.get("state").getAsString());
        String realName = user.has("realName") ? user.get("realName").getAsString() : "";
        info.addProperty("nickName", !realName.isEmpty() ? realName : user.has("phone") ? user.get("phone").getAsString() : "");
        for (String k : new String[]{"headimg", "yizhuId", "yizengId"}) {
            if (!info.has(k)) info.addProperty(k, "");
        }
        if (!info.has("money")) info.addProperty("money", "0.00");
        return info;
    }

    private String plusMonths(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            calendar.add(Calendar.MONTH, store.settings.getAsJsonObject("prices").get("vipYue").getAsInt());
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The member's self-written will, created empty the first time it is saved. */
    private JsonObject zishuOf(JsonObject user) {
        return store.zishu.computeIfAbsent(user.get("uid").getAsString(), uid -> emptyZishu(store.newId()));
    }

    private static JsonObject emptyZishu(String id) {
        JsonObject zishu = new JsonObject();
        zishu.addProperty("id", id);
        zishu.addProperty("title", "");
        for (String k : ZISHU) {
            zishu.add(k.replaceAll("[Ii]nfos$", "").toLowerCase(), new JsonArray());
        }
        return zishu;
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
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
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
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(abs(entry.getValue(), base));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, abs(array.get(i), base));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("upload/")) {
            return new JsonPrimitive(e.getAsString().replaceAll("(^|,)upload/", "$1" + base + "upload/"));
        }
        return e;
    }

    static void form(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            params.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] body, String boundary, Map<String, String> params, List<Object[]> files) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0) + delim.length - 2;
        while (pos >= 0 && pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos + 2);
            int end = indexOf(body, delim, head + 4);
            String headers = new String(body, pos + 2, head - pos - 2, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, head + 4, end);
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("; filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                files.add(new Object[]{file.group(1), data});
            } else if (name.find()) {
                params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = end + delim.length;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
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
