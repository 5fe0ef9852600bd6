// Stand-in for the app's server (stubs/server), which can't be had here: the HTTP server itself.
package stubserver;

import static stubserver.Store.get;
import static stubserver.Store.obj;
import static stubserver.Store.str;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A small HTTP server on 127.0.0.1 that keeps
 * everything in memory (see {@link Store}) and answers only the calls the app makes, with the JSON
 * keys of the app's DTOs. Codes it would mail go to its log and to {@link #lastCode(String)}.
 * Run {@link #main(String[])} (port from the argument, the property stub.port, or 8080), or in a
 * test: {@code StubServer s = StubServer.start(0); s.baseUrl(); ... s.stop();}.
 */
public final class StubServer {
    private static final Gson GSON = new Gson();
    private static final long TOKEN_TTL = Long.getLong("stub.tokenTtl", 3600) * 1000;

    private final Store store = new Store();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, List<String>> refusedPurchases = new ConcurrentHashMap<>();
    private final Map<String, long[]> tokens = new HashMap<>();
    private final Map<String, Integer> refresh = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final AtomicInteger requests = new AtomicInteger();
    private JsonObject block = blockInfo(0, "", "");

    /** One call: the signed-in user (null on the open paths), the JSON body, the query, what follows a prefix path. */
    record Call(HttpExchange x, Store.User user, JsonObject body, byte[] raw, Map<String, String> query, String rest, int id) {}

    interface Route {
        Object handle(Call c) throws IOException;
    }

    record Raw(String type, byte[] bytes) {}

    /** An error reply: {result:false, message, localizedMessage, errorCode} with an HTTP status. */
    static final class Fail extends RuntimeException {
        final int status, code;

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    // the test API

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String baseUrl() {
        return store.base;
    }

    /** The last code mailed to an e-mail (confirmation, reset or invitation), or null. */
    public String lastCode(String email) {
        return codes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** The product ids of the purchases the user sent to /api/mobile/purchase (all refused), oldest first. */
    public List<String> refusedPurchases(String email) {
        return new java.util.ArrayList<>(refusedPurchases.getOrDefault(email.trim().toLowerCase(Locale.ROOT), List.of()));
    }

    /** What the version/block info answers from now on: type 0 none, 1 partial, 2 full block. */
    public synchronized void block(int type, String head, String message) {
        block = blockInfo(type, head, message);
    }

    /** Makes every access token expire, so the next call gets 401 and the app must refresh. */
    public void expireTokens() {
        synchronized (store) {
            tokens.values().forEach(t -> t[1] = 0);
        }
    }

    /**
     * Drops the change history kept so far, as a server does when it cleans up or restores its
     * data: every client that last synced before now is told on its next /api/mobile/save to sync
     * fully (ServerCommand FullSync).
     */
    public void dropHistory() {
        synchronized (store) {
            store.historyStart = store.now();
        }
    }

    /**
     * Loses what the user's projects hold (columns, tasks, checklists, files), as a server restored
     * from an old backup would: it answers the user's next /api/mobile/save with IsNeedMobileDB, and
     * the device's whole database sent to /api/mobile/sync puts it back.
     */
    public void loseData(String email) {
        synchronized (store) {
            store.lose(store.byEmail(email));
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        log("listening on " + start(port).baseUrl());
    }

    // the server

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store.base = "http://127.0.0.1:" + http.getAddress().getPort();
        routes();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    private static void log(String s) {
        System.out.println("[stub-server] " + s);
    }

    private static JsonObject blockInfo(int type, String head, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("blockType", type);
        o.addProperty("blockHead", head);
        o.addProperty("blockMessage", message);
        return o;
    }

    private void serve(HttpExchange x) {
        try (x) {
            String path = x.getRequestURI().getPath();
            int status = 200;
            Object out;
            try {
                out = dispatch(x, path);
            } catch (Fail f) {
                status = f.status;
                out = error(f.code, f.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                out = error(500, e.toString());
                e.printStackTrace();
            }
            byte[] b = out instanceof Raw r ? r.bytes() : GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", out instanceof Raw r ? r.type() : "application/json; charset=utf-8");
            x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            if (b.length > 0) x.getResponseBody().write(b);
            log(x.getRequestMethod() + " " + path + " -> " + status);
        } catch (IOException e) {
            log("I/O error: " + e);
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", false);
        o.addProperty("message", message);
        o.addProperty("localizedMessage", message);
        o.addProperty("errorCode", code);
        return o;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.addProperty("message", message);
        o.addProperty("localizedMessage", message);
        return o;
    }

    private Object dispatch(HttpExchange x, String path) throws IOException {
        String key = path, rest = "";
        if (!routes.containsKey(key))
            for (String k : routes.keySet()) if (k.endsWith("/") && path.startsWith(k)) { key = k; rest = path.substring(k.length()); }
        Route route = routes.get(key);
        if (route == null) throw new Fail(404, 404, "No such path: " + path);
        Map<String, String> query = new HashMap<>();
        String q = x.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) query.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        byte[] raw = x.getRequestBody().readAllBytes();
        synchronized (store) {
            JsonObject body = new JsonObject();
            if (!key.equals("/api/file/upload") && raw.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) body = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(400, 400, "Bad JSON: " + e.getMessage());
                }
            }
            Store.User user = OPEN.contains(key) ? null : user(x);
            return route.handle(new Call(x, user, body, raw, query, rest, requests.incrementAndGet()));
        }
    }

    private static final List<String> OPEN = List.of("/api/auth/checkEmail", "/api/auth/restorePassword", "/api/auth/register",
        "/api/auth/signIn", "/api/auth/confirmEmail", "/api/auth/resendEmail", "/api/auth/resetPassword", "/api/auth/refreshToken",
        "/api/mobile/versionInfo", "/api/mobile/features", "/api/file/download/", "/api/export/");

    private Store.User user(HttpExchange x) {
        String h = x.getRequestHeaders().getFirst("Authorization");
        long[] t = h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7).trim()) : null;
        Store.User u = t == null || t[1] < System.currentTimeMillis() ? null : store.users.get((int) t[0]);
        if (u == null || !u.enabled) throw new Fail(401, 401, "Unauthorized");
        return u;
    }

    private JsonObject tokens(Store.User u) {
        String token = Store.uuid() + Store.uuid(), re = Store.uuid() + Store.uuid();
        tokens.put(token, new long[] {u.id, System.currentTimeMillis() + TOKEN_TTL});
        refresh.put(re, u.id);
        JsonObject o = ok("");
        o.addProperty("token", token);
        o.addProperty("refreshToken", re);
        return o;
    }

    private void mail(String email, String what, String code) {
        codes.put(email.trim().toLowerCase(Locale.ROOT), code);
        log("MAIL to " + email + ": " + what + ": " + code);
    }

    private Store.User account(JsonObject body) {
        Store.User u = store.byEmail(str(body, "Email"));
        if (u == null) throw new Fail(400, 4002, "User not found");
        return u;
    }

    private static String password(JsonObject body) {
        String p = str(body, "Password"), re = str(body, "Repassword");
        if (p == null || p.isEmpty() || re != null && !re.equals(p)) throw new Fail(400, 1008, "The passwords are empty or do not match");
        return p;
    }

    private static boolean same(String code, String given) {
        return code != null && code.equalsIgnoreCase(given == null ? "" : given.trim());
    }

    private Store.Row project(Call c, String pid) {
        Store.Row p = store.project(pid == null ? null : pid.toUpperCase(Locale.ROOT));
        if (!Store.visible(p, c.user().id)) throw new Fail(404, 6003, "Project not found");
        return p;
    }

    private static JsonArray nested(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        JsonArray in = new JsonArray(), out = new JsonArray();
        in.add(o);
        out.add(in);
        return out;
    }

    private void routes() {
        // accounts
        routes.put("/api/auth/register", c -> {
            String email = str(c.body(), "Email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) throw new Fail(400, 1008, "Invalid e-mail");
            Store.User u = store.byEmail(email);
            if (u != null && u.enabled) throw new Fail(400, 1003, "This e-mail is already registered");
            // An invitee's account (made by the invitation) becomes theirs.
            if (u == null) u = store.newUser(email.trim(), password(c.body()));
            else u.password = password(c.body());
            u.enabled = true;
            Store.Row p = null;
            String[] invite = store.invites.remove(String.valueOf(str(c.body(), "InviteGUID")).toUpperCase(Locale.ROOT));
            if (invite != null) p = store.project(invite[1]);
            if (p != null && !p.deleted && !p.team.contains(u.id)) {
                var before = Store.members(p);
                p.team.add(u.id);
                p.touch(store.now(), c.id());
                store.access(p, before, p.changed, c.id());
            }
            for (String k : new String[] {"UILang", "UITimeZone", "UITimeZoneOffset"}) if (get(c.body(), k) != null) u.p.add(k, get(c.body(), k));
            u.confirmCode = Store.uuid();
            mail(u.email, "confirmation code", u.confirmCode);
            return ok("A confirmation code has been sent to " + u.email);
        });
        routes.put("/api/auth/resendEmail", c -> {
            Store.User u = account(c.body());
            if (u.confirmed) throw new Fail(400, 2004, "The e-mail is already confirmed");
            u.confirmCode = Store.uuid();
            mail(u.email, "confirmation code", u.confirmCode);
            return ok("A confirmation code has been sent to " + u.email);
        });
        routes.put("/api/auth/confirmEmail", c -> {
            Store.User u = account(c.body());
            if (!same(u.confirmCode, str(c.body(), "ConfirmGUID"))) throw new Fail(400, 2003, "Invalid confirmation code");
            u.confirmed = true;
            u.confirmCode = null;
            return tokens(u);
        });
        routes.put("/api/auth/signIn", c -> {
            Store.User u = account(c.body());
            if (!u.password.equals(str(c.body(), "Password"))) throw new Fail(400, 4001, "Wrong e-mail or password");
            if (!u.confirmed) throw new Fail(400, 4004, "The e-mail is not confirmed yet");
            return tokens(u);
        });
        Route restore = c -> {
            Store.User u = store.byEmail(str(c.body(), "Email"));
            if (u == null) throw new Fail(400, 5004, "No account has this e-mail");
            u.resetCode = Store.uuid();
            mail(u.email, "password reset code", u.resetCode);
            return ok("A password reset code has been sent to " + u.email);
        };
        routes.put("/api/auth/restorePassword", restore);
        routes.put("/api/auth/checkEmail", restore);
        routes.put("/api/auth/resetPassword", c -> {
            Store.User u = account(c.body());
            if (!same(u.resetCode, str(c.body(), "ResetGUID"))) throw new Fail(400, 7001, "Invalid reset code");
            u.password = password(c.body());
            u.resetCode = null;
            u.confirmed = true;
            return tokens(u);
        });
        routes.put("/api/auth/refreshToken", c -> {
            Integer id = refresh.remove(String.valueOf(str(c.body(), "refreshToken")));
            Store.User u = id == null ? null : store.users.get(id);
            if (u == null || !u.enabled) throw new Fail(401, 401, "Invalid refresh token");
            JsonObject t = tokens(u);
            return Map.of("token", t.get("token").getAsString(), "refreshToken", t.get("refreshToken").getAsString());
        });
        routes.put("/api/auth/setpassword", c -> {
            String old = str(c.body(), "OldPassword");
            if (old != null && !old.equals(c.user().password)) throw new Fail(400, 4001, "Wrong password");
            c.user().password = password(c.body());
            JsonObject o = ok("");
            o.addProperty("errorCode", 0);
            return o;
        });
        routes.put("/api/auth/deactivate", c -> {
            Store.User u = c.user();
            u.enabled = false;
            u.touch(store.now(), c.id());
            store.byEmail.remove(u.email.toLowerCase(Locale.ROOT));
            tokens.values().removeIf(t -> t[0] == u.id);
            refresh.values().removeIf(id -> id == u.id);
            log("account " + u.email + " deactivated");
            // its token is revoked with it: the app takes this 401 as the sign that it is done
            throw new Fail(401, 401, "Unauthorized");
        });
        // each user's data
        routes.put("/api/dataset/appProfile", c -> {
            Store.User u = c.user();
            JsonObject o = new JsonObject(), premium = new JsonObject();
            JsonArray info = new JsonArray(), prem = new JsonArray(), notes = new JsonArray();
            info.add(store.profile(u));
            premium.addProperty("UserId", u.id);
            premium.addProperty("MaxFileSize", Store.MAX_FILE_SIZE);
            premium.addProperty("PremiumStatus", "free");
            premium.addProperty("PremiumUrl", "");
            premium.addProperty("IsLifetime", false);
            premium.addProperty("HasTrial", false);
            premium.addProperty("HadTrial", false);
            prem.add(premium);
            u.notes.forEach(n -> notes.add(n.d.deepCopy()));
            o.add("UserInfo", info);
            o.add("PremiumInfo", prem);
            o.add("MailSettings", store.mailSettings(u));
            o.add("Notifications", notes);
            return o;
        });
        routes.put("/api/dataset/appUsers", c -> {
            JsonArray a = new JsonArray();
            store.shared(c.user()).forEach(s -> a.add(store.myUser(s)));
            return Map.of("MyUsers", a);
        });
        routes.put("/api/dataset/appProjects", c -> store.appProjects(c.user()));
        routes.put("/api/dataset/appTasks", c -> store.appTasks(c.user(), str(c.body(), "ProjectId")));
        routes.put("/api/dataset/MailSubscribe", c -> {
            // Setting ids are matched regardless of case: the app keeps them upper-cased.
            String id = c.user().mail.keySet().stream().filter(k -> k.equalsIgnoreCase(str(c.body(), "MailSettingId"))).findFirst().orElse(null);
            if (id == null) throw new Fail(400, 400, "No such mail subscription");
            c.user().mail.put(id, "1".equals(str(c.body(), "IsSubcribed")) || "true".equals(str(c.body(), "IsSubcribed")) ? 1 : 0);
            c.user().touch(store.now(), c.id());
            return new JsonObject();
        });
        routes.put("/api/mobile/saveFCMData", c -> {
            String device = str(c.body(), "DeviceID");
            c.user().push.put(device == null ? "" : device, c.body());
            c.user().touch(store.now(), c.id());
            return new JsonObject();
        });
        routes.put("/form/editUserOnSAU/", c -> {
            if (!c.rest().equals(String.valueOf(c.user().id))) throw new Fail(403, 403, "A user may edit only their own profile");
            store.editProfile(c.user(), c.body(), c.id());
            return new JsonObject();
        });
        routes.put("/api/mobile/save", c -> {
            log("save from " + c.x().getRequestHeaders().getFirst("MobileDeviceInfo") + " for " + c.user().email);
            store.apply(c.user(), c.body(), c.id());
            String since = str(obj(c.body(), "syncData"), "LastSyncTime");
            if (since == null) since = str(obj(obj(c.body(), "returnData"), "datasetParams"), "LastSyncTime");
            return store.changes(c.user(), Store.time(since), c.id());
        });
        routes.put("/api/mobile/sync", c -> {
            store.apply(c.user(), c.body(), c.id());
            c.user().needDb = false;
            JsonObject o = ok("");
            o.addProperty("code", "0");
            o.remove("localizedMessage");
            return o;
        });
        // files
        routes.put("/api/file/upload", c -> {
            if (c.raw().length > Store.MAX_FILE_SIZE) throw new Fail(400, 8001, "The file is too large");
            String id = c.query().getOrDefault("fileId", "");
            id = id.isBlank() ? Store.uuid() : id.toUpperCase(Locale.ROOT);
            String name = c.query().getOrDefault("qqFile", "file"), dataId = c.query().getOrDefault("dataId", "");
            // The extension with its dot (".jpg"), as the app's file types name them.
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
            store.blobs.put(id, new Store.Blob(id, name, ext, c.raw()));
            if (dataId.equals(String.valueOf(c.user().id))) {
                c.user().p.addProperty("PhotoUrl", "/api/file/download/" + id);
                c.user().touch(store.now(), c.id());
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("id", id);
            o.addProperty("documentId", Integer.parseInt(c.query().getOrDefault("documentId", "0")));
            o.addProperty("dataId", dataId);
            o.addProperty("name", name);
            o.addProperty("ext", ext);
            o.addProperty("url", store.fileUrl(id));
            if (Store.image(ext)) o.addProperty("apiFullUrlThumb", store.fileUrl(id));
            o.addProperty("isNew", true);
            o.addProperty("fileSize", c.raw().length);
            o.addProperty("apiFullURL", store.fileUrl(id));
            return o;
        });
        routes.put("/api/file/download/", c -> {
            Store.Blob b = store.blobs.get(c.rest().toUpperCase(Locale.ROOT));
            if (b == null) throw new Fail(404, 404, "No such file");
            String type = java.net.URLConnection.guessContentTypeFromName(b.name());
            c.x().getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + b.name().replace("\"", "") + "\"");
            return new Raw(type == null ? "application/octet-stream" : type, b.bytes());
        });
        // projects: copy, export, templates, invitations
        routes.put("/api/project/copy", c -> {
            Store.Row src = project(c, str(c.body(), "projectId"));
            Store.Row p = store.copyProject(src, c.user().id, Store.text(src.d.get("Name")) + " (copy)", c.id());
            return nested("value", p.id);
        });
        routes.put("/api/project/export", c -> {
            Store.Row p = project(c, str(c.body(), "projectId"));
            String id = Store.uuid();
            store.exports.put(id, new Store.Export(c.user().id, p.id, store.now()));
            // Nothing is mailed here, unlike the app's server: the export link only goes to the
            // log, yet the reply still says the export was sent, so a test has to read the link
            // from the log to fetch the CSV from /api/export/.
            log("MAIL to " + c.user().email + ": export of project \"" + Store.text(p.d.get("Name")) + "\": " + store.base + "/api/export/" + id);
            return ok("The export has been sent to " + c.user().email);
        });
        routes.put("/api/export/excel", c -> {
            String id = Store.uuid();
            store.exports.put(id, new Store.Export(c.user().id, null, store.now()));
            return Map.of("link", store.base + "/api/export/" + id);
        });
        routes.put("/api/export/", c -> {
            Store.Export e = store.exports.get(c.rest().toUpperCase(Locale.ROOT));
            if (e == null) throw new Fail(404, 404, "No such export");
            StringBuilder csv = new StringBuilder("Project;Task;Plan date;Fact date;Description\n");
            JsonArray tasks = store.appTasks(store.users.get(e.userId()), e.projectId()).getAsJsonArray("ProjectTasks");
            for (JsonElement t : tasks) {
                JsonObject o = t.getAsJsonObject();
                csv.append(Store.text(store.project(Store.text(o.get("ProjectId"))).d.get("Name"))).append(';').append(Store.text(o.get("Name")))
                    .append(';').append(Store.text(o.get("PlanDate"))).append(';').append(Store.text(o.get("FactDate"))).append(';')
                    .append(Store.text(o.get("Description")).replace('\n', ' ')).append('\n');
            }
            return new Raw("text/csv; charset=utf-8", csv.toString().getBytes(StandardCharsets.UTF_8));
        });
        routes.put("/api/template/get", c -> {
            String owner = str(c.body(), "ownerId");
            int ownerId = owner == null || owner.equals("0") ? 0 : c.user().id;
            JsonArray items = new JsonArray();
            for (Store.Template t : store.templates) {
                if (t.ownerId() != ownerId) continue;
                JsonObject o = new JsonObject();
                o.addProperty("columnId", t.id());
                o.addProperty("name", t.name());
                o.addProperty("description", t.description());
                o.addProperty("projectId", t.projectId());
                o.addProperty("color", t.color());
                items.add(o);
            }
            return Map.of("items", items);
        });
        routes.put("/api/template/make", c -> {
            String pid = str(c.body(), "projectId") != null ? str(c.body(), "projectId") : str(c.body(), "name");
            if ("0".equals(str(c.body(), "id"))) {
                // id 0: a project of the caller's own made from the private template of that project
                Store.Template t = store.templates.stream().filter(x -> x.ownerId() == c.user().id && x.projectId().equalsIgnoreCase(pid))
                    .reduce((a, b) -> b).orElseThrow(() -> new Fail(404, 404, "No such template"));
                return nested("name", store.copyProject(store.project(t.copyId()), c.user().id, t.name(), c.id()).id);
            }
            Store.Template t = store.makeTemplate(project(c, pid), c.user().id, c.id());
            return nested("name", t.copyId());
        });
        routes.put("/api/template/apply", c -> {
            String id = str(c.body(), "columnId");
            Store.Template t = store.templates.stream().filter(x -> String.valueOf(x.id()).equals(id)
                && (x.ownerId() == 0 || x.ownerId() == c.user().id)).findFirst().orElseThrow(() -> new Fail(404, 404, "No such template"));
            return nested("name", store.copyProject(store.project(t.copyId()), c.user().id, t.name(), c.id()).id);
        });
        routes.put("/api/project/invite", c -> {
            Store.Row p = project(c, str(c.body(), "projectId"));
            String email = str(c.body(), "code");
            Store.User to = store.byEmail(email);
            if (to == null) {
                if (email == null || !email.contains("@")) throw new Fail(400, 6002, "Invalid e-mail");
                String code = Store.uuid();
                store.invites.put(code, new String[] {email, p.id});
                mail(email, "invitation to \"" + Store.text(p.d.get("Name")) + "\" from " + Store.name(c.user()), code);
                // The invitee's account, not enabled until they sign up with this e-mail: it joins
                // the team and is the user the answer names, as for someone who has an account.
                to = store.newUser(email.trim(), "");
                to.enabled = false;
            }
            var before = Store.members(p);
            if (!before.contains(to.id)) {
                p.team.add(to.id);
                p.touch(store.now(), c.id());
                store.access(p, before, p.changed, c.id());
                to.touch(p.changed, c.id());
                store.note(to, p.id, null, Store.name(c.user()) + " added you to the project \"" + Store.text(p.d.get("Name")) + "\"", c.id());
            }
            return Map.of("user", store.myUser(to));
        });
        // The premium plans on sale (api.Api.getProducts): a fixed list; buying is Google Play's
        // business, so every account stays free here.
        routes.put("/api/mobile/products", c -> {
            JsonArray items = new JsonArray();
            String[][] plans = {
                {"pro_month", "Pro, 1 month", "Pro features for one month", "1", "199"},
                {"pro_year", "Pro, 1 year", "Pro features for one year", "1", "1990"},
                {"pro_lifetime", "Pro, lifetime", "Pro features for good", "1", "4990"},
                {"business_month", "Business, 1 month", "Business features for one month", "2", "399"},
                {"business_year", "Business, 1 year", "Business features for one year", "2", "3990"}};
            for (String[] plan : plans) {
                JsonObject o = new JsonObject();
                o.addProperty("id", plan[0]);
                o.addProperty("name", plan[1]);
                o.addProperty("description", plan[2]);
                o.addProperty("isActive", true);
                o.add("icon", JsonNull.INSTANCE);
                o.addProperty("type", Integer.parseInt(plan[3]));
                o.addProperty("price", Double.parseDouble(plan[4]));
                items.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("items", items);
            return r;
        });
        // A purchase Google Play reported (api.Api2.sendPurchase). The real server checks its token
        // with Google before it grants premium; Google can't be had here, so, like a licence server's
        // stand-in, this one always refuses (and notes what it refused): no account becomes premium.
        routes.put("/api/mobile/purchase", c -> {
            List<String> refused = refusedPurchases.computeIfAbsent(c.user().email.trim().toLowerCase(Locale.ROOT),
                e -> new java.util.concurrent.CopyOnWriteArrayList<>());
            for (JsonElement item : Store.arr(c.body(), "items")) refused.add(str(item.getAsJsonObject(), "productId"));
            throw new Fail(402, 402, "The purchase could not be checked with Google Play");
        });
        routes.put("/api/mobile/features", c -> {
            JsonArray items = new JsonArray();
            String[][] cards = {
                {"Tasks", "Plan your day and tick off what is done"},
                {"Projects", "Lists, boards, tables, calendars and trackers"},
                {"Together", "Share projects with your team and stay in sync"}};
            for (int i = 0; i < cards.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("mobileFeatureId", i + 1);
                o.addProperty("sortIndex", i);
                o.addProperty("name", cards[i][0]);
                o.addProperty("description", cards[i][1]);
                o.addProperty("imageUrl", "");
                o.addProperty("darkImageUrl", "");
                items.add(o);
            }
            return items;
        });
        routes.put("/api/mobile/versionInfo", c -> {
            JsonArray a = new JsonArray();
            synchronized (this) {
                a.add(block.deepCopy());
            }
            return a;
        });
    }
}
