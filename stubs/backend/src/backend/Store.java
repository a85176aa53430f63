// Stand-in for the app's PHP backend (not served here): the in-memory data behind the androidCabang/*.php
// replies, loaded from data/seed.txt, plus the record builders (U, E, TD, H, lists) the replies share.
package backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter LOOSE_DATE = DateTimeFormatter.ofPattern("d-M-yyyy");

    static final class Outlet {
        int id;
        String code, name, address, city, phone, username, password, device, top = "-1", bottom = "-1", homeImage = "-1";
        boolean operating;
        final Deque<String> cards = new ArrayDeque<>();
    }

    static final class Employee {
        String id, role, nick, fullName, photo, pin, job, rating, week;
        int outlet, ratingCount;
        final Map<LocalDate, String> shiftDays = new HashMap<>();
    }

    static final class Member {
        String card, name, level, phone, email, photo;
        int outlet;
    }

    static final class Guest {
        String id, type, name;
        int outlet;
        Member member;
    }

    static final class Item {
        int code, price, steps, minutes;
        String category, title, image;
        boolean print;
    }

    /** Items chosen on PilihPerawatan before saving: one per outlet for new guests, one for additions. */
    static final class Temp {
        String standby, chosen, guestDetail;
        final List<Integer> codes = new ArrayList<>();
    }

    static final class Trx {
        int id, outlet;
        LocalDate date;
        String time, guest, card;
        final List<Line> lines = new ArrayList<>();
        final List<Employee> helpers = new ArrayList<>();
        Payment payment;
    }

    static final class Line {
        int id, qty;
        Item item;
        Employee employee;
        String status, start;
    }

    static final class Payment {
        LocalDate date;
        String method, card;
        int tip;
    }

    static final class Release {
        int id, outlet, trx;
        String kind, standby, chosen, state, guest;
        LocalDate date;
    }

    static final class Reset {
        int outlet;
        String phone, name;
        Employee employee;
        LocalDate date;
    }

    static final class Reservation {
        int outlet;
        LocalDate date;
        String time, name, phone;
        Item item;
        Employee employee;
    }

    static final class Result {
        int outlet;
        String image, employee, service, rating, note, time;
        LocalDate date;
    }

    final Map<Integer, Outlet> outlets = new LinkedHashMap<>();
    final Map<String, Employee> employees = new LinkedHashMap<>();
    final Map<String, List<Employee>> queues = new HashMap<>();
    final Map<String, Integer> levels = new HashMap<>();
    final List<Member> members = new ArrayList<>();
    final List<Guest> guests = new ArrayList<>();
    final List<String> categories = new ArrayList<>();
    final Map<Integer, Item> items = new LinkedHashMap<>();
    final Map<Integer, Trx> trxs = new LinkedHashMap<>();
    final List<Release> releases = new ArrayList<>();
    final List<Reset> resets = new ArrayList<>();
    final List<Reservation> reservations = new ArrayList<>();
    final List<Result> results = new ArrayList<>();
    final List<String[]> promos = new ArrayList<>();
    final Map<Integer, Temp> newTemps = new HashMap<>();
    final Map<Integer, Temp> addTemps = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    int nextTrx = 1001, nextLine = 5001, nextRelease = 1, nextGuest = 1;

    Store(InputStream seed) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(seed, StandardCharsets.UTF_8))) {
            String text;
            while ((text = reader.readLine()) != null) {
                if (!text.isBlank() && !text.startsWith("#")) {
                    load(text.trim().split("\\|"));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void load(String[] f) {
        switch (f[0]) {
            case "outlet" -> {
                Outlet o = new Outlet();
                o.id = Integer.parseInt(f[1]);
                o.code = f[2]; o.name = f[3]; o.address = f[4]; o.city = f[5]; o.phone = f[6];
                o.username = f[7]; o.password = f[8]; o.device = f[9].equals("-") ? null : f[9];
                o.operating = f[10].equals("1");
                for (String card : f[11].split(",")) {
                    if (!card.equals("-")) o.cards.add(card);
                }
                outlets.put(o.id, o);
            }
            case "text" -> {
                Outlet o = outlets.get(Integer.parseInt(f[1]));
                o.top = f[2]; o.bottom = f[3]; o.homeImage = f[4];
            }
            case "level" -> levels.put(f[1], Integer.parseInt(f[2]));
            case "emp" -> {
                Employee e = new Employee();
                e.id = f[1]; e.outlet = Integer.parseInt(f[2]); e.role = f[3]; e.nick = f[4]; e.fullName = f[5];
                e.photo = f[6]; e.pin = f[7]; e.job = f[8]; e.rating = f[9]; e.ratingCount = Integer.parseInt(f[10]);
                e.week = f[11];
                employees.put(e.id, e);
                queue(e.outlet, e.role).add(e);
            }
            case "shiftday" -> employees.get(f[1]).shiftDays.put(day(f[2]), f[3]);
            case "member" -> {
                Member m = new Member();
                m.card = f[1]; m.name = f[2]; m.level = f[3]; m.phone = f[4]; m.email = f[5]; m.photo = f[6];
                m.outlet = Integer.parseInt(f[7]);
                members.add(m);
            }
            case "guest" -> {
                Guest g = new Guest();
                g.id = f[1]; g.outlet = Integer.parseInt(f[2]); g.type = f[3];
                if (g.type.equals("MEM")) {
                    g.member = memberByCard(f[4]);
                    g.name = g.member.name;
                } else {
                    g.name = f[4];
                }
                guests.add(g);
                nextGuest = Math.max(nextGuest, Integer.parseInt(g.id.substring(1)) + 1);
            }
            case "cat" -> categories.add(f[1]);
            case "item" -> {
                Item i = new Item();
                i.code = Integer.parseInt(f[1]); i.category = f[2]; i.title = f[3]; i.price = Integer.parseInt(f[4]);
                i.steps = Integer.parseInt(f[5]); i.minutes = Integer.parseInt(f[6]); i.print = f[7].equals("PRINT");
                i.image = f[8];
                items.put(i.code, i);
            }
            case "trx" -> {
                Trx t = new Trx();
                t.id = Integer.parseInt(f[1]); t.outlet = Integer.parseInt(f[2]); t.date = day(f[3]); t.time = f[4];
                t.guest = f[5]; t.card = f[6];
                trxs.put(t.id, t);
                nextTrx = Math.max(nextTrx, t.id + 1);
            }
            case "line" -> {
                Line l = new Line();
                l.id = Integer.parseInt(f[1]); l.item = items.get(Integer.parseInt(f[3])); l.employee = employees.get(f[4]);
                l.qty = Integer.parseInt(f[5]); l.status = f[6]; l.start = f[7];
                trxs.get(Integer.parseInt(f[2])).lines.add(l);
                nextLine = Math.max(nextLine, l.id + 1);
            }
            case "help" -> trxs.get(Integer.parseInt(f[1])).helpers.add(employees.get(f[2]));
            case "pay" -> {
                Payment p = new Payment();
                p.date = day(f[2]); p.method = f[3]; p.card = f[4]; p.tip = Integer.parseInt(f[5]);
                trxs.get(Integer.parseInt(f[1])).payment = p;
            }
            case "release" -> {
                Release r = new Release();
                r.id = Integer.parseInt(f[1]); r.outlet = Integer.parseInt(f[2]); r.kind = f[3]; r.standby = f[4];
                r.chosen = f[5]; r.state = f[6]; r.guest = f[7].equals("-1") ? null : f[7]; r.trx = Integer.parseInt(f[8]);
                r.date = day(f[9]);
                releases.add(r);
                nextRelease = Math.max(nextRelease, r.id + 1);
            }
            case "reset" -> {
                Reset r = new Reset();
                r.outlet = Integer.parseInt(f[1]); r.phone = f[2]; r.date = day(f[3]); r.employee = employees.get(f[4]);
                Member m = memberByPhone(r.phone);
                r.name = m == null ? "-" : m.name;
                resets.add(r);
            }
            case "resv" -> {
                Reservation r = new Reservation();
                r.outlet = Integer.parseInt(f[1]); r.date = day(f[2]); r.time = f[3]; r.name = f[4]; r.phone = f[5];
                r.item = items.get(Integer.parseInt(f[6])); r.employee = employees.get(f[7]);
                reservations.add(r);
            }
            case "result" -> {
                Result r = new Result();
                r.outlet = Integer.parseInt(f[1]); r.image = f[2]; r.employee = f[3]; r.date = day(f[4]);
                r.service = f[5]; r.rating = f[6]; r.note = f[7]; r.time = f[8];
                results.add(r);
            }
            case "promo" -> promos.add(new String[] {f[1], f[2]});
            default -> throw new IllegalArgumentException("unknown seed record " + f[0]);
        }
    }

    /** A seed date: 0, +N, -N (days from today) or mN:D (day D of the month N months away). */
    static LocalDate day(String token) {
        LocalDate today = LocalDate.now();
        if (token.startsWith("m")) {
            String[] parts = token.substring(1).split(":");
            LocalDate month = today.plusMonths(Integer.parseInt(parts[0]));
            return month.withDayOfMonth(Math.min(Integer.parseInt(parts[1]), month.lengthOfMonth()));
        }
        return today.plusDays(Integer.parseInt(token.replace("+", "")));
    }

    /** A date the app sends: dd-MM-yyyy, or d-M-yyyy from a date picker. */
    static LocalDate parseDate(String text) {
        return LocalDate.parse(text.trim(), LOOSE_DATE);
    }

    static String now() {
        return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    /** Rupiah amounts as shown to people, e.g. 150000 gives 150.000. */
    static String money(long amount) {
        return String.format("%,d", amount).replace(',', '.');
    }

    /** Text typed by a person, with the wire separators taken out. */
    static String clean(String text) {
        return text.replaceAll("[|@#^~]", " ").trim();
    }

    /** A count-prefixed list: N#row1#...#rowN, or 0 when empty. */
    static String list(List<String> rows) {
        return rows.isEmpty() ? "0" : rows.size() + "#" + String.join("#", rows);
    }

    List<Employee> queue(int outlet, String role) {
        return queues.computeIfAbsent(outlet + "|" + role, k -> new ArrayList<>());
    }

    /** The queue as rows of at most perRow E records joined by '@'. */
    String queueRows(List<Employee> queue, int perRow) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < queue.size(); i += perRow) {
            List<String> row = new ArrayList<>();
            for (Employee e : queue.subList(i, Math.min(queue.size(), i + perRow))) row.add(e(e));
            rows.add(String.join("@", row));
        }
        return list(rows);
    }

    /** The outlet named by the first field of a U record. */
    Outlet outlet(String u) {
        try {
            return outlets.get(Integer.parseInt(u.split("\\|")[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Outlet outletByCode(String code) {
        for (Outlet o : outlets.values()) if (o.code.equals(code.trim())) return o;
        return null;
    }

    /** The employee named by the first field of an E record. */
    Employee employee(String e) {
        return employees.get(e.split("\\|")[0].trim());
    }

    Member memberByCard(String card) {
        for (Member m : members) if (m.card.equals(card)) return m;
        return null;
    }

    Member memberByPhone(String phone) {
        for (Member m : members) if (m.phone.equals(phone.trim())) return m;
        return null;
    }

    /** U: id|code|name|address|city|phone|username|-|-|-|items waiting in an unsaved registration. */
    String u(Outlet o) {
        Temp t = newTemps.get(o.id);
        int pending = t == null ? 0 : t.codes.size();
        return String.join("|", "" + o.id, o.code, o.name, o.address, o.city, o.phone, o.username, "-", "-", "-", "" + pending);
    }

    /** E: id|nick|photo|PIN|full name|job|rating|rating count. */
    static String e(Employee e) {
        return String.join("|", e.id, e.nick, e.photo, e.pin, e.fullName, e.job, e.rating, "" + e.ratingCount);
    }

    /** TD of a waiting guest: name|-|MEM or NON|card|level|photo|-1|-1. */
    static String td(Guest g) {
        if (g.member != null) {
            return String.join("|", g.name, "-", "MEM", g.member.card, g.member.level, g.member.photo, "-1", "-1");
        }
        return String.join("|", g.name, "-", g.type, "-1", "-1", "-1", "-1", "-1");
    }

    String trxNo(Trx t) {
        return outlets.get(t.outlet).code + "-" + t.id;
    }

    int discountRate(Trx t) {
        Member m = memberByCard(t.card);
        return m == null ? 0 : levels.getOrDefault(m.level, 0);
    }

    long gross(Line l) {
        return (long) l.item.price * l.qty;
    }

    long discount(Trx t, Line l) {
        return gross(l) * discountRate(t) / 100;
    }

    /** {subtotal, discount, to pay} of a transaction. */
    long[] totals(Trx t) {
        long gross = 0, discount = 0;
        for (Line l : t.lines) {
            gross += gross(l);
            discount += discount(t, l);
        }
        return new long[] {gross, discount, gross - discount};
    }

    /** H: id|trx no|member card or -1|guest|-|member level|member photo|total|0 open, 1 paid. */
    String h(Trx t) {
        Member m = memberByCard(t.card);
        return String.join("|", "" + t.id, trxNo(t), m == null ? "-1" : m.card, t.guest, "-",
                m == null ? "-1" : m.level, m == null ? "-1" : m.photo, money(totals(t)[2]), t.payment == null ? "0" : "1");
    }

    /** Releases of an outlet still waiting for approval or for their guest to be served. */
    Release activeRelease(int outlet, String kind) {
        Release found = null;
        for (Release r : releases) {
            if (r.outlet == outlet && r.kind.equals(kind) && !r.state.equals("DONE")) found = r;
        }
        return found;
    }

    Guest guest(String id) {
        for (Guest g : guests) if (g.id.equals(id)) return g;
        return null;
    }

    /** The shift code of an employee on a day: an override, else the weekly pattern (- = none). */
    static String shift(Employee e, LocalDate date) {
        String code = e.shiftDays.get(date);
        if (code == null) code = String.valueOf(e.week.charAt(date.getDayOfWeek().getValue() - 1));
        return code.equals("-") ? "-1" : code;
    }

    /** Net sales of today's treatments per employee (all outlets), in insertion order. */
    Map<Employee, Long> salesToday() {
        Map<Employee, Long> sales = new LinkedHashMap<>();
        for (Trx t : trxs.values()) {
            if (!t.date.equals(LocalDate.now())) continue;
            for (Line l : t.lines) sales.merge(l.employee, gross(l) - discount(t, l), Long::sum);
        }
        return sales;
    }
}
