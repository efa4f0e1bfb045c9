package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands for the app's server, the address HttpAddr points at: a plain JDK HTTP server on this
 * machine that answers each endpoint at "/<name>" in the AjaxJson shape (code 1 = success), from
 * the data file beside it (system property "stub.data", default stubs/server/data.json) and from
 * what it is sent. It pages the cases, adds saved black/white paths to the next getCategory answer,
 * records device activations, keeps unpaid orders and feedback in memory, stores uploads under
 * target/stub-uploads/ (property "stub.uploads") and serves /img/ and /uploads/ files.
 * It is a billing stand-in: no payment can happen here, and the user it returns is type "0".
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");

    private static HttpServer server;
    private static JsonObject data;
    private static File imgDir;
    private static File uploadDir;
    /** Endpoint name (checkActivate...) to the equipment ids it recorded. */
    private static final Map<String, Set<String>> activated = new HashMap<>();
    private static final List<Map<String, String>> orders = new ArrayList<>();
    private static final List<Map<String, String>> replies = new ArrayList<>();
    private static int orderSeq;

    private record Reply(int status, String type, byte[] body) {
    }

    private record Upload(String fileName, byte[] bytes) {
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
    }

    /** Loads the data file, clears the in-memory state and listens on port (0 = a free one). */
    public static synchronized int start(int port) throws IOException {
        String dataPath = System.getProperty("stub.data", "stubs/server/data.json");
        try (Reader reader = new InputStreamReader(new FileInputStream(dataPath), UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        imgDir = new File(new File(dataPath).getAbsoluteFile().getParentFile(), "img");
        uploadDir = new File(System.getProperty("stub.uploads", "target/stub-uploads"));
        activated.clear();
        orders.clear();
        replies.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Waits for the request in hand without holding the lock that request's handling takes. */
    public static void stop() {
        HttpServer running;
        synchronized (StubServer.class) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** The orders made so far, each with order_no, equipment_id, product_id, pay_type, total_amount, status. */
    public static synchronized List<Map<String, String>> orders() {
        return new ArrayList<>(orders);
    }

    /** The feedback stored by save_reply: the form fields as sent. */
    public static synchronized List<Map<String, String>> replies() {
        return new ArrayList<>(replies);
    }

    /** The equipment ids recorded by checkActivate, checkActivateTuiguang or checkActivateThird. */
    public static synchronized Set<String> activated(String endpoint) {
        return new HashSet<>(activated.getOrDefault(endpoint, Set.of()));
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new HashMap<>();
            Map<String, Upload> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, params, files);
            } else {
                parseForm(new String(body, UTF_8), params);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            reply = dispatch(path, params, files, base);
        } catch (Exception e) {
            reply = json(500, 0, e.toString(), null);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private static synchronized Reply dispatch(String path, Map<String, String> p, Map<String, Upload> files,
                                               String base) throws Exception {
        if (path.startsWith("/img/")) {
            return file(imgDir, path);
        }
        if (path.startsWith("/uploads/")) {
            return file(uploadDir, path);
        }
        String equipmentId = p.getOrDefault("equipment_id", "");
        switch (path.substring(1)) {
            case "caseList": {
                int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
                int limit = Math.max(1, Integer.parseInt(p.getOrDefault("limit", "10")));
                JsonArray cases = data.getAsJsonArray("cases");
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * limit; i < Math.min(cases.size(), page * limit); i++) {
                    JsonObject c = cases.get(i).getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("id", c.get("id"));
                    row.add("name", c.get("name"));
                    row.addProperty("image", base + c.get("image").getAsString());
                    row.add("createtime", c.get("createtime"));
                    list.add(row);
                }
                JsonObject pageData = new JsonObject();
                pageData.add("list", list);
                pageData.addProperty("page", page);
                pageData.addProperty("count", cases.size());
                return ok(pageData);
            }
            case "articleDetailHtml": {
                if (p.containsKey("id")) {
                    JsonObject c = findCase(p.get("id"));
                    if (c != null) {
                        return html(200, c.get("name").getAsString(), c.get("content").getAsString(),
                                base + c.get("image").getAsString());
                    }
                } else {
                    JsonObject a = data.getAsJsonObject("articles").getAsJsonObject(p.getOrDefault("type", ""));
                    if (a != null) {
                        return html(200, a.get("title").getAsString(), a.get("content").getAsString(), null);
                    }
                }
                return html(404, "页面不存在", "没有找到这篇文章。", null);
            }
            case "articleDetail": {
                String type = p.getOrDefault("type", "");
                JsonObject a = data.getAsJsonObject("articles").getAsJsonObject(type);
                if (a == null) {
                    return fail("文章不存在");
                }
                JsonObject article = new JsonObject();
                article.addProperty("id", Integer.parseInt(type));
                article.add("name", a.get("title"));
                return ok(article);
            }
            case "getCategory":
                return ok(data.getAsJsonArray("categories"));
            case "save_black_path": {
                JsonObject category = null;
                for (JsonElement e : data.getAsJsonArray("categories")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(p.getOrDefault("type", ""))) {
                        category = e.getAsJsonObject();
                    }
                }
                if (category == null) {
                    return fail("分类不存在");
                }
                addPath(category.getAsJsonArray("black_path_array"), p.get("black_path"));
                addPath(category.getAsJsonArray("exec_path_array"), p.get("exec_path"));
                return reply(1, "添加成功", null);
            }
            case "banner": {
                JsonArray banners = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("banners")) {
                    JsonObject banner = new JsonObject();
                    banner.addProperty("image", base + e.getAsJsonObject().get("image").getAsString());
                    banners.add(banner);
                }
                return ok(banners);
            }
            case "noticeList":
                return ok(data.get("notices"));
            case "productList":
                return ok(data.get("products"));
            case "getKefuInfo":
                return ok(data.get("kefu"));
            case "checkPaytypeshow":
                return ok(data.get("payshow"));
            case "getUserInfo": {
                JsonObject user = data.getAsJsonObject("user").deepCopy();
                user.addProperty("avatar", base + user.get("avatar").getAsString());
                user.addProperty("nickname", equipmentId);
                JsonObject o = envelope(1, "ok", user);
                o.addProperty("code_new", activated("checkActivate").contains(equipmentId) ? 0 : 1);
                o.addProperty("code_new_tuiguang", activated("checkActivateTuiguang").contains(equipmentId) ? 0 : 1);
                o.addProperty("code_new_third", activated("checkActivateThird").contains(equipmentId) ? 0 : 1);
                return json(200, o);
            }
            case "checkActivate":
            case "checkActivateTuiguang":
            case "checkActivateThird":
                activated.computeIfAbsent(path.substring(1), k -> new HashSet<>()).add(equipmentId);
                return reply(1, "ok", null);
            case "createOrderNew":
                return createOrder(equipmentId, p.getOrDefault("product_id", ""), p.getOrDefault("pay_type", ""));
            case "upload": {
                Upload upload = files.get("file");
                if (upload == null) {
                    return fail("请选择文件");
                }
                String name = upload.fileName();
                String stored = UUID.randomUUID() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                uploadDir.mkdirs();
                Files.write(new File(uploadDir, stored).toPath(), upload.bytes());
                return json(200, envelope(1, "上传成功", GSON.toJsonTree(base + "/uploads/" + stored)));
            }
            case "save_reply":
                if (p.getOrDefault("content", "").isBlank()) {
                    return fail("请填写反馈内容");
                }
                replies.add(new HashMap<>(p));
                return reply(1, "提交成功", null);
            default:
                return json(404, 0, "接口不存在", null);
        }
    }

    /**
     * Keeps an unpaid order and answers what the pay screen hands to a pay SDK: the WeChat PayReq
     * fields and the Alipay order string, each signed with the data file's key.
     */
    private static Reply createOrder(String equipmentId, String productId, String payType) throws Exception {
        JsonObject product = null;
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(productId)) {
                product = e.getAsJsonObject();
            }
        }
        if (product == null) {
            return fail("商品不存在");
        }
        JsonObject pay = data.getAsJsonObject("pay");
        String key = pay.get("sign_key").getAsString();
        String orderNo = System.currentTimeMillis() + String.format("%04d", ++orderSeq);
        String price = product.get("price").getAsString();
        Map<String, String> order = new HashMap<>();
        order.put("order_no", orderNo);
        order.put("equipment_id", equipmentId);
        order.put("product_id", productId);
        order.put("pay_type", payType);
        order.put("total_amount", price);
        order.put("status", "unpaid");
        orders.add(order);

        JsonObject o = new JsonObject();
        o.addProperty("order_no", orderNo);
        String appid = pay.get("wechat_appid").getAsString();
        String partnerid = pay.get("wechat_partnerid").getAsString();
        String prepayid = "wx" + orderNo;
        String noncestr = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        o.addProperty("appid", appid);
        o.addProperty("partnerid", partnerid);
        o.addProperty("prepayid", prepayid);
        o.addProperty("packageValue", "Sign=WXPay");
        o.addProperty("noncestr", noncestr);
        o.addProperty("timestamp", timestamp);
        o.addProperty("sign", md5("appid=" + appid + "&noncestr=" + noncestr + "&package=Sign=WXPay&partnerid="
                + partnerid + "&prepayid=" + prepayid + "&timestamp=" + timestamp + "&key=" + key));
        String fields = "app_id=" + pay.get("alipay_app_id").getAsString() + "&out_trade_no=" + orderNo
                + "&subject=" + URLEncoder.encode(product.get("title").getAsString(), UTF_8) + "&total_amount=" + price;
        o.addProperty("orderInfo", fields + "&sign=" + md5(fields + "&key=" + key));
        return ok(o);
    }

    private static JsonObject findCase(String id) {
        for (JsonElement e : data.getAsJsonArray("cases")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void addPath(JsonArray paths, String path) {
        if (path != null && !path.isBlank() && !paths.contains(GSON.toJsonTree(path))) {
            paths.add(path);
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        o.addProperty("code_new", 0);
        o.addProperty("code_new_tuiguang", 0);
        o.addProperty("code_new_third", 0);
        return o;
    }

    private static Reply ok(JsonElement data) {
        return reply(1, "ok", data);
    }

    private static Reply fail(String msg) {
        return reply(0, msg, null);
    }

    private static Reply reply(int code, String msg, JsonElement data) {
        return json(200, envelope(code, msg, data));
    }

    private static Reply json(int status, int code, String msg, JsonElement data) {
        return json(status, envelope(code, msg, data));
    }

    private static Reply json(int status, JsonObject o) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(UTF_8));
    }

    private static Reply html(int status, String title, String text, String image) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head>"
                + "<body><h2>" + esc(title) + "</h2>"
                + (image == null ? "" : "<img src=\"" + esc(image) + "\" style=\"max-width:100%\">")
                + "<p>" + esc(text) + "</p></body></html>";
        return new Reply(status, "text/html; charset=utf-8", page.getBytes(UTF_8));
    }

    private static Reply file(File dir, String path) throws IOException {
        File f = new File(dir, new File(path).getName());
        if (!f.isFile()) {
            return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
        }
        String type = URLConnection.guessContentTypeFromName(f.getName());
        return new Reply(200, type != null ? type : "application/octet-stream", Files.readAllBytes(f.toPath()));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String md5(String s) throws Exception {
        return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8)));
    }

    private static void parseForm(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    /** Splits a multipart/form-data body: text fields go to params, file fields to files. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params,
                                       Map<String, Upload> files) {
        Matcher m = BOUNDARY.matcher(type);
        if (!m.find()) {
            return;
        }
        // ISO-8859-1 maps each byte to one char, so the parts can be cut as text and turned back.
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + m.group(1)))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String head = new String(part.substring(0, sep).getBytes(ISO_8859_1), UTF_8);
            byte[] content = part.substring(sep + 4, part.length() - 2).getBytes(ISO_8859_1);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                files.put(name, new Upload(fileName, content));
            } else {
                params.put(name, new String(content, UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
