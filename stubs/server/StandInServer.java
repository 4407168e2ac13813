/*
 * Stand-in server for every service the app talks to, which can't be had here: the app's backend
 * (configs, accounts and SMS codes, points, use counts, tokens, products, orders that stay unpaid,
 * feedback), the video service (tasks that end with a small mp4 made by ffmpeg), the content
 * audit service, the Baidu token endpoint and the picture upload store. State lives in memory.
 * Start: java -cp target/classes server.StandInServer [port]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves every call on one local HTTP server and routes by the first path part. api/ calls go
 * through api, which answers code 0 with data or code 1 with a message; without a known token
 * header it serves only configs, sign-up, SMS codes and the two logins. dashscope/ runs video
 * tasks, audit/ judges content, oauth/ hands out a token, upload/ stores pictures and videos/
 * serves the made mp4 files. All state lives in maps on the instance and is lost when the process
 * ends, and api is synchronized so calls change users and orders one at a time.
 */
public class StandInServer {
    private static final String PRIVATE_KEY = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCz18fvXLboh1Zt/TPZEyRGOdpQD9VChhrFOaWuBx4itsB2iocktWyRBdnmVVIY3lP/fdvuP103/wAU6MHpXJJ5NtnqDXCJOE1IWE57rTfdj6n7P3WwwmdAyTOQzOZf+f8gSho3L1uAMn2gzXIlFiR6ao2dOUZohvHBiTaogbKyuiGsBlcZsbrXoSlEl2urnZnxFDNXvAqg2TJmJ02QPd2S689Jt78CEuWRgKQT5rb7kLPqbHE0b6JWr/35TY4LkbUvu+p9jzD45LRPj7wkgjmft5ddsOC5jGttMDDEk9I0OiIJpDCO+X+SHAZgxSj2zlYt/jIvzmLER7Rfk83CKv7YQkITGANVmsOQPAh0xo80AiS5FEDtUN08+PjgpvOXYdpM+33RmAWlozh9Z7wVHEkva2XQiMikt6sBzPwkdB16Zn/TZshPrUYIxoA1FVe6ct+k9GkkYt1lzuCo+4gp3gzrCSrc+PBRwQIUXcCTBtwqovWqneaEzCyJvRk8+HtSTUHBRE8q6S5H0OXRweKqUm4tKpogKqbTQlg0xeX4pQCIj6Nxn0rPKAaBRS7H3LsiygVkFeclXGgeMD66tF/sleaN4Akc9X9mzJnVz8knk2iauKI3nF1DTFPibRlIr7Pb5F29WY1mZM8gNHlfLA4aBsZccnTLEObGDDD2Per6jhlUYnvJCiAHbxYx/JXTgZJ+MPPa8SddzfcAvuWTmsBT86iEp3ewEB4PiJZirR1qBZC/B9JewZSHNqARZvi4PYKn9h5mC2iu2Wb8EaG2ueO/S2Grnsdc0ixFSP8Y4tH7zk4YGqR2E8AqcVe5EGX+7tCdQFuti2bJt5frrf8f75ckFu2Kjdk9qOjN2zBEK8cylwEUiKQ1B+XFXrxxemYD5HcR95g964219JEal+SdikWtHZG6ADtnVkUDqjTY9qRaUaf6qaoihngMaFRkqfKDROnBKxyxrrT+CC5/s3e6Xr2elwSFnQ7ff0qd4Gs6iGCVwQqtGAwudMYrJi9EyoD4XEZaMYvc7E96/7CK3VKuTh42ON4bmtZQkGCclCzX2wNIzn2AcIdF5yQcs6Ub45aQd265ZNIVHA8GWzE5bDESblntCo2xtSszVVGKzkqF47nmDhFByLdpDtWzKjGGOQwoJ8zGkjA40LHKzyOESItF9i+FDsnk4Am6XG+MXnDRtzVRslkKQwA6vqINxofHInZvVzEtTmMlTv1xelCDrGafgthtHKUdGYXv+VlOfDFUI7zmhs0K7Ar0oi/6Y2gBKbcviMZlMIXdTMnVWGgG9UdvkOYe3DVUf35qTfXuEEet2IVEblO53ikeEGCRz0Z1arQ2uS3D5QCate+jR0Y+bNsp40dE7u4b/l/i3lXpDQvJ9Pz34Hvej2KoB9w7XgofBeCEFL//ppqja5r4gjyMWlmfMji23LB3DtKhNwfshOEX9lsGWsMkj6cKHr4Hs0ogjBDgyFea5wUxMTEIv12qOOFBJPg+rG9dCqV5iRA/10jwLx/m/aY/Rt4A5ozafamsa/IVMUpPHW1iPqclPAuydPoJmyXVvcTeuNd+oc4LEOc73IEG";
    private static final Gson GSON = new Gson();

    public static class User {
        public String userId;
        public String userName;
        public String password;
        public String phone;
        public int amount;
        public int useCount;
    }

    public final Map<String, String> configs = new LinkedHashMap<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /**
     * No code here fills this map, so a one-click login works only for token-to-phone pairs put in
     * from outside, and each pair works once because oneClickLogin removes it.
     */
    public final Map<String, String> oneClickTokens = new ConcurrentHashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Object>> tasks = new ConcurrentHashMap<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    public final List<String> bannedWords = new ArrayList<>(List.of("违禁", "色情"));
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final File dir;
    private HttpServer http;
    public int port;

    public StandInServer() {
        try {
            dir = Files.createTempDirectory("stand-in").toFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        configs.put("FREE_TRIALS", "1");
        configs.put("AMOUNT_PER_USE_TEXT2VIDEO", "10");
        configs.put("AMOUNT_PER_USE_IMAGE2VIDEO", "10");
        configs.put("VIDEO_USE_MAX_TASK", "3");
        configs.put("AITOOL_ENABLE_TEXTCENSOR", "true");
        configs.put("AITOOL_ENABLE_IMGCENSOR", "true");
        configs.put("AITOOL_BLACK_WORDS", "暴力,赌博");
        configs.put("HIDE_PAY", "false");
        configs.put("wxappId", "wx-stand-in");
        configs.put("disableAlipay", "false");
        configs.put("algorithm_filing", "视频生成算法备案号：stand-in-0001");
        for (int i = 1; i <= 5; i++) {
            configs.put("protocol_url_" + i, "http://localhost:18080/protocol/" + i);
        }
        configs.put("app_download_url", "http://localhost:18080/download");
    }

    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
        // The bound port is read back, so start(0) lets the system pick a free one.
        this.port = http.getAddress().getPort();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stand-in server on http://localhost:" + server.port + "/");
    }

    /** A user with a password and points, as the register call makes it. */
    public User addUser(String userName, String password, int amount) {
        User user = new User();
        user.userId = String.valueOf(ids.incrementAndGet());
        user.userName = userName;
        user.password = password;
        user.amount = amount;
        users.put(userName, user);
        return user;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("api/")) {
                JsonObject in = body.length == 0 ? new JsonObject() : GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                send(ex, 200, GSON.toJson(api(path.substring(4), in, tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token"))))));
            } else if (path.startsWith("dashscope/")) {
                video(ex, path, body);
            } else if (path.startsWith("audit/")) {
                // Unlike the audit service, which can also answer 3 or 4, this answers only 1 or
                // 2: text is rejected when it contains a banned word, and a picture when it is
                // empty or its bytes contain REJECT.
                String text = path.endsWith("image") ? "" : java.net.URLDecoder.decode(new String(body, StandardCharsets.UTF_8), "UTF-8");
                boolean rejected = path.endsWith("image") ? body.length == 0 || new String(body, StandardCharsets.ISO_8859_1).contains("REJECT")
                        : bannedWords.stream().anyMatch(text::contains);
                send(ex, 200, "{\"conclusionType\":" + (rejected ? 2 : 1) + "}");
            } else if (path.startsWith("oauth/")) {
                // Only access_token is returned; the real token endpoint also reports the token's
                // lifetime.
                send(ex, 200, "{\"access_token\":\"" + baiduToken() + "\"}");
            } else if (path.startsWith("upload/")) {
                upload(ex, path.substring(7), body);
            } else if (path.startsWith("videos/")) {
                File file = new File(dir, path.substring(7));
                if (file.exists()) {
                    sendBytes(ex, 200, Files.readAllBytes(file.toPath()), "video/mp4");
                } else {
                    send(ex, 404, "{}");
                }
            } else {
                send(ex, 200, "<html><body>" + path + "</body></html>");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "{\"message\":\"" + e + "\"}");
        }
    }

    private Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 0);
        r.put("data", data);
        return r;
    }

    private Map<String, Object> fail(String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 1);
        r.put("message", message);
        return r;
    }

    private static String str(JsonObject in, String key) {
        return in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "";
    }

    private Map<String, Object> loginVO(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("userId", user.userId);
        vo.put("userName", user.userName);
        vo.put("token", token);
        vo.put("vip", false);
        vo.put("userFeatures", features(user));
        return vo;
    }

    private List<Map<String, Object>> features(User user) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("userName", user.userName);
        f.put("feature", "AI_TOOL_AMOUNT_VIDEO");
        f.put("amount", user.amount);
        return List.of(f);
    }

    private boolean mayUse(User user, String product) {
        int perUse = Integer.parseInt(configs.getOrDefault(product, "0"));
        return user.useCount < Integer.parseInt(configs.get("FREE_TRIALS")) || user.amount >= perUse;
    }

    private synchronized Object api(String call, JsonObject in, User user) throws Exception {
        switch (call) {
            case "configs":
                return ok(configs);
            case "user/register":
                if (users.containsKey(str(in, "userName"))) return fail("用户名已存在");
                addUser(str(in, "userName"), str(in, "password"), 0);
                return ok(null);
            case "user/smsCode": {
                String code = String.valueOf(100000 + (int) (Math.random() * 900000));
                smsCodes.put(str(in, "phone"), code);
                // The code is printed, not texted to the phone, so a test reads it from standard
                // output or from smsCodes.
                System.out.println("SMS code for " + str(in, "phone") + ": " + code);
                return ok(null);
            }
            case "user/registerBySmsCode": {
                if (!str(in, "smsCode").equals(smsCodes.get(str(in, "phone")))) return fail("验证码错误");
                if (users.containsKey(str(in, "userName"))) return fail("手机号已注册");
                smsCodes.remove(str(in, "phone"));
                addUser(str(in, "userName"), str(in, "password"), 0).phone = str(in, "phone");
                return ok(null);
            }
            case "user/login": {
                User u = users.get(str(in, "userName"));
                if (u == null || !u.password.equals(str(in, "password"))) return fail("用户名或密码错误");
                return ok(loginVO(u));
            }
            case "user/oneClickLogin": {
                String phone = oneClickTokens.remove(str(in, "token"));
                if (phone == null) return fail("一键登录失败");
                Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
                byte[] aesKey = Base64.getDecoder().decode(new String(rsa.doFinal(Base64.getDecoder().decode(str(in, "encryptedAesKey"))), StandardCharsets.UTF_8));
                User u = users.values().stream().filter(x -> phone.equals(x.phone)).findFirst().orElse(null);
                if (u == null) {
                    u = addUser(phone, "", 0);
                    u.phone = phone;
                }
                Map<String, Object> vo = loginVO(u);
                byte[] iv = new byte[12];
                new java.security.SecureRandom().nextBytes(iv);
                Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
                aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
                byte[] sealed = aes.doFinal(("refresh-" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8));
                byte[] all = new byte[12 + sealed.length];
                System.arraycopy(iv, 0, all, 0, 12);
                System.arraycopy(sealed, 0, all, 12, sealed.length);
                vo.put("encryptedRefreshToken", Base64.getEncoder().encodeToString(all));
                return ok(vo);
            }
            default:
                break;
        }
        if (user == null) return fail("请先登录");
        switch (call) {
            case "user/deleteSelf":
                if (!user.password.equals(str(in, "password"))) return fail("密码错误");
                users.remove(user.userName);
                tokens.values().removeIf(u -> u == user);
                return ok(null);
            case "user/features":
                return ok(features(user));
            case "user/cutdownFeatureAmount":
                user.amount = Math.max(0, user.amount - in.get("amount").getAsInt());
                return ok(features(user));
            case "useCount": {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("functionName", "AI_TOOL_AMOUNT_VIDEO");
                c.put("count", user.useCount);
                return ok(List.of(c));
            }
            case "useCount/add":
                user.useCount++;
                return ok(null);
            case "token/baidu":
                return ok(baiduToken());
            case "token/bailian":
                return mayUse(user, str(in, "product")) ? ok("bl-" + UUID.randomUUID()) : fail("未购买该功能");
            case "feedback": {
                Map<String, String> f = new LinkedHashMap<>();
                f.put("userName", user.userName);
                f.put("type", str(in, "type"));
                f.put("content", str(in, "content"));
                f.put("contact", str(in, "contact"));
                feedback.add(f);
                return ok(null);
            }
            case "products": {
                List<Map<String, Object>> list = new ArrayList<>();
                int[][] items = {{100, 6}, {500, 28}, {1200, 60}};
                for (int[] item : items) {
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("sku", "VIDEO_" + item[0]);
                    p.put("name", item[0] + "积分");
                    p.put("price", item[1]);
                    p.put("amount", item[0]);
                    list.add(p);
                }
                return ok(list);
            }
            case "order/alipay":
            case "order/wxpay": {
                String orderNo = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + ids.incrementAndGet();
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("orderNo", orderNo);
                order.put("orderTitle", str(in, "sku").replace("VIDEO_", "") + "积分");
                order.put("price", in.get("price").getAsBigDecimal());
                order.put("payType", call.endsWith("alipay") ? "ALIPAY_APP" : "WXPAY_APP");
                order.put("payStatus", "PENDING");
                order.put("userName", user.userName);
                orders.put(orderNo, order);
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("orderNo", orderNo);
                vo.put("paymentData", call.endsWith("alipay") ? "app_id=stand-in&out_trade_no=" + orderNo
                        : "{\"appId\":\"wx-stand-in\",\"partnerId\":\"stand-in\",\"prepayId\":\"" + orderNo + "\",\"packageValue\":\"Sign=WXPay\",\"nonceStr\":\"n\",\"timeStamp\":\"0\",\"sign\":\"s\"}");
                return ok(vo);
            }
            case "order/status": {
                Map<String, Object> order = orders.get(str(in, "orderNo"));
                return order == null ? fail("订单不存在") : ok(order);
            }
            case "order/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> o : orders.values()) {
                    if (user.userName.equals(o.get("userName"))) list.add(o);
                }
                return ok(list);
            }
            default:
                return fail("未知接口 " + call);
        }
    }

    private String baiduToken() {
        return "24." + UUID.randomUUID().toString().replace("-", "") + ".2592000." + (System.currentTimeMillis() / 1000 + 2592000) + ".stand-in";
    }

    private void video(HttpExchange ex, String path, byte[] body) throws Exception {
        if (path.endsWith("video-synthesis")) {
            JsonObject in = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            JsonObject input = in.getAsJsonObject("input");
            String prompt = input.has("prompt") ? input.get("prompt").getAsString() : "";
            String size = in.has("parameters") && in.getAsJsonObject("parameters").has("size") ? in.getAsJsonObject("parameters").get("size").getAsString() : "1280*720";
            String taskId = UUID.randomUUID().toString();
            Map<String, Object> task = new ConcurrentHashMap<>();
            task.put("prompt", prompt);
            task.put("size", size);
            task.put("polls", 0);
            tasks.put(taskId, task);
            send(ex, 200, "{\"request_id\":\"" + UUID.randomUUID() + "\",\"output\":{\"task_id\":\"" + taskId + "\",\"task_status\":\"PENDING\"}}");
            return;
        }
        String taskId = path.substring(path.lastIndexOf('/') + 1);
        Map<String, Object> task = tasks.get(taskId);
        if (task == null) {
            send(ex, 404, "{\"code\":\"NotFound\"}");
            return;
        }
        int polls = (Integer) task.get("polls");
        task.put("polls", polls + 1);
        String status;
        // The first poll says RUNNING; the second and later ones report failure for a prompt with
        // the set phrase and success otherwise.
        if (polls < 1) {
            status = "{\"task_id\":\"" + taskId + "\",\"task_status\":\"RUNNING\"}";
        } else if (((String) task.get("prompt")).contains("无法生成")) {
            status = "{\"task_id\":\"" + taskId + "\",\"task_status\":\"FAILED\",\"code\":\"InvalidParameter\",\"message\":\"无法生成该内容\"}";
        } else {
            String size = (String) task.get("size");
            File out = new File(dir, taskId + ".mp4");
            if (!out.exists()) {
                // If ffmpeg exits without writing the file, the task still reports SUCCEEDED and
                // its URL gives 404; if ffmpeg is not installed, start throws and the poll gets
                // 500.
                Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc=size=" + size.replace('*', 'x') + ":rate=10:duration=1",
                        "-pix_fmt", "yuv420p", out.getAbsolutePath()).redirectErrorStream(true).redirectOutput(new File(dir, "ffmpeg.log")).start();
                p.waitFor();
            }
            status = "{\"task_id\":\"" + taskId + "\",\"task_status\":\"SUCCEEDED\",\"video_url\":\"http://localhost:" + port + "/videos/" + taskId + ".mp4\"}";
        }
        send(ex, 200, "{\"request_id\":\"r\",\"output\":" + status + ",\"usage\":{\"video_ratio\":\"" + task.get("size") + "\",\"video_duration\":1}}");
    }

    private void upload(HttpExchange ex, String key, byte[] body) throws IOException {
        switch (ex.getRequestMethod()) {
            case "PUT":
                if (body.length == 0) {
                    send(ex, 400, "{\"message\":\"empty file\"}");
                    break;
                }
                // A fresh random prefix means uploading one name twice keeps both copies, so the
                // caller must use the returned key to fetch or delete.
                String stored = UUID.randomUUID() + "_" + key;
                uploads.put(stored, body);
                send(ex, 200, "{\"key\":\"" + stored + "\",\"url\":\"http://localhost:" + port + "/upload/" + stored + "\"}");
                break;
            case "DELETE":
                uploads.remove(key);
                send(ex, 200, "{}");
                break;
            default:
                byte[] data = uploads.get(key);
                if (data == null) send(ex, 404, "{}");
                else sendBytes(ex, 200, data, "image/png");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        sendBytes(ex, code, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void sendBytes(HttpExchange ex, int code, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }
}
