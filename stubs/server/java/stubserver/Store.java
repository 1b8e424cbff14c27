// The small working replacement of the app's backend, for development and tests. This file holds
// its records, loaded from seed.json at start and kept in memory, and computes every reply of
// every call from them; BackendServer.java is the HTTP side.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

final class Store {

    static final double YEAR_RATE = 0.049; // yearly loan rate of xk.countMoney
    static final String[] STATUS_NAMES = {"可售", "已售", "销控"}; // status 0, 1, 2

    // ---- records (field names are those of seed.json; rooms, hold and rate go out as they are)
    static class Seed { List<User> users; List<Member> members; List<Type> types; List<Figure> figures;
        List<Application> applications; List<Project> projects; }
    static class User { int uid, xkOpened, coId; String loginName, password, userName, userImg, userBirthday,
        userSix, authCode, b_code; }
    static class Member { int sid, coId, uid, syd_status; }
    static class Type { String type_name; List<Child> children; }
    static class Child { int type_id, sid; String type_name, type_img; }
    static class Figure { int type_id, ago, case_num; } // ago = days before the start day
    static class Application { int sid, uid, status; String kind, co_name, building, b_address, contact,
        contact_tel, b_code; } // kind "co" (company) or "gr" (personal)
    static class Band { String name; Double min, max; }
    static class Project { String b_code; JsonArray classes, houseUnit, hold, rate; List<Band> bands;
        List<Room> rooms; }
    static class Room { int sid; @SerializedName("class") int cls; int building, unit, hou_floor; String hou_no;
        double hou_area; int hou_price; double hou_total; int status, is_deleted; String memo;
        Double chase_money, chase_price, preferential_money; String chase_date, chase_man; }
    static class RateOpt { String discount_rate, discount_name; }

    /** What a call answers when it succeeds (flag true). */
    record Ok(String msg, Object data) { }

    /** A harmless mistake: the reply says why in msg, with flag false. */
    static class Fail extends RuntimeException {
        final Object data;
        Fail(String msg) { this(msg, null); }
        Fail(String msg, Object data) { super(msg); this.data = data; }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final String imgBase;
    private final List<User> users;
    private final List<Member> members;
    private final List<Type> types;
    private final List<Application> applications;
    private final List<Project> projects;
    private final Map<Integer, TreeMap<LocalDate, Integer>> figures = new HashMap<>(); // type_id -> day -> case_num
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();

    Store(Path seedFile, String imgBase) throws IOException {
        this.imgBase = imgBase;
        Seed seed = gson.fromJson(Files.readString(seedFile, StandardCharsets.UTF_8), Seed.class);
        users = seed.users;
        members = seed.members;
        types = seed.types;
        applications = seed.applications;
        projects = seed.projects;
        LocalDate today = LocalDate.now();
        for (Figure fig : seed.figures) { // this month's daily figures, relative to the start day
            LocalDate day = today.minusDays(fig.ago);
            if (YearMonth.from(day).equals(YearMonth.from(today))) {
                figures.computeIfAbsent(fig.type_id, k -> new TreeMap<>()).put(day, fig.case_num);
            }
        }
    }

    synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized List<String> accounts() {
        return users.stream().map(u -> u.loginName + " / " + u.password + " / " + u.authCode + " / " + u.xkOpened
                + " / " + (u.b_code == null ? "-" : u.b_code) + "  (" + u.userName + ")").collect(Collectors.toList());
    }

    /** The JSON reply {code, flag, msg, data} of one call. */
    synchronized String reply(String path, Map<String, String> f) {
        boolean flag = true;
        String msg;
        Object data = null;
        try {
            Ok r = call(path, f.getOrDefault("m", ""), f);
            msg = r.msg();
            data = r.data();
        } catch (Fail e) {
            flag = false;
            msg = e.getMessage();
            data = e.data;
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", flag ? "200" : "400");
        o.addProperty("flag", flag);
        o.addProperty("msg", msg);
        String head = gson.toJson(o);
        return head.substring(0, head.length() - 1) + ",\"data\":" + gson.toJson(data) + "}";
    }

    private static Ok ok(String msg, Object data) {
        return new Ok(msg, data);
    }

    private Ok call(String path, String m, Map<String, String> f) {
        boolean multiplexed = path.endsWith("manage.do") || path.endsWith("apis.do"); // dispatch on m
        switch (multiplexed ? path + "#" + m : path) {
            case "system/app/login.do": return login(f);
            case "api/register/smsCode.do": return smsCode(f);
            case "api/register/forgetPwd.do": return forgetPwd(f);
            case "api/register/register.do": return register(f);
            case "api/register/updatePwd.do": return updatePwd(f);
            case "api/syndata/audit.do": return audit(f);
            case "api/userinfo/manage.do#myinfo.refish": return ok("获取成功", view(user(f)));
            case "api/home/apis.do#home.list": return homeList(f);
            case "api/home/apis.do#home.sychDelete": return sychDelete(f);
            case "api/home/apis.do#home.sychAdd": return sychAdd(f);
            case "api/home/apis.do#home.updateNum": return updateNum(f);
            case "api/home/apis.do#home.month": return month(f);
            case "api/xk/manage.do#xk.applyValidate": return applyValidate(f);
            case "api/xk/manage.do#co.apply": return coApply(f);
            case "api/xk/manage.do#gr.apply": return grApply(f);
            case "api/xk/manage.do#class.lists": return classLists(f);
            case "api/xk/manage.do#house.lists": return houseLists(f);
            case "api/xk/manage.do#xk.threeTypeTj": return threeTypeTj(f);
            case "api/xk/manage.do#xk.threeTypeDetailTj": return threeTypeDetailTj(f);
            case "api/xk/manage.do#house.houseBySid": return houseBySid(f);
            case "api/xk/manage.do#xk.updateStatus": return updateStatus(f);
            case "api/xk/manage.do#xk.countMoney": return countMoney(f);
            default: throw new Fail(multiplexed ? "未知的方法: " + m : "未知的接口: " + path);
        }
    }

    // ---- look-ups and small helpers

    private User byPhone(String phone) {
        return users.stream().filter(u -> u.loginName.equals(phone)).findFirst().orElse(null);
    }

    private User byUid(int uid) {
        return users.stream().filter(u -> u.uid == uid).findFirst().orElse(null);
    }

    private User user(Map<String, String> f) {
        User u = byUid(integer(f.get("uid"), "用户不存在"));
        check(u != null, "用户不存在");
        return u;
    }

    private Project project(User u) {
        return projects.stream().filter(p -> p.b_code.equals(u.b_code)).findFirst()
                .orElseThrow(() -> new Fail("尚未开通销控"));
    }

    private Project projectByCode(String code) {
        check(code != null && !code.trim().isEmpty(), "请输入楼盘编码");
        return projects.stream().filter(p -> p.b_code.equals(code.trim())).findFirst()
                .orElseThrow(() -> new Fail("楼盘编码不存在: " + code));
    }

    private Room room(String sid) {
        int s = integer(sid, "房源不存在");
        for (Project p : projects) {
            for (Room r : p.rooms) {
                if (r.sid == s) {
                    return r;
                }
            }
        }
        throw new Fail("房源不存在");
    }

    private Member member(User u, String sid) {
        int s = integer(sid, "该成员不存在");
        return members.stream().filter(x -> x.sid == s && x.coId == u.coId).findFirst()
                .orElseThrow(() -> new Fail("该成员不存在"));
    }

    private static void check(boolean good, String failMsg) {
        if (!good) {
            throw new Fail(failMsg);
        }
    }

    private static int integer(String s, String failMsg) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new Fail(failMsg);
        }
    }

    private static Double number(String s) {
        try {
            double d = Double.parseDouble(s.trim());
            return Double.isFinite(d) ? d : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String given(Map<String, String> f, String key, String failMsg) {
        String v = f.get(key);
        check(v != null && !v.trim().isEmpty(), failMsg);
        return v;
    }

    static String r2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String pct(double part, double total) {
        return (total == 0 ? "0.00" : r2(part * 100 / total)) + "%";
    }

    private String img(String name) {
        return imgBase + name;
    }

    /** A JSON object from name, value, name, value... (in that order). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private Map<String, Object> view(User u) { // User.DataBean names
        return map("uid", u.uid, "loginName", u.loginName, "userName", u.userName, "userImg", img(u.userImg),
                "userBirthday", u.userBirthday, "userSix", u.userSix, "authCode", u.authCode,
                "xkOpened", u.xkOpened, "coId", u.coId);
    }

    private int today(int typeId) {
        return figures.getOrDefault(typeId, new TreeMap<>()).getOrDefault(LocalDate.now(), 0);
    }

    private Child child(int typeId, Integer sid) {
        for (Type t : types) {
            for (Child c : t.children) {
                if (c.type_id == typeId && (sid == null || c.sid == sid)) {
                    return c;
                }
            }
        }
        throw new Fail("该类型不存在");
    }

    // ---- login, codes, passwords

    private Ok login(Map<String, String> f) {
        User u = byPhone(f.get("userName"));
        check(u != null, "该手机号未注册");
        check(u.password.equals(f.get("userPwd")), "密码错误");
        return ok("登录成功", view(u));
    }

    private Ok smsCode(Map<String, String> f) {
        String phone = f.getOrDefault("loginName", "");
        check(phone.matches("\\d{11}"), "请输入11位手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // Printed to the console only and never sent as a text message, though the reply says it
        // was sent.
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private void checkCode(Map<String, String> f) {
        String code = smsCodes.get(f.get("loginName"));
        check(code != null && code.equals(f.get("smsCode")), "验证码错误或已失效");
    }

    private Ok forgetPwd(Map<String, String> f) {
        String pwd = given(f, "loginPwd", "请输入新密码");
        User u = byPhone(f.get("loginName"));
        check(u != null, "该手机号未注册");
        checkCode(f);
        u.password = pwd;
        return ok("密码已重置，请重新登录", null);
    }

    private Ok register(Map<String, String> f) {
        String pwd = given(f, "loginPwd", "请输入密码");
        check(byPhone(f.get("loginName")) == null, "该手机号已注册");
        checkCode(f);
        User u = new User();
        u.uid = users.stream().mapToInt(x -> x.uid).max().orElse(0) + 1;
        u.loginName = f.get("loginName");
        u.password = pwd;
        u.userName = u.loginName;
        u.userImg = "avatar0.png";
        u.userBirthday = "";
        u.userSix = "";
        u.authCode = "200";
        u.xkOpened = 0;
        users.add(u);
        return ok("注册成功", view(u));
    }

    private Ok updatePwd(Map<String, String> f) {
        User u = user(f);
        u.password = given(f, "loginPwd", "请输入新密码");
        return ok("密码修改成功", null);
    }

    // ---- market data and the company's members

    private Ok homeList(Map<String, String> f) {
        User u = user(f);
        List<Object> typeList = new ArrayList<>();
        for (Type t : types) {
            List<Object> children = new ArrayList<>();
            for (Child c : t.children) {
                children.add(map("type_id", c.type_id, "sid", c.sid, "type_name", c.type_name,
                        "type_img", img(c.type_img), "case_num", today(c.type_id)));
            }
            typeList.add(map("type_name", t.type_name, "children", children));
        }
        List<Object> staff = new ArrayList<>();
        for (Member x : members) {
            if (x.coId == u.coId) {
                staff.add(map("sid", x.sid, "uid", x.uid, "user_img", img(byUid(x.uid).userImg),
                        "syd_status", x.syd_status));
            }
        }
        return ok("获取成功", map("type", typeList, "user", staff));
    }

    private Ok sychDelete(Map<String, String> f) {
        members.remove(member(user(f), f.get("sid")));
        return ok("删除成功", null);
    }

    private Ok sychAdd(Map<String, String> f) {
        User u = user(f);
        User other = byPhone(f.getOrDefault("phone", "").trim());
        check(other != null, "该手机号未注册");
        check(members.stream().noneMatch(x -> x.coId == u.coId && x.uid == other.uid), "该用户已是成员");
        Member x = new Member();
        x.sid = members.stream().mapToInt(y -> y.sid).max().orElse(0) + 1;
        x.coId = u.coId;
        x.uid = other.uid;
        members.add(x);
        return ok("添加成功", null);
    }

    private Ok updateNum(Map<String, String> f) {
        user(f);
        Child c = child(integer(f.get("type_id"), "该类型不存在"), integer(f.get("sid"), "该类型不存在"));
        int n = integer(f.get("case_num"), "请输入正确的数量");
        check(n >= 0, "请输入正确的数量");
        figures.computeIfAbsent(c.type_id, k -> new TreeMap<>()).put(LocalDate.now(), n);
        return ok("修改成功", null);
    }

    private Ok month(Map<String, String> f) {
        user(f);
        Child c = child(integer(f.get("type_id"), "该类型不存在"), null);
        List<Object> days = new ArrayList<>();
        YearMonth now = YearMonth.now();
        figures.getOrDefault(c.type_id, new TreeMap<>()).forEach((day, n) -> {
            if (YearMonth.from(day).equals(now)) {
                days.add(map("case_day", day.toString(), "case_num", n));
            }
        });
        return ok("获取成功", days);
    }

    private Ok audit(Map<String, String> f) {
        Member x = member(user(f), f.get("sid"));
        String s = f.getOrDefault("syd_status", "");
        check(s.equals("1") || s.equals("2"), "审核状态错误");
        x.syd_status = Integer.parseInt(s);
        return ok(s.equals("1") ? "已同意" : "已拒绝", null);
    }

    // ---- sales control: applications

    private Ok applyValidate(Map<String, String> f) {
        User u;
        try {
            u = user(f);
        } catch (Fail e) {
            throw new Fail(e.getMessage(), map("status", -1)); // the app reads data before flag
        }
        String kind = "100".equals(f.get("auth_code")) ? "co" : "gr";
        int status = -1;
        for (Application a : applications) {
            if (a.uid == u.uid && a.kind.equals(kind)) {
                status = a.status; // the latest one wins
            }
        }
        return ok("获取成功", map("status", status));
    }

    private Ok coApply(Map<String, String> f) {
        User u = user(f);
        Application a = new Application();
        String missing = "请填写完整的申请信息";
        a.co_name = given(f, "co_name", missing);
        a.building = given(f, "building", missing);
        a.b_address = given(f, "b_address", missing);
        a.contact = given(f, "contact", missing);
        a.contact_tel = given(f, "contact_tel", missing);
        a.b_code = given(f, "b_code", "请输入楼盘编码");
        return addApplication(u, "co", a);
    }

    private Ok grApply(Map<String, String> f) {
        User u = user(f);
        Application a = new Application();
        a.b_code = projectByCode(f.get("b_code")).b_code;
        return addApplication(u, "gr", a);
    }

    private Ok addApplication(User u, String kind, Application a) {
        a.sid = applications.stream().mapToInt(x -> x.sid).max().orElse(0) + 1;
        a.uid = u.uid;
        a.kind = kind;
        a.status = 0;
        applications.add(a);
        return ok("申请已提交，请等待审核", null);
    }

    // ---- sales control: the project's rooms

    private Ok classLists(Map<String, String> f) {
        Project p = project(user(f));
        return ok("获取成功", map("classes", p.classes, "houseUnit", p.houseUnit));
    }

    private Ok houseLists(Map<String, String> f) {
        Project p = project(user(f));
        int cls = integer(f.get("class_id"), "请选择分类");
        int building = integer(f.get("hou_houses_id"), "请选择楼栋");
        int unit = integer(f.get("hou_unit_id"), "请选择单元");
        List<Room> rooms = p.rooms.stream()
                .filter(r -> r.is_deleted == 0 && r.cls == cls && r.building == building && r.unit == unit)
                .sorted(Comparator.comparingInt((Room r) -> -r.hou_floor).thenComparing(r -> r.hou_no))
                .collect(Collectors.toList());
        String code = f.getOrDefault("auth_code", "");
        if (!code.equals("100") && !code.equals("150")) {
            return ok("获取成功", map("houses",
                    rooms.stream().filter(r -> r.status == 0).collect(Collectors.toList())));
        }
        int[] count = new int[3];
        Map<Integer, List<Room>> floors = new LinkedHashMap<>(); // top floor first
        for (Room r : rooms) {
            count[r.status]++;
            floors.computeIfAbsent(r.hou_floor, k -> new ArrayList<>()).add(r);
        }
        return ok("获取成功", map("saleableCount", count[0], "soldCount", count[1], "controlCount", count[2],
                "removealRate", pct(count[1], rooms.size()), "houses", new ArrayList<>(floors.values())));
    }

    private static List<Room> live(Project p) {
        return p.rooms.stream().filter(r -> r.is_deleted == 0).collect(Collectors.toList());
    }

    /** Money of a room in 10k yuan: what it sold for, else its list total. */
    private static double money(Room r) {
        return (r.status == 1 && r.chase_money != null ? r.chase_money : r.hou_total) / 10000;
    }

    private Ok threeTypeTj(Map<String, String> f) {
        user(f);
        List<Room> rooms = live(projectByCode(f.get("b_code")));
        int[] count = new int[3];
        double[] area = new double[3];
        double[] money = new double[3];
        for (Room r : rooms) {
            count[r.status]++;
            area[r.status] += r.hou_area;
            money[r.status] += money(r);
        }
        double areaAll = area[0] + area[1] + area[2];
        double moneyAll = money[0] + money[1] + money[2];
        List<Object> apart = new ArrayList<>();
        List<Object> areas = new ArrayList<>();
        List<Object> monies = new ArrayList<>();
        for (int s : new int[] {2, 0, 1}) { // the app reads control, saleable, sold
            apart.add(map("status", s, "status_name", STATUS_NAMES[s], "apart_num", count[s],
                    "apart_rate", pct(count[s], rooms.size())));
            areas.add(map("status", s, "status_name", STATUS_NAMES[s], "hou_area", r2(area[s]),
                    "area_rate", pct(area[s], areaAll)));
        }
        for (int s : new int[] {0, 1, 2}) { // and here saleable, sold, control
            monies.add(map("status", s, "status_name", STATUS_NAMES[s], "effective_money", r2(money[s]),
                    "money_rate", pct(money[s], moneyAll)));
        }
        return ok("获取成功", map("apart_list", apart, "area_list", areas, "money_list", monies));
    }

    private Ok threeTypeDetailTj(Map<String, String> f) {
        Project p = project(user(f));
        List<Room> rooms = live(p);
        int type = integer(f.get("detail_type"), "统计类型错误");
        check(type >= 0 && type <= 2, "统计类型错误");
        String name = new String[] {"apart_num", "hou_area", "effective_money"}[type];
        ToDoubleFunction<Room> figure = type == 0 ? r -> 1 : type == 1 ? r -> r.hou_area : Store::money;
        List<Object> up = new ArrayList<>();
        for (Band b : p.bands) {
            double[] sum = new double[3];
            for (Room r : rooms) {
                if (r.hou_area >= (b.min == null ? 0 : b.min) && (b.max == null || r.hou_area < b.max)) {
                    sum[r.status] += figure.applyAsDouble(r);
                }
            }
            Map<String, Object> row = map("hou_area_type", b.name);
            for (int s = 0; s < 3; s++) {
                row.put(name + "_" + s, type == 0 ? (int) sum[s] : r2(sum[s]));
            }
            up.add(List.of(row));
        }
        double total = rooms.stream().mapToDouble(figure).sum();
        Map<String, Double> byMonth = new TreeMap<>();
        for (Room r : rooms) {
            if (r.status == 1 && r.chase_date != null) {
                byMonth.merge(r.chase_date.substring(0, 7), figure.applyAsDouble(r), Double::sum);
            }
        }
        List<Object> down = new ArrayList<>();
        byMonth.forEach((month, v) -> down.add(List.of(map("chase_month", month,
                name + "_removeNum", type == 0 ? v.intValue() : r2(v), name + "_removeRate", pct(v, total)))));
        return ok("获取成功", map("detail_up_list", up, "detail_down_list", down));
    }

    private Ok houseBySid(Map<String, String> f) {
        user(f);
        Room r = room(f.get("sid"));
        Project p = projects.stream().filter(x -> x.rooms.contains(r)).findFirst().get();
        return ok("获取成功", map("houses", List.of(r), "hold", p.hold, "rate", p.rate));
    }

    private Ok updateStatus(Map<String, String> f) {
        User u = user(f);
        Room r = room(f.get("sid"));
        int s = integer(f.get("status"), "状态错误");
        check(s >= 0 && s <= 2, "状态错误");
        r.status = s;
        r.memo = f.getOrDefault("memo", "");
        if (s == 1 && r.chase_date == null) { // sold here: at list price, today, by this user
            r.chase_money = r.hou_total;
            r.chase_price = (double) r.hou_price;
            r.preferential_money = 0.0;
            r.chase_date = LocalDate.now().toString();
            r.chase_man = u.userName;
        }
        return ok("操作成功", null);
    }

    private Ok countMoney(Map<String, String> f) {
        user(f);
        Double payment = number(f.getOrDefault("payment", ""));
        Double years = number(f.getOrDefault("year_life", ""));
        Double total = number(f.getOrDefault("hou_total", ""));
        Double area = number(f.getOrDefault("hou_area", ""));
        check(payment != null, "请输入首付比例");
        check(years != null, "请输入贷款年限");
        check(payment >= 0 && payment <= 100, "首付比例应在0到100之间");
        check(Math.round(years * 12) >= 1, "贷款年限应大于0");
        check(total != null && area != null && area > 0, "房源信息有误");
        List<RateOpt> rates = new ArrayList<>();
        String rateText = f.getOrDefault("rate", "").trim();
        try {
            if (!rateText.isEmpty()) {
                rates = gson.fromJson(rateText, new TypeToken<List<RateOpt>>() { }.getType());
            }
            check(rates != null && !rates.contains(null), "优惠信息有误");
        } catch (JsonParseException e) {
            throw new Fail("优惠信息有误");
        }
        String holdText = f.getOrDefault("discount_hold", "").trim();
        Double hold = holdText.isEmpty() ? Double.valueOf(0) : number(holdText);
        check(hold != null, "优惠信息有误");
        double yh = total;
        for (RateOpt r : rates) {
            Double rate = number(r.discount_rate);
            check(rate != null, "优惠信息有误");
            yh = yh * rate / 100;
        }
        yh -= hold;
        double pay = yh * payment / 100;
        double loan = yh - pay;
        long n = Math.round(years * 12);
        double i = YEAR_RATE / 12;
        double monthly = loan * i * Math.pow(1 + i, n) / (Math.pow(1 + i, n) - 1); // equal instalments
        return ok("计算成功", map("hou_no", f.get("hou_no"), "hou_area", f.get("hou_area"),
                "hou_price", f.get("hou_price"), "hou_total", f.get("hou_total"), "discount_hold", holdText,
                "discount_name", f.getOrDefault("discount_name", ""), "rate", rates, "yhMoney", r2(yh),
                "zhprice", r2(yh / area), "paymentMoney", r2(pay), "loan", r2(loan), "monthMoney", r2(monthly)));
    }
}
