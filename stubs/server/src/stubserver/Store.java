// Stand-in for the app's server (stubs/server), which can't be had here: its state, kept in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The server's state, all in memory. Accounts, and the data the
 * users share through projects (projects with teams, columns, tasks, checklists, files, orders),
 * each user's notifications, mail subscriptions and push settings. Every change keeps its time and
 * the request that made it, so that /api/mobile/save can answer with what changed since a time.
 */
final class Store {
    static final int MAX_FILE_SIZE = 10 * 1024 * 1024;
    /** The mail subscriptions the server offers: id, title, what it mails, type, period. */
    static final String[][] MAILS = {
        {"DailyDigest", "Daily digest", "Your tasks for the day", "digest", "daily"},
        {"WeeklyReport", "Weekly report", "What was done in your projects this week", "report", "weekly"}};
    static final String[] TABLES = {"project", "column", "task", "check", "file"};

    final long startTime = System.currentTimeMillis();
    /**
     * The time the change history answers from (the server's start, or when it last dropped its
     * history): a client that last synced before it cannot be told what changed, so it is told to
     * sync fully.
     */
    long historyStart = startTime;
    String base = "";
    private long clock;
    private int nextUserId = 1, nextTemplateId = 1;
    final Map<Integer, User> users = new TreeMap<>();
    final Map<String, User> byEmail = new HashMap<>();
    final Map<String, Map<String, Row>> tables = new HashMap<>();
    final Map<String, Order> taskOrders = new HashMap<>();
    final Map<String, Blob> blobs = new HashMap<>();
    final List<Template> templates = new ArrayList<>();
    final Map<String, Export> exports = new HashMap<>();
    final Map<String, String[]> invites = new HashMap<>();

    Store() {
        for (String t : TABLES) tables.put(t, new LinkedHashMap<>());
    }

    /** The time of a change and the request that made it; prev is the last change by another request. */
    static class Stamp {
        long created, changed, prev;
        int by;

        void touch(long now, int req) {
            if (by != req) prev = changed;
            changed = now;
            by = req;
        }

        boolean newer(long since, int req) {
            return changed > since && by != req || prev > since;
        }
    }

    static final class User extends Stamp {
        int id;
        String email, password, confirmCode, resetCode;
        boolean confirmed, enabled = true;
        /** The server lost what this user's projects hold and waits for the device's whole database. */
        boolean needDb;
        final JsonObject p = new JsonObject();
        final Map<String, Integer> mail = new LinkedHashMap<>();
        final Map<String, JsonObject> push = new LinkedHashMap<>();
        final Order order = new Order();
        final List<Note> notes = new ArrayList<>();
        /** When (and by which request) the user gained or lost each project. */
        final Map<String, long[]> gained = new HashMap<>(), lost = new HashMap<>();
    }

    static final class Row extends Stamp {
        String id, pid;
        boolean deleted;
        JsonObject d = new JsonObject();
        List<Integer> team = new ArrayList<>();
    }

    static final class Order extends Stamp {
        List<String> ids = new ArrayList<>();
    }

    static final class Note extends Stamp {
        final JsonObject d = new JsonObject();
    }

    record Blob(String id, String name, String ext, byte[] bytes) {}

    record Template(int id, int ownerId, String name, String description, String color, String projectId, String copyId) {}

    record Export(int userId, String projectId, long time) {}

    String fileUrl(String id) {
        return base + "/api/file/download/" + id;
    }

    static boolean image(String ext) {
        return ext != null && ext.toLowerCase(Locale.ROOT).matches("\\.(png|jpe?g|gif|webp|bmp)");
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String name(User u) {
        return text(u.p.get("Name")).isBlank() ? u.email : text(u.p.get("Name"));
    }

    long now() {
        return clock = Math.max(clock, System.currentTimeMillis());
    }

    static String uuid() {
        return UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
    }

    static String iso(long millis) {
        return Instant.ofEpochMilli(millis).toString();
    }

    /** Reads an ISO time (with or without an offset; none means this machine's zone) or epoch millis; 0 when absent. */
    static long time(String s) {
        if (s == null || s.isBlank()) return 0;
        s = s.trim().replace(' ', 'T');
        try {
            if (s.matches("\\d+")) return Long.parseLong(s);
            if (s.endsWith("Z")) return Instant.parse(s).toEpochMilli();
            return OffsetDateTime.parse(s).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            try {
                return LocalDateTime.parse(s).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            } catch (RuntimeException e2) {
                return 0;
            }
        }
    }

    // JSON of requests: keys are looked up exactly, then regardless of case

    static JsonElement get(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        if (e == null) for (Map.Entry<String, JsonElement> en : o.entrySet()) if (en.getKey().equalsIgnoreCase(key)) e = en.getValue();
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<JsonElement> arr(JsonObject o, String key) {
        JsonElement e = get(o, key);
        List<JsonElement> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) l.add(x);
        return l;
    }

    static List<String> ids(JsonObject o, String key) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : arr(o, key)) l.add(e.getAsString().toUpperCase(Locale.ROOT));
        return l;
    }

    private static void copy(JsonObject in, JsonObject to, String... keys) {
        for (String k : keys) {
            JsonElement e = get(in, k);
            if (e != null) to.add(k, e);
        }
    }

    private static void add(JsonObject o, String key, JsonElement e) {
        if (!o.has(key)) o.add(key, new JsonArray());
        o.getAsJsonArray(key).add(e);
    }

    // accounts

    User newUser(String email, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.email = email;
        u.password = password;
        u.created = now();
        u.touch(u.created, 0);
        u.p.addProperty("UserId", u.id);
        u.p.addProperty("Account", email);
        u.p.addProperty("EMail", email);
        u.p.addProperty("Name", "");
        u.p.addProperty("PhotoUrl", "");
        u.p.addProperty("UIFirstWeekDay", 1);
        for (String[] m : MAILS) u.mail.put(m[0], 1);
        users.put(u.id, u);
        byEmail.put(email.toLowerCase(Locale.ROOT), u);
        return u;
    }

    User byEmail(String email) {
        return email == null ? null : byEmail.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** Profile fields a user may change (the change log's editUserOnSAU, /form/editUserOnSAU). */
    void editProfile(User u, JsonObject in, int req) {
        copy(in, u.p, "Name", "UITimeZone", "UITimeZoneOffset", "UIFirstWeekDay", "UILang", "PhotoUrl");
        u.touch(now(), req);
    }

    JsonObject profile(User u) {
        JsonObject o = u.p.deepCopy();
        o.addProperty("Enabled", u.enabled);
        o.addProperty("IsReceiveMail", u.mail.containsValue(1));
        o.addProperty("IsReceivePush", u.push.values().stream().anyMatch(
            d -> str(d, "FCMToken") != null && arr(d, "NotificationsState").stream().anyMatch(s -> "1".equals(str(s.getAsJsonObject(), "IsSubcribed")))));
        return o;
    }

    JsonObject myUser(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("UserId", u.id);
        o.addProperty("Enabled", u.enabled);
        o.add("Name", u.p.get("Name"));
        o.addProperty("Account", u.email);
        o.addProperty("Email", u.email);
        o.add("PhotoUrl", u.p.get("PhotoUrl"));
        return o;
    }

    JsonArray mailSettings(User u) {
        JsonArray a = new JsonArray();
        for (String[] m : MAILS) {
            JsonObject o = new JsonObject();
            o.addProperty("MailSettingId", m[0]);
            o.addProperty("Name", m[1]);
            o.addProperty("Description", m[2]);
            o.addProperty("Period", m[3]);
            o.addProperty("IsSubcribed", u.mail.get(m[0]));
            o.addProperty("Status", m[4]);
            a.add(o);
        }
        return a;
    }

    void note(User to, String pid, String tid, String text, int req) {
        Note n = new Note();
        n.created = now();
        n.touch(n.created, req);
        n.d.addProperty("Id", uuid());
        n.d.addProperty("CreateDateTime", iso(n.created));
        n.d.addProperty("ProjectId", pid);
        n.d.addProperty("TaskId", tid);
        n.d.addProperty("Description", text);
        n.d.add("Link", JsonNull.INSTANCE);
        n.d.addProperty("IsRead", false);
        to.notes.add(n);
    }

    // projects and what they hold

    Row project(String pid) {
        return pid == null ? null : tables.get("project").get(pid);
    }

    static Set<Integer> members(Row p) {
        Set<Integer> s = new HashSet<>(p.team);
        s.add(p.d.get("OwnerId").getAsInt());
        return s;
    }

    static boolean visible(Row p, int uid) {
        return p != null && !p.deleted && members(p).contains(uid);
    }

    /** Records who gained or lost a project when its members changed. */
    void access(Row p, Set<Integer> before, long now, int req) {
        Set<Integer> after = p.deleted ? Set.of() : members(p);
        for (int id : after) if (!before.contains(id) && users.containsKey(id)) users.get(id).gained.put(p.id, new long[] {now, req});
        for (int id : before) if (!after.contains(id) && users.containsKey(id)) users.get(id).lost.put(p.id, new long[] {now, req});
    }

    private Row row(String table, String id, long now) {
        Row r = new Row();
        r.id = id;
        r.created = now;
        tables.get(table).put(id, r);
        return r;
    }

    private Row live(String table, String id) {
        Row r = id == null ? null : tables.get(table).get(id.toUpperCase(Locale.ROOT));
        return r == null || r.deleted ? null : r;
    }

    /** A row of a table the change log inserts or updates; what the user may not touch is left alone. */
    void put(User u, String table, String id, JsonObject in, int req) {
        if (id == null || in == null) return;
        id = id.toUpperCase(Locale.ROOT);
        Row r = tables.get(table).get(id);
        if (r != null && r.deleted) return;
        long now = now();
        if (table.equals("project")) {
            if (r != null && !visible(r, u.id)) return;
            Set<Integer> before = r == null ? Set.of() : members(r);
            if (r == null) {
                r = row(table, id, now);
                r.pid = id;
                r.d.addProperty("ProjectId", id);
                r.d.addProperty("Name", "");
                r.d.addProperty("OwnerId", u.id);
                r.d.addProperty("ShowDone", false);
            }
            copy(in, r.d, "Name", "Description", "OwnerId", "DefaultView", "ShowDone", "Color");
            if (get(in, "TeamId") != null) {
                r.team = new ArrayList<>();
                for (JsonElement e : arr(in, "TeamId")) r.team.add(e.getAsInt());
            }
            r.touch(now, req);
            access(r, before, now, req);
            return;
        }
        String pid, tid = null;
        if (table.equals("check") || table.equals("file")) {
            Row task = live("task", str(in, table.equals("file") ? "DataId" : "TaskId"));
            if (task == null && table.equals("check")) task = live("task", str(in, "PointId"));
            if (task == null && r != null) task = live("task", r.d.get("TaskId").getAsString());
            if (task == null) return;
            tid = task.id;
            pid = task.pid;
        } else {
            String given = str(in, "ProjectId");
            pid = given != null ? given.toUpperCase(Locale.ROOT) : r != null ? r.pid : null;
        }
        if (!visible(project(pid), u.id) || r != null && !visible(project(r.pid), u.id)) return;
        boolean fresh = r == null;
        if (fresh) r = row(table, id, now);
        int ownerBefore = fresh ? u.id : r.d.get("OwnerId") == null ? 0 : r.d.get("OwnerId").getAsInt();
        r.pid = pid;
        switch (table) {
            case "column" -> {
                if (fresh) { r.d.addProperty("ProjectStatusId", id); r.d.addProperty("Name", ""); r.d.addProperty("SortIndex", 0); }
                copy(in, r.d, "Name", "SortIndex");
                r.d.addProperty("ProjectId", pid);
            }
            case "task" -> {
                if (fresh) {
                    r.d.addProperty("TaskId", id);
                    r.d.addProperty("Name", "");
                    r.d.addProperty("CreationDate", iso(now));
                    r.d.addProperty("OwnerId", u.id);
                    for (String k : new String[] {"PlanDate", "FactDate", "RemindDate"}) r.d.addProperty(k, "");
                }
                copy(in, r.d, "Name", "CreationDate", "Description", "ProjectStatusId", "OwnerId", "PlanDate", "FactDate",
                    "RemindDate", "RepeatTypeId", "RepeatRule", "FactArrayDate");
                JsonElement team = get(in, "TeamId");
                if (team != null) r.d.add("TeamId", team.isJsonArray() ? team.getAsJsonArray().isEmpty() ? JsonNull.INSTANCE
                    : team.getAsJsonArray().get(0) : team);
                r.d.addProperty("ProjectId", pid);
            }
            case "check" -> {
                if (fresh) { r.d.addProperty("ChecklistId", id); r.d.addProperty("Name", ""); r.d.addProperty("IsDone", false); }
                copy(in, r.d, "Name", "IsDone", "SortIndex");
                r.d.addProperty("TaskId", tid);
                r.d.addProperty("ProjectId", pid);
            }
            default -> {
                Blob b = blobs.get(id);
                if (fresh) {
                    r.d.addProperty("FileId", id);
                    r.d.addProperty("Name", b != null ? b.name() : "");
                    r.d.addProperty("IsLink", false);
                    if (b != null) {
                        r.d.addProperty("Ext", b.ext());
                        r.d.addProperty("FileSize", b.bytes().length);
                        r.d.addProperty("Url", fileUrl(id));
                        if (image(b.ext())) r.d.addProperty("apiFullUrlThumb", fileUrl(id));
                    }
                }
                copy(in, r.d, "Name", "IsLink");
                if (str(in, "URL") != null) r.d.addProperty("Url", str(in, "URL"));
                r.d.addProperty("TaskId", tid);
            }
        }
        r.touch(now, req);
        int owner = table.equals("task") ? r.d.get("OwnerId").getAsInt() : u.id;
        if (owner != u.id && owner != ownerBefore && users.containsKey(owner))
            note(users.get(owner), pid, id, name(u) + " assigned you the task \"" + text(r.d.get("Name")) + "\"", req);
    }

    void delete(User u, String table, String id, int req) {
        Row r = id == null ? null : tables.get(table).get(id.toUpperCase(Locale.ROOT));
        if (r == null || r.deleted || !visible(project(r.pid), u.id)) return;
        Set<Integer> before = members(project(r.pid));
        r.deleted = true;
        r.touch(now(), req);
        if (table.equals("project")) access(r, before, r.changed, req);
    }

    /** Whether a row is still part of the data (its task is there, for checklists and files). */
    private boolean alive(Row r) {
        if (r.deleted) return false;
        return !r.d.has("ChecklistId") && !r.d.has("FileId") || live("task", r.d.get("TaskId").getAsString()) != null;
    }

    private static JsonObject out(String table, Row r) {
        JsonObject o = r.d.deepCopy();
        if (table.equals("check")) o.remove("SortIndex");
        return o;
    }

    private static JsonObject team(Row p) {
        JsonObject o = new JsonObject();
        o.addProperty("ProjectId", p.id);
        JsonArray a = new JsonArray();
        p.team.forEach(a::add);
        o.add("TeamUserId", a);
        return o;
    }

    private static JsonObject taskOrder(String pid, Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("ProjectId", pid);
        JsonArray a = new JsonArray();
        o.ids.forEach(a::add);
        j.add("TaskId", a);
        return j;
    }

    List<Row> visibleProjects(User u) {
        return tables.get("project").values().stream().filter(p -> visible(p, u.id)).toList();
    }

    /** The user and everyone who shares a project with them. */
    Collection<User> shared(User u) {
        Map<Integer, User> m = new TreeMap<>();
        m.put(u.id, u);
        for (Row p : visibleProjects(u)) for (int id : members(p)) if (users.containsKey(id)) m.put(id, users.get(id));
        return m.values();
    }

    JsonArray projectOrder(User u) {
        JsonArray a = new JsonArray();
        List<Row> vis = visibleProjects(u);
        Set<String> ids = new HashSet<>();
        vis.forEach(p -> ids.add(p.id));
        for (String id : u.order.ids) if (ids.remove(id)) a.add(id);
        for (Row p : vis) if (ids.contains(p.id)) a.add(p.id);
        return a;
    }

    // the datasets

    JsonObject appProjects(User u) {
        JsonObject o = new JsonObject();
        o.add("ProjectsData", new JsonArray());
        o.add("ProjectsTeam", new JsonArray());
        for (Row p : visibleProjects(u)) {
            add(o, "ProjectsData", out("project", p));
            add(o, "ProjectsTeam", team(p));
        }
        o.add("ProjectsOrder", projectOrder(u));
        return o;
    }

    JsonObject appTasks(User u, String only) {
        JsonObject o = new JsonObject();
        String[][] keys = {{"column", "ProjectColumns"}, {"task", "ProjectTasks"}, {"file", "ProjectTasksFiles"}, {"check", "ProjectTasksChecklists"}};
        for (String[] k : keys) o.add(k[1], new JsonArray());
        o.add("ProjectTasksOrder", new JsonArray());
        Set<String> pids = new HashSet<>();
        for (Row p : visibleProjects(u)) if (only == null || only.isBlank() || p.id.equalsIgnoreCase(only)) pids.add(p.id);
        for (String[] k : keys) for (Row r : tables.get(k[0]).values()) if (pids.contains(r.pid) && alive(r)) add(o, k[1], out(k[0], r));
        for (String pid : pids) if (taskOrders.containsKey(pid)) add(o, "ProjectTasksOrder", taskOrder(pid, taskOrders.get(pid)));
        return o;
    }

    // the change log (/api/mobile/save, /api/mobile/sync)

    /** Applies formData, the orders and the notifications read or deleted. */
    void apply(User u, JsonObject b, int req) {
        JsonObject f = obj(b, "formData");
        JsonObject eu = obj(f, "editUserOnSAU");
        for (JsonElement e : arr(eu, "updated"))
            if (e.isJsonObject() && String.valueOf(u.id).equals(str(e.getAsJsonObject(), "id"))) editProfile(u, obj(e.getAsJsonObject(), "data"), req);
        String[][] forms = {{"editProjectOnSAU", "project"}, {"editProjectStatusOnSAU", "column"}, {"editTaskOnSAU", "task"},
            {"editChecklistOnSAU", "check"}, {"editFileOnSAU", "file"}};
        for (String[] form : forms) {
            JsonObject c = obj(f, form[0]);
            for (String kind : new String[] {"inserted", "updated"})
                for (JsonElement e : arr(c, kind)) {
                    JsonObject env = e.getAsJsonObject(), data = obj(env, "data");
                    String id = form[1].equals("file") && str(data, "FileId") != null ? str(data, "FileId") : str(env, "id");
                    put(u, form[1], id, data, req);
                }
        }
        for (int i = forms.length - 1; i >= 0; i--)
            for (JsonElement e : arr(obj(f, forms[i][0]), "deleted"))
                delete(u, forms[i][1], e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString(), req);
        List<String> order = ids(obj(b, "projectsOrder"), "ProjectOrder");
        if (!order.isEmpty()) {
            u.order.ids = order;
            u.order.touch(now(), req);
        }
        for (JsonElement e : arr(b, "projectTasksOrder")) {
            String pid = str(e.getAsJsonObject(), "ProjectId");
            List<String> tasks = ids(e.getAsJsonObject(), "TaskId");
            if (pid == null || tasks.isEmpty() || !visible(project(pid.toUpperCase(Locale.ROOT)), u.id)) continue;
            Order o = taskOrders.computeIfAbsent(pid.toUpperCase(Locale.ROOT), k -> new Order());
            o.ids = tasks;
            o.touch(now(), req);
        }
        Set<String> read = new HashSet<>(ids(obj(b, "notificationRead"), "Notifications"));
        Set<String> gone = new HashSet<>(ids(obj(b, "notificationDelete"), "Notifications"));
        u.notes.removeIf(n -> gone.contains(n.d.get("Id").getAsString()));
        for (Note n : u.notes)
            if (read.contains(n.d.get("Id").getAsString()) && !n.d.get("IsRead").getAsBoolean()) {
                n.d.addProperty("IsRead", true);
                n.touch(now(), req);
            }
    }

    /** What changed for the user since a time, leaving out what request req itself did. */
    JsonObject changes(User u, long since, int req) {
        JsonObject o = new JsonObject();
        Set<String> fresh = new HashSet<>();
        for (Row p : tables.get("project").values()) {
            if (!visible(p, u.id)) {
                if (since(u.lost.get(p.id), since, req)) add(o, "DeletedProjects", new JsonPrimitive(p.id));
                continue;
            }
            boolean g = since(u.gained.get(p.id), since, req);
            if (g) fresh.add(p.id);
            if (!g && !p.newer(since, req)) continue;
            add(o, g || p.created > since ? "InsertedProjects" : "UpdatedProjects", out("project", p));
            add(o, "ProjectsTeam", team(p));
        }
        String[][] keys = {{"column", "Columns"}, {"task", "Tasks"}, {"check", "Checklists"}, {"file", "Files"}};
        for (String[] k : keys)
            for (Row r : tables.get(k[0]).values()) {
                boolean g = fresh.contains(r.pid);
                if (!visible(project(r.pid), u.id) || !g && !r.newer(since, req)) continue;
                if (r.deleted) {
                    if (!g) add(o, "Deleted" + k[1], new JsonPrimitive(r.id));
                } else if (alive(r)) {
                    add(o, (g || r.created > since || k[0].equals("file") ? "Inserted" : "Updated") + k[1], out(k[0], r));
                }
            }
        taskOrders.forEach((pid, ord) -> {
            if (visible(project(pid), u.id) && (fresh.contains(pid) || ord.newer(since, req))) add(o, "TasksOrder", taskOrder(pid, ord));
        });
        if (u.order.newer(since, req)) o.add("ProjectsOrder", projectOrder(u));
        for (Note n : u.notes) if (n.newer(since, req)) add(o, "Notifications", n.d.deepCopy());
        if (u.newer(since, req)) add(o, "UpdatedMe", profile(u));
        Set<Integer> withFresh = new HashSet<>();
        for (String pid : fresh) withFresh.addAll(members(project(pid)));
        for (User s : shared(u)) if (s.newer(since, req) || withFresh.contains(s.id)) add(o, "UpdatedMyUsers", myUser(s));
        JsonObject cmd = new JsonObject();
        cmd.addProperty("FullSync", since < historyStart);
        cmd.addProperty("IsNeedMobileDB", u.needDb);
        o.add("ServerCommand", cmd);
        return o;
    }

    private static boolean since(long[] when, long since, int req) {
        return when != null && when[0] > since && when[1] != req;
    }

    /** Loses the columns, tasks, checklists and files of the user's projects, as a restore from an old backup would. */
    void lose(User u) {
        Set<String> pids = new HashSet<>();
        visibleProjects(u).forEach(p -> pids.add(p.id));
        for (String t : new String[] {"column", "task", "check", "file"}) tables.get(t).values().removeIf(r -> pids.contains(r.pid));
        u.needDb = true;
    }

    // copies and templates

    /** Copies a project with its columns, tasks, checklists, files and task order; owner 0 makes a hidden copy. */
    Row copyProject(Row src, int owner, String name, int req) {
        long now = now();
        Map<String, String> ids = new HashMap<>();
        Row p = row("project", uuid(), now);
        p.pid = p.id;
        p.d = src.d.deepCopy();
        p.d.addProperty("ProjectId", p.id);
        p.d.addProperty("Name", name);
        p.d.addProperty("OwnerId", owner);
        p.touch(now, req);
        ids.put(src.id, p.id);
        String[][] keys = {{"column", "ProjectStatusId"}, {"task", "TaskId"}, {"check", "ChecklistId"}, {"file", "FileId"}};
        for (String[] k : keys)
            for (Row r : new ArrayList<>(tables.get(k[0]).values())) {
                if (!src.id.equals(r.pid) || !alive(r)) continue;
                Row c = row(k[0], k[0].equals("file") ? r.id + "-" + p.id.substring(0, 8) : uuid(), now);
                ids.put(r.id, c.id);
                c.pid = p.id;
                c.d = r.d.deepCopy();
                c.d.addProperty(k[1], c.id);
                for (String ref : new String[] {"ProjectId", "ProjectStatusId", "TaskId"})
                    if (c.d.has(ref) && !ref.equals(k[1]) && c.d.get(ref).isJsonPrimitive()) c.d.addProperty(ref, ids.getOrDefault(c.d.get(ref).getAsString(), c.d.get(ref).getAsString()));
                if (k[0].equals("file") && blobs.containsKey(r.id)) blobs.put(c.id, blobs.get(r.id));
                c.touch(now, req);
            }
        Order so = taskOrders.get(src.id);
        if (so != null) {
            Order o = new Order();
            for (String t : so.ids) o.ids.add(ids.getOrDefault(t, t));
            o.touch(now, req);
            taskOrders.put(p.id, o);
        }
        if (users.containsKey(owner)) {
            User u = users.get(owner);
            access(p, Set.of(), now, req);
            u.order.ids = new ArrayList<>(u.order.ids);
            u.order.ids.add(p.id);
            u.order.touch(now, req);
        }
        return p;
    }

    Template makeTemplate(Row src, int owner, int req) {
        Row copy = copyProject(src, 0, text(src.d.get("Name")), req);
        Template t = new Template(nextTemplateId++, owner, text(src.d.get("Name")), text(src.d.get("Description")),
            text(src.d.get("Color")), src.id, copy.id);
        templates.add(t);
        return t;
    }
}
