// The backend stand-in (stubs/server): a small working replacement for the app's server, which can't be had.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in: a small working replacement for the app's server, which can't be had.
 * It serves every path of ApiService as POST /api/&lt;operation&gt; with the
 * result_code / err_msg / result_info envelope, checks the sign and the token, keeps its state in
 * memory (seeded from stubs/server/seed.json, see {@link BackendState}), stores uploaded images
 * under /files/, and serves the H5 pages under /h5/pages/index/ and the update APK. It binds
 * 127.0.0.1 only. Run alone: {@code java server.BackendServer [port]} (default 17002).
 */
public final class BackendServer {
    static final int OK = 200, LOGIN_EXPIRED = 2100, NOT_REGISTERED = 4100, WRONG_PASSWORD = 4001,
            BAD_PARAM = 4002, BAD_SIGN = 4003, NOT_FOUND = 4004, BAD_CODE = 4005, MOBILE_TAKEN = 4006,
            NO_SUCH_API = 4040;
    static final String DEFAULT_SEED = "stubs/server/seed.json";
    /** Operations that need no token: before login, the privacy texts, the version and the image store. */
    private static final Set<String> PUBLIC = Set.of("send_sms", "login_by_sms", "login_by_password",
            "register", "reset_password", "get_base_config", "fetch_version_update", "upload_image");

    /** The bytes served as the update package. */
    private static final byte[] APK = "update package of the backend stand-in".getBytes(StandardCharsets.UTF_8);
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final BackendState state;
    private static final Map<String, String> IMAGE_TYPES = Map.of("png", "image/png", "gif", "image/gif",
            "webp", "image/webp", "jpg", "image/jpeg", "jpeg", "image/jpeg");
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;

    /** An API error: answered with HTTP 200 and this result_code and err_msg. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer(String seedPath) throws IOException {
        state = new BackendState(seedPath);
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, DEFAULT_SEED);
    }

    public static BackendServer start(int port, String seedPath) throws IOException {
        BackendServer server = new BackendServer(seedPath);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 17002);
        System.out.println("Backend stand-in running at " + server.url());
    }

    /** "http://127.0.0.1:&lt;port&gt;/"; the app's API base is url() + "api/", its H5 base url() + "h5/pages/index/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The code of the last SMS sent to this phone, as the phone would have received it (null if none). */
    public synchronized String lastSmsCode(String mobile) {
        return state.lastSmsCode(mobile);
    }

    /** Registers an account (password as the app sends it: MD5 hex) and returns its patient_id. */
    public synchronized String createAccount(String mobile, String md5Password) {
        return state.createAccount(mobile, md5Password).id;
    }

    /** Test hook: the version_code that fetch_version_update offers. */
    public synchronized void setVersionCode(int versionCode) {
        state.versionCode = versionCode;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/") && path.indexOf('/', 5) < 0) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/h5/pages/index/")) {
                h5(ex, path.substring("/h5/pages/index/".length()));
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                String name = path.substring(7);
                String type = IMAGE_TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream");
                send(ex, 200, type, files.get(name));
            } else if (path.equals("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", APK);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- the API: envelope, sign, token ----

    private void api(HttpExchange ex, String op) throws IOException {
        JsonObject envelope = new JsonObject();
        try {
            if (!ex.getRequestMethod().equals("POST")) throw new ApiError(BAD_PARAM, "请求方式错误");
            byte[] raw = ex.getRequestBody().readAllBytes();
            JsonElement info;
            if (op.equals("upload_image")) {
                info = upload(ex.getRequestHeaders().getFirst("Content-Type"), raw);
            } else {
                JsonObject body = parseBody(raw);
                if (!signOf(body).equals(BackendState.str(body, "sign"))) throw new ApiError(BAD_SIGN, "签名错误");
                String opType = BackendState.str(body, "operation_type");
                if (opType != null && !opType.equals(op)) throw new ApiError(BAD_PARAM, "参数错误");
                synchronized (this) {
                    BackendState.Account account = PUBLIC.contains(op) ? null : authorize(body);
                    info = state.call(op, body, account, url());
                }
            }
            envelope.addProperty("result_code", OK);
            if (info != null) envelope.add("result_info", info);
        } catch (ApiError e) {
            envelope.addProperty("result_code", e.code);
            envelope.addProperty("err_msg", e.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject parseBody(byte[] raw) {
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new ApiError(BAD_PARAM, "参数错误");
    }

    /** The account of the body's token; its patient_id, where given, must be that account's. */
    private BackendState.Account authorize(JsonObject body) {
        BackendState.Account account = state.byToken.get(BackendState.str(body, "token"));
        String patientId = BackendState.str(body, "patient_id");
        if (account == null || (patientId != null && !patientId.equals(account.id))) {
            throw new ApiError(LOGIN_EXPIRED, "登录已过期");
        }
        return account;
    }

    /**
     * The app's sign (BodyInterceptor.assembleSign): the keys but token and sign, sorted, each key
     * and its value as org.json prints it, trimmed, where that is not empty; then "token" and the
     * token ("null" when there is none); lowercase hex MD5 of the UTF-8 bytes.
     */
    static String signOf(JsonObject body) {
        Map<String, String> values = new TreeMap<>();
        body.entrySet().forEach(e -> values.put(e.getKey(), jsonText(e.getValue()).trim()));
        StringBuilder sb = new StringBuilder();
        values.forEach((key, value) -> {
            if (!key.equals("token") && !key.equals("sign") && !value.isEmpty()) sb.append(key).append(value);
        });
        sb.append("token").append(values.getOrDefault("token", "null"));
        return md5(sb.toString());
    }

    /** A value as Android's JSONObject.get(key).toString() gives it after parsing the body. */
    private static String jsonText(JsonElement v) {
        if (v.isJsonNull()) return "null";
        if (!v.isJsonPrimitive()) return v.toString();
        if (!v.getAsJsonPrimitive().isNumber()) return v.getAsString();
        String literal = v.getAsString();
        // org.json reads a literal without '.' as an int or long when it fits, otherwise as a double
        if (literal.matches("-?\\d{1,18}")) return Long.toString(Long.parseLong(literal));
        return Double.toString(Double.parseDouble(literal));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the image store ----

    /** Keeps the multipart body's "file" part and answers the URL that serves it back. */
    private JsonElement upload(String contentType, byte[] raw) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) throw new ApiError(BAD_PARAM, "请选择文件");
        // ISO-8859-1 maps each byte to one char, so the part's bytes come back unchanged.
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) continue;
            String head = part.substring(0, headerEnd);
            String data = part.substring(headerEnd + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            if (data.isEmpty()) break;
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String ext = fileName.find() && fileName.group(1).contains(".")
                    ? fileName.group(1).substring(fileName.group(1).lastIndexOf('.')).toLowerCase() : ".jpg";
            String name;
            synchronized (this) {
                name = state.nextId("img") + ext;
            }
            files.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
            return gson.toJsonTree(url() + "files/" + name);
        }
        throw new ApiError(BAD_PARAM, "请选择文件");
    }

    // ---- the H5 pages ----

    /**
     * index: the pathology form; index/done records the pathology (attr_type 100) and calls the
     * app's JS bridge window.android.enterApp(); log: the treatment log; agreement: the privacy text.
     * The patient is found by the token, or by patient_id when the token is not known.
     */
    private void h5(HttpExchange ex, String page) throws IOException {
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        if (ex.getRequestMethod().equals("POST")) {
            q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String html;
        int status = 200;
        synchronized (this) {
            BackendState.Account a = state.byToken.get(q.get("token"));
            if (a == null) a = state.byId.get(q.get("patient_id"));
            if (page.equals("agreement")) {
                html = state.config("1").get("content").getAsString();
            } else if (a == null || !List.of("index", "index/done", "log").contains(page)) {
                status = a == null ? 401 : 404;
                html = "<p>" + (a == null ? "登录已过期" : "页面不存在") + "</p>";
            } else if (page.equals("index")) {
                html = "<h3>病理信息</h3><form method=\"post\" action=\"index/done\">"
                        + "<input type=\"hidden\" name=\"token\" value=\"" + esc(q.get("token")) + "\">"
                        + "<input type=\"hidden\" name=\"patient_id\" value=\"" + esc(a.id) + "\">"
                        + "<p>病理诊断：</p><textarea name=\"pathology\"></textarea>"
                        + "<p><button type=\"submit\">进入</button></p></form>";
            } else if (page.equals("index/done")) {
                state.addPathology(a, q.getOrDefault("pathology", ""));
                html = "<p>病理信息已提交</p><script>var b = window.android || window.Android;"
                        + " if (b && b.enterApp) b.enterApp();</script>";
            } else {
                html = "<h3>治疗日志</h3><p>" + esc(BackendState.str(a.info, "patient_name")) + "</p>";
            }
        }
        String doc = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>";
        send(ex, status, "text/html; charset=utf-8", doc.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
