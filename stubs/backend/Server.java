/*
 * Stand-in of the app's backend: the HTTP server behind RetrofitHttps (all app routes under /api/, replies
 * {"code":1|0,"msg","time","data"} with HTTP 200), in-memory state, placeholder PNGs under /static/, uploads under
 * /uploads/, APKs under /files/. start() runs it once per JVM on 127.0.0.1 and returns "http://127.0.0.1:<port>".
 * Other-side routes (what a driver or operator would do), GET with query params, same JSON envelope:
 *   /dev/sms?mobile=&event=                     last SMS code issued for mobile+event      -> {code}
 *   /dev/user?mobile=&password=&is_auth=        create (or update) a customer account     -> userinfo with a new token
 *   /dev/auth?mobile=&is_auth=                  verification result: 1 approved (default), 3 rejected
 *   /dev/take?task_id=&mobile=&hours=           a driver takes a task: order, confirm code, expiry (24 h) -> {order_id,confirm_code,expire_time}
 *   /dev/report?order_id=&date=&state=          driver reports a day (first unreported by default) worked (1) or not (2)
 *   /dev/notice?title=&content=                 post a system notice to every user         -> {id}
 *   /dev/credit?mobile=&money=&memo=            credit a wallet                            -> {user_money}
 *   /dev/bank?mobile=&card_no=&bank_name=&name= add a bank card                            -> {id}
 *   /dev/order?order_id=&expire_in=             set expiry (seconds from now, <=0 expires)
 *   /dev/config?key=&value=                     set a client config / app version value
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers requests from in-memory lists: serve returns stored bytes for a path in files, a
 * generated one-colour PNG for other /static/ paths, and otherwise the envelope built by call.
 * call merges query parameters with a JSON body, or keeps a multipart body raw under _raw and _ct,
 * resolves the token header to a user on routes registered with auth true, then runs the handler.
 * A thrown No becomes code 0 with its message and the route's empty default as data. serve is
 * synchronized, so the static msg and token, reset by each call, hold one request's state. base
 * must be set before seed, which builds URLs from it.
 */
public class Server {
    interface H { Object run(JSONObject p, JSONObject u) throws Exception; }

    static class No extends RuntimeException { No(String m) { super(m); } }

    static String base, msg, token;
    static int uploads;
    static final Random rnd = new Random();
    static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    static final List<JSONObject> users = new ArrayList<>(), tasks = new ArrayList<>(), orders = new ArrayList<>(),
            records = new ArrayList<>(), msgs = new ArrayList<>(), logs = new ArrayList<>(), banks = new ArrayList<>(),
            notices = new ArrayList<>(), feedback = new ArrayList<>(), banners = new ArrayList<>(), cars = new ArrayList<>(),
            carTypes = new ArrayList<>(), skus = new ArrayList<>(), pitches = new ArrayList<>(), tons = new ArrayList<>(),
            zyTypes = new ArrayList<>(), pays = new ArrayList<>();
    static final Map<String, Integer> tokens = new HashMap<>();
    static final Map<String, JSONObject> codes = new HashMap<>();
    static final Map<String, Object[]> files = new HashMap<>(), routes = new HashMap<>();
    static final JSONObject config = new JSONObject(true);
    static final String L = "{\"list\":[]}", A = "[]";
    static final String[] TS = ("type,type_num,mileage,weight,dzwtckg,dzgy,zy_type,jctime,jc_price,type_price,total_price,fybh,"
            + "ycyq,cdms,remark,name,pitch,end_province,end_city,end_district,end_address,start_province,start_city,"
            + "start_district,start_address,pay_type,pay_rate,contact_tel,contact_name").split(","),
            TN = {"car_id", "car_type_id", "sku_id", "num"}, TL = {"end_lat", "end_lng", "start_lat", "start_lng"};

    public static synchronized String start() {
        String a = System.getProperty("jalvimex.backend");
        if (a != null) return a;
        try {
            HttpServer srv = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            base = "http://127.0.0.1:" + srv.getAddress().getPort();
            seed();
            routes();
            srv.createContext("/", Server::serve);
            srv.setExecutor(Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
            Thread t = new Thread(srv::start); // the dispatcher thread inherits daemon, so the server never holds the JVM
            t.setDaemon(true);
            t.start();
            t.join();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.setProperty("jalvimex.backend", base);
        if (System.getProperty("jalvimex.server") == null) System.setProperty("jalvimex.server", base);
        return base;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    static synchronized void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] out;
        Object[] f = files.get(path);
        if (f != null) {
            out = (byte[]) f[0];
            type = (String) f[1];
        } else if (path.startsWith("/static/")) {
            out = png(path.hashCode() & 0x7f7f7f | 0x606060);
            type = "image/png";
        } else out = JSON.toJSONString(call(path, x), SerializerFeature.WriteMapNullValue).getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(200, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    static JSONObject call(String path, HttpExchange x) {
        JSONObject rep = row("code", 1, "msg", "请求成功", "time", "" + now(), "data", null);
        Object[] r = routes.get(path);
        if (r == null) return put(rep, "code", 0, "msg", "接口不存在");
        msg = "请求成功";
        token = x.getRequestHeaders().getFirst("token");
        try {
            JSONObject p = new JSONObject(true);
            String q = x.getRequestURI().getRawQuery(), ct = "" + x.getRequestHeaders().getFirst("Content-Type");
            if (q != null) for (String kv : q.split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            }
            byte[] body = x.getRequestBody().readAllBytes();
            if (ct.startsWith("multipart/")) put(p, "_ct", ct, "_raw", body);
            else if (body.length > 0) p.putAll(JSON.parseObject(new String(body, UTF_8)));
            JSONObject u = null;
            if ((Boolean) r[0]) {
                Integer id = tokens.get(token);
                if (id == null) throw no("请先登录");
                u = find(users, id);
            }
            rep.put("data", ((H) r[2]).run(p, u));
            rep.put("msg", msg);
        } catch (Exception e) {
            if (!(e instanceof No)) e.printStackTrace();
            put(rep, "code", 0, "msg", e instanceof No ? e.getMessage() : "服务器错误：" + e, "data", JSON.parse((String) r[1]));
        }
        return rep;
    }

    static void api(String path, boolean auth, String empty, H h) { routes.put("/api/" + path, new Object[]{auth, empty, h}); }

    static void dev(String path, H h) { routes.put("/dev/" + path, new Object[]{false, null, h}); }

    static void routes() {
        // client config and catalogue
        api("index/client_app_config", false, null, (p, u) -> config);
        api("index/appVersion", false, null, (p, u) -> config);
        api("home/banner", false, A, (p, u) -> banners);
        api("home/banner_detail", false, null, (p, u) -> {
            JSONObject b = find(banners, i(p, "id"));
            if (b == null) throw no("内容不存在");
            return row("title", b.get("title"), "content", b.get("content"));
        });
        api("index/carlist", true, A, (p, u) -> cars);
        api("index/zyType", true, A, (p, u) -> zyTypes);
        api("index/payConfig", true, A, (p, u) -> pays);
        api("index/carTypeList", true, A, (p, u) -> of(carTypes, "car_id", i(p, "car_id")));
        api("index/pitchList", true, A, (p, u) -> of(pitches, "car_id", i(p, "car_id")));
        api("index/tonList", true, A, (p, u) -> of(tons, "car_id", i(p, "car_id")));
        api("index/skuList", true, A, (p, u) -> { // type_id counts only when it is a car type of that car (tabs 1-5 send a local row id)
            int car = i(p, "car_id");
            JSONObject t = find(carTypes, i(p, "type_id"));
            List<JSONObject> l = of(skus, "car_id", car);
            return t != null && t.getIntValue("car_id") == car ? of(l, "type_id", t.getIntValue("id")) : l;
        });
        // accounts
        api("sms/send", false, null, (p, u) -> {
            String m = mobile(p), e = s(p, "event");
            if (!e.matches("register|resetpwd|mobilelogin")) throw no("短信事件错误");
            if (e.equals("register") && user(m) != null) throw no("该手机号已注册");
            if (e.equals("resetpwd") && user(m) == null) throw no("该手机号未注册");
            codes.put(m + "|" + e, row("code", String.format("%04d", rnd.nextInt(10000)), "exp", now() + 600));
            msg = "验证码已发送";
            return null;
        });
        api("user/register", false, null, (p, u) -> {
            String m = mobile(p), w = pw(p, "password");
            if (user(m) != null) throw no("该手机号已注册");
            captcha(p, m, "register");
            newUser(m, w, "1");
            msg = "注册成功";
            return null;
        });
        api("user/login", false, null, (p, u) -> {
            JSONObject x = user(mobile(p));
            if (x == null) throw no("账号不存在");
            if (!x.getString("pw").equals(hash(s(p, "password")))) throw no("账号或密码错误");
            return login(x, p);
        });
        api("user/mobilelogin", false, null, (p, u) -> {
            String m = mobile(p);
            captcha(p, m, "mobilelogin");
            JSONObject x = user(m);
            return login(x == null ? newUser(m, UUID.randomUUID().toString(), "1") : x, p);
        });
        api("user/resetpwd", false, null, (p, u) -> {
            String m = mobile(p), w = pw(p, "newpassword");
            JSONObject x = user(m);
            if (x == null) throw no("该手机号未注册");
            captcha(p, m, "resetpwd");
            x.put("pw", hash(w));
            msg = "密码修改成功";
            return null;
        });
        api("user/userinfo", true, null, (p, u) -> info(u, token));
        api("user/saveRegID", true, null, (p, u) -> {
            u.put("push_regid", s(p, "push_regid"));
            msg = "保存成功";
            return null;
        });
        api("user/profile", true, null, (p, u) -> {
            if (p.containsKey("nickname") && s(p, "nickname").isEmpty()) throw no("昵称不能为空");
            for (String k : new String[]{"nickname", "avatar"}) if (p.containsKey(k)) u.put(k, s(p, k));
            msg = "修改成功";
            return info(u, token);
        });
        api("user/user_auth", true, null, (p, u) -> { // is_auth: 0 none, 2 pending, 1 approved, 3 rejected
            String st = u.getString("is_auth"), at = s(p, "auth_type").isEmpty() ? "1" : s(p, "auth_type");
            if (st.equals("1")) throw no("已认证，无需重复提交");
            if (st.equals("2")) throw no("认证审核中，请耐心等待");
            if (!at.matches("[12]")) throw no("认证类型错误");
            if (s(p, "truename").isEmpty()) throw no("请填写真实姓名");
            if (!s(p, "id_card").matches("\\d{17}[\\dXx]|\\d{15}")) throw no("请填写正确的身份证号");
            if (at.equals("2") && s(p, "license_img").isEmpty()) throw no("请上传营业执照");
            for (String k : new String[]{"truename", "id_card", "fr_mobile", "license_img"}) u.put(k, s(p, k));
            put(u, "auth_type", at, "is_auth", "2");
            msg = "提交成功，请等待审核";
            return null;
        });
        api("user/feedback", true, null, (p, u) -> {
            if (s(p, "content").isEmpty()) throw no("请填写反馈内容");
            feedback.add(row("id", feedback.size() + 1, "user_id", uid(u), "content", s(p, "content"), "image", s(p, "image"), "createtime", fmt(now())));
            msg = "提交成功，感谢您的反馈";
            return null;
        });
        api("common/upload", true, null, (p, u) -> upload(p));
        // tasks
        api("home/taskAct", true, null, Server::taskAct);
        api("home/userTaskList", true, L, (p, u) -> row("list", page(rev(of(tasks, "user_id", uid(u))), p)));
        api("home/taskDetail", true, null, (p, u) -> mine(p, u));
        api("home/setTask", true, null, (p, u) -> {
            JSONObject t = mine(p, u);
            String on = s(p, "is_on");
            if (t.getString("is_buy").equals("1")) throw no("已有人抢单，不能上下架");
            if (!on.matches("[12]")) throw no("参数错误");
            put(t, "is_on", on, "updatetime", now());
            msg = on.equals("1") ? "上架成功" : "下架成功";
            return null;
        });
        // orders and work records
        api("home/zcOrderList", true, L, (p, u) -> {
            int st = i(p, "coop_status");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : rev(of(orders, "fb_user_id", uid(u))))
                if (expire(o).getIntValue("coop_status") == st || st == 0) {
                    JSONObject d = find(users, o.getIntValue("user_id")), r = copy(find(tasks, o.getIntValue("zc_task_id")));
                    r.putAll(o);
                    put(r, "order_id", o.get("id"), "ids", o.get("id"), "nickname", d.get("nickname"), "avatar", avatar(d), "mobile", d.get("mobile"));
                    l.add(r);
                }
            return row("list", page(l, p));
        });
        api("home/zcOrderDetail", true, null, (p, u) -> {
            JSONObject o = order(p, "id", u), r = copy(o), d = find(users, o.getIntValue("user_id"));
            if (o.getString("coop_status").equals("4")) r.put("coop_status", "3"); // overtime shows as 3 with is_overtime 2
            r.put("user_info", row("id", d.get("id"), "url", avatar(d), "mobile", d.get("mobile"), "nickname", d.get("nickname")));
            r.put("zc_task", find(tasks, o.getIntValue("zc_task_id")));
            return r;
        });
        api("home/confirmCode", true, null, (p, u) -> {
            JSONObject o = order(p, "id", u);
            String c = s(p, "coop_status");
            if (o.getString("coop_status").equals("4")) throw no("订单已超时");
            if (!o.getString("coop_status").equals("1")) throw no("订单已处理，请勿重复操作");
            if (!s(p, "confirm_code").equals(o.getString("confirm_code"))) throw no("核销码错误");
            if (!c.matches("[23]")) throw no("请选择协商结果");
            settle(o, c);
            msg = c.equals("2") ? "核销成功，协商成功" : "已提交，协商未成功";
            return null;
        });
        api("user/month_list", true, L, (p, u) -> {
            List<JSONObject> rs = of(records, "order_id", order(p, "zc_order_id", u).getIntValue("id")), l = new ArrayList<>();
            for (LocalDate[] m : periods(rs)) {
                int n = 0, f = 0;
                for (JSONObject r : within(rs, m)) {
                    n++;
                    if (r.getString("status").equals("2")) f++;
                }
                l.add(row("month", "" + m[0].getMonthValue(), "finished", "" + f, "total", "" + n, "start_date", "" + m[0], "end_date", "" + m[1]));
            }
            return row("list", l);
        });
        api("user/hesuan_list", true, L, (p, u) -> { // the month's days; month = start_date of a month_list row (first month if absent)
            List<JSONObject> rs = of(records, "order_id", order(p, "zc_order_id", u).getIntValue("id")), l = new ArrayList<>();
            for (LocalDate[] m : periods(rs))
                if (s(p, "month").isEmpty() || s(p, "month").equals("" + m[0])) {
                    for (JSONObject r : within(rs, m))
                        l.add(row("id", r.get("id"), "xuhao", l.size() + 1, "date", r.get("date"), "status", r.get("status"), "state", r.get("state")));
                    break;
                }
            return row("list", l);
        });
        api("user/datehe_list", true, L, (p, u) -> {
            Map<String, List<JSONObject>> days = new LinkedHashMap<>();
            for (JSONObject r : of(records, "order_id", order(p, "zc_order_id", u).getIntValue("id")))
                days.computeIfAbsent(r.getString("date"), k -> new ArrayList<>())
                        .add(row("id", r.get("id"), "type", r.get("type"), "status", r.get("status"), "state", r.get("state")));
            List<JSONObject> l = new ArrayList<>();
            days.forEach((d, c) -> l.add(row("xuhao", l.size() + 1, "name", d, "children", c)));
            return row("list", l);
        });
        api("user/agree", true, null, (p, u) -> judge(p, u, "2"));
        api("user/refuse", true, null, (p, u) -> judge(p, u, "3"));
        // messages
        api("index/msgList", true, L, (p, u) -> row("list", page(rev(of(msgs, "user_id", uid(u))), p)));
        api("index/getMsgCount", true, "{\"msg_count\":0}", (p, u) -> {
            int n = 0;
            for (JSONObject m : of(msgs, "user_id", uid(u))) if (m.getString("is_look").equals("0")) n++;
            return row("msg_count", n);
        });
        api("index/msg_look", true, null, (p, u) -> {
            JSONObject m = find(msgs, i(p, "id"));
            if (m == null || m.getIntValue("user_id") != uid(u)) throw no("消息不存在");
            m.put("is_look", "1");
            return null;
        });
        api("index/system_info", true, "{\"title\":\"\",\"content\":\"\"}", (p, u) -> {
            JSONObject n = find(notices, i(p, "id"));
            if (n == null) throw no("公告不存在");
            return row("title", n.get("title"), "content", n.get("content"));
        });
        // wallet
        api("user/user_money", true, "{\"user_money\":\"0.00\"}", (p, u) -> row("user_money", u.get("user_money")));
        api("user/moneyLog", true, L, (p, u) -> row("list", page(rev(of(logs, "user_id", uid(u))), p)));
        api("user/bankList", true, A, (p, u) -> of(banks, "user_id", uid(u)));
        api("user/withdraw", true, null, (p, u) -> { // {money, bank_id}
            BigDecimal m = d(s(p, "money")), bal = new BigDecimal(u.getString("user_money"));
            JSONObject b = find(banks, i(p, "bank_id"));
            if (m.signum() <= 0 || m.stripTrailingZeros().scale() > 2) throw no("请输入正确的提现金额");
            if (m.compareTo(bal) > 0) throw no("余额不足");
            if (b == null || b.getIntValue("user_id") != uid(u)) throw no("请选择银行卡");
            u.put("user_money", money(bal.subtract(m)));
            log(u, "2", "-" + money(m), "提现", "提现到" + b.getString("bank_name") + "(尾号" + b.getString("card_no").substring(15) + ")");
            msg = "提现申请已提交";
            return row("user_money", u.get("user_money"));
        });

        // the other side
        dev("sms", (p, u) -> {
            JSONObject c = codes.get(s(p, "mobile") + "|" + s(p, "event"));
            if (c == null) throw no("没有验证码");
            return row("code", c.get("code"));
        });
        dev("user", (p, u) -> {
            String m = mobile(p), w = p.containsKey("password") ? pw(p, "password") : "123456";
            JSONObject x = user(m);
            if (x == null) x = newUser(m, w, "1");
            else if (p.containsKey("password")) x.put("pw", hash(w));
            if (p.containsKey("is_auth")) x.put("is_auth", s(p, "is_auth"));
            return login(x, p);
        });
        dev("auth", (p, u) -> {
            JSONObject x = user(s(p, "mobile"));
            String a = p.containsKey("is_auth") ? s(p, "is_auth") : "1";
            if (x == null) throw no("账号不存在");
            if (!a.matches("[0-3]")) throw no("is_auth为0-3");
            x.put("is_auth", a);
            return null;
        });
        dev("take", (p, u) -> {
            JSONObject t = find(tasks, i(p, "task_id"));
            if (t == null) throw no("任务不存在");
            if (!t.getString("is_on").equals("1")) throw no("任务已下架");
            if (t.getString("is_buy").equals("1")) throw no("任务已被抢");
            String m = p.containsKey("mobile") ? mobile(p) : "13900000000";
            JSONObject d = user(m) == null ? newUser(m, "123456", "2") : user(m);
            if (!d.getString("type").equals("2")) throw no("该手机号不是司机账号");
            long exp = now() + (p.containsKey("hours") ? d(s(p, "hours")).multiply(BigDecimal.valueOf(3600)).longValue() : 86400);
            int id = orders.size() + 1;
            JSONObject o = row("id", id, "order_no", "ZC" + fmt(now()).replaceAll("\\D", "") + id,
                    "zc_task_id", t.get("id"), "user_id", d.get("id"), "fb_user_id", t.get("user_id"), "pay_price", "20.00", "status", "1",
                    "pay_type", "balance", "paytime", fmt(now()), "createtime", fmt(now()), "updatetime", now(), "expire_time", "" + exp,
                    "is_del", "0", "is_plat", "0", "coop_status", "1", "coop_end_time", "", "coop_fail_time", "", "is_overtime", "0",
                    "confirm_code", 100000 + rnd.nextInt(900000));
            orders.add(o);
            t.put("is_buy", "1");
            note(t.getIntValue("user_id"), "grad_success", "您发布的【" + t.get("car_name") + "】任务已被" + d.get("nickname") + "抢单，请在有效期内洽谈并核销", id, "");
            return row("order_id", id, "confirm_code", o.get("confirm_code"), "expire_time", exp);
        });
        dev("report", (p, u) -> {
            JSONObject o = find(orders, i(p, "order_id"));
            String st = p.containsKey("state") ? s(p, "state") : "1", day = s(p, "date");
            if (o == null) throw no("订单不存在");
            if (!expire(o).getString("coop_status").equals("2")) throw no("订单未谈成");
            if (!st.matches("[12]")) throw no("state为1(干了)或2(没干)");
            List<JSONObject> rs = of(records, "order_id", o.getIntValue("id"));
            for (JSONObject r : rs) if (day.isEmpty() && r.getString("status").equals("0")) day = r.getString("date");
            int n = 0;
            for (JSONObject r : rs)
                if (r.getString("date").equals(day) && r.getString("status").matches("[03]")) n += put(r, "status", "1", "state", Integer.parseInt(st)) == null ? 0 : 1;
            if (n == 0) throw no("没有可上报的工作日");
            JSONObject t = find(tasks, o.getIntValue("zc_task_id"));
            note(o.getIntValue("fb_user_id"), "hesuan", "司机已上报" + day + "的工作记录，请及时核算确认", o.getIntValue("id"), t.getString("type"));
            return row("date", day);
        });
        dev("notice", (p, u) -> {
            if (s(p, "title").isEmpty()) throw no("请填写标题");
            int id = notices.size() + 1;
            notices.add(row("id", id, "title", s(p, "title"), "content", p.containsKey("content") ? s(p, "content") : s(p, "title"), "createtime", fmt(now())));
            for (JSONObject x : users) note(x.getIntValue("id"), "system", s(p, "title"), id, "");
            return row("id", id);
        });
        dev("credit", (p, u) -> {
            JSONObject x = user(s(p, "mobile"));
            BigDecimal m = d(s(p, "money"));
            if (x == null) throw no("账号不存在");
            if (m.signum() <= 0) throw no("金额须大于0");
            x.put("user_money", money(m.add(new BigDecimal(x.getString("user_money")))));
            log(x, "1", "+" + money(m), "收入", p.containsKey("memo") ? s(p, "memo") : "平台充值");
            return row("user_money", x.get("user_money"));
        });
        dev("bank", (p, u) -> {
            JSONObject x = user(s(p, "mobile"));
            String c = s(p, "card_no");
            if (x == null) throw no("账号不存在");
            if (!c.matches("\\d{12,19}")) throw no("卡号不正确");
            banks.add(row("id", banks.size() + 1, "user_id", x.get("id"), "bank_name", p.containsKey("bank_name") ? s(p, "bank_name") : "中国工商银行",
                    "card_no", "**** **** **** " + c.substring(c.length() - 4), "name", p.containsKey("name") ? s(p, "name") : x.get("nickname")));
            return row("id", banks.size());
        });
        dev("order", (p, u) -> {
            JSONObject o = find(orders, i(p, "order_id"));
            if (o == null) throw no("订单不存在");
            if (p.containsKey("expire_in")) o.put("expire_time", "" + (now() + i(p, "expire_in")));
            return expire(o);
        });
        dev("config", (p, u) -> put(config, s(p, "key"), s(p, "value")));
    }

    static Object taskAct(JSONObject p, JSONObject u) {
        boolean add = !s(p, "act").equals("edit");
        JSONObject t = add ? row("id", tasks.size() + 1, "user_id", uid(u), "is_on", "1", "is_buy", "0", "is_del", "0", "is_off", "0",
                "service_amount", "0.00", "createtime", fmt(now())) : mine(p, u), n = copy(t);
        if (t.getString("is_buy").equals("1")) throw no("已有人抢单，不能去编辑");
        for (String k : TS) if (add || p.containsKey(k)) n.put(k, s(p, k));
        for (String k : TN) if (add || p.containsKey(k)) n.put(k, i(p, k));
        for (String k : TL) if (add || p.containsKey(k)) n.put(k, d(s(p, k)).toPlainString());
        put(n, "mileage", n.getString("mileage").replace("km", "").trim(), "dzwtckg", parts(n.getString("dzwtckg"), 3), "dzgy", parts(n.getString("dzgy"), 2));
        JSONObject car = find(cars, n.getIntValue("car_id")), sku = find(skus, n.getIntValue("sku_id")), ct = find(carTypes, n.getIntValue("car_type_id"));
        String ty = n.getString("type");
        BigDecimal tn = d(n.getString("type_num"));
        if (car == null) throw no("请选择车辆类型");
        if (n.getIntValue("num") <= 0) throw no("请选择作业台数");
        if (!ty.matches("[123]")) throw no("请选择结算方式");
        if (!ty.equals("3") && tn.signum() <= 0) throw no("请选择工期");
        if (ty.equals("1") && tn.compareTo(BigDecimal.valueOf(31)) > 0) throw no("请选择台班工期0～31天");
        if (ty.equals("2") && tn.compareTo(BigDecimal.valueOf(72)) > 0) throw no("请选择月班工期0～72月");
        if (n.getIntValue("sku_id") != 0 && (sku == null || sku.getIntValue("car_id") != car.getIntValue("id"))) throw no("规格不存在");
        if (n.getIntValue("car_type_id") != 0 && (ct == null || ct.getIntValue("car_id") != car.getIntValue("id"))) throw no("车辆类型不存在");
        String specs = sku == null ? "" : sku.getString("specs");
        put(n, "car_name", car.get("name"), "car_type_name", ct == null ? "" : ct.get("name"), "sku_specs", specs, "specs", specs, "updatetime", now());
        if (add) tasks.add(n);
        else t.putAll(n);
        msg = add ? "发布成功" : "修改成功";
        return null;
    }

    static JSONObject mine(JSONObject p, JSONObject u) {
        JSONObject t = find(tasks, i(p, "id"));
        if (t == null || t.getIntValue("user_id") != uid(u)) throw no("任务不存在");
        return t;
    }

    static JSONObject order(JSONObject p, String k, JSONObject u) {
        JSONObject o = find(orders, i(p, p.containsKey(k) ? k : "id"));
        if (o == null || o.getIntValue("fb_user_id") != uid(u)) throw no("订单不存在");
        return expire(o);
    }

    /** coop_status 1 talking, 2 deal, 3 no deal, 4 overtime (set lazily once expire_time has passed). */
    static JSONObject expire(JSONObject o) {
        if (o.getString("coop_status").equals("1") && o.getLongValue("expire_time") <= now()) {
            settle(o, "4");
            o.put("coop_fail_time", fmt(o.getLongValue("expire_time")));
        }
        return o;
    }

    /** Ends the talks. A deal lays out the work records of a day (type 1) or month (type 2) order; otherwise the task is free again. */
    static void settle(JSONObject o, String c) {
        JSONObject t = find(tasks, o.getIntValue("zc_task_id"));
        put(o, "coop_status", c, "updatetime", now(), c.equals("2") ? "coop_end_time" : "coop_fail_time", fmt(now()), "is_overtime", c.equals("4") ? "2" : "0");
        if (!c.equals("2")) t.put("is_buy", "0");
        else if (t.getString("type").matches("[12]")) {
            LocalDate d0;
            try {
                d0 = LocalDate.parse(t.getString("jctime").substring(0, 10));
            } catch (Exception e) {
                d0 = LocalDate.now();
            }
            BigDecimal tn = d(t.getString("type_num"));
            int n = t.getString("type").equals("1") ? tn.setScale(0, RoundingMode.CEILING).intValue() : (int) ChronoUnit.DAYS.between(d0, d0.plusMonths(tn.intValue()));
            boolean half = t.getString("type").equals("1") && tn.remainder(BigDecimal.ONE).signum() != 0;
            for (int k = 0; k < n; k++) // type 0 whole day, 1 morning (a trailing half day)
                records.add(row("id", records.size() + 1, "order_id", o.get("id"), "date", "" + d0.plusDays(k), "type", half && k == n - 1 ? 1 : 0, "status", "0", "state", 0));
        }
    }

    /** Work records status: 0 not reported, 1 reported by the driver (awaiting the user), 2 confirmed, 3 disputed. */
    static Object judge(JSONObject p, JSONObject u, String to) {
        int n = 0;
        for (String x : (p.containsKey("ids") ? s(p, "ids") : s(p, "id")).replaceAll("[\\[\\]\" ]", "").split(",")) {
            JSONObject r = find(records, d(x).intValue());
            if (r != null && r.getString("status").equals("1") && find(orders, r.getIntValue("order_id")).getIntValue("fb_user_id") == uid(u)) {
                put(r, "status", to, "reason", s(p, "reason"));
                n++;
            }
        }
        if (n == 0) throw no("请选择待确认的记录");
        msg = to.equals("2") ? "确认成功" : "已提出争议";
        return null;
    }

    /** Month periods of an order's records: [start, start + 1 month - 1 day], counted from the first day. */
    static List<LocalDate[]> periods(List<JSONObject> rs) {
        List<LocalDate[]> l = new ArrayList<>();
        if (rs.isEmpty()) return l;
        LocalDate d0 = LocalDate.parse(rs.get(0).getString("date")), last = LocalDate.parse(rs.get(rs.size() - 1).getString("date"));
        for (int k = 0; !d0.plusMonths(k).isAfter(last); k++) l.add(new LocalDate[]{d0.plusMonths(k), d0.plusMonths(k + 1).minusDays(1)});
        return l;
    }

    static List<JSONObject> within(List<JSONObject> rs, LocalDate[] m) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject r : rs) if (r.getString("date").compareTo("" + m[0]) >= 0 && r.getString("date").compareTo("" + m[1]) <= 0) l.add(r);
        return l;
    }

    static Object upload(JSONObject p) {
        byte[] b = (byte[]) p.get("_raw");
        if (b == null) throw no("请选择上传文件");
        String ct = s(p, "_ct");
        byte[] dl = ("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0]).getBytes(ISO_8859_1);
        for (int at = indexOf(b, dl, 0), next; at >= 0 && (next = indexOf(b, dl, at + dl.length)) > 0; at = next) {
            int h = indexOf(b, "\r\n\r\n".getBytes(ISO_8859_1), at);
            String head = new String(b, at, h - at, UTF_8), low = head.toLowerCase();
            if (!head.contains("filename=")) continue;
            String fn = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), ext = fn.lastIndexOf('.') < 0 ? ".jpg" : fn.substring(fn.lastIndexOf('.')).toLowerCase().replaceAll("[^.a-z0-9]", "");
            String url = "/uploads/" + ++uploads + ext;
            files.put(url, new Object[]{Arrays.copyOfRange(b, h + 4, next - 2),
                    low.contains("content-type:") ? head.substring(low.indexOf("content-type:") + 13).split("\r\n")[0].trim() : "application/octet-stream"});
            msg = "上传成功";
            return row("url", url, "fullurl", base + url);
        }
        throw no("请选择上传文件");
    }

    static void seed() {
        put(config, "client_ysxy", "<h3>隐私政策</h3><p>我们仅为提供租赁信息服务收集必要的信息（手机号、位置、认证资料），不会向第三方出售。</p>",
                "client_yhxy", "<h3>用户协议</h3><p>您在平台发布的租车信息应真实有效，成交后请按约定核销并核算工作量。</p>",
                "client_aboutus", "<h3>关于我们</h3><p>机械租赁平台连接工程用户与设备司机，提供汽车吊、履带吊、随车吊、折臂吊、叉车、挖机的租赁信息服务。</p>",
                "client_yhsz", "<h3>用户守则</h3><p>遵守安全作业规范，如实填写作业需求，文明沟通。</p>",
                "pt_mobile", "4008009000", "client_nav_desc", "机械租赁", "zc_tips", "请输入您要找的设备", "client_nav_logo", base + "/static/logo.png",
                "client_app_version", "1.0", "client_app_desc", "修复已知问题，提升稳定性",
                "client_android_link", base + "/files/app.apk", "driver_android_link", base + "/files/driver.apk");
        for (String a : new String[]{"app", "driver"})
            files.put("/files/" + a + ".apk", new Object[]{("PK stand-in " + a + " apk").getBytes(UTF_8), "application/vnd.android.package-archive"});
        String[] bt = {"新用户发布租车需求免服务费", "汽车吊、履带吊专场", "挖机包月租赁"};
        for (int k = 1; k <= 3; k++)
            banners.add(row("id", k, "image", base + "/static/banner" + k + ".png", "title", bt[k - 1], "content", "<h3>" + bt[k - 1] + "</h3><p>活动详情请咨询平台客服。</p>"));
        notices.add(row("id", 1, "title", "欢迎使用机械租赁", "content", "<p>发布租车需求后，司机抢单会通过消息通知您。</p>", "createtime", fmt(now())));
        String[] names = {"汽车吊", "履带吊", "随车吊", "折臂吊", "叉车", "挖机"}, // the RentCarActivity tab order
                sku = {"8吨,12吨,16吨,25吨,50吨,80吨", "50吨,80吨,150吨,260吨", "3.2吨,5吨,8吨,12吨", "2吨,5吨,8吨", "3吨,5吨,10吨", "1.5吨,6吨|13吨,21吨|30吨,36吨"},
                pit = {"主臂30米,主臂40米,主臂50米", "主臂60米,主臂80米,带超起", "", "直臂8米,折臂12米", "", ""};
        for (int c = 1; c <= 6; c++) {
            cars.add(row("id", c, "cardid", c, "name", names[c - 1], "image", base + "/static/car" + c + ".png"));
            String[] g = sku[c - 1].split("\\|");
            for (int k = 0; k < g.length; k++) {
                if (c == 6) carTypes.add(row("id", k + 1, "name", new String[]{"小挖", "中挖", "大挖"}[k], "car_id", c, "weigh", k + 1, "createtime", now(), "updatetime", now()));
                for (String v : g[k].split(",")) skus.add(row("id", skus.size() + 1, "car_id", c, "type_id", c == 6 ? k + 1 : 0, "weigh", skus.size() + 1, "specs", v));
            }
            for (String v : pit[c - 1].split(",")) if (!v.isEmpty()) pitches.add(row("id", pitches.size() + 1, "car_id", c, "name", "臂长", "pitch", v, "weigh", pitches.size() + 1));
        }
        for (String v : "4.2米,6.8米,9.6米".split(",")) tons.add(row("id", tons.size() + 1, "car_id", 3, "name", v, "pitch", v, "weigh", tons.size() + 1));
        for (String v : "挖掘,破碎,平整".split(",")) zyTypes.add(row("id", zyTypes.size() + 1, "name", v));
        pays.add(row("id", 1, "name", "进场一次性支付", "is_rate", "0", "weigh", "1"));
        pays.add(row("id", 2, "name", "每月支付", "is_rate", "2", "weigh", "2"));
    }

    // users, messages, money

    static JSONObject newUser(String m, String w, String type) {
        JSONObject u = row("id", users.size() + 1, "mobile", m, "pw", hash(w), "type", type, "nickname", (type.equals("2") ? "司机" : "用户") + m.substring(7),
                "avatar", "", "score", 0, "is_auth", "0", "auth_type", "", "truename", "", "id_card", "", "fr_mobile", "", "license_img", "",
                "user_money", "0.00", "push_regid", "", "createtime", now());
        users.add(u);
        note(uid(u), "system", "欢迎使用机械租赁", 1, "");
        return u;
    }

    static JSONObject user(String m) {
        for (JSONObject u : users) if (u.getString("mobile").equals(m)) return u;
        return null;
    }

    static Object login(JSONObject x, JSONObject p) {
        if (p.containsKey("type") && !s(p, "type").equals(x.getString("type"))) throw no("账号类型不符");
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, uid(x));
        msg = "登录成功";
        return row("userinfo", info(x, t));
    }

    static JSONObject info(JSONObject u, String t) {
        JSONObject o = copy(u);
        String m = u.getString("mobile"), lic = u.getString("license_img");
        o.remove("pw");
        return put(o, "ids", "" + uid(u), "user_id", uid(u), "username", m, "avatar_url", avatar(u), "url", avatar(u), "token", t,
                "license_img_url", lic.isEmpty() ? "" : abs(lic), "encry_mobile", m.substring(0, 3) + "****" + m.substring(7),
                "expiretime", now() + 157680000, "expires_in", 157680000);
    }

    static String avatar(JSONObject u) {
        return u.getString("avatar").isEmpty() ? base + "/static/avatar.png" : abs(u.getString("avatar"));
    }

    static String abs(String path) { return path.startsWith("http") ? path : base + path; }

    static void captcha(JSONObject p, String m, String e) {
        JSONObject c = codes.get(m + "|" + e);
        if (c == null || !c.getString("code").equals(s(p, "captcha"))) throw no("验证码不正确");
        if (c.getLongValue("exp") < now()) throw no("验证码已失效，请重新获取");
        c.put("exp", 0); // single use
    }

    static String mobile(JSONObject p) {
        if (!s(p, "mobile").matches("1\\d{10}")) throw no("请输入正确的手机号");
        return s(p, "mobile");
    }

    static String pw(JSONObject p, String k) {
        if (s(p, k).length() < 6 || s(p, k).length() > 12) throw no("密码长度为6-12位");
        return s(p, k);
    }

    /** Message types the app knows: system (type_id notice id), grad_success (order id), hesuan (order id, state 1 day / 2 month). */
    static void note(int user, String type, String content, int typeId, String state) {
        msgs.add(row("id", msgs.size() + 1, "user_id", user, "type", type, "content", content, "type_id", typeId, "state", state, "is_look", "0", "createtime", fmt(now())));
    }

    static void log(JSONObject u, String type, String money, String desc, String memo) {
        logs.add(row("id", logs.size() + 1, "user_id", uid(u), "type", type, "money", money, "typeDesc", desc, "memo", memo, "createtime", fmt(now())));
    }

    // helpers

    static JSONObject row(Object... kv) { return put(new JSONObject(true), kv); }

    static JSONObject put(JSONObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) o.put((String) kv[k], kv[k + 1]);
        return o;
    }

    static JSONObject copy(JSONObject o) { return (JSONObject) o.clone(); }

    /** Rows of every list have id = position + 1. */
    static JSONObject find(List<JSONObject> l, int id) { return id > 0 && id <= l.size() ? l.get(id - 1) : null; }

    static List<JSONObject> of(List<JSONObject> l, String k, int v) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : l) if (o.getIntValue(k) == v) r.add(o);
        return r;
    }

    static List<JSONObject> rev(List<JSONObject> l) {
        Collections.reverse(l);
        return l;
    }

    static List<JSONObject> page(List<JSONObject> l, JSONObject p) {
        int c = i(p, "count") > 0 ? i(p, "count") : 10, f = (Math.max(i(p, "page"), 1) - 1) * c;
        return f >= l.size() ? new ArrayList<>() : l.subList(f, Math.min(f + c, l.size()));
    }

    static String s(JSONObject p, String k) { return p.get(k) == null ? "" : p.get(k).toString().trim(); }

    static BigDecimal d(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    static int i(JSONObject p, String k) { return d(s(p, k)).intValue(); }

    static int uid(JSONObject u) { return u.getIntValue("id"); }

    static String money(BigDecimal m) { return m.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String parts(String v, int n) { // "l,w,h" / "h,d": the app splits them by position
        if (v.isEmpty()) return v;
        String[] a = Arrays.copyOf(v.split(",", -1), n);
        for (int k = 0; k < n; k++) if (a[k] == null || a[k].trim().isEmpty()) a[k] = "0";
        return String.join(",", a);
    }

    static long now() { return Instant.now().getEpochSecond(); }

    static String fmt(long t) { return F.format(Instant.ofEpochSecond(t)); }

    static No no(String m) { return new No(m); }

    static String hash(String s) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int k = Math.max(from, 0); k <= a.length - b.length; k++) {
            for (int j = 0; j < b.length; j++) if (a[k + j] != b[j]) continue outer;
            return k;
        }
        return -1;
    }

    /** A 16x16 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), o = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) raw.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb}, 0, 3);
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        }
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    static void chunk(ByteArrayOutputStream o, String type, byte[] data) {
        CRC32 c = new CRC32();
        byte[] t = type.getBytes(ISO_8859_1);
        c.update(t);
        c.update(data);
        o.write(ByteBuffer.allocate(8).putInt(data.length).put(t).array(), 0, 8);
        o.write(data, 0, data.length);
        o.write(ByteBuffer.allocate(4).putInt((int) c.getValue()).array(), 0, 4);
    }
}
