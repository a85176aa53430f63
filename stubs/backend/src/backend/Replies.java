// Stand-in for the app's PHP backend (not served here): one method per androidCabang/<name>.php, each
// reading its f_name, answering from the Store and changing the Store for the writes.
package backend;

import backend.Store.Employee;
import backend.Store.Guest;
import backend.Store.Line;
import backend.Store.Member;
import backend.Store.Outlet;
import backend.Store.Payment;
import backend.Store.Release;
import backend.Store.Reset;
import backend.Store.Result;
import backend.Store.Temp;
import backend.Store.Trx;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class Replies {
    private static final Locale INDONESIAN = Locale.forLanguageTag("id");
    private final Store s;
    private final Random random = new Random();

    Replies(Store store) {
        this.s = store;
    }

    /** The reply of androidCabang/<name>.php to f_name, or null when no such page exists. */
    String answer(String name, String f) {
        return switch (name) {
            case "user_idCabang3" -> device(f);
            case "loginCabang" -> login(f);
            case "standby_runningText2", "standby_runningText" -> home(f);
            case "salesCabang" -> salesCabang();
            case "salesKaryawan" -> salesKaryawan();
            case "bookingTamu" -> booking(f);
            case "cekRelaseProses" -> releaseState(f);
            case "releasePerawatan" -> releaseRequest(f);
            case "releasePerawatanHapus" -> releaseCancel(f);
            case "releaseHapus" -> releaseDrop(f);
            case "standby_CR" -> s.queueRows(s.queue(s.outlet(f).id, "CR"), 4);
            case "standby_STY" -> s.queueRows(s.queue(s.outlet(f).id, "STY"), 4);
            case "simpanTrxBefore" -> tempBefore(f);
            case "simpanTempHapus" -> s.newTemps.remove(s.outlet(f).id) == null ? "0" : "1";
            case "transaksiTamuAndroid" -> waitingGuests(s.outlet(f));
            case "transaksiTamuAndroidNon" -> addGuest(f);
            case "cekNoHP" -> phoneCheck(f);
            case "resetAkunMember" -> resets(f);
            case "resetAkunMemberRun" -> resetRun(f);
            case "cekNoMember" -> nextCard(f);
            case "nonMemberProsesOTP", "nonMemberProsesOTPFonte" -> otp(f);
            case "cekNoHPMember" -> cardMember(f);
            case "addMemberSimpan" -> addMember(f);
            case "addMemberHapus" -> dropCardItem(f);
            case "preTreatment" -> promo(f);
            case "kategoriJasaProduk" -> Store.list(s.categories);
            case "standbyPerawatan" -> catalogue(f);
            case "simpanTrxTemp", "simpanTrxTambahTemp" -> tempCount(f);
            case "simpanTrxTemp_2", "simpanTrxTambahTemp_2", "hapusTrxTemp", "hapusTrxTambahTemp" -> tempChange(name, f);
            case "simpanTrx" -> saveTrx(f);
            case "simpanTambahTrx" -> saveAddition(f);
            case "trxDetail2", "trxDetail" -> detail(f);
            case "simpanParkir" -> park(f);
            case "trxPilihKaryawan" -> workers(f);
            case "trxPilihBantuan" -> s.queueRows(s.queue(s.outlet(f).id, "CR"), 2) + "^" + s.queueRows(s.queue(s.outlet(f).id, "STY"), 2);
            case "bantuanInput" -> help(f);
            case "bayarTrx_3" -> pay(f);
            case "printStruk" -> receipt(f);
            case "jadwalShiftView" -> week(f, false);
            case "releaseSummaryView" -> week(f, true);
            case "yangSayaRelease" -> myReleases(f);
            case "setoranOmzet" -> deposit(f);
            case "summaryPerawatan" -> treatmentSummary(f);
            default -> null;
        };
    }

    // ---- start, login, dashboard

    /** user_idCabang3: U~RUNNING_TEXT for a bound device, -1 for an unknown one. */
    private String device(String androidId) {
        for (Outlet o : s.outlets.values()) {
            if (androidId.trim().equals(o.device)) return s.u(o) + "~" + runningText(o);
        }
        return "-1";
    }

    /** RUNNING_TEXT: top^bottom^results^homeImage, results as 8 #-lists (employees, images, outlets, dates, services, ratings, notes, times). */
    private String runningText(Outlet o) {
        List<Result> mine = s.results.stream().filter(r -> r.outlet == o.id).toList();
        String results = "-1";
        if (!mine.isEmpty()) {
            String[] lists = {"" + mine.size(), "x", "x", "x", "x", "x", "x", "x"};
            for (Result r : mine) {
                String[] values = {r.employee, r.image, o.name, r.date.format(Store.DATE), r.service, r.rating, r.note, r.time};
                for (int i = 0; i < 8; i++) lists[i] += "|" + values[i];
            }
            results = String.join("#", lists);
        }
        return String.join("^", o.top, o.bottom, results, o.homeImage);
    }

    /** loginCabang (username|password|android_id): U and the device bound, or -3 closed, -2 bound elsewhere, 0 unknown. */
    private String login(String f) {
        String[] p = f.split("\\|", -1);
        String device = p.length > 2 ? p[2].trim() : "";
        for (Outlet o : s.outlets.values()) {
            if (!o.username.equals(p[0].trim()) || p.length < 2 || !o.password.equals(p[1].trim())) continue;
            if (!o.operating) return "-3";
            if (o.device != null && !o.device.equals(device)) return "-2";
            for (Outlet other : s.outlets.values()) {
                if (device.equals(other.device)) other.device = null;
            }
            o.device = device;
            return s.u(o);
        }
        return "0";
    }

    /** standby_runningText(2): top^bottom^CR card^STY card^today's registrations^fresh U. */
    private String home(String f) {
        Outlet o = s.outlet(f);
        if (o == null) return "-1^-1^-1^-1^-1^-1";
        List<String> rows = new ArrayList<>();
        for (Trx t : s.trxs.values()) {
            if (t.outlet != o.id || !t.date.equals(LocalDate.now())) continue;
            long workers = t.lines.stream().map(l -> l.employee).distinct().count();
            rows.add(String.join("|", "" + t.id, t.guest, Store.money(s.totals(t)[2]), t.time, t.card, s.trxNo(t),
                    t.payment == null ? "PROSES" : "LUNAS", workers > 1 ? "" + workers : "-1"));
        }
        return String.join("^", o.top, o.bottom, card(o, "CR"), card(o, "STY"), rows.isEmpty() ? "-1" : Store.list(rows), s.u(o));
    }

    private String card(Outlet o, String role) {
        List<Employee> queue = s.queue(o.id, role);
        if (queue.isEmpty()) return "-1";
        Employee e = queue.get(0);
        return String.join("|", "STANDBY " + role, e.nick, e.photo, e.rating, "" + e.ratingCount);
    }

    /** salesCabang: today's net sales per outlet, best first, as name : Rp. amount lines. */
    private String salesCabang() {
        Map<Outlet, Long> sales = new LinkedHashMap<>();
        s.salesToday().forEach((e, amount) -> sales.merge(s.outlets.get(e.outlet), amount, Long::sum));
        List<String> lines = sales.entrySet().stream().sorted(Map.Entry.<Outlet, Long>comparingByValue().reversed())
                .map(x -> x.getKey().name + " : Rp. " + Store.money(x.getValue())).toList();
        return lines.isEmpty() ? "-1" : String.join("|", lines);
    }

    /** salesKaryawan: the 10 best employees today as 5 #-lists (nicks, photos, branch^omzet^job^rank^name, ratings, counts). */
    private String salesKaryawan() {
        List<Map.Entry<Employee, Long>> top = s.salesToday().entrySet().stream()
                .sorted(Map.Entry.<Employee, Long>comparingByValue().reversed()).limit(10).toList();
        String[] lists = {"" + top.size(), "x", "x", "x", "x"};
        int rank = 0;
        for (Map.Entry<Employee, Long> x : top) {
            Employee e = x.getKey();
            String title = String.join("^", s.outlets.get(e.outlet).name, Store.money(x.getValue()), e.job, "" + ++rank, e.fullName);
            String[] values = {e.nick, e.photo, title, e.rating, "" + e.ratingCount};
            for (int i = 0; i < 5; i++) lists[i] += "|" + values[i];
        }
        return String.join("#", lists);
    }

    /** bookingTamu: tomorrow's reservations, rows name|phone|treatment|employee|date|time|price. */
    private String booking(String f) {
        Outlet o = s.outlet(f);
        List<String> rows = new ArrayList<>();
        for (Store.Reservation r : s.reservations) {
            if (r.outlet != o.id || !r.date.equals(LocalDate.now().plusDays(1))) continue;
            rows.add(String.join("|", r.name, r.phone, r.item.title, r.employee.nick, r.date.format(Store.DATE),
                    r.time, "Rp. " + Store.money(r.item.price)));
        }
        return Store.list(rows);
    }

    // ---- release requests

    /** cekRelaseProses (U|CR or U|STY): id|role|approved|guest ^ Estandby@Echosen ^ TD. */
    private String releaseState(String f) {
        String[] p = f.split("\\|");
        String role = p[p.length - 1].trim();
        Release r = s.activeRelease(s.outlet(f).id, role);
        if (r == null) return "-1|" + role + "|-1|-1^-1^-1";
        String pair = Store.e(s.employees.get(r.standby)) + "@" + Store.e(s.employees.get(r.chosen));
        if (r.state.equals("PENDING")) return r.id + "|" + role + "|-1|-1^" + pair + "^-1";
        Guest g = r.guest == null ? null : s.guest(r.guest);
        if (g == null) return r.id + "|" + role + "|1|-1^" + pair + "^-1";
        return r.id + "|" + role + "|1|1^" + pair + "^" + Store.td(g);
    }

    /** releasePerawatan: Estandby@Echosen@U (a guest) or Estandby@Echosen@U@trxId (an added treatment). */
    private String releaseRequest(String f) {
        String[] p = f.split("@");
        Employee standby = s.employee(p[0]), chosen = s.employee(p[1]);
        Outlet o = s.outlet(p[2]);
        if (standby == null || chosen == null || o == null) return "-1";
        Release r = new Release();
        r.id = s.nextRelease++;
        r.outlet = o.id;
        r.kind = p.length > 3 ? "TRX" : standby.role;
        r.trx = p.length > 3 ? Integer.parseInt(p[3].trim()) : -1;
        r.standby = standby.id;
        r.chosen = chosen.id;
        r.state = "PENDING";
        r.date = LocalDate.now();
        s.releases.removeIf(x -> x.outlet == o.id && x.kind.equals(r.kind) && x.trx == r.trx && !x.state.equals("DONE"));
        s.releases.add(r);
        return "" + r.id;
    }

    /** releasePerawatanHapus (U): drops the outlet's unfinished guest releases. */
    private String releaseCancel(String f) {
        int id = s.outlet(f).id;
        s.releases.removeIf(r -> r.outlet == id && !r.kind.equals("TRX") && !r.state.equals("DONE"));
        return "1";
    }

    /** releaseHapus (U): drops approved releases and the unsaved choice; answers how many releases went. */
    private String releaseDrop(String f) {
        int id = s.outlet(f).id;
        int before = s.releases.size();
        s.releases.removeIf(r -> r.outlet == id && r.state.equals("APPROVED"));
        s.newTemps.remove(id);
        s.addTemps.remove(id);
        return "" + (before - s.releases.size());
    }

    // ---- guests and members

    private String waitingGuests(Outlet o) {
        return Store.list(s.guests.stream().filter(g -> g.outlet == o.id).map(Store::td).toList());
    }

    /** transaksiTamuAndroidNon (U): registers a walk-in non-member guest and answers the new list. */
    private String addGuest(String f) {
        Guest g = new Guest();
        g.id = "G" + s.nextGuest++;
        g.outlet = s.outlet(f).id;
        g.type = "NON";
        g.name = "Tamu Non Member " + g.id.substring(1);
        s.guests.add(g);
        return waitingGuests(s.outlet(f));
    }

    /** cekNoHP (phone): card|name|level|phone|email, - for an account without card, -1 unknown. */
    private String phoneCheck(String phone) {
        Member m = s.memberByPhone(phone);
        return m == null ? "-1" : String.join("|", m.card, m.name, m.level, m.phone, m.email);
    }

    /** resetAkunMember (Es@Ec@U): this month's resets as phone|name|date|employee rows, newest first. */
    private String resets(String f) {
        int id = s.outlet(f.split("@")[2]).id;
        YearMonth now = YearMonth.now();
        List<String> rows = new ArrayList<>();
        for (Reset r : s.resets) {
            if (r.outlet == id && YearMonth.from(r.date).equals(now)) {
                rows.add(0, String.join("|", r.phone, r.name, r.date.format(Store.DATE), r.employee.nick));
            }
        }
        return Store.list(rows);
    }

    /** resetAkunMemberRun (Es@Ec@U@cekNoHP reply): records the reset, -1 when the phone is unknown. */
    private String resetRun(String f) {
        String[] p = f.split("@");
        String[] found = p.length > 3 ? p[3].split("\\|") : new String[] {"-1"};
        Member m = found.length > 3 ? s.memberByPhone(found[3]) : null;
        if (m == null) return "-1";
        Reset r = new Reset();
        r.outlet = s.outlet(p[2]).id;
        r.phone = m.phone;
        r.name = m.name;
        r.employee = s.employee(p[1]);
        r.date = LocalDate.now();
        s.resets.add(r);
        return "1";
    }

    private String nextCard(String f) {
        Outlet o = s.outlet(f);
        return o.cards.isEmpty() ? "STOK KARTU MEMBER HABIS, silahkan hubungi Kantor Pusat." : o.cards.peekFirst();
    }

    /** nonMemberProsesOTP(Fonte) (phone): a fresh 6-digit OTP, kept per phone. */
    private String otp(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        s.otps.put(phone.trim(), code);
        return code;
    }

    /** cekNoHPMember (phone): 1 while the phone has no member card, 0 once it has. */
    private String cardMember(String phone) {
        Member m = s.memberByPhone(phone);
        return m == null || m.card.equals("-") ? "1" : "0";
    }

    /** addMemberSimpan (Es~Ec~U~name|phone|email|card): takes the card from stock and makes the phone a member. */
    private String addMember(String f) {
        String[] p = f.split("~");
        Outlet o = s.outlet(p[2]);
        String[] d = p[3].split("\\|", -1);
        String card = d[3].trim();
        Member m = s.memberByPhone(d[1]);
        if (!o.cards.contains(card) || m != null && !m.card.equals("-")) return "-1";
        if (m == null) {
            m = new Member();
            m.level = "SILVER";
            m.photo = "-1";
            m.phone = d[1].trim();
            s.members.add(m);
        }
        m.card = card;
        m.name = Store.clean(d[0]);
        m.email = d[2].replaceAll("[|#^~]", " ").trim();
        m.outlet = o.id;
        o.cards.remove(card);
        return "1";
    }

    /** addMemberHapus (U): takes the member card item (84) out of the unsaved choices. */
    private String dropCardItem(String f) {
        int id = s.outlet(f).id;
        for (Temp t : new Temp[] {s.newTemps.get(id), s.addTemps.get(id)}) {
            if (t != null) t.codes.remove(Integer.valueOf(84));
        }
        return "1";
    }

    // ---- treatments and the unsaved choice (temp)

    /** preTreatment (TD@U): the member discount and the outlet's promotions, one per line. */
    private String promo(String f) {
        String[] p = f.split("@");
        String[] td = p[0].split("\\|");
        Outlet o = s.outlet(p[1]);
        List<String> lines = new ArrayList<>();
        Member m = td.length > 3 && td[2].equals("MEM") ? s.memberByCard(td[3]) : null;
        if (m != null) lines.add("Member " + m.level + ": diskon " + s.levels.getOrDefault(m.level, 0) + "% untuk semua perawatan");
        for (String[] promo : s.promos) {
            if (promo[0].equals("0") || promo[0].equals("" + o.id)) lines.add(promo[1]);
        }
        return Store.list(lines);
    }

    /** The unsaved choice for this guest and chosen employee, or null. */
    private Temp temp(int outlet, String chosen, String td) {
        Temp t = (td.split("\\|").length > 2 && td.split("\\|")[2].equals("TRX") ? s.addTemps : s.newTemps).get(outlet);
        return t != null && t.guestDetail.equals(td) && s.employee(t.chosen) == s.employee(chosen) ? t : null;
    }

    /** standbyPerawatan (Es@Ec@U@category@TD): rows of up to 5 slots code|title|category|steps|minutes|price|-|image|chosen. */
    private String catalogue(String f) {
        String[] p = f.split("@");
        Temp t = temp(s.outlet(p[2]).id, p[1], p.length > 4 ? p[4] : "");
        List<String> rows = new ArrayList<>();
        List<String> row = new ArrayList<>();
        for (Store.Item i : s.items.values()) {
            if (!i.category.equals(p[3])) continue;
            boolean chosen = t != null && t.codes.contains(i.code);
            row.add(String.join("|", "" + i.code, i.title, i.category, "" + i.steps, "" + i.minutes, Store.money(i.price), "-",
                    i.image, chosen ? "1" : "-1"));
            if (row.size() == 5) {
                rows.add(String.join("@", row));
                row.clear();
            }
        }
        if (!row.isEmpty()) rows.add(String.join("@", row));
        return Store.list(rows);
    }

    /** simpanTrx(Tambah)Temp (Es@Ec@U@TD@Es@): how many items are chosen. */
    private String tempCount(String f) {
        String[] p = f.split("@");
        Temp t = temp(s.outlet(p[2]).id, p[1], p[3]);
        return t == null ? "0" : "" + t.codes.size();
    }

    /** simpan/hapus Trx(Tambah)Temp(_2) (Es@Ec@U@TD@slot@SIMPAN or HAPUS): adds or removes one item. */
    private String tempChange(String name, String f) {
        String[] p = f.split("@");
        int outlet = s.outlet(p[2]).id;
        int code = Integer.parseInt(p[4].split("\\|")[0].trim());
        Map<Integer, Temp> temps = name.contains("Tambah") ? s.addTemps : s.newTemps;
        Temp t = temp(outlet, p[1], p[3]);
        if (name.startsWith("hapus")) {
            if (t != null) t.codes.remove(Integer.valueOf(code));
            return "1";
        }
        if (t == null) {
            t = new Temp();
            t.standby = p[0];
            t.chosen = p[1];
            t.guestDetail = p[3];
            temps.put(outlet, t);
        }
        if (!t.codes.contains(code)) t.codes.add(code);
        return "1";
    }

    /** simpanTrxBefore (U): TD#Estandby@Echosen of the unsaved registration, -1 when there is none. */
    private String tempBefore(String f) {
        Temp t = s.newTemps.get(s.outlet(f).id);
        return t == null || t.codes.isEmpty() ? "-1" : t.guestDetail + "#" + t.standby + "@" + t.chosen;
    }

    private void addLines(Trx t, Temp temp) {
        for (int code : temp.codes) {
            Line l = new Line();
            l.id = s.nextLine++;
            l.item = s.items.get(code);
            l.employee = s.employee(temp.chosen);
            l.qty = 1;
            l.status = "PROSES";
            l.start = Store.now();
            t.lines.add(l);
        }
    }

    /** simpanTrx (U): the unsaved registration becomes a transaction; answers its id. */
    private String saveTrx(String f) {
        Outlet o = s.outlet(f);
        Temp temp = s.newTemps.get(o.id);
        if (temp == null || temp.codes.isEmpty()) return "-1";
        String[] td = temp.guestDetail.split("\\|");
        Trx t = new Trx();
        t.id = s.nextTrx++;
        t.outlet = o.id;
        t.date = LocalDate.now();
        t.time = Store.now();
        t.guest = td[0];
        t.card = td.length > 3 && td[2].equals("MEM") ? td[3] : "-1";
        addLines(t, temp);
        s.trxs.put(t.id, t);
        Employee chosen = s.employee(temp.chosen);
        List<Employee> queue = s.queue(o.id, chosen.role);
        if (queue.remove(chosen)) queue.add(chosen);
        for (Release r : s.releases) {
            if (r.outlet == o.id && !r.kind.equals("TRX") && r.state.equals("APPROVED") && r.chosen.equals(chosen.id)) {
                r.state = "DONE";
                r.trx = t.id;
            }
        }
        s.guests.removeIf(g -> Store.td(g).equals(temp.guestDetail));
        s.newTemps.remove(o.id);
        return "" + t.id;
    }

    /** simpanTambahTrx (U@TD, TD[6] = trx id): appends the chosen items to the open transaction. */
    private String saveAddition(String f) {
        String[] p = f.split("@");
        Outlet o = s.outlet(p[0]);
        Temp temp = s.addTemps.get(o.id);
        Trx t = s.trxs.get(Integer.parseInt(p[1].split("\\|")[6].trim()));
        if (temp == null || temp.codes.isEmpty() || !temp.guestDetail.equals(p[1]) || t == null || t.payment != null) return "-1";
        addLines(t, temp);
        String chosen = s.employee(temp.chosen).id;
        for (Release r : s.releases) {
            if (r.kind.equals("TRX") && r.trx == t.id && r.chosen.equals(chosen)) r.state = "DONE";
        }
        s.addTemps.remove(o.id);
        return "" + t.id;
    }

    // ---- transaction detail, help, payment, receipt

    private Trx trxOf(String record) {
        try {
            return s.trxs.get(Integer.parseInt(record.split("\\|")[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** trxDetail2 (U@registration row): H ^ N#rows#totals ^ close ^ pending release ^ queue ^ helpers. */
    private String detail(String f) {
        String[] p = f.split("@");
        Trx t = p.length > 1 ? trxOf(p[1]) : null;
        if (t == null) return "-1^-1^1^-1^-1^-1";
        List<String> rows = new ArrayList<>();
        for (Line l : t.lines) {
            rows.add(String.join("|", "" + l.id, l.employee.nick, "" + l.item.steps, l.status, "" + t.id, l.item.title,
                    l.item.category, l.item.print ? "PRINT" : "TIDAK", l.start, l.item.minutes + " mnt", "" + l.qty,
                    Store.money(l.item.price), Store.money(s.discount(t, l)), Store.money(s.gross(l) - s.discount(t, l)), "-",
                    Store.money(s.gross(l))));
        }
        long[] sum = s.totals(t);
        rows.add(String.join("|", Store.money(sum[0]), Store.money(sum[1]), Store.money(sum[2]), "" + sum[2], "0", "0"));
        String pending = "-1";
        for (Release r : s.releases) {
            if (r.kind.equals("TRX") && r.trx == t.id && r.state.equals("PENDING")) pending = "" + r.id;
        }
        List<Employee> cr = s.queue(t.outlet, "CR"), sty = s.queue(t.outlet, "STY");
        String queue = !cr.isEmpty() ? cr.get(0).id : !sty.isEmpty() ? sty.get(0).id : "-1";
        String helpers = t.helpers.isEmpty() ? "-1" : String.join("|", t.helpers.stream().map(e -> e.nick).toList());
        return String.join("^", s.h(t), t.lines.size() + "#" + String.join("#", rows), "-1", pending, queue, helpers);
    }

    /** simpanParkir (trxId|lineId|PARKIR or SELESAI|U). */
    private String park(String f) {
        String[] p = f.split("\\|");
        Trx t = trxOf(p[0]);
        if (t == null) return "-1";
        for (Line l : t.lines) {
            if (("" + l.id).equals(p[1].trim())) {
                l.status = p[2].trim();
                return "1";
            }
        }
        return "-1";
    }

    /** trxPilihKaryawan (U@H): CR rows ^ STY rows (2 a row); the one doing the work (or approved) leads each list. */
    private String workers(String f) {
        String[] p = f.split("@");
        Outlet o = s.outlet(p[0]);
        Trx t = trxOf(p[1]);
        List<String> parts = new ArrayList<>();
        for (String role : new String[] {"CR", "STY"}) {
            List<Employee> list = new ArrayList<>(s.queue(o.id, role));
            Employee lead = null;
            if (t != null) {
                for (Line l : t.lines) if (l.employee.role.equals(role)) lead = l.employee;
                for (Release r : s.releases) {
                    Employee chosen = s.employees.get(r.chosen);
                    if (r.kind.equals("TRX") && r.trx == t.id && r.state.equals("APPROVED") && chosen.role.equals(role)) lead = chosen;
                }
            }
            if (lead != null && list.remove(lead)) list.add(0, lead);
            parts.add(s.queueRows(list, 2));
        }
        return String.join("^", parts);
    }

    /** bantuanInput (Echosen@U@trxId): records a helper on the transaction. */
    private String help(String f) {
        String[] p = f.split("@");
        Employee e = s.employee(p[0]);
        Trx t = trxOf(p[2]);
        if (e == null || t == null) return "-1";
        if (!t.helpers.contains(e)) t.helpers.add(e);
        return "1";
    }

    /** bayarTrx_3 (U@H|disc|service|tax|QRIS/dddd or NON TUNAI/dddd|tip): pays; answers id|1 (1 = print, -1 = none). */
    private String pay(String f) {
        String[] p = f.split("@")[1].split("\\|");
        Trx t = trxOf(p[0]);
        if (t == null || t.payment != null) return "-1|-1";
        String[] method = p[p.length - 2].split("/");
        Payment pay = new Payment();
        pay.date = LocalDate.now();
        pay.method = method[0].trim();
        pay.card = method.length > 1 ? method[1].trim() : "-";
        pay.tip = Integer.parseInt(p[p.length - 1].trim());
        t.payment = pay;
        return t.id + "|1";
    }

    /** printStruk (U@H, or U@19322 for a test page): date|guest|receipt|sub|disc|total|voucher|after|method|paid|tip|by ~ N^items. */
    private String receipt(String f) {
        String[] p = f.split("@");
        Outlet o = s.outlet(p[0]);
        String today = LocalDate.now().format(Store.DATE);
        if (p[1].trim().equals("19322")) {
            return String.join("|", today, "TES PRINT", "19322", "0", "0", "0", "-1", "0", "TES", "0", "0", o.name)
                    + "~1^Tes Printer|0|-|0|" + o.name;
        }
        Trx t = trxOf(p[1]);
        if (t == null || t.payment == null) return "-1";
        long[] sum = s.totals(t);
        Payment pay = t.payment;
        List<String> rows = new ArrayList<>();
        for (Line l : t.lines) {
            long discount = s.discount(t, l);
            rows.add(String.join("|", l.item.title, Store.money(l.item.price), discount == 0 ? "-" : Store.money(discount),
                    Store.money(s.gross(l) - discount), l.employee.nick));
        }
        return String.join("|", pay.date.format(Store.DATE), t.guest, "STR-" + s.trxNo(t), Store.money(sum[0]), Store.money(sum[1]),
                Store.money(sum[2]), "-1", Store.money(sum[2]), pay.method + " " + pay.card, Store.money(sum[2] + pay.tip),
                Store.money(pay.tip), o.name) + "~" + rows.size() + "^" + String.join("^", rows);
    }

    // ---- reports

    /** jadwalShiftView / releaseSummaryView (code|start|end): D ^ day names ^ dates ^ N#employee rows with 11 day cells. */
    private String week(String f, boolean releases) {
        String[] p = f.split("\\|");
        Outlet o = s.outletByCode(p[0]);
        LocalDate start = Store.parseDate(p[1]), end = Store.parseDate(p[2]);
        int days = (int) Math.min(11, end.toEpochDay() - start.toEpochDay() + 1);
        if (o == null || days <= 0) return "0^-^-^0#-";
        List<String> names = new ArrayList<>(), dates = new ArrayList<>(), rows = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            LocalDate d = start.plusDays(i);
            names.add(d.getDayOfWeek().getDisplayName(TextStyle.FULL, INDONESIAN));
            dates.add(d.format(DateTimeFormatter.ofPattern("dd-MM")));
        }
        for (Employee e : s.employees.values()) {
            if (e.outlet != o.id) continue;
            List<String> row = new ArrayList<>(List.of(e.id, e.fullName + "~" + e.rating + "~" + e.ratingCount + "~" + e.photo, e.nick, e.job));
            for (int i = 0; i < days; i++) {
                LocalDate d = start.plusDays(i);
                long count = s.releases.stream().filter(r -> r.standby.equals(e.id) && r.date.equals(d) && !r.state.equals("PENDING")).count();
                row.add(releases ? (count == 0 ? "-1" : "" + count) : Store.shift(e, d));
            }
            rows.add(String.join("|", row));
        }
        return days + "^" + String.join("|", names) + "^" + String.join("|", dates) + "^" + (rows.isEmpty() ? "0#-" : Store.list(rows));
    }

    /** yangSayaRelease (rating|employee|start|end): N#TOTAL|count#date|guest|treatment|amount...@month@rating@count. */
    private String myReleases(String f) {
        String[] p = f.split("\\|");
        Employee e = s.employees.get(p[1].trim());
        LocalDate start = LocalDate.now().withDayOfMonth(1), end = start.plusMonths(1).minusDays(1);
        if (p.length > 3 && !p[2].trim().equals("null")) {
            start = Store.parseDate(p[2]);
            end = Store.parseDate(p[3]);
        }
        List<String> rows = new ArrayList<>();
        for (Release r : s.releases) {
            if (e == null || !r.standby.equals(e.id) || r.state.equals("PENDING") || r.date.isBefore(start) || r.date.isAfter(end)) continue;
            Trx t = s.trxs.get(r.trx);
            Guest g = r.guest == null ? null : s.guest(r.guest);
            String guest = t != null ? t.guest : g != null ? g.name : "-";
            List<String> done = new ArrayList<>();
            long amount = 0;
            if (t != null) {
                for (Line l : t.lines) {
                    if (!l.employee.id.equals(r.chosen)) continue;
                    done.add(l.item.title);
                    amount += s.gross(l) - s.discount(t, l);
                }
            }
            rows.add(String.join("|", r.date.format(Store.DATE), guest, done.isEmpty() ? "-" : String.join(", ", done), Store.money(amount)));
        }
        String month = start.getMonth().getDisplayName(TextStyle.FULL, Locale.US) + " " + start.getYear();
        String list = rows.isEmpty() ? "0#TOTAL|0" : (rows.size() + 1) + "#TOTAL|" + rows.size() + "#" + String.join("#", rows);
        return list + "@" + month + "@" + (e == null ? "0" : e.rating) + "@" + (e == null ? "0" : e.ratingCount);
    }

    /** setoranOmzet (U@start@end): 1|total|discount|after discount|QRIS|non cash|voucher|tips of the payments in the period. */
    private String deposit(String f) {
        String[] p = f.split("@");
        Outlet o = s.outlet(p[0]);
        LocalDate start = Store.parseDate(p[1]), end = Store.parseDate(p[2]);
        long total = 0, discount = 0, qris = 0, card = 0, tips = 0;
        for (Trx t : s.trxs.values()) {
            Payment pay = t.payment;
            if (t.outlet != o.id || pay == null || pay.date.isBefore(start) || pay.date.isAfter(end)) continue;
            long[] sum = s.totals(t);
            total += sum[0];
            discount += sum[1];
            if (pay.method.equals("QRIS")) qris += sum[2];
            else card += sum[2];
            tips += pay.tip;
        }
        return String.join("|", "1", Store.money(total), Store.money(discount), Store.money(total - discount), Store.money(qris),
                Store.money(card), "0", Store.money(tips));
    }

    /** summaryPerawatan (U): last month's treatments, treatment|count|amount, most done first. */
    private String treatmentSummary(String f) {
        Outlet o = s.outlet(f);
        YearMonth month = YearMonth.now().minusMonths(1);
        Map<String, long[]> sums = new LinkedHashMap<>();
        for (Trx t : s.trxs.values()) {
            if (t.outlet != o.id || !YearMonth.from(t.date).equals(month)) continue;
            for (Line l : t.lines) {
                long[] sum = sums.computeIfAbsent(l.item.title, k -> new long[2]);
                sum[0] += l.qty;
                sum[1] += s.gross(l) - s.discount(t, l);
            }
        }
        return Store.list(sums.entrySet().stream().sorted(Comparator.comparingLong(x -> -x.getValue()[0]))
                .map(x -> x.getKey() + "|" + x.getValue()[0] + "|" + Store.money(x.getValue()[1])).toList());
    }
}
