// Stand-in for the app's backend: the path table of StubServer, each answer computed from the Store and the request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Store.DAY;
import static stubserver.Store.gb;
import static stubserver.Store.gi;
import static stubserver.Store.gl;
import static stubserver.Store.gs;
import static stubserver.Store.obj;

/**
 * Paths as unnamed.ApiService declares them; parameters come as query (or form) parameters.
 * Every answer is the envelope {code, context, data:{code, context, data, extend}}: code 1 ok, 0 failed,
 * 406 token unknown or expired, 5 balance too low, 6 no such price (moneyId).
 */
final class Api {
    enum Auth { OPEN, ANON, USER }

    interface H {
        R run(Req r);
    }

    static final class R {
        final int code;
        final String context;
        JsonElement data = JsonNull.INSTANCE;
        JsonElement extend = JsonNull.INSTANCE;

        R(int code, String context) {
            this.code = code;
            this.context = context;
        }

        R data(Object d) {
            data = Store.json(d);
            return this;
        }

        R ext(Object e) {
            extend = Store.json(e);
            return this;
        }
    }

    static final class Req {
        final Map<String, String> p;
        JsonObject user;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null || "null".equals(v) ? "" : v;
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        long l(String k) {
            try {
                return has(k) ? (long) Double.parseDouble(s(k).trim()) : 0;
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k) {
            return (int) l(k);
        }

        int page() {
            return Math.max(1, i("page"));
        }

        int uid() {
            return user == null ? 0 : gi(user, "id");
        }
    }

    /** Per-kind behaviour of seeded content: locked by memberLockType, collectable, likeable (count field), secret fields. */
    static final class K {
        final boolean lock, collect;
        final String like;
        final String[] secret;

        K(boolean lock, boolean collect, String like, String... secret) {
            this.lock = lock;
            this.collect = collect;
            this.like = like;
            this.secret = secret;
        }
    }

    static final Map<String, K> KINDS = new HashMap<>();
    static final String[] COLLECT_KIND = {null, "handpick", "video", "love", "ai", "article", "article", "joke", "joke", "coup"};
    static final String[] LIKE_KIND = {null, "love", "video", "ai", "answer"};

    static {
        KINDS.put("handpick", new K(false, true, null));
        KINDS.put("joke", new K(true, true, null, "joke_content"));
        KINDS.put("article", new K(true, true, null, "articleContent"));
        KINDS.put("love", new K(true, true, "clickNum", "articleContent"));
        KINDS.put("coup", new K(true, true, null, "coupContent"));
        KINDS.put("video", new K(true, true, "videoClickNum", "videoUrl"));
        KINDS.put("ai", new K(true, true, "aiClickNum", "dialogue"));
        KINDS.put("special", new K(true, false, null, "joke_content"));
        KINDS.put("show", new K(true, false, null, "showCharacter", "showImage"));
    }

    static final class Route {
        final Auth auth;
        final H h;

        Route(Auth auth, H h) {
            this.auth = auth;
            this.h = h;
        }
    }

    final Store st;
    final String base;
    final Map<String, Route> routes = new HashMap<>();

    Api(Store st, String base) {
        this.st = st;
        this.base = base;
        account();
        money();
        content();
        tools();
        community();
        plaza();
        courses();
        images();
        startup();
    }

    void on(String path, Auth auth, H h) {
        routes.put(path, new Route(auth, h));
    }

    /** Answers one request, or null for a path the app's API doesn't have. */
    JsonObject call(String path, Map<String, String> params) {
        Route rt = routes.get(path);
        if (rt == null && path.startsWith("open/quit/")) {
            rt = routes.get("open/quit/{userId}");
            params.put("userId", path.substring("open/quit/".length()));
        }
        if (rt == null) {
            return null;
        }
        synchronized (st) {
            Req r = new Req(params);
            String token = r.s("token");
            // Some call sites pass their arguments shifted, so the token can arrive as sign or requestTime.
            for (String k : new String[]{"token", "sign", "requestTime"}) {
                if (st.userByToken(r.s(k)) != null) {
                    token = r.s(k);
                    break;
                }
            }
            if (rt.auth != Auth.OPEN) {
                r.user = st.userByToken(token);
                if (r.user == null && (rt.auth == Auth.USER || !token.isEmpty())) {
                    return envelope(fail(406, "登录已经过期，请重新登录"));
                }
            }
            params.put("token", token);
            return envelope(rt.h.run(r));
        }
    }

    static JsonObject envelope(R r) {
        JsonObject inner = obj("code", r.code, "context", r.context);
        inner.add("data", r.data);
        inner.add("extend", r.extend);
        JsonObject outer = obj("code", r.code, "context", r.context);
        outer.add("data", inner);
        return outer;
    }

    static R ok(Object data) {
        return new R(1, "成功").data(data);
    }

    static R ok(String msg, Object data) {
        return new R(1, msg).data(data);
    }

    static R fail(int code, String msg) {
        return new R(code, msg);
    }

    // ---- shared helpers ----

    static boolean sexOk(JsonObject o, Req r) {
        int want = r.i("sex");
        int sex = gi(o, "sex");
        return want == 0 || sex == 0 || sex == want;
    }

    static <T> List<T> take(List<T> l, int n) {
        return new ArrayList<>(l.subList(0, Math.min(n, l.size())));
    }

    static List<JsonObject> page(List<JsonObject> l, Req r) {
        int size = r.i("pageSize") > 0 ? r.i("pageSize") : 10;
        int from = (r.page() - 1) * size;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                out.add(k, o.get(k));
            }
        }
        return out;
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        l.sort(Comparator.comparingLong((JsonObject o) -> gl(o, "id")).reversed());
        return l;
    }

    static boolean contains(JsonObject o, String k, String text) {
        return !text.isEmpty() && gs(o, k).contains(text);
    }

    boolean vip(Req r) {
        return st.isVip(r.user);
    }

    int balance(Req r) {
        return r.user == null ? 0 : gi(r.user, "balance");
    }

    boolean entitled(Req r, long itemId) {
        return r.user != null && (vip(r) || st.first("unlock", o -> gi(o, "userId") == r.uid() && gl(o, "itemId") == itemId) != null);
    }

    JsonObject collect(int uid, String kind, long itemId) {
        return uid == 0 ? null : st.first("collect", o -> gi(o, "userId") == uid && kind.equals(gs(o, "kind")) && gl(o, "itemId") == itemId);
    }

    JsonObject like(int uid, String kind, long itemId) {
        return uid == 0 ? null : st.first("like", o -> gi(o, "userId") == uid && kind.equals(gs(o, "kind")) && gl(o, "itemId") == itemId);
    }

    int likes(String kind, long itemId) {
        return st.count("like", o -> kind.equals(gs(o, "kind")) && gl(o, "itemId") == itemId);
    }

    /** A copy of a record as this user sees it: lock state, secret fields, collect and like state, author. */
    JsonObject view(String kind, JsonObject it, Req r) {
        JsonObject v = it.deepCopy();
        v.remove("createdAt");
        long id = gl(it, "id");
        K k = KINDS.get(kind);
        if (k != null && k.lock) {
            boolean locked = gi(it, "memberLockType") == 1 && !entitled(r, id);
            v.addProperty("memberLockType", locked ? 1 : 2);
            for (String f : locked ? k.secret : new String[0]) {
                if (v.has(f)) {
                    v.add(f, v.get(f).isJsonArray() ? new JsonArray() : new JsonPrimitive(""));
                }
            }
        }
        if (k != null && k.collect) {
            JsonObject c = collect(r.uid(), kind, id);
            v.addProperty("collectId", c == null ? 0 : gi(c, "id"));
            v.addProperty("collectNum", gi(it, "collectNum") + st.count("collect", o -> kind.equals(gs(o, "kind")) && gl(o, "itemId") == id));
        }
        if (k != null && k.like != null) {
            v.addProperty("clickType", like(r.uid(), kind, id) != null ? 2 : 1);
            v.addProperty(k.like, gi(it, k.like) + likes(kind, id));
        }
        if (it.has("userId")) {
            author(v, gi(it, "userId"));
        }
        return v;
    }

    List<JsonObject> views(String kind, List<JsonObject> items, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            out.add(view(kind, o, r));
        }
        return out;
    }

    List<JsonObject> bySex(String kind, Req r) {
        return st.find(kind, o -> sexOk(o, r));
    }

    void author(JsonObject v, int userId) {
        JsonObject u = st.byId("users", userId);
        v.addProperty("userId", userId);
        v.addProperty("userName", u == null ? "已注销" : gs(u, "userName"));
        v.addProperty("userImg", u == null ? "" : gs(u, "userImg"));
        v.addProperty("userSex", u == null ? 0 : gi(u, "userSex"));
        v.addProperty("memberImage", st.isVip(u) ? "{base}img/vip.png" : "");
    }

    JsonObject unlockPrice() {
        return st.first("price", o -> "unlock".equals(gs(o, "use")));
    }

    /** Adds the paywall fields that the list answers carry: balance, unlock price and id, member type. */
    JsonObject money(JsonObject o, Req r) {
        JsonObject p = unlockPrice();
        o.addProperty("diamondMoney", String.valueOf(balance(r)));
        o.addProperty("memberPrice", gs(p, "memberPrice"));
        o.addProperty("moneyId", gi(p, "id"));
        o.addProperty("memberType", vip(r) ? 2 : 1);
        return o;
    }

    JsonObject price(long id) {
        return st.byId("price", id);
    }

    /** Takes diamonds from the caller's balance and writes the spending record and notice. */
    void pay(Req r, int cost, String what) {
        r.user.addProperty("balance", balance(r) - cost);
        r.user.addProperty("expend", gi(r.user, "expend") + cost);
        st.add("record", obj("userId", r.uid(), "msgType", 2, "money", cost, "msgContent", "购买" + what + "，消费" + cost + "蜜钻"));
        st.add("message", obj("userId", r.uid(), "msgContent", "您已成功购买" + what));
    }

    JsonObject userData(JsonObject u, String token) {
        JsonObject d = pick(u, "id", "userName", "userPhone", "userImg");
        d.addProperty("userSex", gs(u, "userSex"));
        d.addProperty("token", token);
        return d;
    }

    static boolean phoneOk(String phone) {
        return phone.matches("1\\d{10}");
    }

    // ---- A: accounts ----

    void account() {
        on("open/recordUser", Auth.OPEN, r -> {
            String phone = r.s("userPhone");
            if (!phoneOk(phone)) {
                return fail(0, "请输入正确的手机号码");
            }
            if (st.userByPhone(phone) != null) {
                return fail(0, "该手机号已注册");
            }
            if (r.s("password").length() < 6 || r.s("password").length() > 24) {
                return fail(0, "请输入6~24位密码");
            }
            st.sendSms(phone, "register");
            return ok("验证码已发送", null);
        });
        on("open/verificationAccount", Auth.OPEN, r -> {
            String phone = r.s("userPhone");
            if (st.userByPhone(phone) != null) {
                return fail(0, "该手机号已注册");
            }
            if (r.s("password").length() < 6 || r.s("password").length() > 24) {
                return fail(0, "请输入6~24位密码");
            }
            if (!st.takeSms(phone, "register", r.s("code"))) {
                return fail(0, "验证码错误");
            }
            JsonObject u = st.add("users", obj("userPhone", phone, "password", r.s("password"), "userName", "", "userImg", "",
                    "userSex", "0", "signature", "", "userBackdrop", "", "balance", 0, "vipUntil", 0, "income", 0, "expend", 0));
            for (JsonObject t : st.list("couponTemplate")) {
                JsonObject c = pick(t, "discountName", "discountEffect", "discountState", "usableScope");
                c.addProperty("userId", gi(u, "id"));
                c.addProperty("expireAt", System.currentTimeMillis() + gl(t, "days") * DAY);
                c.addProperty("isUse", 1);
                st.add("coupon", c);
            }
            return ok("注册成功", userData(u, st.newToken(u)));
        });
        on("open/getLogin", Auth.OPEN, r -> {
            JsonObject u = st.userByPhone(r.s("userPhone"));
            if (u == null) {
                return fail(0, "该手机号未注册");
            }
            String pw = r.s("password");
            boolean good = (!gs(u, "password").isEmpty() && gs(u, "password").equals(pw)) || st.takeSms(r.s("userPhone"), "login", pw);
            if (good && r.has("pushClientid")) {
                u.addProperty("pushClientid", r.s("pushClientid"));
            }
            return good ? ok("登录成功", userData(u, st.newToken(u))) : fail(0, "密码或验证码错误");
        });
        on("open/sendMessageNew", Auth.OPEN, r -> {
            String phone = r.s("userPhone");
            if (!phoneOk(phone)) {
                return fail(0, "请输入正确的手机号码");
            }
            if (st.userByPhone(phone) == null) {
                return fail(0, "该手机号未注册");
            }
            st.sendSms(phone, r.i("type") == 2 ? "cancel" : "login");
            return ok("验证码获取成功", null);
        });
        on("open/forget", Auth.OPEN, r -> {
            JsonObject u = st.userByPhone(r.s("userPhone"));
            if (u == null) {
                return fail(0, "该手机号未注册");
            }
            if (r.s("password").length() < 6 || r.s("password").length() > 24) {
                return fail(0, "请输入6~24位密码");
            }
            if (!st.takeSms(r.s("userPhone"), "login", r.s("code"))) {
                return fail(0, "验证码错误");
            }
            u.addProperty("password", r.s("password"));
            st.dropTokens(gi(u, "id"));
            return ok("密码修改成功", null);
        });
        on("open/getNameAndImg", Auth.ANON, r -> {
            List<JsonObject> names = st.list("nickname");
            JsonObject d = obj("userName", names.isEmpty() ? "" : gs(names.get(st.random.nextInt(names.size())), "name"));
            JsonArray imgs = new JsonArray();
            st.list("avatar").forEach(a -> imgs.add(pick(a, "userImg")));
            d.add("imgList", imgs);
            return ok(d);
        });
        on("gUser/upMessage", Auth.USER, r -> {
            if (r.has("userSex") && !r.s("userSex").matches("[12]")) {
                return fail(0, "性别不正确");
            }
            for (String k : new String[]{"userImg", "userName", "userSex", "signature", "userBackdrop"}) {
                if (r.has(k)) {
                    r.user.addProperty(k, r.s(k));
                }
            }
            return ok("修改成功", null);
        });
        on("love/getMemberTime", Auth.USER, r -> {
            R res = ok(vip(r) ? Store.date(gl(r.user, "vipUntil")) : null);
            int coupons = st.count("coupon", c -> gi(c, "userId") == r.uid() && gi(c, "isUse") == 1 && gl(c, "expireAt") > System.currentTimeMillis());
            return res.ext(obj("diamondMoney", String.valueOf(balance(r)), "couponNum", coupons, "memberImage", vip(r) ? "{base}img/vip.png" : ""));
        });
        on("open/quit/{userId}", Auth.OPEN, r -> {
            JsonObject u = st.userByToken(r.s("token"));
            if (u == null || gi(u, "id") != r.i("userId")) {
                return fail(0, "退出失败");
            }
            st.tokens.remove(r.s("token"));
            return ok("退出成功！", null);
        });
        on("gUser/logoutAccount", Auth.USER, r -> {
            if (!gs(r.user, "userPhone").equals(r.s("userPhone"))) {
                return fail(0, "手机号与当前账号不符");
            }
            String pw = r.s("password");
            if (!(!gs(r.user, "password").isEmpty() && gs(r.user, "password").equals(pw)) && !st.takeSms(r.s("userPhone"), "cancel", pw)) {
                return fail(0, "密码错误");
            }
            int uid = r.uid();
            st.dropTokens(uid);
            st.remove("users", o -> gi(o, "id") == uid);
            return ok("账号已注销", null);
        });
        on("gUser/getUserMsg", Auth.USER, r -> {
            List<JsonObject> l = newestFirst(st.find("message", o -> gi(o, "userId") == r.uid() || gi(o, "userId") == 0));
            List<JsonObject> out = new ArrayList<>();
            page(l, r).forEach(o -> out.add(pick(o, "id", "createTime", "msgContent")));
            return ok(arr(out));
        });
    }

    // ---- B: money ----

    JsonObject couponView(JsonObject c) {
        JsonObject v = pick(c, "id", "discountName", "discountEffect", "discountState", "usableScope", "isUse");
        v.addProperty("isExpiration", gl(c, "expireAt") < System.currentTimeMillis() ? 2 : 1);
        v.addProperty("discountTime", Store.date(gl(c, "expireAt")));
        return v;
    }

    List<JsonObject> coupons(Req r, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.find("coupon", c -> gi(c, "userId") == r.uid() && p.test(c))) {
            out.add(couponView(c));
        }
        return out;
    }

    boolean usable(JsonObject c) {
        return gi(c, "isUse") == 1 && gl(c, "expireAt") > System.currentTimeMillis();
    }

    List<JsonObject> prices(String use, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        st.find("price", o -> use.equals(gs(o, "use"))).forEach(o -> out.add(pick(o, keys)));
        return out;
    }

    /** Creates an unpaid recharge order; WeChat Pay / Alipay are not rebuilt, so nothing ever pays it. */
    JsonObject order(Req r, String channel) {
        JsonObject p = price(r.l("moneyId"));
        if (p == null || !("recharge".equals(gs(p, "use")) || "promo".equals(gs(p, "use")))) {
            return null;
        }
        String no = "K" + System.currentTimeMillis() + (100 + st.random.nextInt(900));
        JsonObject o = st.add("order", obj("userId", r.uid(), "orderNo", no, "moneyId", gi(p, "id"), "commonId", r.l("commonId"),
                "amount", gs(p, "memberPrice"), "channel", channel, "state", "unpaid"));
        st.add("record", obj("userId", r.uid(), "msgType", 1, "money", gs(p, "memberPrice"), "msgContent", gs(p, "memberName") + "（未支付）"));
        return o;
    }

    void money() {
        on("love/androidPrice", Auth.ANON, r -> ok(obj("price", prices("vip", "id", "memberName", "memberPrice", "originalPrice", "recommendType", "subTitle"),
                "diamondMoney", String.valueOf(balance(r)), "customer", gs(st.config, "customer"),
                "peopleSum", gi(st.config, "peopleSum") + st.count("users", st::isVip))));
        on("love/priceOneiromancy", Auth.ANON, r -> ok(obj("customer", gs(st.config, "customer"), "price", prices("dream", "id", "memberName", "memberPrice"))));
        on("love/priceDiamond", Auth.ANON, r -> ok(obj("diamondMoney", String.valueOf(balance(r)),
                "price", prices("recharge", "id", "memberName", "memberPrice", "presenter", "isFirst"))));
        on("love/buyMember", Auth.USER, r -> {
            JsonObject p = price(r.l("moneyId"));
            String use = gs(p, "use");
            if (p == null || !(use.equals("vip") || use.equals("dream") || use.equals("unlock"))) {
                return fail(6, "moneyId不存在");
            }
            long articleId = r.l("articleId");
            if (use.equals("unlock")) {
                if (articleId == 0 || findLockable(articleId) == null) {
                    return fail(0, "购买失败!");
                }
                if (entitled(r, articleId)) {
                    return fail(0, "您已购买过该内容");
                }
            }
            int cost = gi(p, "memberPrice");
            JsonObject coupon = null;
            if (r.has("discountIds")) {
                coupon = st.first("coupon", c -> gi(c, "userId") == r.uid() && gl(c, "id") == r.l("discountIds"));
                if (coupon == null || !usable(coupon) || gi(coupon, "discountState") != 1 || cost < gi(coupon, "usableScope")) {
                    return fail(0, "优惠券不可用");
                }
                cost = Math.max(0, cost - gi(coupon, "discountEffect"));
            }
            if (balance(r) < cost) {
                return fail(5, "余额不足，请充值！");
            }
            pay(r, cost, gs(p, "memberName"));
            if (coupon != null) {
                coupon.addProperty("isUse", 2);
            }
            if (use.equals("vip")) {
                long from = Math.max(System.currentTimeMillis(), gl(r.user, "vipUntil"));
                r.user.addProperty("vipUntil", from + gl(p, "days") * DAY);
            } else if (use.equals("dream")) {
                r.user.addProperty("dreamVip", true);
            } else {
                st.add("unlock", obj("userId", r.uid(), "itemId", articleId));
            }
            return ok("购买成功!", obj("memberPrice", gs(p, "memberPrice"), "price", cost, "diamondMoney", String.valueOf(balance(r)),
                    "customer", gs(st.config, "customer")));
        });
        on("love/getDiscount", Auth.USER, r -> {
            if (!r.has("moneyId")) {
                return ok(arr(coupons(r, c -> true)));
            }
            JsonObject p = price(r.l("moneyId"));
            int cost = gi(p, "memberPrice");
            return ok(arr(coupons(r, c -> usable(c) && gi(c, "discountState") == 1 && gi(c, "usableScope") <= cost)));
        });
        on("love/getAnswersDiscount", Auth.USER, r -> ok(arr(coupons(r, c -> usable(c) && gi(c, "discountState") == 6))));
        on("love/getRemind", Auth.USER, r -> ok(arr(coupons(r, c -> usable(c) && !gb(c, "clicked")))));
        on("love/clickDiscount", Auth.USER, r -> {
            JsonObject c = st.first("coupon", o -> gi(o, "userId") == r.uid() && gl(o, "id") == r.l("discountIds"));
            if (c == null) {
                return fail(0, "优惠券不存在");
            }
            c.addProperty("clicked", true);
            return ok("成功", null);
        });
        on("love/useDiscoint", Auth.USER, r -> {
            JsonObject c = st.first("coupon", o -> gi(o, "userId") == r.uid() && gl(o, "id") == r.l("discountId"));
            if (c == null) {
                return fail(0, "优惠券不存在");
            }
            if (gi(c, "isUse") == 2) {
                return fail(0, "优惠券已使用");
            }
            if (gl(c, "expireAt") < System.currentTimeMillis()) {
                return fail(0, "会员券已过期");
            }
            if (gi(c, "discountState") != 3) {
                return fail(0, "该优惠券需在购买时使用");
            }
            long from = Math.max(System.currentTimeMillis(), gl(r.user, "vipUntil"));
            r.user.addProperty("vipUntil", from + gl(c, "discountEffect") * DAY);
            c.addProperty("isUse", 2);
            return ok("使用成功，会员已延长" + gi(c, "discountEffect") + "天", null);
        });
        on("pay/appPay", Auth.USER, r -> {
            JsonObject o = order(r, "alipay");
            // A real Alipay app-pay order string is signed and carries fields such as app_id,
            // method, biz_content and sign, which the Alipay SDK needs; this one holds only the
            // local order number, the amount and a WAIT_BUYER_PAY status.
            return o == null ? fail(6, "moneyId不存在") : ok("订单已创建，待支付",
                    "out_trade_no=" + gs(o, "orderNo") + "&total_amount=" + gs(o, "amount") + "&trade_status=WAIT_BUYER_PAY");
        });
        H wx = r -> {
            JsonObject o = order(r, "wechat");
            // A real WeChat Pay unified order gives the SDK's PayReq a prepay id issued by WeChat,
            // along with the app id, the merchant id and a signature; here the prepay id is the
            // local order number, and appid, partnerid and sign are empty.
            return o == null ? fail(6, "moneyId不存在") : ok("订单已创建，待支付", obj("appid", "", "partnerid", "", "prepayid", gs(o, "orderNo"),
                    "noncestr", Long.toHexString(st.random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", ""));
        };
        on("pay/unifyPay", Auth.USER, wx);
        on("pay/unifyCheesePay", Auth.USER, wx);
        on("gUser/msgList", Auth.USER, r -> {
            List<JsonObject> out = new ArrayList<>();
            if (r.i("msgType") > 0) {
                for (JsonObject o : page(newestFirst(st.find("record", o -> gi(o, "userId") == r.uid() && gi(o, "msgType") == r.i("msgType"))), r)) {
                    out.add(pick(o, "id", "createTime", "money", "msgContent", "msgType"));
                }
            } else {
                // order history: recharge orders (unpaid, msgType 1) and diamond purchases (paid, msgType 2)
                for (JsonObject o : page(newestFirst(st.find("record", o -> gi(o, "userId") == r.uid())), r)) {
                    out.add(pick(o, "id", "createTime", "msgContent", "msgType"));
                }
            }
            return ok(arr(out));
        });
    }

    JsonObject findLockable(long id) {
        for (Map.Entry<String, K> e : KINDS.entrySet()) {
            JsonObject o = e.getValue().lock ? st.byId(e.getKey(), id) : null;
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    // ---- C: content ----

    JsonObject block(String listName, List<JsonObject> l, Req r) {
        JsonObject o = new JsonObject();
        o.add(listName, arr(l));
        return money(o, r);
    }

    List<JsonObject> jokes(Req r, int classType, int handClassId) {
        return st.find("joke", o -> gi(o, "classType") == classType && (handClassId <= 0 || gi(o, "handClassId") == handClassId) && sexOk(o, r));
    }

    List<JsonObject> articles(Req r, Predicate<JsonObject> p) {
        return st.find("article", o -> p.test(o) && sexOk(o, r));
    }

    void content() {
        on("home/getHome", Auth.ANON, r -> {
            JsonObject d = new JsonObject();
            List<JsonObject> banners = new ArrayList<>();
            bySex("banner", r).forEach(b -> banners.add(b.deepCopy()));
            d.add("navigationList", arr(banners));
            d.add("ai", block("aitutorList", take(views("ai", bySex("ai", r), r), 4), r));
            d.add("coup", block("coupList", take(views("coup", st.find("coup", o -> gb(o, "recommend")), r), 4), r));
            JsonObject love = block("loveEcpectList", take(views("love", bySex("love", r), r), 4), r);
            love.add("loveParentList", arr(bySex("loveParent", r)));
            d.add("love", love);
            d.add("vedio", block("vedioList", take(views("video", bySex("video", r), r), 4), r));
            d.add("handpickList", arr(take(views("handpick", newestFirst(bySex("handpick", r)), r), 4)));
            d.addProperty("lotAndroidType", gi(st.config, "lotAndroidType"));
            return ok(d);
        });
        on("love/gethandpick", Auth.ANON, r -> ok(arr(page(views("handpick", newestFirst(st.find("handpick", o -> true)), r), r))));
        on("love/getHandAndJokeClass", Auth.ANON, r -> ok(arr(bySex("handClass", r))));
        on("love/getHandAndJokeList", Auth.ANON, r -> {
            int type = r.i("classType"), cls = r.i("handClassId");
            boolean asc = "ASC".equalsIgnoreCase(r.s("sort"));
            boolean hand = type == 1 || type == 3;
            List<JsonObject> items = hand ? st.find("handpick", o -> (cls <= 0 || gi(o, "handClassId") == cls) && sexOk(o, r)) : jokes(r, type, cls);
            items.sort(Comparator.comparingLong(o -> asc ? gl(o, "id") : -gl(o, "id")));
            JsonObject d = money(obj("sort", asc ? "ASC" : "DESC"), r);
            List<JsonObject> p = page(views(hand ? "handpick" : "joke", items, r), r);
            d.add(hand ? "handList" : "jokeList", arr(p));
            d.add(hand ? "jokeList" : "handList", new JsonArray());
            return ok(d).ext(items.size());
        });
        on("love/getHandpickDetails", Auth.ANON, r -> {
            JsonObject h = st.byId("handpick", r.l("handpickId"));
            if (h == null) {
                return fail(0, "文章不存在");
            }
            JsonObject d = view("handpick", h, r);
            d.addProperty("memberPrice", gi(h, "priceId") == 0 ? "0" : gs(price(gi(h, "priceId")), "memberPrice"));
            return ok(d);
        });
        on("love/getJokeNewDetails", Auth.ANON, r -> {
            JsonObject j = st.byId("joke", r.l("id"));
            return j == null ? fail(0, "内容不存在") : ok(view("joke", j, r));
        });
        on("love/getArticle", Auth.ANON, r -> {
            int status = r.i("loveStatus"), slag = r.i("slagId");
            List<JsonObject> l = articles(r, o -> (status == 0 || gi(o, "loveStatus") == status) && (slag <= 0 || gi(o, "slagId") == slag));
            JsonObject d = block("loveList", page(views("article", l, r), r), r);
            d.addProperty("memberClass", vip(r) ? 2 : 1);
            return ok(d);
        });
        on("love/getSlag", Auth.ANON, r -> ok(arr(st.list("slag"))));
        on("love/getLoveClass", Auth.ANON, r -> {
            JsonObject d = block("loveEcpectList", take(views("love", bySex("love", r), r), 6), r);
            d.add("loveParentList", arr(bySex("loveParent", r)));
            return ok(d);
        });
        on("love/getLoveList", Auth.ANON, r -> {
            int cls = r.i("loveClassId");
            List<JsonObject> l = views("love", st.find("love", o -> sexOk(o, r) && (r.i("type") != 1 || gi(o, "loveClassId") == cls)), r);
            if (r.i("type") != 1) {
                l.sort(Comparator.comparingInt(o -> -gi(o, "clickNum")));
            }
            JsonObject d = block("loveEcpectList", page(l, r), r);
            d.addProperty("title", r.i("type") == 1 && !l.isEmpty() ? gs(l.get(0), "loveClassName") : "热门百科");
            return ok(d);
        });
        on("love/getLoveDetails", Auth.ANON, r -> {
            JsonObject o = st.byId("love", r.l("lovearticleId"));
            return o == null ? fail(0, "内容不存在") : ok(view("love", o, r));
        });
        on("coup/getCoup", Auth.ANON, r -> {
            List<JsonObject> rec = views("coup", st.find("coup", o -> gb(o, "recommend")), r);
            JsonObject d = money(new JsonObject(), r);
            if (r.i("type") == 2) {
                d.add("recommendList", arr(page(rec, r)));
                return ok(d);
            }
            d.add("recommendList", arr(take(rec, 4)));
            d.add("siftList", arr(page(views("coup", st.list("coup"), r), r)));
            d.add("primerClassList", arr(st.find("coupClass", o -> gi(o, "coupType") == 1)));
            d.add("advanceClassList", arr(st.find("coupClass", o -> gi(o, "coupType") == 2)));
            return ok(d);
        });
        on("coup/getSiftClassList", Auth.ANON, r -> {
            int cls = r.i("coupClassId"), type = r.i("coupType");
            List<JsonObject> classes = st.find("coupClass", o -> type == 0 || gi(o, "coupType") == type);
            Set<Long> ids = new LinkedHashSet<>();
            classes.forEach(c -> ids.add(gl(c, "id")));
            List<JsonObject> l = st.find("coup", o -> cls > 0 ? gi(o, "coupClassId") == cls : ids.contains(gl(o, "coupClassId")));
            JsonObject d = block("siftList", page(views("coup", l, r), r), r);
            d.add("classList", arr(classes));
            return ok(d);
        });
        on("coup/getCoupDetails", Auth.ANON, r -> {
            JsonObject o = st.byId("coup", r.l("coupId"));
            return o == null ? fail(0, "内容不存在") : ok(view("coup", o, r));
        });
        on("love/getVedioClass", Auth.OPEN, r -> ok(arr(bySex("videoClass", r))));
        on("love/getVedio", Auth.ANON, r -> {
            int cls = r.i("videoClassId");
            List<JsonObject> l = st.find("video", o -> sexOk(o, r) && (cls <= 0 || gi(o, "videoClassId") == cls));
            return ok(block("vedioList", page(views("video", l, r), r), r));
        });
        on("love/getAiClass", Auth.ANON, r -> ok(arr(bySex("aiClass", r))));
        on("love/getAiTutor", Auth.ANON, r -> ok(block("aitutorList", page(views("ai", bySex("ai", r), r), r), r)));
        on("love/getAiTutorNew", Auth.ANON, r -> {
            List<JsonObject> l = st.find("ai", o -> sexOk(o, r) && gi(o, "aiClassId") == r.i("aiClassId"));
            return ok(block("aitutorList", page(views("ai", l, r), r), r));
        });
        on("love/getAiTutorDetails", Auth.ANON, r -> {
            JsonObject o = st.byId("ai", r.l("titleId"));
            if (o == null) {
                return fail(0, "内容不存在");
            }
            JsonObject v = view("ai", o, r);
            JsonObject ext = pick(v, "aimusic", "imageUrl", "memberLockType", "clickType", "collectId", "collectNum");
            ext.addProperty("clickNum", gi(v, "aiClickNum"));
            return ok(v.has("dialogue") ? v.get("dialogue") : new JsonArray()).ext(ext);
        });
        on("love/special", Auth.ANON, r -> {
            List<JsonObject> l = st.find("special", o -> sexOk(o, r) && gi(o, "specialType") == r.i("specialType"));
            return ok(arr(page(views("special", l, r), r)));
        });
        on("open/hot", Auth.ANON, r -> {
            Map<String, Integer> counts = new HashMap<>();
            st.find("search", o -> gi(o, "type") == r.i("type")).forEach(o -> counts.merge(gs(o, "name"), 1, Integer::sum));
            List<String> words = new ArrayList<>(counts.keySet());
            words.sort(Comparator.comparingInt(w -> -counts.get(w)));
            Set<String> hot = new LinkedHashSet<>(take(words, 5));
            st.find("hot", o -> gi(o, "type") == r.i("type")).forEach(o -> hot.add(gs(o, "name")));
            return ok(String.join(",", take(new ArrayList<>(hot), 10)));
        });
        on("love/addKeyword", Auth.USER, r -> {
            if (!r.has("name")) {
                return fail(0, "请输入内容");
            }
            st.add("keyword", obj("userId", r.uid(), "name", r.s("name")));
            return ok("提交成功！", null);
        });
        on("love/getSeek", Auth.ANON, r -> {
            String q = r.s("joke_name").trim();
            if (q.isEmpty()) {
                return fail(0, "请输入内容");
            }
            if (r.page() == 1) {
                st.add("search", obj("type", 1, "name", q));
            }
            List<JsonObject> l = st.find("special", o -> sexOk(o, r) && (contains(o, "joke_name", q) || contains(o, "title", q)
                    || (!gs(o, "joke_name").isEmpty() && q.contains(gs(o, "joke_name")))));
            List<JsonObject> out = new ArrayList<>();
            page(views("special", l, r), r).forEach(o -> out.add(pick(o, "id", "joke_name", "joke_content", "memberLockType")));
            JsonObject d = obj("memberType", vip(r) ? 2 : 1);
            d.add("datalist", arr(out));
            return ok(d);
        });
        on("xbox/getXbox", Auth.ANON, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : page(st.list("xbox"), r)) {
                boolean bought = st.first("xboxBuy", o -> gi(o, "userId") == r.uid() && gl(o, "itemId") == gl(x, "id")) != null;
                JsonObject v = x.deepCopy();
                v.addProperty("isBuy", bought ? 2 : 1);
                v.addProperty("buySum", gi(x, "buySum") + st.count("xboxBuy", o -> gl(o, "itemId") == gl(x, "id")));
                if (!bought) {
                    v.addProperty("xboxUrl", "");
                    v.addProperty("xboxCode", "");
                }
                out.add(v);
            }
            return ok(arr(out)).ext(String.valueOf(balance(r)));
        });
        on("xbox/buyXbox", Auth.USER, r -> {
            JsonObject x = st.byId("xbox", r.l("xboxId"));
            if (x == null) {
                return fail(0, "秘籍不存在");
            }
            if (st.first("xboxBuy", o -> gi(o, "userId") == r.uid() && gl(o, "itemId") == gl(x, "id")) != null) {
                return fail(0, "您已购买过该秘籍");
            }
            int cost = gi(x, "buyMoney");
            if (balance(r) < cost) {
                return fail(5, "余额不足，请充值！");
            }
            pay(r, cost, gs(x, "title"));
            st.add("xboxBuy", obj("userId", r.uid(), "itemId", gl(x, "id")));
            return ok("购买成功!", null);
        });
        on("love/getCollect", Auth.USER, r -> {
            int type = r.i("collectType");
            if (type < 1 || type >= COLLECT_KIND.length) {
                return fail(0, "收藏类型不存在");
            }
            String kind = COLLECT_KIND[type];
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : newestFirst(st.find("collect", o -> gi(o, "userId") == r.uid() && kind.equals(gs(o, "kind"))))) {
                JsonObject it = st.byId(kind, gl(c, "itemId"));
                boolean fits = it != null && (type == 5 ? gi(it, "loveStatus") == 10 : type == 6 ? gi(it, "loveStatus") != 10
                        : type == 7 || type == 8 ? gi(it, "handClassId") == (type == 7 ? 101 : 100) : true);
                if (fits) {
                    JsonObject v = view(kind, it, r);
                    v.addProperty("handpickId", gl(it, "id"));
                    items.add(v);
                }
            }
            List<JsonObject> p = page(items, r);
            String[] listName = {null, null, "vedioList", "loveEcpectList", "aitutorList", "loveList", "loveList", "jokeList", "jokeList", "coupList"};
            return type == 1 ? ok(arr(p)) : ok(block(listName[type], p, r));
        });
        on("love/addCollect", Auth.USER, r -> {
            int type = r.i("collectType");
            String kind = type >= 1 && type < COLLECT_KIND.length ? COLLECT_KIND[type] : null;
            long id = r.l("handpickId");
            if (kind == null || st.byId(kind, id) == null) {
                return fail(0, "内容不存在");
            }
            if (collect(r.uid(), kind, id) != null) {
                return fail(0, "已收藏");
            }
            JsonObject c = st.add("collect", obj("userId", r.uid(), "kind", kind, "itemId", id));
            return ok("收藏成功", gi(c, "id"));
        });
        on("love/delCollect", Auth.USER, r -> {
            int type = r.i("collectType");
            String kind = type >= 1 && type < COLLECT_KIND.length ? COLLECT_KIND[type] : null;
            long id = r.l("handpickId");
            // the item id with its type, or (as some screens send) the collect record's own id
            boolean removed = st.remove("collect", o -> gi(o, "userId") == r.uid()
                    && ((kind != null && kind.equals(gs(o, "kind")) && gl(o, "itemId") == id) || gl(o, "id") == id));
            return removed ? ok("取消收藏成功", null) : fail(0, "未收藏");
        });
        on("home/getBlind", Auth.ANON, r -> {
            JsonObject d = obj("memberClass", vip(r) ? 2 : 1);
            d.add("curriculumList", arr(take(views("course", st.list("course"), r), 4)));
            d.add("direcList", arr(st.list("blindDirec")));
            d.add("handpickList", arr(take(views("handpick", newestFirst(bySex("handpick", r)), r), 4)));
            JsonObject love = new JsonObject();
            love.add("loveEcpects", arr(take(views("love", bySex("love", r), r), 4)));
            d.add("loveEcpectList", love);
            d.add("titleList", arr(take(testViews(st.list("test"), r), 4)));
            JsonObject video = new JsonObject();
            video.add("videos", arr(take(views("video", bySex("video", r), r), 4)));
            d.add("videoList", video);
            return ok(d);
        });
        on("love/updateLoveNum", Auth.USER, r -> {
            int type = r.i("type");
            String kind = type >= 1 && type < LIKE_KIND.length ? LIKE_KIND[type] : null;
            JsonObject it = kind == null ? null : type == 4 ? st.first("answer", o -> gs(o, "uuid").equals(r.s("lovearticleId")))
                    : st.byId(kind, r.l("lovearticleId"));
            if (it == null) {
                return fail(0, "内容不存在");
            }
            if (like(r.uid(), kind, gl(it, "id")) != null) {
                return fail(0, "你已经点赞了哦！");
            }
            st.add("like", obj("userId", r.uid(), "kind", kind, "itemId", gl(it, "id")));
            return ok("点赞成功！", likes(kind, gl(it, "id")));
        });
    }

    // ---- D: tools ----

    static int hash(Object... parts) {
        int h = 17;
        for (Object p : parts) {
            h = h * 31 + String.valueOf(p).hashCode();
        }
        return h & 0x7fffffff;
    }

    List<JsonObject> testViews(List<JsonObject> tests, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : tests) {
            long id = gl(t, "id");
            JsonObject taken = st.first("testTaken", o -> gi(o, "userId") == r.uid() && gl(o, "testTitleId") == id);
            List<JsonObject> rates = st.find("testRate", o -> gl(o, "testTitleId") == id);
            int exact = rates.isEmpty() ? gi(t, "exact") : 100 * (int) rates.stream().filter(o -> gi(o, "isexactType") == 1).count() / rates.size();
            JsonObject v = obj("testTitleId", id, "title", gs(t, "title"), "image", gs(t, "image"),
                    "testNum", gi(t, "testNum") + st.count("testTaken", o -> gl(o, "testTitleId") == id),
                    "exact", exact + "%", "isTest", taken == null ? 1 : 2, "answer", taken == null ? "" : gs(taken, "answer"));
            out.add(v);
        }
        return out;
    }

    JsonObject marriageResult(JsonObject reading) {
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(gs(reading, "solarBirthdate"));
        int y = 1990, mo = 1, d = 1;
        if (m.find()) {
            y = Integer.parseInt(m.group(1));
            mo = Integer.parseInt(m.group(2));
            d = Integer.parseInt(m.group(3));
        }
        List<JsonObject> texts = st.list("marriageText");
        int h = hash(gs(reading, "userName"), y, mo, d, gi(reading, "sex"));
        JsonObject t = texts.get(h % texts.size());
        int age = (gi(reading, "sex") == 2 ? 22 : 24) + (y + mo + d) % 7;
        JsonObject info = obj("cwqkTitle", gs(t, "cwqkTitle"), "cwqkContent", gs(t, "cwqkContent"), "cwqkImage", "{base}img/cwqk.png",
                "jhnl", age + "岁", "jhnlContent", gs(reading, "userName") + "的姻缘在" + age + "岁前后最旺。" + gs(t, "jhnlContent"),
                "rsqj", gs(texts.get((h / 7) % texts.size()), "rsqj"), "rsqjContent", gs(texts.get((h / 7) % texts.size()), "rsqjContent"),
                "dxxmYanzhi", 60 + h % 40, "dxxmShencai", 60 + (h / 40) % 40, "dxxmQizhi", 60 + (h / 1600) % 40, "dxxmContent", gs(t, "dxxmContent"),
                "csfw", new String[]{"北", "东北", "东", "东南", "南", "西南", "西", "西北"}[(h / 11) % 8], "csfwContent", gs(t, "csfwContent"),
                "znslSex", 1 + (h / 13) % 2, "znsl", (1 + (h / 17) % 3) + "个", "znslContent", gs(t, "znslContent"));
        JsonArray list = new JsonArray();
        // in the order of the result steps: 对象相貌, 财运, 出生方位, 认识契机, 结婚年龄, 子女数量
        for (String title : new String[]{"对象相貌", "财运情况", "出生方位", "认识契机", "结婚年龄", "子女数量"}) {
            JsonObject e = obj("title", title, "image", "{base}img/" + title.hashCode() + ".png");
            e.add("info", info);
            list.add(e);
        }
        JsonObject out = obj("restulId", gi(reading, "id"));
        out.add("marriageList", list);
        return out;
    }

    int remaining(Req r, int classType) {
        if (vip(r)) {
            return 999;
        }
        String today = Store.date(System.currentTimeMillis());
        int used = 0;
        for (JsonObject o : st.find("download", o -> gi(o, "userId") == r.uid() && gi(o, "classType") == classType && gs(o, "createTime").startsWith(today))) {
            used += gi(o, "downloadSum");
        }
        return Math.max(0, gi(st.config, "freeDownloads") - used);
    }

    void tools() {
        on("love/getConstellation", Auth.ANON, r -> {
            Matcher m = Pattern.compile("^(\\d{1,2})-(\\d{1,2})$").matcher(r.s("identification"));
            if (!m.find() || Integer.parseInt(m.group(1)) > 11 || Integer.parseInt(m.group(2)) > 11) {
                return fail(0, "请选择星座");
            }
            int f = Integer.parseInt(m.group(1)), male = Integer.parseInt(m.group(2));
            int a = Math.min(f % 4, male % 4), b = Math.max(f % 4, male % 4); // 0 fire, 1 earth, 2 air, 3 water
            int rel = a == b ? 0 : b - a == 2 ? 1 : a + b == 3 ? 3 : 2; // same, complementary, neutral, clashing
            JsonObject rt = st.first("astroRelation", o -> gi(o, "relation") == rel);
            String[] names = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
            String[] stars = gs(rt, "stars").split(",");
            StringBuilder pdzs = new StringBuilder("配对指数" + (gi(rt, "score") - Math.abs(f - male) % 3 * 2));
            String[] types = {"友情度", "爱情度", "婚姻度", "亲情度"};
            for (int i = 0; i < 4; i++) {
                pdzs.append(',').append(types[i]).append("★★★★★".substring(0, Integer.parseInt(stars[i].trim())));
            }
            String pair = names[f] + "女和" + names[male] + "男";
            return ok(obj("pdzs", pdzs.toString(), "lqxy", pair + "：" + gs(rt, "lqxy"), "tcdj", gs(rt, "tcdj"), "tqbd", gs(rt, "tqbd")));
        });
        on("love/getSign", Auth.ANON, r -> {
            JsonObject sign = st.byId("sign", r.l("startsId"));
            if (sign == null) {
                return fail(0, "请选择星座");
            }
            int state = Math.max(1, r.i("signState"));
            long period = System.currentTimeMillis() / DAY / (state == 1 ? 1 : state == 2 ? 7 : state == 3 ? 30 : 365);
            int h = hash(gl(sign, "id"), state, period);
            List<JsonObject> pool = st.list("fortuneText");
            List<JsonObject> signs = st.list("sign");
            JsonObject d = obj("signzhys", 1 + h % 5, "signaqys", 1 + (h / 5) % 5, "signgzys", 1 + (h / 25) % 5, "signcfys", 1 + (h / 125) % 5,
                    "signjkzs", (60 + h % 40) + "%", "signstzs", (55 + (h / 3) % 45) + "%", "signxysz", String.valueOf(1 + (h / 7) % 9),
                    "signxyys", gs(sign, "luckyColor"), "signspxz", gs(signs.get((h / 11) % signs.size()), "name"),
                    "ztysContent", gs(pool.get(h % pool.size()), "text"), "nanContent", gs(pool.get((h / 13) % pool.size()), "text"),
                    "nvContent", gs(pool.get((h / 17) % pool.size()), "text"));
            return ok(d);
        });
        on("love/getKnowledge", Auth.ANON, r -> ok(arr(st.find("knowledge", o -> gi(o, "knowledgeType") == r.i("knowledgeType")
                && (gi(o, "startsId") == 0 || gi(o, "startsId") == r.i("startsId"))))));
        on("love/getBlood", Auth.ANON, r -> {
            JsonObject b = st.first("blood", o -> gs(o, "blood").equalsIgnoreCase(r.s("blood")));
            return b == null ? fail(0, "请选择血型") : ok(b);
        });
        on("oneiromancy/getOFirstClass", Auth.ANON, r -> ok(arr(st.list("oFirstClass"))));
        on("oneiromancy/getRandomClass", Auth.ANON, r -> {
            List<JsonObject> l = new ArrayList<>(st.list("oSecondClass"));
            Collections.shuffle(l, st.random);
            return ok(dreamList(take(l, 6), r));
        });
        on("oneiromancy/getOSecondClass", Auth.ANON, r -> ok(dreamList(page(st.find("oSecondClass", o -> gi(o, "oFirstClassId") == r.i("oFirstClassId")), r), r)));
        on("oneiromancy/getSearch", Auth.ANON, r -> {
            String q = r.s("oSecondClassName").trim();
            if (q.isEmpty()) {
                return fail(0, "请输入内容");
            }
            st.add("search", obj("type", 3, "name", q));
            return ok(dreamList(page(st.find("oSecondClass", o -> contains(o, "oSecondClassName", q) || q.contains(gs(o, "oSecondClassName"))), r), r));
        });
        on("oneiromancy/getHot", Auth.ANON, r -> {
            List<JsonObject> l = new ArrayList<>(st.list("oSecondClass"));
            l.sort(Comparator.comparingInt(o -> -(gi(o, "hot") + st.count("dreamView", v -> gl(v, "itemId") == gl(o, "id")))));
            List<JsonObject> out = new ArrayList<>();
            take(l, 8).forEach(o -> out.add(obj("id", gl(o, "id"), "hotName", gs(o, "oSecondClassName"))));
            return ok(arr(out));
        });
        on("oneiromancy/getOneiromancyDetails", Auth.ANON, r -> {
            long second = r.l("oSecondClassId");
            if (st.byId("oSecondClass", second) == null) {
                return fail(0, "内容不存在");
            }
            st.add("dreamView", obj("itemId", second));
            boolean open = dreamVip(r);
            List<JsonObject> out = new ArrayList<>();
            st.find("dream", o -> gl(o, "oSecondClassId") == second).forEach(o -> out.add(obj("oTitle", gs(o, "oTitle"), "oContent", open ? gs(o, "oContent") : "")));
            JsonObject d = obj("oneiromancyVIP", open ? 2 : 1);
            d.add("oneiromancyList", arr(out));
            return ok(d);
        });
        on("love/getTestTitle", Auth.ANON, r -> ok(arr(page(testViews(st.find("test", o -> r.i("testClassId") == 0 || gi(o, "testClassId") == r.i("testClassId")), r), r))));
        on("love/getTestIssue", Auth.ANON, r -> {
            JsonObject t = st.byId("test", r.l("testTitleId"));
            if (t == null) {
                return fail(0, "测试不存在");
            }
            JsonArray out = new JsonArray();
            for (JsonElement q : t.getAsJsonArray("questions")) {
                JsonObject v = q.getAsJsonObject().deepCopy();
                v.addProperty("testTitleId", gl(t, "id"));
                out.add(v);
            }
            return ok(out);
        });
        on("love/getTestRestul", Auth.USER, r -> {
            JsonObject t = st.byId("test", r.l("testTitleId"));
            String answer = r.s("answer").trim();
            JsonObject res = t == null || !t.getAsJsonObject("results").has(answer) ? null : t.getAsJsonObject("results").getAsJsonObject(answer);
            if (res == null) {
                return fail(0, "结果不存在");
            }
            long id = gl(t, "id");
            st.remove("testTaken", o -> gi(o, "userId") == r.uid() && gl(o, "testTitleId") == id);
            st.add("testTaken", obj("userId", r.uid(), "testTitleId", id, "answer", answer));
            JsonObject d = res.deepCopy();
            d.addProperty("testTitleId", id);
            d.addProperty("answer", answer);
            return ok(d);
        });
        on("love/isTest", Auth.USER, r -> {
            long id = r.l("testTitleId");
            if (st.byId("test", id) == null) {
                return fail(0, "测试不存在");
            }
            st.remove("testRate", o -> gi(o, "userId") == r.uid() && gl(o, "testTitleId") == id);
            st.add("testRate", obj("userId", r.uid(), "testTitleId", id, "isexactType", r.i("isexactType")));
            return ok("感谢您的评价", testViews(List.of(st.byId("test", id)), r).get(0));
        });
        on("love/testAnew", Auth.USER, r -> {
            boolean removed = st.remove("testTaken", o -> gi(o, "userId") == r.uid() && gl(o, "testTitleId") == r.l("testTitleId"));
            return removed ? ok("可以重新测试了", null) : fail(0, "还没有测过");
        });
        on("marriage/getMarriage", Auth.ANON, r -> {
            JsonObject d = obj("memberPrice", gs(st.first("price", o -> "marriage".equals(gs(o, "use"))), "memberPrice"));
            d.add("commentList", arr(st.list("marriageComment")));
            return ok(d);
        });
        on("marriage/isRestul", Auth.USER, r -> {
            if (!r.has("userName") || r.i("sex") < 1 || !r.has("solarBirthdate")) {
                return fail(0, "请填写完整信息");
            }
            JsonObject found = sameReading(r);
            JsonObject p = st.first("price", o -> "marriage".equals(gs(o, "use")));
            return ok(obj("isBuy", found == null ? 0 : 1, "restulId", found == null ? 0 : gi(found, "id"), "memberPrice", gs(p, "memberPrice"), "moneyId", gi(p, "id")));
        });
        on("marriage/buyMarriage", Auth.USER, r -> {
            JsonObject p = price(r.l("moneyId"));
            if (p == null || !"marriage".equals(gs(p, "use"))) {
                return fail(6, "moneyId不存在");
            }
            if (!r.has("userName") || r.i("sex") < 1 || !r.has("solarBirthdate")) {
                return fail(0, "请填写完整信息");
            }
            JsonObject found = sameReading(r);
            if (found == null) {
                if (balance(r) < gi(p, "memberPrice")) {
                    return fail(5, "余额不足，请充值！");
                }
                pay(r, gi(p, "memberPrice"), gs(p, "memberName"));
                found = st.add("reading", obj("userId", r.uid(), "userName", r.s("userName"), "sex", r.i("sex"), "solarBirthdate", r.s("solarBirthdate"),
                        "lunarBirthdate", r.s("lunarBirthdate"), "userPhone", r.s("userPhone")));
            }
            return ok("测算成功", marriageResult(found));
        });
        on("marriage/getMarriageRestul", Auth.USER, r -> {
            List<JsonObject> out = new ArrayList<>();
            page(newestFirst(st.find("reading", o -> gi(o, "userId") == r.uid())), r)
                    .forEach(o -> out.add(pick(o, "id", "userName", "sex", "solarBirthdate", "lunarBirthdate", "createTime")));
            return ok(arr(out));
        });
        on("marriage/getRestulDetails", Auth.USER, r -> {
            JsonObject o = st.first("reading", x -> gi(x, "userId") == r.uid() && gl(x, "id") == r.l("restulId"));
            return o == null ? fail(0, "测算结果不存在") : ok(marriageResult(o));
        });
        on("sound/getHomeSound", Auth.ANON, r -> {
            List<JsonObject> list = new ArrayList<>();
            newestFirst(st.find("sound", o -> gi(o, "soundState") == 2)).forEach(o -> list.add(view("sound", pick(o, "content", "userId"), r)));
            st.list("soundSeed").forEach(o -> list.add(o.deepCopy()));
            JsonObject p = st.first("price", o -> "sound".equals(gs(o, "use")));
            List<String> names = new ArrayList<>();
            st.list("soundName").forEach(o -> names.add(gs(o, "name")));
            JsonObject d = obj("soundAudio", "{base}audio/tone-b.wav", "soundNameList", names, "diamondMoney", String.valueOf(balance(r)),
                    "memberPrice", gs(p, "memberPrice"), "moneyId", gi(p, "id"));
            d.add("soundList", arr(take(list, 20)));
            return ok(d);
        });
        on("sound/getSoundDraft", Auth.USER, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : page(newestFirst(st.find("sound", o -> gi(o, "userId") == r.uid() && (r.i("soundType") != 1 || gi(o, "soundState") == 1))), r)) {
                JsonObject v = pick(o, "id", "content", "adverseCall", "phone", "conveyTime", "yourCall", "soundState");
                v.addProperty("soundMsgState", gi(o, "soundState") == 2 ? 2 : 1);
                v.addProperty("voice", gi(o, "soundState") == 2 ? "{base}audio/tone-a.wav" : "");
                out.add(v);
            }
            JsonObject p = st.first("price", o -> "sound".equals(gs(o, "use")));
            JsonObject d = obj("diamondMoney", String.valueOf(balance(r)), "memberPrice", gs(p, "memberPrice"), "moneyId", gi(p, "id"));
            d.add("soundList", arr(out));
            return ok(d);
        });
        on("sound/delSound", Auth.USER, r -> st.remove("sound", o -> gi(o, "userId") == r.uid() && gl(o, "id") == r.l("soundId"))
                ? ok("删除成功", null) : fail(0, "内容不存在"));
        on("sound/issueSound", Auth.USER, r -> {
            String[][] need = {{"content", "内容不能为空"}, {"adverseCall", "请输入对方称呼"}, {"phone", "请输入手机号"}, {"conveyTime", "请输入时间"}};
            for (String[] n : need) {
                if (!r.has(n[0])) {
                    return fail(0, n[1]);
                }
            }
            JsonObject s = st.add("sound", obj("userId", r.uid(), "content", r.s("content"), "adverseCall", r.s("adverseCall"), "phone", r.s("phone"),
                    "conveyTime", r.s("conveyTime"), "yourCall", r.s("yourCall"), "soundState", 1));
            return ok("提交成功", pick(s, "id", "content", "adverseCall", "conveyTime", "yourCall"));
        });
        on("sound/buySound", Auth.USER, r -> {
            JsonObject p = price(r.l("moneyId"));
            if (p == null || !"sound".equals(gs(p, "use"))) {
                return fail(6, "moneyId不存在");
            }
            JsonObject s = st.first("sound", o -> gi(o, "userId") == r.uid() && gl(o, "id") == r.l("soundId"));
            if (s == null || gi(s, "soundState") == 2) {
                return fail(0, s == null ? "内容不存在" : "已支付");
            }
            if (balance(r) < gi(p, "memberPrice")) {
                return fail(5, "余额不足，请充值！");
            }
            pay(r, gi(p, "memberPrice"), gs(p, "memberName"));
            s.addProperty("soundState", 2);
            return ok("支付成功", null);
        });
        on("open/getQiniuToken", Auth.OPEN, r -> ok(QiniuUpload.token(st)));
        on("seek/getSeekClass", Auth.ANON, r -> ok(arr(st.list("seekClass"))));
        on("seek/getHomeSeek", Auth.ANON, r -> {
            JsonArray classes = new JsonArray();
            List<JsonObject> all = st.list("seekClass");
            for (int i = 0; i < all.size(); i += 3) {
                JsonObject c = new JsonObject();
                c.add("classMapList", arr(all.subList(i, Math.min(all.size(), i + 3))));
                classes.add(c);
            }
            List<String> tips = new ArrayList<>();
            for (JsonObject s : take(newestFirst(st.find("seek", o -> true)), 10)) {
                JsonObject u = st.byId("users", gi(s, "userId"));
                tips.add((gs(u, "userName").isEmpty() ? "匿名用户" : gs(u, "userName")) + " 发起了求助：" + gs(s, "seekName"));
            }
            JsonObject d = obj("seekHelpNum", gi(st.config, "seekHelpBase") + st.list("seek").size(), "seekHelpUserList", tips);
            d.add("classList", classes);
            return ok(d);
        });
        on("seek/addSeek", Auth.USER, r -> {
            if (!r.has("seekName")) {
                return fail(0, "问题不能为空");
            }
            if (!r.has("seekParticulars")) {
                return fail(0, "描述不能为空");
            }
            if (st.byId("seekClass", r.l("threeClassId")) == null) {
                return fail(0, "请选择分类");
            }
            JsonObject s = st.add("seek", obj("userId", r.uid(), "seekName", r.s("seekName"), "seekParticulars", r.s("seekParticulars"),
                    "seekImage", r.s("seekImage"), "threeClassId", r.l("threeClassId"), "disabuseId", r.l("disabuseId")));
            return ok("提交成功", gl(s, "id"));
        });
        on("seek/getUserSeekDetails", Auth.USER, r -> {
            JsonObject s = st.first("seek", o -> gl(o, "id") == r.l("seekId") && gi(o, "userId") == r.uid());
            return s == null ? fail(0, "求助不存在") : ok(seekView(s, r));
        });
        on("seek/getSeekUserList", Auth.USER, r -> {
            List<JsonObject> out = new ArrayList<>();
            page(newestFirst(st.find("seek", o -> gi(o, "userId") == r.uid())), r).forEach(s -> out.add(seekView(s, r)));
            return ok(arr(out));
        });
        on("seek/getSeekDetails", Auth.ANON, r -> {
            JsonObject s = st.byId("seek", r.l("seekId"));
            if (s == null) {
                return fail(0, "求助不存在");
            }
            // the help thread: the asker's question, then the assigned mentor's reply once there is one
            JsonObject v = seekView(s, r);
            v.addProperty("content", gs(s, "seekName"));
            v.addProperty("isSeek", 1);
            v.addProperty("tutorName", gs(v.getAsJsonObject("customer"), "name"));
            List<JsonObject> thread = new ArrayList<>(List.of(v));
            for (JsonObject reply : st.find("seekReply", o -> gl(o, "seekId") == gl(s, "id"))) {
                JsonObject rv = pick(reply, "content", "createTime");
                rv.addProperty("isSeek", 2);
                rv.addProperty("tutorName", gs(v.getAsJsonObject("customer"), "name"));
                rv.addProperty("userImg", gs(v.getAsJsonObject("customer"), "image"));
                rv.addProperty("userName", gs(v.getAsJsonObject("customer"), "name"));
                thread.add(rv);
            }
            return ok(arr(page(thread, r)));
        });
        on("seek/getSeekList", Auth.ANON, r -> {
            List<JsonObject> l = st.find("seek", o -> r.i("threeClassId") <= 0 || gi(o, "threeClassId") == r.i("threeClassId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : page(newestFirst(l), r)) {
                out.add(obj("id", gl(s, "id"), "seekName", gs(s, "seekName"),
                        "seekSum", st.count("seek", o -> gi(o, "threeClassId") == gi(s, "threeClassId"))));
            }
            return ok(arr(out));
        });
    }

    boolean dreamVip(Req r) {
        return vip(r) || gb(r.user, "dreamVip");
    }

    JsonObject dreamList(List<JsonObject> l, Req r) {
        JsonObject d = obj("oneiromancyVIP", dreamVip(r) ? 2 : 1);
        d.add("sencondClassList", arr(l));
        return d;
    }

    JsonObject sameReading(Req r) {
        return st.first("reading", o -> gi(o, "userId") == r.uid() && gs(o, "userName").equals(r.s("userName")) && gi(o, "sex") == r.i("sex")
                && gs(o, "solarBirthdate").equals(r.s("solarBirthdate")) && gs(o, "lunarBirthdate").equals(r.s("lunarBirthdate")));
    }

    JsonObject seekView(JsonObject s, Req r) {
        JsonObject v = view("seek", pick(s, "id", "seekName", "seekParticulars", "seekImage", "threeClassId", "createTime", "userId"), r);
        v.addProperty("threeClassName", gs(st.byId("seekClass", gl(s, "threeClassId")), "threeClassName"));
        List<JsonObject> mentors = st.list("mentor");
        v.add("customer", mentors.get((int) (gl(s, "id") % mentors.size())).deepCopy());
        return v;
    }

    // ---- E1-E6: reward questions ----

    boolean ended(JsonObject q) {
        return gl(q, "endAt") > 0 && gl(q, "endAt") < System.currentTimeMillis();
    }

    JsonObject best(JsonObject q) {
        return st.first("answer", a -> gl(a, "quizId") == gl(q, "id") && gb(a, "best"));
    }

    JsonObject quizView(JsonObject q, Req r) {
        long id = gl(q, "id");
        JsonObject v = view("quiz", q, r);
        v.remove("endAt");
        v.addProperty("seekClassName", gs(st.byId("seekClass", gl(q, "classId")), "threeClassName"));
        v.addProperty("number", st.count("answer", a -> gl(a, "quizId") == id));
        v.addProperty("answerNumber", gi(v, "number"));
        boolean grabbed = st.first("grab", o -> gi(o, "userId") == r.uid() && gl(o, "quizId") == id) != null;
        boolean answered = st.first("answer", o -> gi(o, "userId") == r.uid() && gl(o, "quizId") == id) != null;
        v.addProperty("isAnswer", answered ? 2 : grabbed ? 1 : 0);
        JsonObject b = best(q);
        JsonObject shown = b != null ? b : st.first("answer", a -> gl(a, "quizId") == id);
        v.addProperty("answer", shown == null ? "" : gs(shown, "answer"));
        return v;
    }

    JsonObject range(Req r) {
        return obj("min", gi(st.config, "rewardMin"), "max", gi(st.config, "rewardMax"), "loveDiamondMoney", String.valueOf(balance(r)));
    }

    JsonArray socialClasses() {
        List<JsonObject> out = new ArrayList<>();
        st.list("seekClass").forEach(c -> out.add(obj("id", gl(c, "id"), "className", gs(c, "threeClassName"))));
        return arr(out);
    }

    List<JsonObject> quizViews(List<JsonObject> l, Req r) {
        List<JsonObject> out = new ArrayList<>();
        page(newestFirst(l), r).forEach(q -> out.add(quizView(q, r)));
        return out;
    }

    JsonObject answerView(JsonObject a, Req r) {
        JsonObject v = view("answer", pick(a, "uuid", "quizId", "answer", "createTime", "userId"), r);
        v.addProperty("isOptimal", gb(a, "best") ? 2 : 1);
        v.addProperty("answerLikeNum", likes("answer", gl(a, "id")));
        v.addProperty("clickType", like(r.uid(), "answer", gl(a, "id")) != null ? 2 : 1);
        List<JsonObject> comments = new ArrayList<>();
        st.find("answerComment", c -> gs(c, "uuid").equals(gs(a, "uuid"))).forEach(c -> comments.add(view("answerComment", pick(c, "content", "createTime", "userId"), r)));
        v.add("socialComments", arr(comments));
        return v;
    }

    void community() {
        on("social/getReward", Auth.ANON, r -> {
            String q = r.s("quiz").trim();
            int cls = r.i("classId");
            if (!q.isEmpty() && r.page() == 1) {
                st.add("search", obj("type", 2, "name", q));
            }
            List<JsonObject> l = st.find("quiz", o -> (cls <= 0 || gi(o, "classId") == cls)
                    && (q.isEmpty() ? !ended(o) && best(o) == null : contains(o, "quiz", q) || contains(o, "quizdescribe", q)));
            JsonObject ext = range(r);
            ext.add("classList", socialClasses());
            return ok(arr(quizViews(l, r))).ext(ext);
        });
        on("social/setRod", Auth.USER, r -> {
            JsonObject q = st.byId("quiz", r.l("quizId"));
            if (q == null) {
                return fail(0, "问题不存在");
            }
            if (gi(q, "userId") == r.uid()) {
                return fail(0, "不能抢答自己的问题");
            }
            if (ended(q) || best(q) != null) {
                return fail(0, "悬赏已结束");
            }
            if (st.first("grab", o -> gi(o, "userId") == r.uid() && gl(o, "quizId") == gl(q, "id")) != null) {
                return fail(0, "你已经抢过了");
            }
            st.add("grab", obj("userId", r.uid(), "quizId", gl(q, "id")));
            return ok("抢答成功", null);
        });
        on("social/getQuizDetails", Auth.ANON, r -> {
            JsonObject q = st.byId("quiz", r.l("quizId"));
            if (q == null) {
                return fail(0, "问题不存在");
            }
            q.addProperty("browseNum", gi(q, "browseNum") + 1);
            JsonObject sq = quizView(q, r);
            sq.addProperty("answer", gi(sq, "number"));
            List<JsonObject> answers = st.find("answer", a -> gl(a, "quizId") == gl(q, "id"));
            answers.sort(Comparator.comparingInt(a -> gb(a, "best") ? 0 : 1));
            List<JsonObject> out = new ArrayList<>();
            page(answers, r).forEach(a -> out.add(answerView(a, r)));
            JsonObject d = obj("answerNumber", answers.size());
            d.add("socialQuiz", sq);
            d.add("answerList", arr(out));
            return ok(d);
        });
        on("social/setAnswer", Auth.USER, r -> {
            JsonObject q = st.byId("quiz", r.l("quizId"));
            if (q == null) {
                return fail(0, "问题不存在");
            }
            if (!r.has("answer")) {
                return fail(0, "抱歉，内容不能为空");
            }
            if (gi(q, "userId") == r.uid()) {
                return fail(0, "不能回答自己的问题");
            }
            if (ended(q) || best(q) != null) {
                return fail(0, "悬赏已结束");
            }
            st.add("answer", obj("quizId", gl(q, "id"), "userId", r.uid(), "answer", r.s("answer"),
                    "uuid", Long.toHexString(st.random.nextLong() & Long.MAX_VALUE)));
            return ok("回答成功", null);
        });
        on("social/setComment", Auth.USER, r -> {
            JsonObject a = st.first("answer", o -> gs(o, "uuid").equals(r.s("uuid")));
            if (a == null) {
                return fail(0, "回答不存在");
            }
            if (!r.has("content")) {
                return fail(0, "抱歉，内容不能为空");
            }
            if (r.s("content").length() > 100) {
                return fail(0, "抱歉，评论字数不能超过100");
            }
            st.add("answerComment", obj("uuid", r.s("uuid"), "userId", r.uid(), "content", r.s("content")));
            return ok("评论成功", null);
        });
        on("social/giveAReward", Auth.USER, r -> {
            JsonObject a = st.first("answer", o -> gs(o, "uuid").equals(r.s("uuid")));
            JsonObject q = a == null ? null : st.byId("quiz", gl(a, "quizId"));
            if (q == null) {
                return fail(0, "回答不存在");
            }
            if (gi(q, "userId") != r.uid()) {
                return fail(0, "只有提问者才能采纳");
            }
            if (best(q) != null) {
                return fail(0, "已经采纳过答案了");
            }
            a.addProperty("best", true);
            // The reward goes to the answerer's income (the arena's 收益), not to a diamond balance.
            JsonObject author = st.byId("users", gi(a, "userId"));
            if (author != null) {
                author.addProperty("income", gi(author, "income") + gi(q, "reward"));
            }
            return ok("采纳成功", null);
        });
        on("social/setIssue", Auth.USER, r -> {
            if (!r.has("quiz")) {
                return fail(0, "请输入问题！");
            }
            if (!r.has("describe")) {
                return fail(0, "请输入描述！");
            }
            int reward = r.i("reward");
            int min = gi(st.config, "rewardMin"), max = gi(st.config, "rewardMax");
            if (r.has("reward") && (reward < min || reward > max)) {
                return fail(0, "请输入" + min + "到" + max + "范围的数值");
            }
            int hours = r.has("endTime") ? r.i("endTime") : 48;
            if (r.has("reward") && (hours < 3 || hours > 48)) {
                return fail(0, "请输入指定范围的时间！");
            }
            int cost = reward;
            JsonObject coupon = null;
            if (r.i("discountId") > 0) {
                coupon = st.first("coupon", c -> gi(c, "userId") == r.uid() && gl(c, "id") == r.l("discountId"));
                if (coupon == null || !usable(coupon) || gi(coupon, "discountState") != 6) {
                    return fail(0, "优惠券不可用");
                }
                // With a question coupon the app sends no amount: the coupon's value is the reward.
                if (!r.has("reward")) {
                    reward = gi(coupon, "discountEffect");
                }
                cost = Math.max(0, reward - gi(coupon, "discountEffect"));
            }
            if (balance(r) < cost) {
                return fail(5, "余额不足，请充值！");
            }
            if (cost > 0) {
                pay(r, cost, "悬赏提问");
            }
            if (coupon != null) {
                coupon.addProperty("isUse", 2);
            }
            st.add("quiz", obj("userId", r.uid(), "quiz", r.s("quiz"), "quizdescribe", r.s("describe"), "reward", reward, "classId", r.l("classId"),
                    "endAt", System.currentTimeMillis() + hours * 3600_000L,
                    "endTime", Store.time(System.currentTimeMillis() + hours * 3600_000L), "browseNum", 0));
            return ok("发布成功", null);
        });
        on("social/getCommunityHandpick", Auth.ANON, r -> ok(arr(quizViews(st.find("quiz", o -> gb(o, "essence") || best(o) != null), r))).ext(range(r)));
        on("social/getRanking", Auth.ANON, r -> {
            List<JsonObject> users = st.find("users", u -> gi(u, "income") > 0);
            users.sort(Comparator.comparingInt(u -> -gi(u, "income")));
            List<JsonObject> list = new ArrayList<>();
            take(users, 20).forEach(u -> list.add(obj("userName", gs(u, "userName"), "userImg", gs(u, "userImg"), "incomeMoney", gi(u, "income"))));
            int rank = r.user == null ? 0 : users.indexOf(r.user) + 1;
            JsonObject d = new JsonObject();
            d.add("rewardList", arr(list));
            d.add("rewardModel", obj("rank", rank == 0 ? "未上榜" : String.valueOf(rank), "userName", gs(r.user, "userName"),
                    "userImg", gs(r.user, "userImg"), "incomeMoney", gi(r.user, "income")));
            return ok(d).ext(range(r));
        });
        on("social/getMyReward", Auth.USER, r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : newestFirst(st.find("answer", a -> gi(a, "userId") == r.uid() && gb(a, "best")))) {
                JsonObject q = st.byId("quiz", gl(a, "quizId"));
                JsonObject v = view("quiz", pick(q, "quiz", "reward", "userId"), r);
                v.addProperty("createTime", gs(a, "createTime"));
                l.add(v);
            }
            JsonObject d = new JsonObject();
            d.add("quizsList", arr(page(l, r)));
            d.add("rewardModel", obj("incomeMoney", gi(r.user, "income"), "expendMoney", gi(r.user, "expend")));
            return ok(d);
        });
        on("social/getMyQuiz", Auth.USER, r -> {
            List<JsonObject> out = quizViews(st.find("quiz", q -> gi(q, "userId") == r.uid()), r);
            for (JsonObject v : out) {
                JsonObject q = st.byId("quiz", gl(v, "id"));
                v.addProperty("isAnswer", best(q) != null ? 2 : ended(q) ? 3 : 1);
            }
            return ok(arr(out)).ext(range(r));
        });
        on("social/getMyAnswer", Auth.USER, r -> {
            Set<Long> ids = new LinkedHashSet<>();
            st.find("grab", o -> gi(o, "userId") == r.uid()).forEach(o -> ids.add(gl(o, "quizId")));
            st.find("answer", o -> gi(o, "userId") == r.uid()).forEach(o -> ids.add(gl(o, "quizId")));
            List<JsonObject> out = quizViews(st.find("quiz", q -> ids.contains(gl(q, "id"))), r);
            for (JsonObject v : out) {
                JsonObject q = st.byId("quiz", gl(v, "id"));
                v.addProperty("isAnswer", gi(v, "isAnswer") == 2 ? 2 : 1);
                v.addProperty("answertype", best(q) != null ? 3 : ended(q) ? 2 : 1);
            }
            return ok(arr(out)).ext(range(r));
        });
        on("social/getSocialClass", Auth.ANON, r -> ok(socialClasses()));
        on("gUser/addUserIssue", Auth.USER, r -> {
            if (!vip(r)) {
                return fail(0, "VIP才能使用！");
            }
            if (!r.has("issueContent")) {
                return fail(0, "请输入内容");
            }
            st.add("issue", obj("userId", r.uid(), "issueContent", r.s("issueContent"), "answerContent", "", "sex", r.i("sex")));
            return ok("提交成功，导师会尽快回复", null);
        });
        on("gUser/getIssue", Auth.USER, r -> {
            List<JsonObject> out = new ArrayList<>();
            // notType (MyAskActivity): 1 waiting for a reply, 2 replied; absent: all
            int notType = r.i("notType");
            page(newestFirst(st.find("issue", o -> gi(o, "userId") == r.uid()
                    && (notType == 0 || (notType == 2) == !gs(o, "answerContent").isEmpty()))), r).forEach(o -> out.add(pick(o, "id", "issueContent", "answerContent", "createTime")));
            JsonObject d = new JsonObject();
            d.add("issueList", arr(out));
            return ok(d);
        });
        on("gUser/delIssue", Auth.USER, r -> st.remove("issue", o -> gi(o, "userId") == r.uid() && gl(o, "id") == r.l("ids"))
                ? ok("删除成功", null) : fail(0, "问题不存在"));
        on("gUser/feedback", Auth.ANON, r -> {
            if (!r.has("content")) {
                return fail(0, "请输入内容");
            }
            st.add("feedback", obj("userId", r.uid(), "content", r.s("content"), "phone", r.s("phone")));
            return ok("感谢您的反馈", null);
        });
    }

    // ---- E7-E12: plaza posts ----

    boolean visible(JsonObject d, Req r) {
        return gi(d, "isVisible") != 2 || gi(d, "userId") == r.uid();
    }

    boolean follows(int from, int to) {
        return from != 0 && st.first("follow", o -> gi(o, "userId") == from && gi(o, "targetId") == to) != null;
    }

    JsonObject postView(JsonObject d, Req r) {
        long id = gl(d, "id");
        JsonObject v = view("dynamic", d, r);
        JsonObject topic = st.byId("topic", gl(d, "topicId"));
        v.addProperty("topicName", gs(topic, "topicName"));
        v.addProperty("likeCount", gi(d, "likeCount") + likes("dynamic", id));
        v.addProperty("likeType", like(r.uid(), "dynamic", id) != null ? 2 : 1);
        v.addProperty("commentCount", st.count("comment", c -> gl(c, "dynamicId") == id));
        v.addProperty("isAttention", follows(r.uid(), gi(d, "userId")) ? 2 : 1);
        v.addProperty("bigImage", gs(d, "image"));
        if (topic != null) {
            v.add("topicAttentionCount", topicView(topic).get("topicAttentionCount"));
            v.add("topicDynameicCount", topicView(topic).get("topicDynameicCount"));
        }
        return v;
    }

    JsonObject topicView(JsonObject t) {
        JsonObject v = t.deepCopy();
        v.addProperty("topicAttentionCount", gi(t, "topicAttentionCount") + st.count("topicFollow", o -> gl(o, "topicId") == gl(t, "id")));
        v.addProperty("topicDynameicCount", st.count("dynamic", o -> gl(o, "topicId") == gl(t, "id")));
        return v;
    }

    JsonObject profile(int userId, Req r) {
        JsonObject u = st.byId("users", userId);
        JsonObject v = new JsonObject();
        author(v, userId);
        v.addProperty("signature", gs(u, "signature"));
        v.addProperty("userBackdrop", gs(u, "userBackdrop"));
        v.addProperty("attentionCount", st.count("follow", o -> gi(o, "userId") == userId));
        v.addProperty("fansCount", st.count("follow", o -> gi(o, "targetId") == userId));
        v.addProperty("isAttention", follows(r.uid(), userId) ? 2 : 1);
        return v;
    }

    List<JsonObject> informs(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.find("comment", c -> gi(c, "userId") != r.uid())) {
            JsonObject post = st.byId("dynamic", gl(c, "dynamicId"));
            JsonObject parent = st.byId("comment", gl(c, "commentId"));
            boolean mine = post != null && gi(post, "userId") == r.uid() || parent != null && gi(parent, "userId") == r.uid();
            if (mine) {
                JsonObject v = view("comment", pick(c, "id", "commentText", "createTime", "createdAt", "userId"), r);
                v.addProperty("content", gs(post, "content"));
                v.addProperty("image", gs(post, "image").split(",")[0]);
                v.addProperty("at", gl(c, "createdAt"));
                out.add(v);
            }
        }
        for (JsonObject l : st.find("like", o -> "dynamic".equals(gs(o, "kind")) && gi(o, "userId") != r.uid())) {
            JsonObject post = st.byId("dynamic", gl(l, "itemId"));
            if (post != null && gi(post, "userId") == r.uid()) {
                JsonObject v = view("like", pick(l, "id", "createTime", "userId"), r);
                v.addProperty("commentText", "赞了你的动态");
                v.addProperty("content", gs(post, "content"));
                v.addProperty("image", gs(post, "image").split(",")[0]);
                v.addProperty("at", gl(l, "createdAt"));
                out.add(v);
            }
        }
        out.sort(Comparator.comparingLong(o -> -gl(o, "at")));
        return out;
    }

    void plaza() {
        on("dynameic/getTopicList", Auth.ANON, r -> {
            List<JsonObject> out = new ArrayList<>();
            st.list("topic").forEach(t -> out.add(topicView(t)));
            return ok(arr(out));
        });
        on("dynameic/addTopicAttention", Auth.USER, r -> {
            if (st.byId("topic", r.l("topicId")) == null) {
                return fail(0, "话题不存在");
            }
            if (st.remove("topicFollow", o -> gi(o, "userId") == r.uid() && gl(o, "topicId") == r.l("topicId"))) {
                return ok("已取消关注", null);
            }
            st.add("topicFollow", obj("userId", r.uid(), "topicId", r.l("topicId")));
            return ok("关注成功", null);
        });
        on("dynameic/getDynameic", Auth.ANON, r -> {
            int state = r.i("dynameicState");
            int other = (int) r.l("othersUserId");
            int target = state == 3 && other == 0 ? r.uid() : other;
            Predicate<JsonObject> p;
            switch (state) {
                case 2:
                    p = d -> follows(r.uid(), gi(d, "userId"));
                    break;
                case 3:
                case 5:
                    p = d -> gi(d, "userId") == target;
                    break;
                case 4:
                    p = d -> gl(d, "topicId") == r.l("topicId");
                    break;
                default:
                    p = d -> true;
            }
            List<JsonObject> l = newestFirst(st.find("dynamic", d -> p.test(d) && visible(d, r)));
            if (state == 4 && r.i("topicType") == 1) {
                l.sort(Comparator.comparingInt(d -> -(gi(d, "likeCount") + likes("dynamic", gl(d, "id")))));
            }
            List<JsonObject> out = new ArrayList<>();
            page(l, r).forEach(d -> out.add(postView(d, r)));
            JsonObject data = (state == 3 || state == 5) && st.byId("users", target) != null ? profile(target, r) : new JsonObject();
            data.add("dynamicList", arr(out));
            long seen = gl(r.user, "informSeenAt");
            data.addProperty("informSum", r.user == null ? 0 : (int) informs(r).stream().filter(o -> gl(o, "at") > seen).count());
            data.addProperty("notice", gs(st.config, "plazaNotice"));
            data.addProperty("noticeUrl", "");
            return ok(data);
        });
        on("dynameic/getDynamicDetails", Auth.ANON, r -> {
            JsonObject d = st.byId("dynamic", r.l("dynamicId"));
            if (d == null || !visible(d, r)) {
                return fail(0, "动态不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : page(st.find("comment", c -> gl(c, "dynamicId") == gl(d, "id") && gl(c, "commentId") == 0), r)) {
                JsonObject v = view("comment", pick(c, "id", "commentText", "createTime", "userId"), r);
                v.addProperty("commentClikCount", likes("comment", gl(c, "id")));
                v.addProperty("likeType", like(r.uid(), "comment", gl(c, "id")) != null ? 2 : 1);
                List<JsonObject> replies = replies(gl(c, "id"), r);
                v.addProperty("revertNumber", replies.size());
                v.add("reverts", arr(take(replies, 4)));
                out.add(v);
            }
            JsonObject data = new JsonObject();
            data.add("dynamicModel", postView(d, r));
            data.add("commentList", arr(out));
            return ok(data);
        });
        on("dynameic/getCommentDetails", Auth.ANON, r -> {
            if (st.byId("comment", r.l("commentId")) == null) {
                return fail(0, "评论不存在");
            }
            JsonObject d = new JsonObject();
            d.add("revertList", arr(page(replies(r.l("commentId"), r), r)));
            return ok(d);
        });
        on("dynameic/addComment", Auth.USER, r -> {
            JsonObject d = st.byId("dynamic", r.l("dynamicId"));
            if (d == null || !visible(d, r)) {
                return fail(0, "动态不存在");
            }
            if (!r.has("commentText")) {
                return fail(0, "抱歉，内容不能为空");
            }
            if (r.s("commentText").length() > 100) {
                return fail(0, "抱歉，评论字数不能超过100");
            }
            long parent = r.i("commentType") >= 2 ? r.l("commentId") : 0;
            if (parent != 0 && st.first("comment", c -> gl(c, "id") == parent && gl(c, "dynamicId") == gl(d, "id")) == null) {
                return fail(0, "评论不存在");
            }
            JsonObject to = st.byId("comment", r.l("revertId") > 0 ? r.l("revertId") : parent);
            st.add("comment", obj("dynamicId", gl(d, "id"), "userId", r.uid(), "commentText", r.s("commentText"), "commentId", parent,
                    "toUserId", to == null ? 0 : gi(to, "userId")));
            return ok("评论成功", null);
        });
        on("dynameic/like", Auth.USER, r -> {
            String kind = r.i("likeType") == 2 ? "comment" : "dynamic";
            if (st.byId(kind, r.l("likeId")) == null) {
                return fail(0, "内容不存在");
            }
            if (like(r.uid(), kind, r.l("likeId")) != null) {
                return fail(0, "你已经点过赞了");
            }
            st.add("like", obj("userId", r.uid(), "kind", kind, "itemId", r.l("likeId")));
            return ok("点赞成功", likes(kind, r.l("likeId")));
        });
        on("dynameic/addDynameic", Auth.USER, r -> {
            if (!r.has("content") && !r.has("image")) {
                return fail(0, "请添加你想说的话或者想分享的图片哦~");
            }
            if (r.l("topicId") != 0 && st.byId("topic", r.l("topicId")) == null) {
                return fail(0, "话题不存在");
            }
            st.add("dynamic", obj("userId", r.uid(), "topicId", r.l("topicId"), "content", r.s("content"), "image", r.s("image"),
                    "videoUrl", r.s("videoUrl"), "address", r.s("address"), "isVisible", r.i("isVisible") == 2 ? 2 : 1, "likeCount", 0));
            return ok("发布成功", null);
        });
        on("dynameic/dynamicPrivacy", Auth.USER, r -> {
            JsonObject d = st.first("dynamic", o -> gl(o, "id") == r.l("dynamicId") && gi(o, "userId") == r.uid());
            if (d == null) {
                return fail(0, "动态不存在");
            }
            d.addProperty("isVisible", r.i("isVisible") == 2 ? 2 : 1);
            return ok("设置成功", null);
        });
        on("dynameic/delDynamic", Auth.USER, r -> {
            long id = r.l("dynamicId");
            if (!st.remove("dynamic", o -> gl(o, "id") == id && gi(o, "userId") == r.uid())) {
                return fail(0, "动态不存在");
            }
            st.remove("comment", c -> gl(c, "dynamicId") == id);
            return ok("删除成功", null);
        });
        on("dynameic/quarterly", Auth.USER, r -> {
            if (st.byId("dynamic", r.l("dynamicId")) == null) {
                return fail(0, "动态不存在");
            }
            st.add("report", obj("userId", r.uid(), "dynamicId", r.l("dynamicId"), "content", r.s("content")));
            return ok("举报成功，我们会尽快处理", null);
        });
        on("dynameic/getInform", Auth.USER, r -> {
            List<JsonObject> l = page(informs(r), r);
            r.user.addProperty("informSeenAt", System.currentTimeMillis());
            l.forEach(o -> o.remove("at"));
            return ok(arr(l));
        });
        on("dynameic/getAttention", Auth.ANON, r -> {
            int who = r.l("attentionUserId") > 0 ? (int) r.l("attentionUserId") : r.uid();
            boolean fans = r.i("attentionType") == 2;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : page(newestFirst(st.find("follow", o -> gi(o, fans ? "targetId" : "userId") == who)), r)) {
                JsonObject v = profile(gi(f, fans ? "userId" : "targetId"), r);
                out.add(v);
            }
            return ok(arr(out));
        });
        on("dynameic/addAttention", Auth.USER, r -> {
            int target = (int) r.l("attentionUserId");
            if (st.byId("users", target) == null) {
                return fail(0, "用户不存在");
            }
            if (target == r.uid()) {
                return fail(0, "不能关注自己");
            }
            boolean on = follows(r.uid(), target);
            if (r.i("attentionType") == 2) {
                if (!on) {
                    return fail(0, "还没有关注");
                }
                st.remove("follow", o -> gi(o, "userId") == r.uid() && gi(o, "targetId") == target);
                return ok("已取消关注", st.count("follow", o -> gi(o, "targetId") == target));
            }
            if (on) {
                return fail(0, "已经关注了");
            }
            st.add("follow", obj("userId", r.uid(), "targetId", target));
            return ok("关注成功", st.count("follow", o -> gi(o, "targetId") == target));
        });
    }

    List<JsonObject> replies(long commentId, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.find("comment", c -> gl(c, "commentId") == commentId)) {
            JsonObject v = view("comment", pick(c, "commentText", "createTime", "userId"), r);
            v.addProperty("commentId", commentId);
            v.addProperty("revertId", gl(c, "id"));
            v.addProperty("commentUserName", gs(v, "userName"));
            JsonObject to = st.byId("users", gi(c, "toUserId"));
            v.addProperty("recertUserName", gs(to, "userName"));
            out.add(v);
        }
        return out;
    }

    // ---- F: courses and audio ----

    boolean bought(Req r, long courseId) {
        return st.first("courseBuy", o -> gi(o, "userId") == r.uid() && gl(o, "itemId") == courseId) != null;
    }

    JsonObject courseView(JsonObject c, Req r) {
        JsonObject v = c.deepCopy();
        v.remove("lists");
        v.addProperty("isbuy", bought(r, gl(c, "id")) ? 2 : 1);
        v.addProperty("curriculumSumber", st.count("knob", k -> gl(k, "curriculumid") == gl(c, "id")));
        return v;
    }

    List<JsonObject> courses(Req r, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        st.find("course", o -> p.test(o) && sexOk(o, r)).forEach(c -> out.add(courseView(c, r)));
        return out;
    }

    boolean tagged(JsonObject c, String tag) {
        return c.has("lists") && c.getAsJsonArray("lists").contains(new JsonPrimitive(tag));
    }

    void courses() {
        on("curriculum/getHomeCurriculum", Auth.ANON, r -> {
            JsonObject d = obj("isShow", vip(r) ? 1 : 2);
            for (String tag : new String[]{"jinri", "xinke", "jinpin", "wanhuei", "isrecommend"}) {
                d.add(tag + "List", arr(courses(r, c -> tagged(c, tag))));
            }
            d.add("bookList", arr(courses(r, c -> gi(c, "curriculumType") == 5)));
            List<JsonObject> like = new ArrayList<>();
            courses(r, c -> tagged(c, "xihuan")).forEach(c -> like.add(obj("curriculumid", gl(c, "id"), "title", gs(c, "curriculumName"))));
            d.add("xihuanList", arr(like));
            List<JsonObject> free = new ArrayList<>();
            st.find("knob", k -> gb(k, "trial")).forEach(k -> free.add(pick(k, "id", "author", "createTime", "curriculumid", "image", "knobUrl", "title")));
            d.add("mianfeiList", arr(free));
            List<JsonObject> fm = new ArrayList<>();
            take(st.find("fm", o -> sexOk(o, r)), 3).forEach(o -> fm.add(pick(o, "id", "fmTitle", "fmUrl", "createTime")));
            d.add("fmList", arr(fm));
            return ok(d);
        });
        // curriculumType: 1 new, 2 today's picks, 3 boutique, 4 must-learn (the hub's lists), 5 the book club
        String[] listTags = {"", "xinke", "jinri", "jinpin", "wanhuei"};
        on("curriculum/getCurriculumList", Auth.ANON, r -> {
            int type = r.i("curriculumType");
            return ok(arr(page(courses(r, c -> type == 5 ? gi(c, "curriculumType") == 5 : type >= 1 && type <= 4 && tagged(c, listTags[type])), r)));
        });
        on("curriculum/getKnobList", Auth.ANON, r -> {
            JsonObject c = st.byId("course", r.l("curriculumid"));
            if (c == null) {
                return fail(0, "课程不存在");
            }
            c.addProperty("curriculumReadnum", gi(c, "curriculumReadnum") + 1);
            boolean open = bought(r, gl(c, "id"));
            List<JsonObject> knobs = new ArrayList<>();
            for (JsonObject k : st.find("knob", k -> gl(k, "curriculumid") == gl(c, "id"))) {
                JsonObject v = k.deepCopy();
                v.remove("trial");
                int type = gb(k, "trial") ? 2 : open ? 3 : 1;
                v.addProperty("knobType", type);
                if (type == 1) {
                    v.addProperty("knobUrl", "");
                }
                knobs.add(v);
            }
            JsonObject d = new JsonObject();
            d.add("curriculumModel", courseView(c, r));
            d.add("knobList", arr(knobs));
            return ok(d);
        });
        on("curriculum/buyCurriculum", Auth.USER, r -> {
            JsonObject c = st.byId("course", r.l("curriculumid"));
            if (c == null) {
                return fail(0, "课程不存在");
            }
            if (bought(r, gl(c, "id"))) {
                return fail(0, "您已购买该课程");
            }
            int cost = gi(c, "curriculumPrice");
            if (balance(r) < cost) {
                return fail(5, "余额不足，请充值！");
            }
            pay(r, cost, gs(c, "curriculumName"));
            st.add("courseBuy", obj("userId", r.uid(), "itemId", gl(c, "id"), "alwaysprice", cost));
            return ok("购买成功", null);
        });
        on("curriculum/buyCurriculumList", Auth.USER, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : page(newestFirst(st.find("courseBuy", o -> gi(o, "userId") == r.uid())), r)) {
                JsonObject c = st.byId("course", gl(b, "itemId"));
                JsonObject v = pick(c, "curriculumName", "curriculumImage", "curriculumAuthor", "curriculumType");
                v.addProperty("curriculumid", gl(c, "id"));
                v.addProperty("alwaysprice", gi(b, "alwaysprice"));
                v.addProperty("createTime", gs(b, "createTime"));
                out.add(v);
            }
            return ok(arr(out));
        });
        on("fm/getFmList", Auth.ANON, r -> ok(arr(page(st.find("fm", o -> sexOk(o, r)), r))));
    }

    // ---- G: images and materials ----

    void images() {
        on("face/getParent", Auth.ANON, r -> ok(arr(st.find("faceParent", o -> r.i("classType") == 0 || gi(o, "classType") == r.i("classType")))));
        on("face/getFaceClass", Auth.ANON, r -> ok(arr(st.find("faceClass", o -> gi(o, "parentId") == r.i("parentId")))));
        on("face/getFace", Auth.ANON, r -> {
            List<JsonObject> faces = new ArrayList<>();
            page(st.find("face", o -> gi(o, "faceClassId") == r.i("faceClassId")), r).forEach(o -> faces.add(pick(o, "id", "faceImage")));
            JsonObject d = obj("faceRestrictNum", remaining(r, 1), "loversRestrictNum", remaining(r, 2));
            d.add("faceList", arr(faces));
            return ok(d);
        });
        on("face/setFaceNum", Auth.USER, r -> {
            int n = r.i("downloadSum"), type = r.i("classType");
            if (n <= 0) {
                return fail(0, "请先选择图片哦！");
            }
            if (n > remaining(r, type)) {
                return fail(0, "下载次数已用完，下载更多请开通会员！");
            }
            st.add("download", obj("userId", r.uid(), "classType", type, "downloadSum", n));
            return ok("成功", remaining(r, type));
        });
        on("face/getFriend", Auth.ANON, r -> ok(arr(st.list("friendCover"))).ext(obj("memberClass", vip(r) ? 2 : 1)));
        on("face/getFriendClass", Auth.ANON, r -> ok(arr(st.list("friendClass"))));
        on("face/getFriendList", Auth.ANON, r -> ok(arr(page(st.find("friendImage", o -> gi(o, "twoClassId") == r.i("twoClassId")), r)))
                .ext(obj("friendRestrictNum", remaining(r, 3))));
        on("show/getShowOneClass/new", Auth.ANON, r -> ok(arr(st.list("showOne"))));
        on("show/getShowTwoClass", Auth.ANON, r -> {
            List<JsonObject> two = st.find("showTwo", o -> gi(o, "showOneClassId") == r.i("showOneClassId"));
            Set<Long> ids = new LinkedHashSet<>();
            two.forEach(t -> ids.add(gl(t, "id")));
            String today = Store.date(System.currentTimeMillis());
            return ok(arr(two)).ext(obj("vipNumber", st.count("show", s -> ids.contains(gl(s, "showTwoClassId")) && gi(s, "memberLockType") == 1),
                    "todayNumber", st.count("show", s -> ids.contains(gl(s, "showTwoClassId")) && gs(s, "createTime").startsWith(today))));
        });
        on("show/getShowFace", Auth.ANON, r -> ok(arr(page(views("show", st.find("show", o -> gi(o, "showTwoClassId") == r.i("showTwoClassId")), r), r))));
        on("face/getAdTime", Auth.USER, r -> ok(vip(r) ? "1" : "0"));
    }

    // ---- I2: start-up ----

    void startup() {
        on("open/getVersion", Auth.OPEN, r -> ok(st.config.getAsJsonObject("version")));
        on("open/addChannelStatistics", Auth.OPEN, r -> {
            if (st.first("channelStat", o -> gs(o, "deviceId").equals(r.s("deviceId"))) == null) {
                st.add("channelStat", obj("gChannel", r.s("gChannel"), "deviceId", r.s("deviceId")));
            }
            return ok("成功", st.count("channelStat", o -> gs(o, "gChannel").equals(r.s("gChannel"))));
        });
        on("open/getPopups", Auth.ANON, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : bySex("popup", r)) {
                JsonObject v = p.deepCopy();
                if (gi(p, "popupType") == 1 && gi(p, "skipType") == 7 && vip(r)) {
                    continue; // the open-VIP pop-up is not shown to members
                }
                out.add(v);
            }
            return ok(arr(out));
        });
        on("open/getAndroidAudit", Auth.OPEN, r -> ok(obj("checkingState", st.checkingState)));
    }
}
