// The backend stand-in (stubs/server): its in-memory state and operations, seeded from seed.json.
package server;

import static server.BackendServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The in-memory state of the backend stand-in (see {@link BackendServer}) and its operations.
 * Clinics, doctors, the care group, notices, the treatment plan, the drug schedule, side-effect
 * options, configs and the version come from the seed file; its dates are day offsets from today.
 * Accounts and everything a patient submits live here. Callers hold the lock on this object.
 */
final class BackendState {
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            APPOINTMENT = DateTimeFormatter.ofPattern("uuuu-M-d HH:mm:ss").withResolverStyle(ResolverStyle.STRICT);
    private static final Set<String> COMMON = Set.of("operation_type", "version_id", "token", "sign", "patient_id");

    /** A patient's account and everything stored for it. */
    static final class Account {
        final String id, mobile;
        String password;
        final JsonObject info = new JsonObject();
        final JsonArray attrs = new JsonArray();
        final List<JsonObject> drugs = new ArrayList<>(), effectLogs = new ArrayList<>(),
                appointments = new ArrayList<>(), tumors = new ArrayList<>(), tumorAttrs = new ArrayList<>(),
                curve = new ArrayList<>(), feedback = new ArrayList<>();
        final String createTime = LocalDateTime.now().format(TIME);

        Account(String id, String mobile, String password) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
        }
    }

    private final JsonObject seed;
    private final JsonObject plan;
    final Map<String, Account> byMobile = new HashMap<>(), byId = new HashMap<>(), byToken = new HashMap<>();
    /** mobile → {code, verify_srl} of the last SMS sent there. */
    private final Map<String, String[]> sms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;
    int versionCode;

    BackendState(String seedPath) throws IOException {
        seed = JsonParser.parseString(Files.readString(Path.of(seedPath), StandardCharsets.UTF_8)).getAsJsonObject();
        plan = seed.getAsJsonObject("plan");
        versionCode = seed.getAsJsonObject("version").get("version_code").getAsInt();
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    /** Runs one API operation; the result is the result_info, or null for none. */
    JsonElement call(String op, JsonObject b, Account a, String baseUrl) {
        switch (op) {
            case "send_sms": return sendSms(need(b, "mobile"));
            case "register": return register(b);
            case "login_by_password": return loginByPassword(need(b, "mobile"), need(b, "password"));
            case "login_by_sms": {
                Account account = known(need(b, "mobile"));
                checkCode(account.mobile, need(b, "verify_code"), str(b, "verify_srl"));
                return token(account);
            }
            case "reset_password": {
                Account account = known(need(b, "mobile"));
                checkCode(account.mobile, need(b, "verify_code"), need(b, "verify_srl"));
                account.password = need(b, "password");
                return null;
            }
            case "submit_patient_info":
            case "submit_patient_all": submitPatient(a, b); return null;
            case "get_patient_info": return wrap("patient_info", patientInfo(a));
            case "get_company_info": {
                JsonArray list = new JsonArray();
                for (JsonElement c : seed.getAsJsonArray("companies")) {
                    list.add(pick(c.getAsJsonObject(), "com_id", "company_name"));
                }
                return wrap("company_list", list);
            }
            case "get_doctor_info": return wrap("doctor_list", company(need(b, "com_id")).get("doctors"));
            case "commit_feedback": {
                JsonObject f = pick(b, "content", "attr_array");
                need(f, "content");
                f.addProperty("create_time", now());
                a.feedback.add(f);
                return null;
            }
            case "fetch_notice_list": return wrap("notice_list", dated(seed.get("notices")));
            case "fetch_notice_detail":
                JsonArray notices = dated(seed.get("notices")).getAsJsonArray();
                return wrap("notice_info", find(notices, "notice_id", need(b, "notice_id"), "公告不存在"));
            case "fetch_home_page_info": {
                JsonObject home = new JsonObject();
                home.add("drug_log_list", page(a.drugs, pageIndex(b)));
                home.add("effect_log_list", page(a.effectLogs, 1));
                home.add("time_log_list", toArray(timeLogs(a)));
                return wrap("HomePageInfoVo", home);
            }
            case "fetch_group_members": return wrap("group_list", groupMembers(a, str(b, "group_id")));
            case "update_group_id": a.info.addProperty("group_id", need(b, "group_id")); return null;
            case "commit_appointment_time": addAppointment(a, need(b, "appointment_time")); return null;
            case "fetch_drug_remind":
                String drugId = need(b, "patient_sub_plan_drug_log_id");
                find(a.drugs, "patient_sub_plan_drug_log_id", drugId, "用药记录不存在").addProperty("state", 1);
                return null;
            case "get_effect_list": return wrap("effect_list", seed.get("effects").deepCopy());
            case "commit_effect_info": commitEffects(a, parseArray(need(b, "effect_list"))); return null;
            case "get_effect_record": return wrap("effect_log_list", page(a.effectLogs, pageIndex(b)));
            case "get_base_config": return wrap("base_info", config(need(b, "type")).deepCopy());
            case "fetch_version_update": {
                JsonObject v = seed.getAsJsonObject("version").deepCopy();
                v.addProperty("version_code", versionCode);
                v.addProperty("application_down_url", baseUrl + "download/app.apk");
                return wrap("version_info", v);
            }
            case "get_health_info": return wrap("healthy_info", healthInfo(a));
            case "get_sub_plan_list": {
                if (!need(b, "patient_main_plan_id").equals(str(plan, "patient_main_plan_id"))) {
                    throw new ApiError(NOT_FOUND, "方案不存在");
                }
                // The latest sub plan first: the app labels the first one as the plan in progress.
                JsonObject p = dated(plan).getAsJsonObject();
                JsonArray subs = p.getAsJsonArray("sub_plan_list"), latestFirst = new JsonArray();
                for (int i = subs.size() - 1; i >= 0; i--) latestFirst.add(subs.get(i));
                p.add("sub_plan_list", latestFirst);
                return p;
            }
            case "upload_tumor_list": uploadTumors(a, b); return new JsonObject();
            case "upload_tumor_attr_list": {
                requireCheckId(a, need(b, "patient_sub_plan_check_id"));
                JsonObject attr = obj("curative_effect_attr_id", nextId("ta"), "attr_type", need(b, "attr_type"),
                        "attr_name", "肿瘤图片", "attr_value", need(b, "attr_value"));
                a.tumorAttrs.add(attr);
                return wrap("curative_effect_attr_id", attr.get("curative_effect_attr_id"));
            }
            case "remove_tumor_attr":
                requireCheckId(a, need(b, "patient_sub_plan_check_id"));
                String attrId = need(b, "curative_effect_attr_id");
                a.tumorAttrs.remove(find(a.tumorAttrs, "curative_effect_attr_id", attrId, "图片不存在"));
                return new JsonObject();
            default: throw new ApiError(NO_SUCH_API, "接口不存在");
        }
    }

    // ---- accounts, codes, tokens ----

    Account createAccount(String mobile, String password) {
        if (byMobile.containsKey(mobile)) throw new ApiError(MOBILE_TAKEN, "该手机号已注册");
        Account a = new Account(nextId(""), mobile, password);
        for (JsonElement e : seed.getAsJsonArray("drug_logs")) {
            JsonObject d = e.getAsJsonObject();
            for (JsonElement day : d.getAsJsonArray("days")) {
                JsonObject drug = pick(d, "drug_name", "drug_access", "drug_dose", "drug_frequency");
                drug.addProperty("patient_sub_plan_drug_log_id", nextId("dl"));
                drug.addProperty("pre_time", date(day.getAsInt()) + " " + str(d, "time"));
                drug.addProperty("state", 0);
                a.drugs.add(drug);
            }
        }
        a.drugs.sort(Comparator.comparing(d -> str(d, "pre_time")));
        byMobile.put(mobile, a);
        byId.put(a.id, a);
        return a;
    }

    String lastSmsCode(String mobile) {
        return sms.containsKey(mobile) ? sms.get(mobile)[0] : null;
    }

    private JsonElement sendSms(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new ApiError(BAD_PARAM, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        String srl = UUID.randomUUID().toString().replace("-", "");
        sms.put(mobile, new String[] {code, srl});
        // No text message is sent in this stub: the six-digit code is only printed to the server
        // console, and lastSmsCode hands back the same code for the phone until checkCode uses it
        // up.
        System.out.println("[sms] " + mobile + ": " + code);
        return wrap("verify_srl", new JsonPrimitive(srl));
    }

    /** The code must be the last one sent to this phone (and match its verify_srl where given); it is used up. */
    private void checkCode(String mobile, String code, String srl) {
        String[] entry = sms.get(mobile);
        if (entry == null || !entry[0].equals(code) || (srl != null && !entry[1].equals(srl))) {
            throw new ApiError(BAD_CODE, "验证码错误");
        }
        sms.remove(mobile);
    }

    private JsonElement register(JsonObject b) {
        String mobile = need(b, "mobile");
        if (byMobile.containsKey(mobile)) throw new ApiError(MOBILE_TAKEN, "该手机号已注册");
        String password = need(b, "password");
        checkCode(mobile, need(b, "verify_code"), need(b, "verify_srl"));
        return token(createAccount(mobile, password));
    }

    private JsonElement loginByPassword(String mobile, String password) {
        Account a = known(mobile);
        if (!a.password.equalsIgnoreCase(password)) throw new ApiError(WRONG_PASSWORD, "密码错误");
        return token(a);
    }

    private Account known(String mobile) {
        Account a = byMobile.get(mobile);
        if (a == null) throw new ApiError(NOT_REGISTERED, "用户未注册");
        return a;
    }

    /** A new token for the account (earlier ones stay valid); result_info TokenBean. */
    private JsonElement token(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, a);
        return obj("patient_id", a.id, "token", token);
    }

    // ---- the patient ----

    /**
     * Stores every key the app sends (user_real_name as real_name, the birth date as a date time,
     * which is how the app reads it back); com_id and user_id must name a clinic and its doctor.
     */
    private void submitPatient(Account a, JsonObject b) {
        String comId = b.has("com_id") ? str(b, "com_id") : str(a.info, "com_id");
        if (b.has("com_id")) company(comId);
        if (b.has("user_id")) doctor(comId, str(b, "user_id"));
        b.entrySet().forEach(e -> {
            String key = e.getKey().equals("user_real_name") ? "real_name" : e.getKey();
            if (!COMMON.contains(key)) a.info.add(key, e.getValue());
        });
        if (b.has("birth_date")) {
            a.info.addProperty("birth_date", LocalDate.parse(str(b, "birth_date")).atStartOfDay().format(TIME));
        }
    }

    private JsonObject patientInfo(Account a) {
        JsonObject p = a.info.deepCopy();
        p.addProperty("patient_id", a.id);
        p.addProperty("mobile", a.mobile);
        p.addProperty("create_time", a.createTime);
        p.add("attr_list", a.attrs.deepCopy());
        return p;
    }

    /** What the pathology H5 page's "enter" records: an attr of type 100. */
    void addPathology(Account a, String text) {
        JsonObject attr = new JsonObject();
        attr.addProperty("attr_type", 100);
        attr.addProperty("attr_value", text.isEmpty() ? "已填写" : text);
        attr.addProperty("create_by", a.id);
        attr.addProperty("create_time", now());
        attr.addProperty("patient_attr_id", nextId("pa"));
        attr.addProperty("state", 1);
        a.attrs.add(attr);
    }

    /** The care group: the patient's doctor first, then the seed's members. */
    private JsonArray groupMembers(Account a, String groupId) {
        String own = str(a.info, "group_id");
        if (groupId != null && own != null && !groupId.equals(own)) throw new ApiError(NOT_FOUND, "群组不存在");
        JsonArray list = new JsonArray();
        JsonObject doctor = chosenDoctor(a);
        if (doctor != null) {
            JsonObject m = pick(doctor, "user_id", "real_name");
            m.add("user_name", doctor.get("user_id"));
            m.add("user_avatar", doctor.get("avatar"));
            list.add(m);
        }
        seed.getAsJsonArray("group_members").forEach(list::add);
        return list;
    }

    private JsonObject company(String comId) {
        return find(seed.getAsJsonArray("companies"), "com_id", comId, "医院不存在");
    }

    private JsonObject doctor(String comId, String userId) {
        return find(company(comId).getAsJsonArray("doctors"), "user_id", userId, "医生不存在");
    }

    private JsonObject chosenDoctor(Account a) {
        String comId = str(a.info, "com_id"), userId = str(a.info, "user_id");
        return comId == null || userId == null ? null : doctor(comId, userId);
    }

    // ---- home: notices, appointments, side effects ----

    private void addAppointment(Account a, String time) {
        LocalDateTime at;
        try {
            at = LocalDateTime.parse(time, APPOINTMENT);
        } catch (DateTimeParseException e) {
            throw new ApiError(BAD_PARAM, "预约时间格式错误");
        }
        a.appointments.add(obj("time", at.toLocalDate().toString(), "time_id", nextId("ap"), "time_type", "1"));
    }

    /**
     * The patient's days: the plan's checks (time_type 3) and chemotherapy (2), and the
     * appointments (1); the coming ones first, nearest first, then the past ones, latest first.
     */
    List<JsonObject> timeLogs(Account a) {
        List<JsonObject> logs = new ArrayList<>(a.appointments);
        planDays().forEach(d -> logs.add(obj("time", d[1], "time_id", d[0], "time_type", d[2].equals("1") ? "3" : "2")));
        String today = LocalDate.now().toString();
        logs.sort(Comparator.<JsonObject, Boolean>comparing(t -> str(t, "time").compareTo(today) < 0)
                .thenComparing(t -> str(t, "time").compareTo(today) < 0 ? "" : str(t, "time"))
                .thenComparing(t -> str(t, "time"), Comparator.reverseOrder()));
        return logs;
    }

    /** Each entry of the JSON string: a side-effect option's id and the chosen degree, stored newest first. */
    private void commitEffects(Account a, JsonArray list) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            String id = need(p, "patient_plan_effect_id");
            JsonObject option = find(seed.getAsJsonArray("effects"), "patient_plan_effect_id", id, "副作用不存在");
            JsonObject log = pick(option, "patient_plan_effect_id", "patient_plan_effect_name", "attr_list");
            log.addProperty("patient_plan_effect_log_id", nextId("el"));
            log.add("deal_mode", p.get("deal_mode"));
            log.add("iteam_name", p.get("iteam_name"));
            log.addProperty("remark", str(p, "remark") == null ? "" : str(p, "remark"));
            log.addProperty("create_time", now());
            logs.add(0, log);
        }
        a.effectLogs.addAll(0, logs);
    }

    // ---- health: the plan, tumours ----

    private JsonObject currentSubPlan() {
        JsonObject cur = null;
        for (JsonElement sp : plan.getAsJsonArray("sub_plan_list")) {
            if (cur == null || sp.getAsJsonObject().get("start_day").getAsInt() <= 0) cur = sp.getAsJsonObject();
        }
        return cur;
    }

    private String checkId(Account a) {
        return "chk" + a.id + "-" + str(currentSubPlan(), "patient_sub_plan_id");
    }

    private void requireCheckId(Account a, String given) {
        if (!checkId(a).equals(given)) throw new ApiError(NOT_FOUND, "检查记录不存在");
    }

    private JsonObject healthInfo(Account a) {
        JsonObject h = new JsonObject();
        JsonObject doctor = chosenDoctor(a);
        if (doctor == null) {
            JsonObject clinic = a.info.has("com_id") ? company(str(a.info, "com_id"))
                    : seed.getAsJsonArray("companies").get(0).getAsJsonObject();
            doctor = clinic.getAsJsonArray("doctors").get(0).getAsJsonObject();
        }
        h.add("doctor_info", doctor);
        h.add("patient_main_plan_id", plan.get("patient_main_plan_id"));
        h.add("patient_main_plan_name", plan.get("patient_main_plan_name"));
        JsonObject cur = currentSubPlan();
        h.add("cur_sub_plan_id", cur.get("patient_sub_plan_id"));
        h.add("cur_sub_plan_name", cur.get("patient_sub_plan_name"));
        h.addProperty("patient_sub_plan_check_id", checkId(a));
        h.add("attr_list", toArray(a.tumorAttrs));
        JsonArray details = new JsonArray(), nodes = new JsonArray();
        for (JsonElement sp : plan.getAsJsonArray("sub_plan_list")) {
            details.add(pick(sp.getAsJsonObject(), "patient_sub_plan_id", "patient_sub_plan_name"));
        }
        planDays().stream().sorted(Comparator.comparing(d -> d[1]))
                .forEach(d -> nodes.add(obj("do_time", d[1] + " 09:00:00", "do_type", d[2])));
        h.add("plan_detail_list", details);
        h.add("sub_plan_list", nodes);
        h.add("curative_effect_tumor_list", toArray(a.tumors));
        h.add("his_patient_main_plane_list", dated(plan.get("his_patient_main_plane_list")));
        h.add("curative_effect_list", toArray(a.curve));
        return h;
    }

    /**
     * Replaces the tumour rows (rows without a known id get a new one) and adds a point to the
     * curve: the sum of the rows' lengths, as the sum of longest diameters is measured.
     */
    private void uploadTumors(Account a, JsonObject b) {
        requireCheckId(a, need(b, "patient_sub_plan_check_id"));
        List<JsonObject> rows = new ArrayList<>();
        double size = 0;
        for (JsonElement e : parseArray(need(b, "tumor_list"))) {
            JsonObject row = pick(e.getAsJsonObject(), "value_length", "value_width", "value_height");
            String id = str(e.getAsJsonObject(), "curative_effect_tumor_id");
            boolean known = a.tumors.stream().anyMatch(t -> id != null && id.equals(str(t, "curative_effect_tumor_id")));
            row.addProperty("curative_effect_tumor_id", known ? id : nextId("tu"));
            try {
                size += Double.parseDouble(need(row, "value_length"));
                Double.parseDouble(need(row, "value_width"));
                Double.parseDouble(need(row, "value_height"));
            } catch (NumberFormatException ex) {
                throw new ApiError(BAD_PARAM, "肿瘤大小格式错误");
            }
            rows.add(row);
        }
        a.tumors.clear();
        a.tumors.addAll(rows);
        JsonObject point = new JsonObject();
        point.addProperty("create_time", now());
        point.addProperty("size", size);
        a.curve.add(0, point);
    }

    // ---- helpers ----

    /** The base_info of a config type: "1" privacy, "2" about us, "3" user agreement. */
    JsonObject config(String type) {
        JsonObject info = seed.getAsJsonObject("configs").getAsJsonObject(type);
        if (info == null) throw new ApiError(NOT_FOUND, "配置不存在");
        return info;
    }

    /** The plan's days as {id, yyyy-MM-dd, do_type}: checks "1", chemotherapy "2". */
    private List<String[]> planDays() {
        List<String[]> days = new ArrayList<>();
        for (JsonElement sp : dated(plan.get("sub_plan_list")).getAsJsonArray()) {
            JsonObject s = sp.getAsJsonObject();
            String id = str(s, "patient_sub_plan_id");
            JsonArray checks = s.getAsJsonArray("sub_plan_check_list"), chemicals = s.getAsJsonArray("sub_plan_chemical_list");
            for (int i = 0; i < checks.size(); i++) {
                days.add(new String[] {id + "-c" + i, str(checks.get(i).getAsJsonObject(), "check_time"), "1"});
            }
            for (int i = 0; i < chemicals.size(); i++) {
                days.add(new String[] {id + "-h" + i, str(chemicals.get(i).getAsJsonObject(), "chemical_time"), "2"});
            }
        }
        return days;
    }

    /** A copy of seed data where each number under a *_time key becomes the date that many days from today. */
    private static JsonElement dated(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray array = new JsonArray();
            e.getAsJsonArray().forEach(x -> array.add(dated(x)));
            return array;
        }
        if (!e.isJsonObject()) return e.deepCopy();
        JsonObject o = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(en -> {
            JsonElement v = en.getValue();
            if (en.getKey().endsWith("_time") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                o.addProperty(en.getKey(), date(v.getAsInt()) + (en.getKey().equals("create_time") ? " 09:00:00" : ""));
            } else {
                o.add(en.getKey(), dated(v));
            }
        });
        return o;
    }

    private static int pageIndex(JsonObject b) {
        String p = str(b, "page_index");
        if (p != null && !p.matches("[1-9]\\d{0,5}")) throw new ApiError(BAD_PARAM, "页码错误");
        return p == null ? 1 : Integer.parseInt(p);
    }

    private static JsonArray page(List<JsonObject> list, int page) {
        int from = Math.min((page - 1) * PAGE_SIZE, list.size());
        return toArray(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(o -> array.add(o.deepCopy()));
        return array;
    }

    /** The entry whose key has this value, else NOT_FOUND with that message. */
    private static JsonObject find(Iterable<? extends JsonElement> list, String key, String id, String missing) {
        for (JsonElement o : list) {
            if (id != null && id.equals(str(o.getAsJsonObject(), key))) return o.getAsJsonObject();
        }
        throw new ApiError(NOT_FOUND, missing);
    }

    private static JsonArray parseArray(String json) {
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            array.forEach(JsonElement::getAsJsonObject);
            return array;
        } catch (RuntimeException e) {
            throw new ApiError(BAD_PARAM, "参数错误");
        }
    }

    /** An object of string properties from key, value, key, value, ... */
    private static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) o.add(k, from.get(k).deepCopy());
        }
        return o;
    }

    /** A key's value as text: null when absent or JSON null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.trim().isEmpty()) throw new ApiError(BAD_PARAM, "缺少参数" + key);
        return v;
    }

    private static String date(int dayOffset) {
        return LocalDate.now().plusDays(dayOffset).toString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
