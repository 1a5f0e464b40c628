/*
 * handle reads each request body and, holding the same lock as the test hooks, lets route answer
 * by path: a result is wrapped with code 0, a Refusal becomes its code and message, an unknown
 * path a bare 404 and any other runtime failure code 1. route reads a non-multipart body as a JSON
 * object, empty when absent, and outside PUBLIC_PATHS takes the user from the session cookie or
 * refuses with 10. All state is held in this instance's fields; loan and stage amounts are whole
 * yuan, quotas fen. Dates come from today(), so advanceDays shifts due dates, overdue days and
 * late fees together.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's lending server, the backend behind http.Api.ApiProvider, which can't be
 * had. It runs on the JDK's HttpServer with in-memory state and serves exactly the paths
 * ApiProvider declares, answering {code, msg, result} (code 0 = success, 10 = login required).
 * There is no SMS gateway (codes are printed to stdout), no OCR (recognised ID-card fields come
 * back empty) and no payment channel: repayment and member-fee orders stay unpaid/pending until a
 * test calls markOrderPaid / markOrderFailed / markMemberFeePaid.
 * The session started by login travels as the cookie "session" (as RetrofitUtils keeps it).
 */
public class LendingServer {

    // ---- the server's own settings, the same for every client ----
    static final int QUOTA_FEN = 500000;                 // credit line per user, in fen
    static final int MIN_LOAN = 1000;                     // yuan; loans are multiples of 100 yuan
    static final List<Integer> DEADLINE_OPTIONS = Arrays.asList(3, 6, 12);
    static final int INTEREST_PERCENT = 1;                // monthly interest on the amount borrowed
    static final int LATE_FEE_PERMILLE = 5;               // per overdue day, on the stage amount
    static final int MEMBER_FEE_FEN = 9900;
    static final String ARRIVED_LATENCY = "预计2小时内到账";
    static final long SMS_VALID_MILLIS = 10 * 60 * 1000;
    static final List<Object> SCENES = Arrays.<Object>asList(
            m("id", 1, "name", "旅游", "color", "FF6A00", "pic", ""),
            m("id", 2, "name", "教育", "color", "3F8CFF", "pic", ""),
            m("id", 3, "name", "装修", "color", "22B573", "pic", ""),
            m("id", 4, "name", "购物", "color", "E94B6A", "pic", ""));
    static final String[][] BANKS = { // code, name, card-number prefix
            {"ICBC", "工商银行", "622202"}, {"ABC", "农业银行", "622848"}, {"BOC", "中国银行", "621661"},
            {"CCB", "建设银行", "621700"}, {"CMB", "招商银行", "622588"}};
    public boolean hasNewVersion = false;                // set by tests before the app asks
    public String downloadUrl = "";
    public List<Object> ads = Arrays.<Object>asList(
            m("id", 1, "image_url", "", "redirect_url", "", "displayed", 0));

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final List<String> PUBLIC_PATHS = Arrays.asList(
            "sms/send", "user/login", "user/registered", "config", "app/version", "ad", "bank/support", "bank/info");

    static class Card { int id; String cardNo, bankName, mobile; }

    static class User {
        int uid; String mobile, session, payPwd;
        boolean idImages, face, profileSubmitted;
        JsonObject idCard, personal, occupation, contacts;
        Card card;
        int memberStatus; // 0 none, 1 paying, 2 paid
    }

    static class Stage { int id, order, principal, interest; LocalDate due; boolean repaid; }

    static class Loan {
        String id; User user; int amount, months, usedFor; String borrowTime, bankName;
        List<Stage> stages = new ArrayList<>();
    }

    static class PayOrder { String id; User user; List<Stage> stages; int status; } // 0 pending, 1 paid, 2 failed

    static class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();        // by mobile
    private final Map<String, User> sessions = new HashMap<>();     // by session id
    private final Map<String, String[]> smsCodes = new HashMap<>(); // mobile -> {code, sent millis}
    private final Map<String, Loan> loans = new LinkedHashMap<>();
    private final Map<String, PayOrder> payOrders = new HashMap<>();
    private int nextUid = 1, nextCardId = 1, nextLoanId = 10001, nextStageId = 1, nextPayOrder = 1;
    private int dayOffset;
    private String lastPayOrderId;
    private HttpServer server;

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    // ---- test hooks: the billing stand-in only changes state when a test says so ----
    public synchronized void markOrderPaid(String orderId) {
        PayOrder o = payOrders.get(orderId);
        o.status = 1;
        for (Stage s : o.stages) s.repaid = true;
    }

    public synchronized void markOrderFailed(String orderId) { payOrders.get(orderId).status = 2; }

    public synchronized void markMemberFeePaid(String mobile) { users.get(mobile).memberStatus = 2; }

    public synchronized String getSmsCode(String mobile) { String[] c = smsCodes.get(mobile); return c == null ? null : c[0]; }

    public synchronized String getLastPayOrderId() { return lastPayOrderId; }

    /** Moves the server's calendar, so stages can fall due. */
    public synchronized void advanceDays(int days) { dayOffset += days; }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> reply;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                reply = m("code", 0, "msg", "success", "result", route(path, ex, body));
            }
        } catch (Refusal r) {
            reply = m("code", r.code, "msg", r.getMessage());
        } catch (NotFound nf) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = m("code", 1, "msg", "服务器错误");
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static class NotFound extends RuntimeException { }

    private Object route(String path, HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = type != null && type.startsWith("multipart/");
        JsonObject req = multipart || body.length == 0 ? null
                : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        if (req == null) req = new JsonObject();
        User u = null;
        if (!PUBLIC_PATHS.contains(path)) {
            u = sessions.get(sessionToken(ex));
            if (u == null) throw new Refusal(10, "请先登录");
        }
        switch (path) {
            // -- login, user, pay password --
            case "sms/send": {
                String mobile = str(req, "mobile");
                if (!mobile.matches("1\\d{10}")) throw new Refusal(1, "请输入正确的手机号码");
                sendSms(mobile);
                return m();
            }
            case "user/registered":
                return m("registered", users.containsKey(str(req, "mobile")));
            case "user/login": {
                String mobile = str(req, "mobile");
                checkSms(mobile, str(req, "sms_code"));
                smsCodes.remove(mobile);
                User user = users.get(mobile);
                if (user == null) {
                    user = new User();
                    user.uid = nextUid++;
                    user.mobile = mobile;
                    users.put(mobile, user);
                }
                sessions.remove(user.session);
                user.session = UUID.randomUUID().toString().replace("-", "");
                sessions.put(user.session, user);
                ex.getResponseHeaders().add("Set-Cookie", "session=" + user.session + "; Path=/");
                return userBean(user);
            }
            case "user/info":
                return userBean(u);
            case "sms/check":
                return m("valid", smsMatches(u.mobile, str(req, "sms_code")));
            case "user/payPwd":
                if (u.payPwd != null) throw new Refusal(1, "支付密码已设置");
                u.payPwd = required(req, "pwd");
                return m();
            case "user/payPwd/reset":
                checkSms(u.mobile, str(req, "sms_code"));
                u.payPwd = required(req, "pwd");
                return m();
            // -- identity --
            case "upload/idcard":
                requireParts(ex, body, "frontImage", "backImage");
                u.idImages = true;
                return m("name", "", "id_no", "", "address", "", "expired_date", "");
            case "user/idcard":
                if (!u.idImages) throw new Refusal(1, "请先上传身份证照片");
                required(req, "name");
                required(req, "idNo");
                u.idCard = req;
                return m();
            case "upload/liveness":
                if (u.idCard == null) throw new Refusal(1, "请先完成身份证认证");
                requireParts(ex, body, "delta", "image_best", "image_env", "image_action1", "image_action2", "image_action3");
                u.face = true;
                return m();
            case "auth/identity":
                return m("user_id", u.idCard != null ? 1 : 0, "user_face", u.face ? 1 : 0,
                        "user_id_image", "", "user_face_image", "");
            // -- personal info, occupation, contacts --
            case "user/personal/save":
                required(req, "region_name");
                required(req, "address");
                u.personal = req;
                return m();
            case "user/personal": {
                JsonObject p = stored(u.personal, "个人信息");
                String[] area = area(str(p, "region_name"));
                return m("qq", str(p, "qq"), "wechat", str(p, "wechat"), "address", str(p, "address"),
                        "province_name", area[0], "city_name", area[1], "region_name", area[2],
                        "marital_status", num(p, "marital_status"), "edu_type", num(p, "edu_type"),
                        "car_status", num(p, "car_status"));
            }
            case "auth/occupation/save":
                required(req, "companyName");
                required(req, "regionName");
                u.occupation = req;
                return m();
            case "auth/occupation": {
                JsonObject o = stored(u.occupation, "职业信息");
                String[] area = area(str(o, "regionName"));
                return m("job_type", num(o, "jobType"), "income_level", num(o, "incomeLevel"),
                        "company_name", str(o, "companyName"), "province_name", area[0], "city_name", area[1],
                        "region_name", area[2], "company_address", str(o, "companyAddress"), "company_tel", str(o, "companyTel"));
            }
            case "contacts/save":
                required(req, "kinshipMobile");
                required(req, "socialshipMobile");
                u.contacts = req;
                return m();
            case "contacts/get": {
                JsonObject c = stored(u.contacts, "联系人");
                return m("kinship", num(c, "kinship"), "kinship_name", str(c, "kinshipName"), "kinship_mobile", str(c, "kinshipMobile"),
                        "socialship", num(c, "socialship"), "socialship_name", str(c, "socialshipName"),
                        "socialship_mobile", str(c, "socialshipMobile"));
            }
            case "auth/personal":
                return m("base_status", u.personal != null ? 1 : 0, "job_status", u.occupation != null ? 1 : 0,
                        "contact_status", u.contacts != null ? 1 : 0);
            case "auth/personal/submit":
                if (u.personal == null || u.occupation == null || u.contacts == null)
                    throw new Refusal(1, "请先完善个人信息、职业信息和联系人");
                u.profileSubmitted = true;
                return m();
            case "auth/list": {
                // Only the personal-info item can be submitted to this server; the others are third-party
                // pages (each named after the page LoanAuthActivity opens), so they stay unsubmitted (0).
                List<Object> list = new ArrayList<>();
                list.add(m("authType", 2, "name", "个人信息", "authStatus", u.profileSubmitted ? 1 : 0));
                Object[] others = {1, "资料认证", 3, "银行认证", 4, "支付宝", 7, "补充信息", 8, "关系认证", 11, "号码认证"};
                for (int i = 0; i < others.length; i += 2)
                    list.add(m("authType", others[i], "name", others[i + 1], "authStatus", 0));
                return list;
            }
            case "auth/apply":
                if (!identityDone(u)) throw new Refusal(12, "请先完成身份认证");
                if (!u.profileSubmitted) throw new Refusal(21, "请先完善个人信息");
                return m("tips", "借款认证已提交，可借额度" + leftQuota(u) / 100 + "元");
            // -- bank cards --
            case "bank/support": {
                List<Object> list = new ArrayList<>();
                for (String[] b : BANKS) list.add(m("bank_code", b[0], "bank_name", b[1]));
                return m("bank_list", list);
            }
            case "bank/info":
                for (String[] b : BANKS)
                    if (str(req, "card_no").startsWith(b[2])) return m("bank_code", b[0], "bank_name", b[1]);
                throw new Refusal(1, "无法识别该卡，请选择所属银行");
            case "bank/bindSms":
                bank(str(req, "bankCode"));
                if (!str(req, "cardNo").matches("\\d{16,19}")) throw new Refusal(1, "请输入正确的银行卡号码");
                if (!str(req, "mobile").matches("1\\d{10}")) throw new Refusal(1, "请输入正确的手机号码");
                sendSms(str(req, "mobile"));
                return m();
            case "bank/bind": {
                String[] b = bank(str(req, "bankCode"));
                checkSms(str(req, "mobile"), str(req, "smsCode"));
                Card c = new Card();
                c.id = nextCardId++;
                c.cardNo = required(req, "cardNo");
                c.bankName = b[1];
                c.mobile = str(req, "mobile");
                u.card = c;
                return m();
            }
            case "bank/bound":
                card(u);
                return m("card_no", "**** **** **** " + tail(u.card.cardNo), "bank_name", u.card.bankName);
            case "bank/confirmSms":
                sendSms(card(u).mobile);
                return m();
            case "bank/confirm":
                checkSms(card(u).mobile, str(req, "smsCode"));
                return m();
            case "user/cards": {
                List<Object> list = new ArrayList<>();
                if (u.card != null) list.add(m("id", u.card.id, "format_bank_name", cardName(u.card)));
                return m("bank_list", list);
            }
            // -- loans --
            case "loan/signing": {
                checkSigning(u);
                int quota = leftQuota(u);
                boolean closed = quota < MIN_LOAN * 100;
                int month = closed ? 0 : plan(quota / 10000 * 100, DEADLINE_OPTIONS.get(0)).get(0)[2] * 100;
                return m("bind_bank_card", cardName(u.card), "has_pay_pwd", u.payPwd != null, "left_quota", quota,
                        "deadline_options", DEADLINE_OPTIONS, "month_repayment", month, "close_loan", closed,
                        "tips", closed ? "可用额度不足" : "");
            }
            case "loan/plan": {
                int amount = amount(req);
                int months = months(req);
                List<int[]> plan = plan(amount, months);
                List<Object> detail = new ArrayList<>();
                int total = 0;
                for (int i = 0; i < plan.size(); i++) {
                    total += plan.get(i)[2];
                    detail.add(m("period", i + 1, "date", today().plusMonths(i + 1).format(DAY), "amount", plan.get(i)[2] * 100));
                }
                return m("month_repayment", plan.get(0)[2], "insurance_money", 0, "total_repayment", total * 100,
                        "month_repayment_detail", detail);
            }
            case "loan/apply": {
                checkSigning(u);
                int amount = amount(req);
                int months = months(req);
                if (u.payPwd == null) throw new Refusal(20, "请先设置支付密码");
                if (!u.payPwd.equals(str(req, "pwd"))) throw new Refusal(1, "支付密码错误");
                if (amount * 100 > leftQuota(u)) throw new Refusal(1, "可用额度不足");
                Loan loan = new Loan();
                loan.id = String.valueOf(nextLoanId++);
                loan.user = u;
                loan.amount = amount;
                loan.months = months;
                loan.usedFor = num(req, "usedFor");
                loan.borrowTime = LocalDateTime.now().plusDays(dayOffset).format(TIME);
                loan.bankName = cardName(u.card);
                List<int[]> plan = plan(amount, months);
                for (int i = 0; i < months; i++) {
                    Stage s = new Stage();
                    s.id = nextStageId++;
                    s.order = i + 1;
                    s.principal = plan.get(i)[0];
                    s.interest = plan.get(i)[1];
                    s.due = today().plusMonths(i + 1);
                    loan.stages.add(s);
                }
                loans.put(loan.id, loan);
                return m("id", loan.id);
            }
            case "loan/notes": {
                List<Loan> mine = new ArrayList<>();
                for (Loan l : loans.values()) if (l.user == u) mine.add(0, l);
                int page = Math.max(1, num(req, "p")), from = Math.min((page - 1) * 10, mine.size());
                int to = Math.min(from + 10, mine.size());
                List<Object> list = new ArrayList<>();
                for (Loan l : mine.subList(from, to)) list.add(orderBean(l));
                return m("order_list", list, "has_more", to < mine.size());
            }
            case "order/loan": {
                Loan l = loan(u, req);
                Map<String, Object> scene = scene(l.usedFor);
                return m("id", l.id, "amount", l.amount, "month", l.months, "borrow_time", l.borrowTime,
                        "return_time", l.stages.get(0).due.format(DAY), "bank_name", l.bankName,
                        "arrived_latency", ARRIVED_LATENCY, "color", scene.get("color"), "pic", scene.get("pic"),
                        "repayment_principa", sum(l.stages, 0), "repayment_interest", sum(l.stages, 1));
            }
            case "order/repayment":
            case "order/overdue": {
                List<Object> list = new ArrayList<>();
                for (Loan l : loans.values()) {
                    if (l.user != u || unpaid(l).isEmpty()) continue;
                    if (overdue(l).isEmpty() == path.equals("order/repayment")) list.add(orderBean(l));
                }
                return m("order_list", list, "has_more", false);
            }
            case "stages/list": {
                Loan l = loan(u, req);
                List<Object> list = new ArrayList<>();
                for (Stage s : l.stages) list.add(stageBean(l, s));
                return m("plan_list", list);
            }
            case "stages/current":
            case "stages/overdue": {
                Loan l = loan(u, req);
                List<Stage> due = path.equals("stages/current") ? unpaid(l) : overdue(l);
                if (due.isEmpty()) throw new Refusal(1, "没有待还的分期");
                return stageBean(l, due.get(0));
            }
            case "contract/get": {
                Loan l = loan(u, req);
                List<Stage> unpaid = unpaid(l);
                int total = sum(l.stages, 0) + sum(l.stages, 1);
                int left = sum(unpaid, 0) + sum(unpaid, 1);
                String status = status(l);
                return m("bill_info", m("sum_amount", left + lateFees(unpaid), "total_repayment", total, "total_penalty", 0,
                                "total_latefees", lateFees(unpaid), "status", status),
                        "base_info", m("id", Long.parseLong(l.id), "loan_amount_fee", l.amount, "month", l.months,
                                "borrow_time", l.borrowTime, "left_loan_repayment", left, "total_paied_repayment", total - left,
                                "type", scene(l.usedFor).get("name")),
                        "extra_info", m("repayment_principal", sum(l.stages, 0), "repayment_interest", sum(l.stages, 1),
                                "total_repayment", total, "left_amount_fee", sum(unpaid, 0), "status", status));
            }
            // -- repayment (billing stand-in: orders stay pending until a test marks them) --
            case "repay/allData": {
                Loan l = loan(u, req);
                List<Stage> unpaid = unpaid(l);
                int principal = sum(unpaid, 0), interest = sum(unpaid, 1), late = lateFees(unpaid);
                return m("order_id", l.id, "bank_name", cardName(u.card), "repayment_principal", principal,
                        "repayment_interest", interest, "late_fees", late, "penalty", 0, "remit", 0,
                        "total_repayment", principal + interest, "sum_amount", principal + interest + late);
            }
            case "repay/current":
            case "repay/overdue":
            case "repay/all": {
                Loan l = loan(u, req);
                if (u.payPwd == null) throw new Refusal(20, "请先设置支付密码");
                if (!u.payPwd.equals(str(req, "pwd"))) throw new Refusal(1, "支付密码错误");
                card(u);
                if (!str(req, "bankId").isEmpty() && !str(req, "bankId").equals(String.valueOf(u.card.id)))
                    throw new Refusal(1, "银行卡不存在");
                // repay/current and repay/overdue charge the one stage their detail screen shows.
                List<Stage> due = path.equals("repay/overdue") ? overdue(l) : unpaid(l);
                List<Stage> stages = path.equals("repay/all") ? due : due.subList(0, Math.min(1, due.size()));
                if (stages.isEmpty()) throw new Refusal(1, "没有待还的分期");
                for (PayOrder o : payOrders.values())
                    if (o.status == 0 && !Collections.disjoint(o.stages, stages))
                        throw new Refusal(1, "还款处理中，请稍后");
                PayOrder o = new PayOrder();
                o.id = "Y" + (nextPayOrder++);
                o.user = u;
                o.stages = new ArrayList<>(stages);
                payOrders.put(o.id, o);
                lastPayOrderId = o.id;
                return m("yborder_id", o.id);
            }
            case "pay/query": {
                PayOrder o = payOrders.get(str(req, "yborderId"));
                if (o == null || o.user != u) throw new Refusal(1, "还款订单不存在");
                if (o.status == 0) throw new Refusal(2, "扣款处理中");
                if (o.status == 2) throw new Refusal(1, "扣款失败");
                return m();
            }
            case "member/info":
                return m("hy_fee", MEMBER_FEE_FEN, "left_quota", leftQuota(u));
            case "member/pay":
                if (u.memberStatus != 0) throw new Refusal(1, "会员费已提交支付");
                u.memberStatus = 1;
                return m();
            case "member/query":
                if (u.memberStatus == 0) throw new Refusal(1, "没有会员费订单");
                return m("payStatus", u.memberStatus == 1 ? 1 : 2, "bankStatus", u.memberStatus == 1 ? 0 : 1);
            // -- settings --
            case "config":
                return m("scene", SCENES);
            case "app/version":
                return m("has_new_version", hasNewVersion, "download_url", downloadUrl);
            case "ad":
                return m("diversion_list", ads);
            default:
                throw new NotFound();
        }
    }

    // ---- helpers ----
    private void sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[LendingServer] SMS code for " + mobile + ": " + code);
    }

    private boolean smsMatches(String mobile, String code) {
        String[] c = smsCodes.get(mobile);
        return c != null && c[0].equals(code) && System.currentTimeMillis() - Long.parseLong(c[1]) < SMS_VALID_MILLIS;
    }

    private void checkSms(String mobile, String code) {
        if (!smsMatches(mobile, code)) throw new Refusal(1, "验证码错误或已过期");
    }

    private static boolean identityDone(User u) { return u.idCard != null && u.face; }

    private void checkSigning(User u) {
        if (!identityDone(u)) throw new Refusal(12, "请先完成身份认证");
        if (u.card == null) throw new Refusal(19, "请先绑定银行卡");
        if (!u.profileSubmitted) throw new Refusal(21, "请先完善个人信息");
    }

    private Map<String, Object> userBean(User u) {
        return m("uid", u.uid, "mobile", u.mobile, "has_pay_pwd", u.payPwd != null,
                "auth", m("ID", identityDone(u) ? 1 : 0, "mobile", 0, "profile", u.profileSubmitted ? 1 : 0,
                        "zhima", 0, "alipay", 0, "fund", 0, "insure", 0, "zx", 0));
    }

    /** Per month {principal, interest, total} in yuan; the last month takes the remainder. */
    static List<int[]> plan(int amount, int months) {
        List<int[]> plan = new ArrayList<>();
        int interest = amount * INTEREST_PERCENT / 100;
        for (int i = 0; i < months; i++) {
            int principal = amount / months + (i == months - 1 ? amount % months : 0);
            plan.add(new int[]{principal, interest, principal + interest});
        }
        return plan;
    }

    private int amount(JsonObject req) {
        int amount = num(req, "loan");
        if (amount < MIN_LOAN || amount % 100 != 0) throw new Refusal(1, "借款金额须不低于" + MIN_LOAN + "元且为100的整数倍");
        return amount;
    }

    private int months(JsonObject req) {
        int months = num(req, "month");
        if (!DEADLINE_OPTIONS.contains(months)) throw new Refusal(1, "借款期数不正确");
        return months;
    }

    private int leftQuota(User u) {
        int owed = 0;
        for (Loan l : loans.values()) if (l.user == u) owed += sum(unpaid(l), 0);
        return Math.max(0, QUOTA_FEN - owed * 100);
    }

    private LocalDate today() { return LocalDate.now().plusDays(dayOffset); }

    private List<Stage> unpaid(Loan l) {
        List<Stage> list = new ArrayList<>();
        for (Stage s : l.stages) if (!s.repaid) list.add(s);
        return list;
    }

    private List<Stage> overdue(Loan l) {
        List<Stage> list = new ArrayList<>();
        for (Stage s : unpaid(l)) if (overdueDays(s) > 0) list.add(s);
        return list;
    }

    private int overdueDays(Stage s) {
        return s.repaid ? 0 : (int) Math.max(0, ChronoUnit.DAYS.between(s.due, today()));
    }

    private int lateFee(Stage s) { return (s.principal + s.interest) * LATE_FEE_PERMILLE * overdueDays(s) / 1000; }

    private int lateFees(List<Stage> stages) {
        int fees = 0;
        for (Stage s : stages) fees += lateFee(s);
        return fees;
    }

    /** Sum of principal (what 0) or interest (what 1) over the stages. */
    private static int sum(List<Stage> stages, int what) {
        int total = 0;
        for (Stage s : stages) total += what == 0 ? s.principal : s.interest;
        return total;
    }

    private String status(Loan l) {
        return unpaid(l).isEmpty() ? "已结清" : overdue(l).isEmpty() ? "还款中" : "已逾期";
    }

    private Map<String, Object> orderBean(Loan l) {
        List<Stage> unpaid = unpaid(l);
        int overdueDays = unpaid.isEmpty() ? 0 : overdueDays(unpaid.get(0));
        Stage next = unpaid.isEmpty() ? l.stages.get(l.stages.size() - 1) : unpaid.get(0);
        return m("id", l.id, "loan_amount_fee", l.amount, "month", l.months, "borrow_time", l.borrowTime,
                "repayment_time", next.due.format(DAY), "total_repayment", sum(l.stages, 0) + sum(l.stages, 1),
                "overdue_days", overdueDays, "order_type", unpaid.isEmpty() ? 3 : overdueDays > 0 ? 2 : 1, "status", status(l));
    }

    private Map<String, Object> stageBean(Loan l, Stage s) {
        int amount = s.principal + s.interest + lateFee(s);
        return m("id", s.id, "order_id", l.id, "plan_order", s.order, "bank_name", l.bankName,
                "repayment_time", s.due.format(DAY), "left_days", s.repaid ? 0 : Math.max(0, ChronoUnit.DAYS.between(today(), s.due)),
                "overdue_days", overdueDays(s), "repayment_principal", s.principal, "repayment_interest", s.interest,
                "late_fees", lateFee(s), "penalty", 0, "remit", 0, "total_repayment", amount, "sum_amount", s.repaid ? 0 : amount);
    }

    private Loan loan(User u, JsonObject req) {
        Loan l = loans.get(str(req, "id"));
        if (l == null || l.user != u) throw new Refusal(1, "借款不存在");
        return l;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> scene(int id) {
        for (Object s : SCENES) if (((Map<String, Object>) s).get("id").equals(id)) return (Map<String, Object>) s;
        return (Map<String, Object>) SCENES.get(0);
    }

    private static String[] bank(String code) {
        for (String[] b : BANKS) if (b[0].equals(code)) return b;
        throw new Refusal(1, "请选择所属银行");
    }

    private static Card card(User u) {
        if (u.card == null) throw new Refusal(19, "请先绑定银行卡");
        return u.card;
    }

    private static String cardName(Card c) { return c == null ? "" : c.bankName + "(" + tail(c.cardNo) + ")"; }

    private static String tail(String cardNo) { return cardNo.substring(Math.max(0, cardNo.length() - 4)); }

    private static JsonObject stored(JsonObject o, String what) {
        if (o == null) throw new Refusal(1, "尚未提交" + what);
        return o;
    }

    /** "province-city-district" as the region pickers send it. */
    private static String[] area(String region) {
        String[] parts = Arrays.copyOf(region.split("-", 3), 3);
        for (int i = 0; i < 3; i++) if (parts[i] == null) parts[i] = "";
        return parts;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String required(JsonObject o, String key) {
        String v = str(o, key);
        if (v.isEmpty()) throw new Refusal(1, "缺少参数 " + key);
        return v;
    }

    /** Checks that every named multipart form part arrived with content. */
    private static void requireParts(HttpExchange ex, byte[] body, String... names) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) throw new Refusal(1, "上传格式错误");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        List<String> found = new ArrayList<>();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            if (part.length() - headEnd - 4 - 2 > 0) found.add(name); // content minus the trailing CRLF
        }
        for (String n : names) if (!found.contains(n)) throw new Refusal(1, "上传不完整，缺少 " + n);
    }

    private static String sessionToken(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null)
            for (String header : cookies)
                for (String c : header.split(";"))
                    if (c.trim().startsWith("session=")) return c.trim().substring(8);
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
