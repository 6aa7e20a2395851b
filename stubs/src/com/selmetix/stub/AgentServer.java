// Stand-in for the agent server: answers the app's protocol on 127.0.0.1:8580, computed from the
// data file (stubs/agent-data.json, or the path in system property agent.data) and in-memory state.
// Used by the tests (AgentServer.start() / stop()) and by the README's start command (main).
package com.selmetix.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AgentServer {

    public static final int PORT = 8580;

    private static final String LETTERS = "MKTSWBD";   // counter digit i+1 is LETTERS.charAt(i)
    private static final String[] GAMES = {"magnum", "1+3d", "toto", "sg", "sarawak", "sabah", "sandakan"};
    private static final String[] GAME_NAMES = {"Magnum 4D", "Da Ma Cai 1+3D", "Sports Toto", "Singapore 4D",
            "Sarawak Cash Sweep", "Sabah 88", "Sandakan STC"};
    private static final Map<String, String> ORDER_TYPE_PREFIX = Map.of("1", "D#", "2", "", "3", "D", "4", "#", "5", "T#");
    private static final Set<String> FUNCS = Set.of("activation", "agent_credit_limit", "announcement", "auto_ticket",
            "cancel_order", "change_pwd", "default_drawdate", "default_drawdate_info", "default_drawday_list",
            "delete_auto_ticket", "edit_order", "help", "history", "history_draw_date", "history_draw_date_autoticket",
            "history_draw_date_multidate", "history_draw_date_resendsnv", "history_draw_date_resendso",
            "history_draw_date_so", "history_draw_date_void", "history_invoice_list", "login", "login_dual", "order",
            "order_thai", "pekkong", "result", "update_ordertype", "winlose");
    private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("dd/MM");
    private static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("dd/MM/yy");
    private static final DateTimeFormatter DDMMYY = DateTimeFormatter.ofPattern("ddMMyy");
    private static final DateTimeFormatter DDMM = DateTimeFormatter.ofPattern("ddMM");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter DAY_TEXT = DateTimeFormatter.ofPattern("dd/MM/yyyy (EEE)", Locale.ENGLISH);

    private static AgentServer instance;

    // ---- data file model (field names are the JSON keys) ----
    static class Data {
        int drawDays = 3;
        Map<String, String> schedule = new HashMap<>();      // DayOfWeek name -> counter letters
        GdApi gdApi;
        List<Account> accounts = new ArrayList<>();
        List<String> announcement = new ArrayList<>(), help = new ArrayList<>(), soldOut = new ArrayList<>();
        List<AutoTicket> autoTickets = new ArrayList<>();
        List<Entry> pekkong = new ArrayList<>();
        Map<String, Map<String, Game>> results = new HashMap<>();   // yyyy-MM-dd -> game key -> numbers
    }
    static class GdApi { String apiUser, apiPass; }
    static class Account {
        String loginId, password, tag, agentName, orderType, informat;
        String apiLogin;   // a GDLOTTO account's encrypted API login, opaque here
        BigDecimal creditLimit = BigDecimal.ZERO;
        List<Other> others = new ArrayList<>();
    }
    static class Other { String gameType, domain, loginId; }
    static class AutoTicket { String no, loginId; List<String> days = new ArrayList<>(), lines = new ArrayList<>(); }
    static class Entry { String name, number; }
    static class Game {
        String first, second, third, sixD, firstAlp, secondAlp, thirdAlp;
        List<String> special = new ArrayList<>(), consolation = new ArrayList<>(), fiveD;
        Boolean isAToM;
    }

    // ---- kept state ----
    record Bet(String counters, String number, List<BigDecimal> amounts, boolean soldOut) {
        BigDecimal perDraw() {   // sold-out bets are kept with no stake
            return soldOut ? BigDecimal.ZERO : amounts.stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        }
    }
    static class Order {
        int inv; String loginId, mobile, drawField; LocalDateTime placed; List<LocalDate> draws; List<Bet> bets; boolean cancelled;
        BigDecimal total() {
            BigDecimal t = BigDecimal.ZERO;
            for (Bet b : bets) t = t.add(b.perDraw().multiply(BigDecimal.valueOf((long) b.counters().length() * draws.size())));
            return t;
        }
        boolean hasSoldOut() { return bets.stream().anyMatch(Bet::soldOut); }
    }
    /** A refusal; the reply is "Sorry, " + message. */
    @SuppressWarnings("serial")
    static class Sorry extends RuntimeException { Sorry(String m) { super(m); } }

    private final HttpServer server;
    private Data data;
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, String[]> sessions = new HashMap<>();   // GD sessionID -> {user, token}
    private int nextInv;

    /** Starts the server if needed, then reloads the data file and clears all kept state. */
    public static synchronized AgentServer start() {
        try {
            Data d = load();
            if (instance == null) instance = new AgentServer();
            instance.reset(d);
            return instance;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void stop() {
        synchronized (AgentServer.class) {
            server.stop(0);
            if (instance == this) instance = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Agent server stand-in on http://127.0.0.1:" + PORT + " (data " + dataPath().toAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    private AgentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    private static Path dataPath() { return Path.of(System.getProperty("agent.data", "stubs/agent-data.json")); }

    private static Data load() throws IOException {
        try (Reader r = Files.newBufferedReader(dataPath(), UTF_8)) {
            return new Gson().fromJson(r, Data.class);
        }
    }

    private synchronized void reset(Data d) {
        data = d; orders.clear(); sessions.clear(); nextInv = 1001;
    }

    // ---- HTTP ----
    private void exchange(HttpExchange ex) throws IOException {
        String type = "text/plain; charset=UTF-8", reply;
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            synchronized (this) {
                switch (path) {
                    case "/agent/service" -> reply = service(body);
                    case "/result" -> {
                        reply = resultJson(q.get("date"));
                        if (reply.startsWith("{")) type = "application/json; charset=UTF-8";
                    }
                    case "/betLogin.aspx" -> { reply = gdLogin(query(body)); type = "text/xml; charset=UTF-8"; }
                    case "/wap/main.aspx" -> { reply = gdMain(q); type = "text/html; charset=UTF-8"; }
                    default -> { status = 404; reply = "Not found: " + path; }
                }
            }
        } catch (RuntimeException e) {
            status = 500; reply = "Exception: " + e;
        }
        byte[] bytes = reply.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            m.put(URLDecoder.decode(p[0], UTF_8), p.length > 1 ? URLDecoder.decode(p[1], UTF_8) : "");
        }
        return m;
    }

    /** Body "func,loginId[,reqStr]". */
    private String service(String body) {
        String[] p = body.split(",", 3);
        String func = p[0].trim(), id = p.length > 1 ? p[1].trim() : "", req = p.length > 2 ? p[2].trim() : "";
        if (!FUNCS.contains(func)) return "Sorry, unknown function " + func;
        Account a = account(id);
        boolean passwordOk = a != null && a.password.equals(req);
        if (func.equals("activation")) return activation(a, req);
        if (func.equals("login_dual")) return passwordOk ? "Success," + info(a) + others(a) : "Fail: wrong login id or password";
        if (func.equals("login")) return passwordOk ? "Success," + info(a) : "Sorry, wrong login id or password";
        if (a == null) return "Sorry, unknown agent";
        try {
            return switch (func) {
                case "agent_credit_limit" -> a.loginId + "#" + money(available(a));
                case "announcement" -> String.join("\n", data.announcement);
                case "help" -> String.join("\n", data.help);
                case "default_drawday_list" -> drawDayList();
                case "default_drawdate" -> nextDraws(1).get(0).format(DDMMYY);
                case "default_drawdate_info" -> { LocalDate d = nextDraws(1).get(0); yield d.format(DDMMYY) + "," + countersOn(d); }
                case "order", "order_thai" -> order(a, req);
                case "edit_order" -> editOrder(a, req);
                case "cancel_order" -> cancelOrder(a, req);
                case "history" -> history(a, req);
                case "history_invoice_list" -> invoiceList(a, req);
                case "winlose" -> winlose(a, req);
                case "result" -> resultText(req);
                case "change_pwd" -> changePassword(a, req);
                case "auto_ticket" -> autos(a, t -> true).stream()
                        .map(t -> autoText(t) + "\nNo#" + t.no + "\n***").collect(Collectors.joining("\n"));
                case "delete_auto_ticket" -> data.autoTickets.removeIf(t -> t.loginId.equals(a.loginId) && t.no.equals(req))
                        ? "Auto ticket " + req + " deleted" : "Auto ticket " + req + " not found";
                case "pekkong" -> pekkong(req);
                case "update_ordertype" -> { if (!req.matches("[1-5]")) throw new Sorry("invalid order type"); a.orderType = req; yield "Success"; }
                default -> drawDateHistory(a, func, req);   // history_draw_date*
            };
        } catch (Sorry s) {
            return "Sorry, " + s.getMessage();
        }
    }

    // ---- accounts ----
    private Account account(String id) {
        return data.accounts.stream().filter(a -> a.loginId.equals(id)).findFirst().orElse(null);
    }

    private static String info(Account a) { return a.agentName + "," + a.orderType + "," + a.informat; }

    /** "@gameType,domain,loginId,password,agentName[,apiLogin for GDLOTTO]" per other account (SecondFragment.setDualAccountInfo). */
    private String others(Account a) {
        StringBuilder sb = new StringBuilder();
        for (Other o : a.others) {
            Account t = account(o.loginId);
            if (t == null) continue;
            sb.append('@').append(o.gameType).append(',').append(o.domain).append(',')
                    .append(t.loginId).append(',').append(t.password).append(',').append(t.agentName);
            if (o.gameType.equals("GDLOTTO")) sb.append(',').append(t.apiLogin);
        }
        return sb.toString();
    }

    /** reqStr "password,,,checkTag,tag". */
    private String activation(Account a, String req) {
        String[] f = req.split(",", -1);
        if (a == null) return "Fail: wrong login";
        if (!a.password.equals(f[0])) return "Fail: wrong password";
        boolean checkTag = f.length > 3 && "true".equalsIgnoreCase(f[3].trim());
        if (checkTag && !(f.length > 4 && f[4].trim().equals(a.tag))) return "Fail: wrong tag";
        return "Success," + a.loginId + "," + info(a) + others(a);
    }

    private String changePassword(Account a, String req) {
        String[] f = req.split(",", -1);
        if (f.length < 2 || !a.password.equals(f[0])) return "Sorry, old password is wrong";
        if (f[1].isBlank() || f[1].contains("@")) return "Sorry, invalid new password";
        a.password = f[1];
        return "Success, password changed";
    }

    private BigDecimal available(Account a) {
        BigDecimal used = mine(a, o -> !o.cancelled).stream().map(Order::total).reduce(BigDecimal.ZERO, BigDecimal::add);
        return a.creditLimit.subtract(used);
    }

    // ---- draw schedule ----
    private String countersOn(LocalDate d) { return data.schedule.getOrDefault(d.getDayOfWeek().name(), ""); }

    /** The next n draw dates, today included. */
    private List<LocalDate> nextDraws(int n) {
        List<LocalDate> l = new ArrayList<>();
        LocalDate d = LocalDate.now();
        for (int i = 0; i < 400 && l.size() < n; i++, d = d.plusDays(1)) if (!countersOn(d).isEmpty()) l.add(d);
        if (l.size() < n) throw new Sorry("no draw scheduled");
        return l;
    }

    private String drawDayList() {
        List<LocalDate> ds = nextDraws(data.drawDays);
        StringJoiner days = new StringJoiner(","), ctrs = new StringJoiner(",");
        for (int i = 0; i < ds.size(); i++) { days.add(String.valueOf(i + 1)); ctrs.add(countersOn(ds.get(i))); }
        return days + "#" + ctrs;
    }

    /** ddMMyy, or ddMM for this year. */
    private static LocalDate date(String s) {
        s = s.trim();
        try {
            if (s.matches("\\d{4}|\\d{6}")) {
                int year = s.length() == 6 ? 2000 + Integer.parseInt(s.substring(4)) : LocalDate.now().getYear();
                return LocalDate.of(year, Integer.parseInt(s.substring(2, 4)), Integer.parseInt(s.substring(0, 2)));
            }
        } catch (DateTimeException e) { /* refused below */ }
        throw new Sorry("invalid date " + s);
    }

    /** First order field after any order-type prefix (D#, D, #, T#): empty (next draw), 1-9 (next n draws) or ddMM/ddMMyy. */
    private List<LocalDate> drawsFor(String f) {
        if (f.isEmpty()) return nextDraws(1);
        if (f.matches("[1-9]")) return nextDraws(Integer.parseInt(f));
        if (!f.matches("\\d{4}|\\d{6}")) throw new Sorry("invalid draw day or date " + f);
        LocalDate d = date(f);
        if (f.length() == 4 && d.isBefore(LocalDate.now())) d = d.plusYears(1);   // ddMM: the next such day
        if (d.isBefore(LocalDate.now())) throw new Sorry("draw date " + d.format(FULL) + " is over");
        if (countersOn(d).isEmpty()) throw new Sorry(d.format(FULL) + " is not a draw date");
        return List.of(d);
    }

    // ---- orders ----
    private String order(Account a, String req) {
        String[] t = req.split(",", -1);
        Order o = new Order();
        o.drawField = t[0].trim().replaceFirst("^[A-Za-z#]+", "");
        o.draws = drawsFor(o.drawField);
        o.bets = new ArrayList<>();
        o.mobile = "";
        String counters = "M";
        boolean apk = false;   // the order screens end with APK and read "ticket;invNo"
        for (int i = 1; i < t.length; i++) {
            String s = t[i].trim();
            if (s.isEmpty()) continue;
            if (s.equalsIgnoreCase("APK")) { apk = true; break; }
            if (s.matches("\\d{8,}")) o.mobile = s;
            else if (s.matches("\\d{1,7}")) counters = counters(s);
            else if (s.contains("#")) o.bets.add(bet(counters, s));
            else throw new Sorry("invalid entry " + s);
        }
        if (o.bets.isEmpty()) throw new Sorry("no valid bet");
        BigDecimal avail = available(a);
        if (o.total().compareTo(avail) > 0) throw new Sorry("credit limit exceeded, available " + money(avail));
        o.inv = nextInv++; o.loginId = a.loginId; o.placed = LocalDateTime.now();
        orders.add(o);
        return apk ? ticket(o) + ";" + o.inv : ticket(o);
    }

    /** Counter digits to letters in MKTSWBD order: "31" -> "MT". */
    private static String counters(String digits) {
        if (!digits.matches("[1-7]+")) throw new Sorry("invalid counter " + digits);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LETTERS.length(); i++) if (digits.indexOf('1' + i) >= 0) sb.append(LETTERS.charAt(i));
        return sb.toString();
    }

    private Bet bet(String counters, String s) {
        String[] p = s.split("#", -1);
        if (!p[0].matches("\\*{0,2}\\d{2,6}\\*{0,2}")) throw new Sorry("invalid number " + p[0]);
        if (p.length > 6) throw new Sorry("too many amounts in " + s);
        List<BigDecimal> amounts = new ArrayList<>();
        for (int i = 1; i < p.length; i++) {
            try {
                BigDecimal v = p[i].isBlank() ? BigDecimal.ZERO : new BigDecimal(p[i].trim());
                if (v.signum() < 0) throw new NumberFormatException();
                amounts.add(v);
            } catch (NumberFormatException e) { throw new Sorry("invalid amount in " + s); }
        }
        if (amounts.stream().allMatch(v -> v.signum() == 0)) throw new Sorry("no amount for " + p[0]);
        return new Bet(counters, p[0], amounts, data.soldOut.contains(digits(p[0])));
    }

    private static String digits(String number) { return number.replace("*", "").trim(); }

    /** Amount labels from the informat, e.g. BS4AAC -> B, S, 4A, A, C. */
    private static List<String> labels(String informat) {
        List<String> l = new ArrayList<>();
        for (char c : informat.replace("4A", "_").toCharArray()) l.add(c == '_' ? "4A" : String.valueOf(c));
        return l;
    }

    private String betLine(Bet b, List<String> labels, boolean markSoldOut) {
        StringBuilder sb = new StringBuilder(b.counters() + " " + b.number());
        if (markSoldOut && b.soldOut()) return sb.append(" SO").toString();
        for (int i = 0; i < b.amounts().size(); i++) {
            if (b.amounts().get(i).signum() != 0) sb.append(' ').append(i < labels.size() ? labels.get(i) : "X" + (i + 1)).append(num(b.amounts().get(i)));
        }
        return sb.toString();
    }

    private List<String> labelsOf(String loginId) {
        Account a = account(loginId);
        return labels(a == null ? "BS4AAC" : a.informat);
    }

    private static String drawList(Order o) { return o.draws.stream().map(d -> d.format(SHORT)).collect(Collectors.joining(" ")); }

    private String ticket(Order o) {
        List<String> labels = labelsOf(o.loginId);
        StringBuilder sb = new StringBuilder("(#" + o.inv + ") " + o.loginId + "\nDraw: " + drawList(o));
        for (Bet b : o.bets) sb.append('\n').append(betLine(b, labels, true));
        if (!o.mobile.isEmpty()) sb.append("\nHP: ").append(o.mobile);
        sb.append("\nTotal: ").append(num(o.total()));
        if (o.cancelled) sb.append("\nCANCELLED");
        return sb.toString();
    }

    private Order find(Account a, String inv) {
        return orders.stream().filter(o -> o.loginId.equals(a.loginId) && String.valueOf(o.inv).equals(inv.trim()))
                .findFirst().orElseThrow(() -> new Sorry("invoice not found"));
    }

    private List<Order> mine(Account a, Predicate<Order> p) {
        return orders.stream().filter(o -> o.loginId.equals(a.loginId) && p.test(o)).collect(Collectors.toList());
    }

    /** "<prefix><draw field as ordered>,<counter digits>,<number#amounts>,...[,mobile]"; the app strips the order-type prefix again. */
    private String editOrder(Account a, String req) {
        Order o = find(a, req);
        StringJoiner sj = new StringJoiner(",");
        sj.add(ORDER_TYPE_PREFIX.getOrDefault(a.orderType, "") + o.drawField);
        String prev = null;
        for (Bet b : o.bets) {
            if (!b.counters().equals(prev)) {
                StringBuilder d = new StringBuilder();
                for (char c : b.counters().toCharArray()) d.append(LETTERS.indexOf(c) + 1);
                sj.add(d);
                prev = b.counters();
            }
            sj.add(b.number() + b.amounts().stream().map(v -> "#" + num(v)).collect(Collectors.joining()));
        }
        if (!o.mobile.isEmpty()) sj.add(o.mobile);
        return sj.toString();
    }

    private String cancelOrder(Account a, String req) {
        Order o = find(a, req);
        if (o.cancelled) throw new Sorry("invoice " + o.inv + " is already cancelled");
        o.cancelled = true;
        return ticket(o);
    }

    // ---- history ----
    /** Header line, then "(invNo)" and the entry's lines for each entry; none: "Sorry, no record". */
    private static String block(String header, Map<String, String> entries) {
        if (entries.isEmpty()) throw new Sorry("no record");
        StringBuilder sb = new StringBuilder(header);
        entries.forEach((inv, text) -> sb.append("\n(").append(inv).append(")\n").append(text));
        return sb.toString();
    }

    private String tickets(String header, List<Order> l) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Order o : l) m.put(String.valueOf(o.inv), ticket(o));
        return block(header, m);
    }

    private String invoiceList(Account a, String req) {
        LocalDate d = date(req);
        List<Order> l = mine(a, o -> o.placed.toLocalDate().equals(d));
        if (l.isEmpty()) throw new Sorry("no record");
        StringBuilder sb = new StringBuilder("Invoice list " + d.format(FULL) + " " + a.loginId);
        for (Order o : l) sb.append("\n(").append(o.inv).append(')').append(o.placed.format(TIME))
                .append(' ').append(drawList(o)).append(o.cancelled ? " V" : "").append(" T:").append(num(o.total()));
        return sb.toString();
    }

    /** reqStr "ddMMyy" | ",N" | ",,invNo" | ",,,ddMM#number". */
    private String history(Account a, String req) {
        String[] f = req.split(",", -1);
        if (f.length > 3 && !f[3].isBlank()) {
            String[] dn = f[3].split("#", 2);
            String dm = date(dn[0]).format(DDMM), n = dn.length > 1 ? digits(dn[1]) : "";   // a draw on that day and month
            return tickets("History " + dm + " number " + n + " " + a.loginId,
                    mine(a, o -> o.draws.stream().anyMatch(d -> d.format(DDMM).equals(dm))
                            && o.bets.stream().anyMatch(b -> digits(b.number()).equals(n))));
        }
        if (f.length > 2 && !f[2].isBlank()) return ticket(find(a, f[2]));
        if (f.length > 1 && !f[1].isBlank()) {
            if (!f[1].trim().matches("\\d{1,4}") || Integer.parseInt(f[1].trim()) == 0) throw new Sorry("invalid number " + f[1]);
            List<Order> l = mine(a, o -> true);
            return tickets("Last tickets " + a.loginId, l.subList(Math.max(0, l.size() - Integer.parseInt(f[1].trim())), l.size()));
        }
        LocalDate d = date(f[0]);
        return tickets("History " + d.format(FULL) + " " + a.loginId, mine(a, o -> o.placed.toLocalDate().equals(d)));
    }

    private String drawDateHistory(Account a, String func, String req) {
        LocalDate d = date(req);
        String on = " " + d.format(FULL) + " " + a.loginId;
        List<Order> l = mine(a, o -> o.draws.contains(d));
        Map<String, String> m = new LinkedHashMap<>();
        switch (func) {
            case "history_draw_date": return tickets("Draw" + on, l);
            case "history_draw_date_void": return tickets("Void" + on, filter(l, o -> o.cancelled));
            case "history_draw_date_so": return tickets("SO" + on, filter(l, Order::hasSoldOut));
            case "history_draw_date_multidate": return tickets("Multi-date" + on, filter(l, o -> o.draws.size() > 1));
            case "history_draw_date_resendso":
            case "history_draw_date_resendsnv":
                boolean so = func.endsWith("so");
                for (Order o : filter(l, Order::hasSoldOut)) {
                    List<String> lines = o.bets.stream().filter(b -> b.soldOut() == so)
                            .map(b -> betLine(b, labelsOf(o.loginId), false)).collect(Collectors.toList());
                    if (!lines.isEmpty()) m.put(String.valueOf(o.inv), "Draw: " + drawList(o) + "\n" + String.join("\n", lines));
                }
                return block((so ? "Resend SO" : "Resend SNV") + on, m);
            default: // history_draw_date_autoticket
                for (AutoTicket t : autos(a, t -> t.days.contains(d.getDayOfWeek().name()))) m.put(t.no, autoText(t));
                return block("Auto tickets" + on, m);
        }
    }

    private static List<Order> filter(List<Order> l, Predicate<Order> p) { return l.stream().filter(p).collect(Collectors.toList()); }

    private String winlose(Account a, String req) {
        String[] f = req.split(",", -1);
        if (f.length < 2) throw new Sorry("invalid date range");
        LocalDate from = date(f[0]), to = date(f[1]);
        Map<Character, BigDecimal> per = new TreeMap<>(Comparator.comparingInt(LETTERS::indexOf));
        int count = 0;
        for (Order o : mine(a, o -> !o.cancelled)) {
            long n = o.draws.stream().filter(d -> !d.isBefore(from) && !d.isAfter(to)).count();
            if (n == 0) continue;
            count++;
            for (Bet b : o.bets) for (char c : b.counters().toCharArray())
                per.merge(c, b.perDraw().multiply(BigDecimal.valueOf(n)), BigDecimal::add);
        }
        if (count == 0) throw new Sorry("no record");
        StringBuilder sb = new StringBuilder("Win/Lose " + a.loginId + "\nFrom " + from.format(FULL) + " to " + to.format(FULL) + "\nTickets: " + count);
        per.forEach((c, v) -> sb.append('\n').append(c).append(": ").append(money(v)));
        sb.append("\nTotal: ").append(money(per.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add)));
        return sb.toString();
    }

    // ---- auto tickets, name/number table ----
    private List<AutoTicket> autos(Account a, Predicate<AutoTicket> p) {
        return data.autoTickets.stream().filter(t -> t.loginId.equals(a.loginId) && p.test(t)).collect(Collectors.toList());
    }

    private static String autoText(AutoTicket t) {
        String days = t.days.stream().map(d -> d.charAt(0) + d.substring(1, 3).toLowerCase()).collect(Collectors.joining(" "));
        return "Auto ticket " + t.no + "\nDays: " + days + "\n" + String.join("\n", t.lines);
    }

    /** reqStr "name,number": by name (any case), else by number. */
    private String pekkong(String req) {
        String[] f = req.split(",", -1);
        String name = f[0].trim(), number = f.length > 1 ? f[1].trim() : "";
        Entry e = data.pekkong.stream().filter(x -> !name.isEmpty() && x.name.equalsIgnoreCase(name)).findFirst()
                .orElse(data.pekkong.stream().filter(x -> !number.isEmpty() && x.number.equals(number)).findFirst().orElse(null));
        return e == null ? "Sorry, not found;" : e.name + " " + e.number + ";" + e.number;
    }

    // ---- results ----
    /** The latest draw on or before d that has this game: {date, game}. */
    private Map.Entry<LocalDate, Game> latest(String game, LocalDate d) {
        Map.Entry<LocalDate, Game> best = null;
        for (Map.Entry<String, Map<String, Game>> e : data.results.entrySet()) {
            LocalDate day = LocalDate.parse(e.getKey());
            Game g = e.getValue().get(game);
            if (g != null && !day.isAfter(d) && (best == null || day.isAfter(best.getKey()))) best = Map.entry(day, g);
        }
        return best;
    }

    /** GET /result: per game the latest result on or before the date, in FirstFragment.insertResult's form. */
    private String resultJson(String date) {
        LocalDate d;
        try {
            d = date == null || date.isBlank() ? LocalDate.now() : LocalDate.parse(date.trim());
        } catch (DateTimeException e) { return "Sorry, invalid date " + date; }
        List<Object> list = new ArrayList<>();
        for (String key : GAMES) {
            Map.Entry<LocalDate, Game> e = latest(key, d);
            if (e == null) continue;
            Game g = e.getValue();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("counter", key); m.put("day", e.getKey().format(DAY_TEXT));
            m.put("first", g.first); m.put("second", g.second); m.put("third", g.third);
            m.put("isAToM", Boolean.TRUE.equals(g.isAToM));   // the app needs a JSON boolean here
            if (g.firstAlp != null) { m.put("firstAlp", g.firstAlp); m.put("secondAlp", g.secondAlp); m.put("thirdAlp", g.thirdAlp); }
            m.put("speciallist", g.special); m.put("consollist", g.consolation);
            List<Object> entries = new ArrayList<>(List.of(m));
            if (g.fiveD != null) entries.add(Map.of("counter", key + "5d", "first", g.fiveD.get(0), "second", g.fiveD.get(1), "third", g.fiveD.get(2)));
            if (g.sixD != null) entries.add(Map.of("counter", key + "6d", "first", g.sixD));
            list.add(Map.of(key, entries));
        }
        if (list.isEmpty()) return "Sorry, no result on or before " + d;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "Success"); reply.put("result", list);
        return new Gson().toJson(reply);
    }

    /** reqStr "ddMMyy,<counter letter>": that draw's numbers as text lines. */
    private String resultText(String req) {
        String[] f = req.split(",", -1);
        LocalDate d = date(f[0]);
        String c = f.length > 1 ? f[1].trim().toUpperCase() : "";
        int i = c.length() == 1 ? LETTERS.indexOf(c) : -1;
        if (i < 0) throw new Sorry("invalid counter " + c);
        Map<String, Game> day = data.results.get(d.toString());
        Game g = day == null ? null : day.get(GAMES[i]);
        if (g == null) throw new Sorry("no result for " + GAME_NAMES[i] + " on " + d.format(FULL));
        StringBuilder sb = new StringBuilder(GAME_NAMES[i] + " " + d.format(FULL)
                + "\n1st: " + g.first + "\n2nd: " + g.second + "\n3rd: " + g.third
                + "\nSpecial: " + String.join(" ", g.special) + "\nConsolation: " + String.join(" ", g.consolation));
        if (g.fiveD != null) sb.append("\n5D: ").append(String.join(" ", g.fiveD));
        if (g.sixD != null) sb.append("\n6D: ").append(g.sixD);
        return sb.toString();
    }

    // ---- GD Lotto ----
    private String gdLogin(Map<String, String> q) {
        int code = 0;
        String desc = "OK", session = "", token = "";
        Account a = account(q.get("user"));
        if (data.gdApi == null || !data.gdApi.apiUser.equals(q.get("apiUser")) || !data.gdApi.apiPass.equals(q.get("apiPass"))) {
            code = 101; desc = "Invalid API user or password";
        } else if (a == null || !a.password.equals(q.get("pass"))) {
            code = 102; desc = "Invalid user or password";
        } else {
            session = UUID.randomUUID().toString().replace("-", "");
            token = UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
            sessions.put(session, new String[] {a.loginId, token});
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response><errorCode>" + code + "</errorCode><sessionID>" + session
                + "</sessionID><tokenCode>" + token + "</tokenCode><desc>" + desc + "</desc></response>";
    }

    private String gdMain(Map<String, String> q) {
        String[] s = sessions.get(q.getOrDefault("sessionID", ""));
        if (s == null || !s[0].equals(q.get("user")) || !s[1].equals(q.get("tokenCode")))
            return "<html><head><title>GD Lotto</title></head><body><h1>Session expired</h1><p>Please log in again.</p></body></html>";
        Account a = account(s[0]);
        String name = (a.agentName + " (" + a.loginId + ")").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<html><head><title>GD Lotto</title></head><body><h1>GD Lotto</h1><p>Welcome, " + name + "</p></body></html>";
    }

    // ---- formatting ----
    private static String num(BigDecimal v) { return v.stripTrailingZeros().toPlainString(); }

    private static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
}
