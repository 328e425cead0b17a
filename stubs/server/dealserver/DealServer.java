// Stand-in for the app's one backend (every *.example host): JDK HttpServer, state in memory, seeded from seed.json.
// Demo user: phone 13800000001, password abc123. Second trader (holdings and pending orders that fill the order
// book): 13800000002, password abc123. SMS codes and captchas are random and printed to stdout.
// A call that needs a login answers status 0 without a session cookie, status 2 (login expired) with an unknown one.
package dealserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class DealServer {
    static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern PHONE = Pattern.compile("1\\d{10}"), IDCARD = Pattern.compile("\\d{17}[\\dXx]|\\d{15}");
    /**
     * The download body is 48 KiB of generated bytes rather than an installable package; Range
     * requests are served from that same buffer with status 206.
     */
    static final byte[] APK = new byte[48 * 1024];
    static { for (int i = 0; i < APK.length; i++) APK[i] = (byte) (i * 31); }

    static class Refuse extends RuntimeException { final int st; Refuse(int st, String m) { super(m); this.st = st; } }
    static class Hold { int n, fz; long cost; }
    static class User {
        String id, phone, pwd, cname, idCard, type, center, direct, created, capId; long bal, frozen; int points; JSONObject card;
        final Map<String, Hold> holds = new LinkedHashMap<>();
        final List<JSONObject> addrs = new ArrayList<>(), flows = new ArrayList<>(), subs = new ArrayList<>(), adjusts = new ArrayList<>(),
                done = new ArrayList<>(), bids = new ArrayList<>(), invoices = new ArrayList<>(), recharges = new ArrayList<>();
        Hold h(String sid) { return holds.computeIfAbsent(sid, k -> new Hold()); }
        long avail() { return bal - frozen; }
        int availHold(String sid) { Hold h = holds.get(sid); return h == null ? 0 : h.n - h.fz; }
    }
    static class Order { String id, sid, time; User u; int type, count, left, state; long price; }
    static class Transfer { String id, sid, code, time; User from, to; int dir, count, state; long price; }
    static class Sym {
        String id; JSONObject d; long price, prev, open, high, low, amt; int vol; final List<JSONObject> hist = new ArrayList<>();
        String name() { return d.getString("symbolname"); }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Random rnd = new Random();
    private final Map<String, User> users = new LinkedHashMap<>(), sessions = new HashMap<>();
    private final Map<String, Sym> syms = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Transfer> transfers = new ArrayList<>();
    private final List<JSONObject> articles = new ArrayList<>();
    private final Map<String, String> sms = new HashMap<>(), captchas = new HashMap<>();
    private final Map<String, Integer> hits = new HashMap<>();
    private JSONObject regions, version;
    private JSONArray props;
    private String lastCaptcha;
    private int seq = 1000;
    private User cur;
    private boolean anon;

    private DealServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        seed(JSON.parseObject(readSeed()));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static DealServer start(int port) {
        try { return new DealServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public int port() { return http.getAddress().getPort(); }
    public String url() { return "http://127.0.0.1:" + port(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    /**
     * These methods have no HTTP route and act only in process. They replace the version answer
     * and expose the last SMS code per phone and the last captcha text. They count calls per API
     * path, and per path plus id. They also empty the article list and move the given symbols to
     * the front of the listing.
     */
    public synchronized void setVersion(String number, String forcibly, String imprint) {
        version = o("number", number, "forcibly", forcibly, "imprint", imprint);
    }
    public synchronized String lastSmsCode(String phone) { return sms.get(phone); }
    public synchronized String lastCaptcha() { return lastCaptcha; }
    public synchronized int hits(String api) { return hits.getOrDefault(api, 0); }
    public synchronized void clearArticles() { articles.clear(); }
    public synchronized void listFirst(String... ids) {
        Map<String, Sym> m = new LinkedHashMap<>();
        for (String id : ids) m.put(id, syms.get(id));
        m.putAll(syms);
        syms.clear();
        syms.putAll(m);
    }

    public static void main(String[] a) throws InterruptedException {
        DealServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8123);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    private static String readSeed() throws IOException {
        try (InputStream in = DealServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Paths.get("stubs/server/dealserver/seed.json"));
    }

    private void seed(JSONObject s) {
        version = s.getJSONObject("version");
        props = s.getJSONArray("props");
        regions = s.getJSONObject("regions");
        for (Object e : s.getJSONArray("articles")) {
            JSONArray r = (JSONArray) e;
            String t = ts(r.getIntValue(3));
            articles.add(o("articalId", String.valueOf(articles.size() + 1), "articalType", r.getString(0), "articalTag", r.getString(1),
                    "title", r.getString(2), "createtime", t, "articalTime", t, "content", r.getString(4), "enable", "1",
                    "listorder", String.valueOf(articles.size() + 1)));
        }
        for (Object e : s.getJSONArray("symbols")) {
            Sym y = new Sym();
            y.d = (JSONObject) e;
            y.id = y.d.getString("symbolid");
            JSONArray h = (JSONArray) y.d.remove("hist");
            y.price = cents(y.d.getString("price"));
            y.prev = h.isEmpty() ? y.price : cents(h.getJSONArray(0).getString(0));
            for (int i = 0; i < h.size(); i++) {
                JSONArray r = h.getJSONArray(i);
                long cl = cents(r.getString(3));
                y.hist.add(day(LocalDate.now().minusDays(h.size() - i).toString(), cents(r.getString(0)), cents(r.getString(1)),
                        cents(r.getString(2)), cl, r.getIntValue(4), cl * r.getIntValue(4), y.prev));
                y.prev = cl;
            }
            y.open = y.high = y.low = y.price;
            syms.put(y.id, y);
        }
        for (Object e : s.getJSONArray("users")) {
            JSONObject j = (JSONObject) e;
            User u = newUser(j.getString("phone"), j.getString("pwd"), j.getString("cname"), j.getString("idCard"), j.getString("type"),
                    j.getString("center"), j.getString("direct"), ts(j.getIntValue("ago")));
            u.points = j.getIntValue("points");
            if (cents(j.getString("bal")) > 0) flow(u, cents(j.getString("bal")), "入金", "1");
            if (j.containsKey("holds")) j.getJSONObject("holds").forEach((sid, v) -> {
                JSONArray r = (JSONArray) v;
                Hold h = u.h(sid);
                h.n = r.getIntValue(0);
                h.cost = cents(r.getString(1)) * h.n;
                adjust(u, syms.get(sid), h.n);
            });
            for (Object a : list(j, "addrs")) {
                Map<String, String> m = new HashMap<>();
                ((JSONObject) a).forEach((k, v) -> m.put(k, String.valueOf(v)));
                saveAddr(u, m);
            }
            for (Object a : list(j, "orders")) {
                JSONArray r = (JSONArray) a;
                place(u, syms.get(r.getString(0)), r.getIntValue(1), cents(r.getString(2)), r.getIntValue(3));
            }
            for (Object a : list(j, "invoices")) {
                JSONArray r = (JSONArray) a;
                Sym y = syms.get(r.getString(0));
                invoice(u, y, r.getIntValue(1), r.getString(2), ts(r.getIntValue(3)), propNames("1:11,2:21"), r.getIntValue(1) * y.prev,
                        u.addrs.isEmpty() ? "" : u.addrs.get(0).getString("addressId"));
            }
        }
    }

    private static JSONArray list(JSONObject j, String k) { return j.containsKey(k) ? j.getJSONArray(k) : new JSONArray(); }

    private User newUser(String phone, String pwd, String cname, String idCard, String type, String center, String direct, String created) {
        User u = new User();
        u.id = String.valueOf(users.size() + 1);
        u.capId = "CA" + (880000 + users.size() + 1);
        u.phone = phone; u.pwd = pwd; u.cname = cname; u.idCard = idCard; u.type = type;
        u.center = center == null ? "" : center; u.direct = direct == null ? "" : direct; u.created = created;
        users.put(phone, u);
        return u;
    }

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), ct = "application/json; charset=utf-8";
        int code = 200;
        byte[] b;
        try {
            Map<String, String> q = params(x);
            if (path.startsWith("/files/")) {
                Sym s = syms.get(path.substring(7).replace(".png", ""));
                // Product images are drawn on each request rather than read from storage: the
                // symbol code in white on a colour taken from the path hash. An unknown id still
                // gets a "?" image with status 200.
                b = png(160, 160, s == null ? "?" : s.d.getString("symbolcode"), new Color(120, 90 + (path.hashCode() & 63), 60), false);
                ct = "image/png";
            } else if (path.startsWith("/download/")) {
                b = APK;
                ct = "application/vnd.android.package-archive";
                String r = x.getRequestHeaders().getFirst("Range");
                if (r != null && r.startsWith("bytes=")) {
                    String[] se = r.substring(6).split("-", -1);
                    int s0 = Math.min(APK.length, Integer.parseInt(se[0].trim()));
                    int e0 = se[1].isBlank() ? APK.length - 1 : Math.min(APK.length - 1, Integer.parseInt(se[1].trim()));
                    b = Arrays.copyOfRange(APK, s0, Math.max(s0, e0 + 1));
                    code = 206;
                    x.getResponseHeaders().set("Content-Range", "bytes " + s0 + "-" + e0 + "/" + APK.length);
                }
            } else if (path.startsWith("/pay/")) {
                // Every payment page reports the order as unpaid, and nothing in this server ever
                // sets a recharge's paid flag or credits the balance, so a recharge started here
                // never adds funds.
                String t = "<h3>支付</h3><p>订单 " + str(q, "outTradeNo") + " 未支付</p>";
                b = ("<html><head><meta charset=\"utf-8\"></head><body>" + t + "</body></html>").getBytes(StandardCharsets.UTF_8);
                ct = "text/html; charset=utf-8";
            } else {
                String p = path.substring(path.indexOf("/api/") + 5).replaceAll("/+$", "");
                JSONObject r;
                synchronized (this) {
                    cur = sessions.get(token(x));
                    anon = token(x) == null;
                    hits.merge(p, 1, Integer::sum);
                    if (q.get("id") != null) hits.merge(p + "?id=" + q.get("id"), 1, Integer::sum);
                    try {
                        r = o("status", 1, "message", "成功", "data", route(p, q, x));
                    } catch (Refuse e) {
                        r = o("status", e.st, "message", e.getMessage());
                    }
                }
                b = r.toJSONString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            b = o("status", 0, "message", String.valueOf(e)).toJSONString().getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", ct);
        x.sendResponseHeaders(code, b.length);
        try (OutputStream out = x.getResponseBody()) { out.write(b); }
    }

    private static Map<String, String> params(HttpExchange x) throws IOException {
        Map<String, String> m = new HashMap<>();
        form(x.getRequestURI().getRawQuery(), m);
        String s = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (ct.contains("multipart/form-data") && ct.contains("boundary=")) {
            String bd = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : s.split(Pattern.quote(bd))) {
                int i = part.indexOf("name=\""), j = part.indexOf("\r\n\r\n");
                if (i < 0 || j < 0) continue;
                String v = part.substring(j + 4);
                m.put(part.substring(i + 6, part.indexOf('"', i + 6)), v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v);
            }
        } else if (s.trim().startsWith("{")) {
            JSON.parseObject(s).forEach((k, v) -> m.put(k, String.valueOf(v)));
        } else form(s, m);
        return m;
    }

    private static void form(String s, Map<String, String> m) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static String token(HttpExchange x) {
        for (String h : x.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String c : h.split(";")) if (c.trim().startsWith("SESSION=")) return c.trim().substring(8);
        return null;
    }

    private User me() {
        if (cur == null) throw anon ? new Refuse(0, "请先登录") : new Refuse(2, "登录已失效,请重新登录");
        return cur;
    }

    private Object route(String p, Map<String, String> q, HttpExchange x) {
        switch (p) {
            case "version/info": {
                JSONObject v = o();
                v.putAll(version);
                v.put("downUrl", url() + "/download/app-release.apk");
                return v;
            }
            case "symbol/list": {
                List<JSONObject> l = new ArrayList<>();
                for (Sym s : syms.values()) if (blank(q.get("status")) || s.d.getString("status").equals(q.get("status").trim())) l.add(item(s));
                return page(l, q);
            }
            case "symbol/detail": return detail(sym(q.get("id")));
            case "symbol/market": return market(sym(q.get("id")));
            case "symbol/history": return o("objects", history(sym(q.get("id"))));
            case "article/list": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject a : articles) if (blank(q.get("type")) || a.getString("articalType").equals(q.get("type"))) l.add(a);
                return page(l, q);
            }
            case "setting/region/findRegion": {
                String pc = blank(q.get("parentCode")) ? "100000" : q.get("parentCode");
                List<JSONObject> l = new ArrayList<>();
                JSONArray a = regions.getJSONArray(pc);
                if (a != null) for (int i = 0; i < a.size(); i++)
                    l.add(o("code", a.getJSONArray(i).getString(0), "fullName", a.getJSONArray(i).getString(1), "parentCode", pc));
                return o("objects", l);
            }
            case "user/getGraphCaptcha": {
                String t = code("ABCDEFGHJKMNPQRSTUVWXYZ23456789", 4), k = UUID.randomUUID().toString();
                captchas.put(k, t);
                lastCaptcha = t;
                System.out.println("[dealserver] captcha " + k + ": " + t);
                return o("key", k, "imageStr", Base64.getEncoder().encodeToString(png(100, 40, t, new Color(236, 240, 245), true)));
            }
            case "user/sendRegisterCaptcha": {
                String ph = phone(q.get("mobile")), t = captchas.get(str(q, "graphCaptchaKey"));
                need(t != null && t.equalsIgnoreCase(str(q, "graphCaptcha")), "图形验证码错误");
                need(!users.containsKey(ph), "该手机号已注册");
                return sendSms(ph);
            }
            case "user/sendResetPwdCaptcha": {
                String ph = phone(q.get("mobile"));
                need(users.containsKey(ph), "该手机号未注册");
                return sendSms(ph);
            }
            case "user/register": {
                String ph = phone(q.get("phone")), d = str(q, "directUser");
                need(!blank(q.get("cname")), "请输入您的真实姓名");
                need(IDCARD.matcher(str(q, "certificatesCode")).matches(), "请输入有效的身份证号码");
                need(!users.containsKey(ph), "该手机号已注册");
                checkSms(ph, q.get("phoneValidateCode"));
                checkPwd(q.get("password"));
                need(!blank(q.get("username")), "请输入服务商编号");
                need(d.isEmpty() || users.containsKey(d), "介绍人不存在");
                newUser(ph, q.get("password"), q.get("cname").trim(), q.get("certificatesCode"), "5", q.get("username").trim(), d, now());
                sms.remove(ph);
                return null;
            }
            case "user/login": {
                User u = users.get(str(q, "loginname"));
                need(u != null, "用户不存在");
                need(u.pwd.equals(q.get("password")), "密码错误");
                String t = UUID.randomUUID().toString().replace("-", "");
                sessions.put(t, u);
                x.getResponseHeaders().add("Set-Cookie", "SESSION=" + t + "; Path=/");
                return u.id;
            }
            case "user/logout": {
                sessions.remove(token(x));
                x.getResponseHeaders().add("Set-Cookie", "SESSION=; Path=/; Max-Age=0");
                return null;
            }
            case "user/findUserBasic": {
                User u = me();
                return o("userId", u.id, "mobile", u.phone, "cname", u.cname, "certificatesCode", u.idCard, "centerUser", u.center,
                        "createTime", u.created, "type", u.type);
            }
            case "user/modifyPwd": {
                User u = me();
                need(u.pwd.equals(q.get("password")), "原始密码错误");
                checkPwd(q.get("newPassword"));
                u.pwd = q.get("newPassword");
                return null;
            }
            case "user/resetPwd": {
                String ph = phone(q.get("mobile"));
                User u = users.get(ph);
                need(u != null, "该手机号未注册");
                checkSms(ph, q.get("validateCode"));
                checkPwd(q.get("password"));
                u.pwd = q.get("password");
                sms.remove(ph);
                return null;
            }
            case "user/introduce/count": {
                int[] c = {0, 0};
                for (JSONObject r : introduced(me())) c["1".equals(r.getString("type")) ? 0 : 1]++;
                return o("directCount", String.valueOf(c[0]), "indirectCount", String.valueOf(c[1]));
            }
            case "user/introduce/list": return page(range(introduced(me()), "createTime", q), q);
            case "account/findUserAccountInfo": {
                User u = me();
                long mv = 0, pl = 0;
                for (Map.Entry<String, Hold> e : u.holds.entrySet()) {
                    long v = e.getValue().n * syms.get(e.getKey()).price;
                    mv += v;
                    pl += v - e.getValue().cost;
                }
                return o("mobile", u.phone, "cname", u.cname, "asset", m(u.bal + mv), "marketValue", m(mv), "usableMoney", m(u.avail()),
                        "freezeMoney", m(u.frozen), "profitLossMoney", m(pl), "sumPoints", String.valueOf(u.points));
            }
            case "capital/findUserCapitalInfo": return card(me());
            case "capital/submitUserCapitalInfo": {
                User u = me();
                need(blank(q.get("capitalaccountID")) || u.capId.equals(q.get("capitalaccountID")), "资金账号不符");
                need(!blank(q.get("bankOfName")), "请选择开户行");
                need(str(q, "bankNumber").matches("\\d{12,19}"), "请输入正确的银行卡号");
                need(!blank(q.get("bankName")), "请输入持卡人姓名");
                need(IDCARD.matcher(str(q, "bankCard")).matches(), "请输入有效的身份证号码");
                need(!blank(q.get("bankProvince")) && !blank(q.get("bankCity")), "请选择所在省份和城市");
                need(!blank(q.get("bankBranch")), "请填写开户行支行地址");
                phone(q.get("bankPhone"));
                u.card = o("capitalaccountID", u.capId, "status", 1);
                for (String k : new String[]{"signBank", "bankOfName", "bankNumber", "bankName", "bankCard", "bankProvince", "bankCity",
                        "bankBranch", "bankPhone", "type"}) u.card.put(k, str(q, k));
                return card(u);
            }
            case "capital/relieveUserCapital": {
                User u = me();
                need(u.card != null, "尚未绑定银行卡");
                String ph = u.card.getString("bankPhone");
                checkSms(ph, q.get("validateCode"));
                sms.remove(ph);
                u.card = null;
                return null;
            }
            case "capital/flow/list": return page(range(me().flows, "changetime", q), q);
            case "account/sendWithdrawCaptcha": {
                User u = me();
                String ph = phone(q.get("mobile"));
                need(u.card != null, "请先绑定银行卡");
                need(ph.equals(u.card.getString("bankPhone")), "手机号与银行预留手机号不一致");
                return sendSms(ph);
            }
            case "account/yongyi/remitApply": {
                User u = me();
                need(u.card != null, "请先绑定银行卡");
                long a = money(q.get("totalAmount"), "请输入正确的提现金额");
                need(a <= u.avail(), "提现金额超过可用资金");
                String ph = u.card.getString("bankPhone");
                checkSms(ph, q.get("validateCode"));
                sms.remove(ph);
                flow(u, -a, "提现", "2");
                return null;
            }
            case "account/yongyi/recharge": {
                long a = money(q.get("totalAmount"), "请输入正确的充值金额");
                need(a <= 2000000, "充值金额不能大于20000");
                String td = Base64.getEncoder().encodeToString(recharge(me(), a, "yongyi").toJSONString().getBytes(StandardCharsets.UTF_8));
                return o("tranData", td, "merSignMsg", sha256(td));
            }
            case "account/tianyunmao/recharge": {
                long a = money(q.get("amount"), "请输入正确的充值金额");
                need(a <= 100000, "充值金额不能大于1000");
                JSONObject r = recharge(me(), a, "tianyunmao");
                return o("requestUrl", url() + "/pay/tianyunmao", "shopNo", "SHOP0001", "totalAmount", m(a), "outTradeNo", r.getString("outTradeNo"),
                        "subject", "账户充值", "remark", r.getString("mobile"), "callbackUrl", url() + "/pay/notify", "payType", str(q, "payType"),
                        "paySecene", "H5");
            }
            case "order/pending/create": {
                User u = me();
                Sym s = trading(q.get("id"));
                int t = type(q.get("pendingtype"));
                long pr = money(q.get("pendingprice"), "请输入正确的挂单价格"), up = limit(s, 11), dn = limit(s, 9);
                need(pr >= dn && pr <= up, "挂单价格须在" + m(dn) + "至" + m(up) + "之间");
                place(u, s, t, pr, count(q.get("pendingnum")));
                return null;
            }
            case "order/pending/list": {
                User u = me();
                String d = LocalDate.now().toString();
                List<JSONObject> l = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).u == u && orders.get(i).time.startsWith(d)) l.add(entry(orders.get(i)));
                return page(l, q);
            }
            case "order/pending/cancel": {
                User u = me();
                Order o = null;
                for (Order e : orders) if (e.id.equals(q.get("id"))) o = e;
                need(o != null && o.u == u, "挂单不存在");
                need(o.left > 0, "该挂单已成交或已撤销");
                int c = blank(q.get("cancelnum")) ? o.left : count(q.get("cancelnum"));
                need(c <= o.left, "撤单数量超过剩余数量");
                unfreeze(u, o.sid, o.type, o.price, c);
                o.state = o.left == o.count && c == o.left ? 4 : 3;
                o.left -= c;
                return null;
            }
            case "order/bidding/create": {
                User u = me();
                Sym s = trading(q.get("id"));
                int t = type(q.get("biddingtype")), n = count(q.get("biddingnum")), have = 0;
                long pr = money(q.get("biddingprice"), "请输入正确的价格");
                List<Order> l = new ArrayList<>();
                for (Order o : orders) if (o.sid.equals(s.id) && o.type != t && o.price == pr && o.left > 0 && o.u != u) { l.add(o); have += o.left; }
                need(have >= n, "该价位可成交数量不足,当前可成交" + have);
                if (t == 0) need(u.avail() >= pr * n, "可用资金不足");
                else need(u.availHold(s.id) >= n, "可卖数量不足");
                int rest = n;
                for (Order o : l) {
                    int k = Math.min(rest, o.left);
                    if (t == 0) move(u, false, o.u, true, s, pr, k);
                    else move(o.u, true, u, false, s, pr, k);
                    o.left -= k;
                    o.state = o.left == 0 ? 2 : 1;
                    rec(o.u.done, s, o.type, pr, k, "0");
                    rec(u.bids, s, t, pr, k, "0");
                    if ((rest -= k) == 0) break;
                }
                s.price = pr;
                s.high = Math.max(s.high, pr);
                s.low = Math.min(s.low, pr);
                s.vol += n;
                s.amt += pr * n;
                return null;
            }
            case "order/biddingorderrecord/list": return page(range(me().bids, "ordertime", q), q);
            case "order/suspendorderrecord/list": return page(range(me().done, "ordertime", q), q);
            case "order/subscriberecord/list": return page(range(me().subs, "subscribetime", q), q);
            case "customer/position/adjust/list": return page(range(me().adjusts, "createtime", q), q);
            case "order/directionpending/create": {
                User u = me(), to = users.get(str(q, "receivename"));
                Sym s = trading(q.get("symbolid"));
                need(to != null, "对方账号不存在");
                need(to != u, "不能向自己发起定向转让");
                Transfer t = new Transfer();
                t.dir = type(q.get("pendingtype"));
                t.price = money(q.get("pendingprice"), "价格不能为0");
                t.count = count(q.get("pendingnum"));
                t.code = str(q, "checkcode");
                need(t.code.length() == 4, "请输入长度为4位校验码");
                freeze(u, s, t.dir, t.price, t.count);
                t.id = id("D"); t.sid = s.id; t.time = now(); t.from = u; t.to = to;
                transfers.add(t);
                return null;
            }
            case "order/directionpending/list": {
                User u = me();
                List<JSONObject> l = new ArrayList<>();
                for (int i = transfers.size() - 1; i >= 0; i--) {
                    Transfer t = transfers.get(i);
                    if ((t.from == u || t.to == u) && (blank(q.get("symbolid")) || t.sid.equals(q.get("symbolid")))) l.add(transfer(t, t.from == u));
                }
                return o("objects", l);
            }
            case "order/directionpending/cancel": {
                User u = me();
                Transfer t = transfer(q.get("orderid"));
                need(t.from == u, "只能撤销自己发起的转让");
                need(t.state == 0, "该转让已处理");
                unfreeze(u, t.sid, t.dir, t.price, t.count);
                t.state = 2;
                return null;
            }
            case "order/directionpending/bidding": {
                User u = me();
                Transfer t = transfer(q.get("orderid"));
                need(t.to == u, "该转让不是发给您的");
                need(t.state == 0, "该转让已处理");
                need(t.code.equals(q.get("checkcode")), "校验码错误");
                Sym s = syms.get(t.sid);
                if (t.dir == 0) {
                    need(u.availHold(s.id) >= t.count, "可卖数量不足");
                    move(t.from, true, u, false, s, t.price, t.count);
                } else {
                    need(u.avail() >= t.price * t.count, "可用资金不足");
                    move(u, false, t.from, true, s, t.price, t.count);
                }
                t.state = 1;
                rec(t.from.done, s, t.dir, t.price, t.count, "1");
                rec(u.bids, s, 1 - t.dir, t.price, t.count, "1");
                return null;
            }
            case "subscribe/preview": return preview(sym(q.get("symbolid")));
            case "subscribe/create": {
                User u = me();
                Sym s = sym(q.get("symbolid"));
                JSONObject d = s.d;
                String nw = now();
                need("1".equals(d.getString("status")), "该商品不在认购期");
                need(nw.compareTo(d.getString("buystarttime")) >= 0 && nw.compareTo(d.getString("buyendtime")) <= 0, "不在认购时间内");
                int n = count(q.get("subscribecount"));
                need(n >= d.getIntValue("singleminnum"), "单笔最少认购" + d.getIntValue("singleminnum"));
                need(n <= d.getIntValue("singlemaxnum"), "单笔最多认购" + d.getIntValue("singlemaxnum"));
                need(n <= d.getIntValue("remainder"), "剩余认购量不足");
                need(n <= canSub(u, s), "超过个人认购上限");
                long a = cents(d.getString("issueprice")) * n;
                need(u.avail() >= a, "可用资金不足");
                flow(u, -a, "认购" + s.name(), "5");
                Hold h = u.h(s.id);
                h.n += n;
                h.cost += a;
                adjust(u, s, n);
                d.put("remainder", d.getIntValue("remainder") - n);
                u.subs.add(0, o("symbolid", s.id, "symbolname", s.name(), "symbolcode", d.getString("symbolcode"), "subscribecount",
                        String.valueOf(n), "subscribeprice", d.getString("issueprice"), "subscribetime", nw, "source", "2"));
                return null;
            }
            case "stock/list": {
                User u = me();
                List<JSONObject> l = new ArrayList<>();
                u.holds.forEach((k, h) -> {
                    Sym s = syms.get(k);
                    if (h.n > 0) l.add(o("symbolid", k, "symbolname", s.name(), "symbolcode", s.d.getString("symbolcode"), "holdCount",
                            String.valueOf(h.n), "availCount", String.valueOf(h.n - h.fz), "newPrice", m(s.price), "marketvalue", m(h.n * s.price),
                            "profit", m(h.n * s.price - h.cost)));
                });
                return o("objects", l);
            }
            case "stock/invoice/preview": {
                User u = me();
                Sym s = sym(q.get("symbolid"));
                JSONObject a = null;
                for (JSONObject e : u.addrs) if ("1".equals(e.getString("useStatus"))) a = e;
                return o("productsubname", s.name(), "productsuballname", s.d.getString("symbolfullname"), "allowInvoiceCount", u.availHold(s.id),
                        "stockprops", props(s), "defaultAddress", a);
            }
            case "stock/invoice/create": {
                User u = me();
                Sym s = sym(q.get("symbolid"));
                JSONObject a = addr(u, q.get("addressid"));
                int n = count(q.get("invoicecount"));
                need(n <= u.availHold(s.id), "可提货数量不足");
                String[] nm = propNames(str(q, "property"));
                Hold h = u.h(s.id);
                long c = h.cost * n / h.n;
                h.cost -= c;
                h.n -= n;
                adjust(u, s, -n);
                invoice(u, s, n, "0", now(), nm, c, a.getString("addressId"));
                return null;
            }
            case "stock/invoice/list": {
                User u = me();
                String st = str(q, "status");
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject i : u.invoices) if (st.isEmpty() || "-1".equals(st) || st.equals(i.getString("status"))) l.add(i);
                return page(l, q);
            }
            case "stock/invoice/cancel": {
                User u = me();
                JSONObject i = invoice(u, q.get("invoiceid"));
                need("0".equals(i.getString("status")), "该订单已发货,不能取消");
                need(!blank(q.get("remark")), "请填写取消订单描述");
                i.put("status", "3");
                i.put("remark", q.get("remark"));
                Hold h = u.h(i.getString("productID"));
                h.n += i.getIntValue("productTotalCount");
                h.cost += i.getLongValue("cost");
                adjust(u, syms.get(i.getString("productID")), i.getIntValue("productTotalCount"));
                return null;
            }
            case "stock/invoice/confirm": {
                JSONObject i = invoice(me(), q.get("invoiceID"));
                need("1".equals(i.getString("status")), "该订单尚未发货");
                i.put("status", "2");
                return null;
            }
            case "customer/address/findCustomerAddressInfo": return o("objects", me().addrs);
            case "customer/address/submitCustomerAddressInfo": saveAddr(me(), q); return null;
            case "customer/address/del": {
                User u = me();
                JSONObject a = addr(u, q.get("addressId"));
                u.addrs.remove(a);
                if ("1".equals(a.getString("useStatus")) && !u.addrs.isEmpty()) u.addrs.get(0).put("useStatus", "1");
                return null;
            }
            case "customer/address/updateUseStatus": {
                User u = me();
                JSONObject a = addr(u, q.get("addressId"));
                for (JSONObject e : u.addrs) e.put("useStatus", e == a ? "1" : "0");
                return null;
            }
            default: throw new Refuse(0, "未知接口: " + p);
        }
    }

    private String img(Sym s) { return url() + "/files/" + s.id + ".png"; }

    private JSONObject item(Sym s) {
        JSONObject r = pick(s.d, "symbolid", "symbolcode", "symbolname", "symbolfullname", "issuenum", "issuename", "issueprice", "status");
        if (!"1".equals(s.d.getString("status"))) r.put("newprice", m(s.price));
        r.put("symbolimgurl", img(s));
        r.put("symbolimgthumburl", img(s));
        return r;
    }

    private JSONObject detail(Sym s) {
        JSONObject r = item(s);
        r.putAll(pick(s.d, "remainder", "unit"));
        r.put("symboldesc", s.d.getString("desc"));
        return r;
    }

    private JSONObject preview(Sym s) {
        JSONObject r = detail(s);
        r.putAll(pick(s.d, "buystarttime", "buyendtime", "tradestarttime", "singleminnum", "singlemaxnum", "customersbuymaxnum"));
        r.put("issuedesc", s.d.getString("desc"));
        if (cur != null) {
            r.put("balance", m(cur.avail()));
            r.put("cansubcount", canSub(cur, s));
        }
        return r;
    }

    private JSONObject market(Sym s) {
        long up = limit(s, 11), dn = limit(s, 9);
        return o("newprice", m(s.price), "tradeLimitUp", m(up), "tradeLimitDown", m(dn), "dayStart", f(s.open), "dayMax", f(s.high),
                "dayMin", f(s.low), "dayEnd", f(s.prev), "dayRisenPrice", m(s.price - s.prev), "dayRisenPercent", pct(s.price, s.prev),
                "sellGroup", book(s, 1), "buyGroup", book(s, 0), "availHoldCount", String.valueOf(cur == null ? 0 : cur.availHold(s.id)));
    }

    private List<JSONObject> book(Sym s, int type) {
        TreeMap<Long, int[]> g = new TreeMap<>(type == 1 ? Comparator.<Long>naturalOrder() : Comparator.<Long>reverseOrder());
        for (Order o : orders) if (o.sid.equals(s.id) && o.type == type && o.left > 0) {
            int[] a = g.computeIfAbsent(o.price, k -> new int[2]);
            a[0]++;
            a[1] += o.left;
        }
        List<JSONObject> l = new ArrayList<>();
        for (Map.Entry<Long, int[]> e : g.entrySet()) if (l.size() < 5)
            l.add(o("pendingorderprice", m(e.getKey()), "pendinggroupcount", String.valueOf(e.getValue()[0]), "pendingordercount", String.valueOf(e.getValue()[1])));
        return l;
    }

    private List<JSONObject> history(Sym s) {
        List<JSONObject> l = new ArrayList<>(s.hist);
        if (s.vol > 0) l.add(day(LocalDate.now().toString(), s.open, s.high, s.low, s.price, s.vol, s.amt, s.prev));
        return l;
    }

    private static JSONObject day(String d, long op, long hi, long lo, long cl, int vol, long amt, long prev) {
        return o("day", d, "dayStart", f(op), "dayMax", f(hi), "dayMin", f(lo), "dayEnd", f(cl), "totalCount", vol, "totalAmount", f(amt),
                "dayRisenPrice", f(cl - prev), "dayRisenPercent", pct(cl, prev));
    }

    private List<JSONObject> props(Sym s) {
        List<JSONObject> l = new ArrayList<>();
        int groups = s.d.containsKey("propertyGroups") ? s.d.getIntValue("propertyGroups") : props.size(); // a good may have fewer
        for (int i = 0; i < groups; i++) {
            JSONObject t = props.getJSONObject(i);
            List<JSONObject> ps = new ArrayList<>();
            JSONArray a = t.getJSONArray("props");
            for (int k = 0; k < a.size(); k++)
                ps.add(o("propertytypeid", t.getIntValue("id"), "propertysubid", a.getJSONArray(k).getIntValue(0), "propertysubname",
                        a.getJSONArray(k).getString(1), "propertysubvalue", a.getJSONArray(k).getString(1), "propertysubindex", String.valueOf(k),
                        "imageurl", img(s), "thumbnailurl", img(s)));
            l.add(o("propertytypeid", t.getString("id"), "propertytypename", t.getString("name"), "props", ps));
        }
        return l;
    }

    private String[] propNames(String property) {
        StringBuilder tn = new StringBuilder(), sn = new StringBuilder();
        for (String pair : property.split(",")) {
            String[] ab = pair.trim().split(":");
            String found = null;
            for (int i = 0; i < props.size() && found == null && ab.length == 2; i++) {
                JSONObject t = props.getJSONObject(i);
                if (!t.getString("id").equals(ab[0].trim())) continue;
                for (Object v : t.getJSONArray("props")) if (((JSONArray) v).getString(0).equals(ab[1].trim())) {
                    found = ((JSONArray) v).getString(1);
                    tn.append(tn.length() > 0 ? "、" : "").append(t.getString("name"));
                }
            }
            need(found != null, "商品属性错误");
            sn.append(sn.length() > 0 ? "、" : "").append(found);
        }
        return new String[]{tn.toString(), sn.toString()};
    }

    private void invoice(User u, Sym s, int n, String status, String time, String[] nm, long cost, String addrId) {
        u.invoices.add(0, o("invoiceID", id("I"), "invoiceNum", "TH" + time.replaceAll("\\D", "") + seq, "productID", s.id,
                "productName", s.d.getString("symbolfullname"), "productSubName", s.name(), "productTotalCount", String.valueOf(n),
                "propertyTypeName", nm[0], "propertyName", nm[1], "status", status, "commitDate", time, "addressId", addrId, "cost", cost));
    }

    private JSONObject invoice(User u, String id) {
        for (JSONObject i : u.invoices) if (i.getString("invoiceID").equals(id)) return i;
        throw new Refuse(0, "提货单不存在");
    }

    private JSONObject card(User u) {
        JSONObject c = o("status", 0, "capitalaccountID", u.capId);
        if (u.card != null) c.putAll(u.card);
        c.put("usableMoney", m(u.avail()));
        return c;
    }

    private JSONObject recharge(User u, long a, String way) {
        JSONObject r = o("outTradeNo", "R" + now().replaceAll("\\D", "") + (++seq), "amount", m(a), "way", way, "mobile", u.phone,
                "paid", false, "time", now());
        u.recharges.add(0, r);
        return r;
    }

    private List<JSONObject> introduced(User u) {
        List<JSONObject> l = new ArrayList<>();
        for (User v : users.values()) {
            User p = users.get(v.direct);
            String t = u.phone.equals(v.direct) ? "1" : p != null && u.phone.equals(p.direct) ? "2" : null;
            if (t != null) l.add(0, o("mobile", v.phone, "cname", v.cname, "createTime", v.created, "type", t, "status", "0"));
        }
        return l;
    }

    private int canSub(User u, Sym s) {
        int had = 0;
        for (JSONObject r : u.subs) if (s.id.equals(r.getString("symbolid"))) had += r.getIntValue("subscribecount");
        return Math.max(0, Math.min(s.d.getIntValue("remainder"), s.d.getIntValue("customersbuymaxnum") - had));
    }

    private void place(User u, Sym s, int type, long price, int n) {
        freeze(u, s, type, price, n);
        Order o = new Order();
        o.id = id("P"); o.sid = s.id; o.time = now(); o.u = u; o.type = type; o.count = o.left = n; o.price = price;
        orders.add(o);
    }

    private static void freeze(User u, Sym s, int type, long price, int n) {
        if (type == 0) {
            need(u.avail() >= price * n, "可用资金不足");
            u.frozen += price * n;
        } else {
            need(u.availHold(s.id) >= n, "可卖数量不足");
            u.h(s.id).fz += n;
        }
    }

    private static void unfreeze(User u, String sid, int type, long price, int n) {
        if (type == 0) u.frozen -= price * n;
        else u.h(sid).fz -= n;
    }

    private void move(User b, boolean bf, User sl, boolean sf, Sym s, long pr, int n) {
        long a = pr * n;
        if (bf) b.frozen -= a;
        flow(b, -a, "买入" + s.name(), "3");
        Hold h = b.h(s.id), g = sl.h(s.id);
        h.n += n;
        h.cost += a;
        adjust(b, s, n);
        if (sf) g.fz -= n;
        g.cost -= g.cost * n / g.n;
        g.n -= n;
        adjust(sl, s, -n);
        flow(sl, a, "卖出" + s.name(), "4");
    }

    private static void flow(User u, long d, String desc, String type) {
        u.flows.add(0, o("amount", d / 100.0, "prebalance", u.bal / 100.0, "changetime", now(), "type", type, "typedesc", desc, "moneyType", "RMB"));
        u.bal += d;
    }

    private static void adjust(User u, Sym s, int d) {
        if (d != 0) u.adjusts.add(0, o("symbolcode", s.d.getString("symbolcode"), "symbolname", s.name(), "adjustnum", String.valueOf(Math.abs(d)),
                "adjusttype", d > 0 ? "1" : "2", "createtime", now()));
    }

    private static void rec(List<JSONObject> l, Sym s, int dir, long pr, int n, String ordertype) {
        l.add(0, o("symbolid", s.id, "symbolname", s.name(), "direction", String.valueOf(dir), "ordertype", ordertype, "orderprice", m(pr),
                "ordercount", String.valueOf(n), "ordertime", now()));
    }

    private JSONObject entry(Order o) {
        Sym s = syms.get(o.sid);
        return o("pendingorderid", o.id, "symbolid", o.sid, "symbolname", s.name(), "symbolcode", s.d.getString("symbolcode"), "subcount",
                String.valueOf(o.left), "state", String.valueOf(o.state), "pendingordertime", o.time, "pendingtype", o.type, "pendingprice", m(o.price),
                "pendingnum", o.count);
    }

    private JSONObject transfer(Transfer t, boolean sent) {
        return o("directiontransferid", t.id, "symbolid", t.sid, "symbolname", syms.get(t.sid).name(), "sendloginname", t.from.phone,
                "receiveloginname", t.to.phone, "receiveid", t.to.id, "userid", t.from.id, "directiontransferprice", m(t.price),
                "directiontransfercount", String.valueOf(t.count), "direction", String.valueOf(t.dir), "state", String.valueOf(t.state),
                "listtype", sent ? "0" : "1", "checkcode", sent ? t.code : null, "createtime", t.time);
    }

    private Transfer transfer(String id) {
        for (Transfer t : transfers) if (t.id.equals(id)) return t;
        throw new Refuse(0, "转让单不存在");
    }

    private void saveAddr(User u, Map<String, String> q) {
        need(!blank(q.get("consignee")), "请填写收货人姓名");
        phone(q.get("mobile"));
        String pn = region("100000", q.get("province")), cn = region(q.get("province"), q.get("city")), dn = region(q.get("city"), q.get("district"));
        need(!blank(q.get("address")), "请填写详细地址");
        JSONObject a = blank(q.get("addressId")) ? null : addr(u, q.get("addressId"));
        if (a == null) {
            a = o("addressId", id("A"), "useStatus", u.addrs.isEmpty() ? "1" : "0");
            u.addrs.add(a);
        }
        a.putAll(o("consignee", q.get("consignee").trim(), "mobile", q.get("mobile").trim(), "province", pn, "provinceCode", q.get("province"),
                "city", cn, "cityCode", q.get("city"), "district", dn, "districtCode", q.get("district"), "address", q.get("address").trim()));
    }

    private String region(String parent, String code) {
        JSONArray a = parent == null ? null : regions.getJSONArray(parent);
        if (a != null) for (int i = 0; i < a.size(); i++) if (a.getJSONArray(i).getString(0).equals(code)) return a.getJSONArray(i).getString(1);
        throw new Refuse(0, "请选择所在地区");
    }

    private static JSONObject addr(User u, String id) {
        for (JSONObject a : u.addrs) if (a.getString("addressId").equals(id)) return a;
        throw new Refuse(0, "收货地址不存在");
    }

    private Sym sym(String id) {
        Sym s = syms.get(id == null ? "" : id.trim());
        need(s != null, "商品不存在");
        return s;
    }

    private Sym trading(String id) {
        Sym s = sym(id);
        need("2".equals(s.d.getString("status")), "该商品当前不可交易");
        return s;
    }

    private Object sendSms(String ph) {
        // No message is delivered. The six-digit code is only stored per phone for checkSms to
        // compare, and each new request replaces the previous code. Only a successful
        // registration, password reset, card unbinding or withdrawal removes it.
        String c = code("0123456789", 6);
        sms.put(ph, c);
        System.out.println("[dealserver] SMS to " + ph + ": " + c);
        return null;
    }

    private void checkSms(String ph, String c) { need(!blank(c) && c.trim().equals(sms.get(ph)), "验证码错误或已失效"); }

    private static void checkPwd(String p) {
        need(p != null && p.length() >= 8 && p.matches(".*[A-Za-z].*") && p.matches(".*\\d.*"), "密码需为8位以上字母和数字组合");
    }

    private String code(String chars, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(rnd.nextInt(chars.length())));
        return b.toString();
    }

    private String id(String prefix) { return prefix + (++seq); }

    private static JSONObject page(List<JSONObject> l, Map<String, String> q) {
        int st = Math.max(0, num(q.get("start"), 0)), lim = num(q.get("limit"), 0);
        if (lim <= 0) lim = Math.max(1, l.size());
        int e = Math.min(l.size(), st + lim);
        return o("objects", st >= e ? new ArrayList<>() : new ArrayList<>(l.subList(st, e)), "next_start", Math.max(st, e), "more", e < l.size(), "limit", lim);
    }

    private static List<JSONObject> range(List<JSONObject> l, String k, Map<String, String> q) {
        String b = str(q, "beginDate"), e = str(q, "endDate");
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : l) {
            String t = o.getString(k).substring(0, 10);
            if ((b.isEmpty() || t.compareTo(b) >= 0) && (e.isEmpty() || t.compareTo(e) <= 0)) r.add(o);
        }
        return r;
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject r = o();
        for (String k : keys) if (src.containsKey(k)) r.put(k, src.get(k));
        return r;
    }

    static JSONObject o(Object... kv) {
        JSONObject r = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static void need(boolean ok, String msg) { if (!ok) throw new Refuse(0, msg); }
    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }
    private static String str(Map<String, String> q, String k) { return q.get(k) == null ? "" : q.get(k).trim(); }
    private static String now() { return LocalDateTime.now().format(TF); }
    private static String ts(int daysAgo) { return LocalDateTime.now().minusDays(daysAgo).format(TF); }
    private static String m(long c) { return BigDecimal.valueOf(c, 2).toPlainString(); }
    private static float f(long c) { return c / 100f; }
    private static double pct(long a, long b) { return b == 0 ? 0 : Math.round((a - b) * 10000.0 / b) / 100.0; }
    private static long limit(Sym s, int tenths) { return Math.round(s.prev * tenths / 10.0); }

    private static int num(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return def; }
    }

    private static long cents(String s) {
        try { return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP).unscaledValue().longValueExact(); } catch (Exception e) { return -1; }
    }

    private static int count(String s) {
        int n = num(s, 0);
        need(n > 0, "请输入正确的数量");
        return n;
    }

    private static int type(String s) {
        int t = num(s, -1);
        need(t == 0 || t == 1, "买卖方向错误");
        return t;
    }

    private static long money(String s, String msg) {
        long c = cents(s);
        need(c > 0, msg);
        return c;
    }

    private static String phone(String v) {
        String p = v == null ? "" : v.trim();
        need(PHONE.matcher(p).matches(), "请输入正确手机号码");
        return p;
    }

    private static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static byte[] png(int w, int h, String text, Color bg, boolean noise) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Random r = new Random();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        for (int i = 0; noise && i < 6; i++) {
            g.setColor(new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200)));
            g.drawLine(r.nextInt(w), r.nextInt(h), r.nextInt(w), r.nextInt(h));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, noise ? h * 3 / 5 : h / 6));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(noise ? new Color(r.nextInt(150), r.nextInt(150), r.nextInt(150)) : Color.WHITE);
            g.drawString(String.valueOf(text.charAt(i)), 6 + i * (w - 12) / text.length(), noise ? h * 3 / 4 : h / 2);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }
}
