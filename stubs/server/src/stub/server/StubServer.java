/*
 * Serves the app's REST API and a few HTML pages over HTTPS from one in-memory instance. main
 * loads the key store and the seed. Every request then goes through handle, which merges the
 * query, _body and JSON body into one parameter object, runs route under the instance lock, and
 * turns the result or an ApiError into the reply. Accounts, login tokens, pending SMS codes,
 * appointments and booked slots live in fields of the instance; clinics, doctors, specialties,
 * prices and statuses are read from the seed on each request. Most calls need a code request, then
 * a login for a token, then a filled profile; paying an online visit also needs the test path that
 * sets payNext.
 */
package stub.server;

/*
 * Stand-in for the clinic's REST server. It is NOT the real backend: it is a small replacement,
 * just enough for the app to run here (the start command and the tests). It keeps its state in memory,
 * which is reset on each start, and takes its data from stubs/server/seed.json.
 *
 * Start:  stubs/server/start.sh   (run from the project root. It builds into .stub/classes, makes the TLS
 *                                  files in .stub/tls, then logs to .stub/server.log and writes .stub/server.pid)
 * Stop:   stubs/server/stop.sh
 * By hand: java -cp .stub/classes:gson-2.8.6.jar stub.server.StubServer <server.p12> <seed.json> [port]
 *
 * HTTPS on 127.0.0.1:443 (key store password changeit). All host names get the same answers.
 * The GET parameters come in `_body`: URL-safe base64 of a JSON object (line breaks are allowed).
 * POST bodies are JSON. Errors are HTTP 422 {"error":{"<field>":[{"code":"..","message":".."}]}}.
 * SMS codes are random, and each is printed to the log: "SMS code for 79991234567: 1234".
 *
 * Test-only paths, for tests and for a person. The app never calls them:
 *   GET  /_stub/sms_code?phone=<digits>  -> {"code":"1234"}: the last code sent to that phone, for login or for
 *                                           a phone change ({"code":null} if none). The phone is a plain query
 *                                           parameter, or it goes in _body.
 *   POST /_stub/pay_next                 -> {"ok":true}: the next visit to a /pay/<id> page pays that
 *                                           appointment. Without it the page reports failure.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /**
     * serializeNulls makes null properties appear as null in replies (such as is_paid, or the code
     * of /_stub/sms_code) instead of being dropped; disableHtmlEscaping keeps characters such as <
     * and = literal in the JSON.
     */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * The xxx pattern always prints the offset as hours and minutes with a colon, so a zero offset
     * comes out as +00:00, never Z.
     */
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    /**
     * Birthdays are year, month and day joined by dots; other separators fail to parse, and
     * checkPerson rejects them.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    static final String SELF = "https://app.medcenter.example";
    /**
     * PAGE is the page size used by page(); MAX_WRONG_CODES is how many wrong tries one pending
     * code takes before checkCode refuses it.
     */
    static final int PAGE = 20, MAX_WRONG_CODES = 5;
    static final String[] NAMES = {"first_name", "last_name", "middle_name"};
    /**
     * Keys that /api/profile/fill and relative creation must receive non-blank; sex is never
     * required.
     */
    static final String[] PERSON_REQUIRED = {"clinic_id", "last_name", "first_name", "middle_name", "birthday"};

    /**
     * Thrown while handling a request, and turned by handle into a 422 reply whose error object
     * has field as its only key, holding one entry with code and the exception message.
     */
    static final class ApiError extends RuntimeException {
        final String field, code;
        ApiError(String field, String code, String message) { super(message); this.field = field; this.code = code; }
    }

    /**
     * What handle writes back: a null location sends no Location header, and an empty body is sent
     * as no body at all.
     */
    record Reply(int status, String type, byte[] body, String location) {}

    /**
     * Accounts start unfilled at login; filled becomes true only in /api/profile/fill, and user(x,
     * true) refuses the account until then.
     */
    static final class Account {
        final int id;
        String phone, pushToken;
        boolean filled;
        final JsonObject fields = new JsonObject(); // clinic_id, first_name, last_name, middle_name, birthday, sex
        /**
         * Relatives are kept as the JSON objects returned by relative creation and are listed as
         * they are.
         */
        final List<JsonObject> relatives = new ArrayList<>();
        Account(int id, String phone) { this.id = id; this.phone = phone; }
    }

    static final class Code {
        final String value;
        /**
         * Count of failed tries against this code; checkCode raises it, and a new sendCode for the
         * phone starts again at zero.
         */
        int wrong;
        Code(String value) { this.value = value; }
    }

    /**
     * One booked appointment: relative is null for the account holder's own visit, start is in
     * epoch seconds for sorting, and json is the object sent to the app, which pay changes in
     * place.
     */
    record Appt(int account, Integer relative, String type, long start, JsonObject json) {}

    final JsonObject seed;
    final ZoneOffset offset;
    /**
     * Slot start times of one day, built once in the constructor; isSlot and slots use them for
     * every date.
     */
    final List<LocalTime> slotTimes = new ArrayList<>();
    final int slotMinutes, daysAhead;
    final SecureRandom rnd = new SecureRandom();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    /**
     * Maps a bearer token to an account id; each login adds a token, and older ones stay valid
     * until logout or account deletion.
     */
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();      // phone -> pending code
    final Map<String, String> lastCode = new HashMap<>(); // phone -> last code sent (for /_stub/sms_code)
    final List<Appt> appts = new ArrayList<>();
    /**
     * Doctor 3 starting at epoch second 1800 is stored as 3@1800; the key is per doctor, so one
     * time can be booked once with each doctor.
     */
    final Set<String> booked = new HashSet<>();            // "<doctor id>@<epoch second>"
    /**
     * Counters for new ids, raised before use, so the first account, relative and appointment each
     * get id 1; relative ids are shared by all accounts.
     */
    int accountSeq, relativeSeq, apptSeq;
    /**
     * One-shot flag, set by /_stub/pay_next and cleared by the first pay() that marks an
     * appointment paid.
     */
    boolean payNext;

    /**
     * Reads the slots and settings blocks of the seed; a missing block or key throws here, before
     * the server starts listening.
     */
    StubServer(JsonObject seed) {
        this.seed = seed;
        JsonObject s = seed.getAsJsonObject("slots");
        offset = ZoneOffset.of(s.get("offset").getAsString());
        slotMinutes = s.get("minutes").getAsInt();
        LocalTime end = LocalTime.parse(s.get("until").getAsString());
        // Adds every start whose slot ends no later than until: with from 09:00, until 10:00 and
        // 30 minutes, 09:00 and 09:30 are added and 10:00 is not, since that slot would end at
        // 10:30.
        for (LocalTime t = LocalTime.parse(s.get("from").getAsString()); !t.plusMinutes(slotMinutes).isAfter(end);
                t = t.plusMinutes(slotMinutes)) slotTimes.add(t);
        // Bookings and listed slots must start before now plus this many days, as isSlot checks.
        daysAhead = seed.getAsJsonObject("settings").get("appointment_available_on_days_in_advance").getAsInt();
    }

    public static void main(String[] args) throws Exception {
        // The arguments are positional, so giving a port means giving both paths first; each
        // missing one takes the default shown.
        String keystore = args.length > 0 ? args[0] : ".stub/tls/server.p12";
        String seedFile = args.length > 1 ? args[1] : "stubs/server/seed.json";
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Only key managers are given; the null trust managers and random take the platform
        // defaults.
        ssl.init(kmf.getKeyManagers(), null, null);

        StubServer stub = new StubServer(JsonParser.parseString(
                Files.readString(Path.of(seedFile), StandardCharsets.UTF_8)).getAsJsonObject());
        HttpsServer server = HttpsServer.create(
                new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // One context covers every path, so handle and route do all of the dispatching.
        server.createContext("/", stub::handle);
        // Requests run on up to eight threads, but route runs under the instance lock, so only
        // parameter parsing and reply writing overlap.
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("stub server listening on https://127.0.0.1:" + port + " (seed " + seedFile + ")");
    }

    // ---------------------------------------------------------------- transport

    void handle(HttpExchange x) throws IOException {
        // getPath gives the decoded path without the query, which is what route compares against.
        String path = x.getRequestURI().getPath();
        // Stays null in the log line when reading the parameters throws.
        JsonObject p = null;
        Reply reply;
        try {
            p = params(x);
            Object r;
            // All shared state is read and changed only inside this block, so one request's
            // changes are complete before the next route call starts.
            synchronized (this) { r = route(x, path, p); }
            // route returns either a finished Reply (HTML, PNG or a redirect) or a JSON value,
            // which becomes a 200 JSON reply.
            reply = r instanceof Reply ? (Reply) r : json(200, (JsonElement) r);
        } catch (ApiError e) {
            // For example, bad("code") becomes
            // {"error":{"code":[{"code":"invalid_value","message":"Invalid value of code"}]}} with
            // status 422.
            JsonObject entry = new JsonObject();
            entry.addProperty("code", e.code);
            entry.addProperty("message", e.getMessage());
            JsonArray list = new JsonArray();
            list.add(entry);
            JsonObject error = new JsonObject();
            error.add(e.field, list);
            JsonObject body = new JsonObject();
            body.add("error", error);
            reply = json(422, body);
        } catch (Exception e) {
            // Anything else, such as a body that is not a JSON object, gives a 500 reply with the
            // exception text and prints the stack trace to the log.
            e.printStackTrace(System.out);
            JsonObject body = new JsonObject();
            body.addProperty("message", String.valueOf(e));
            reply = json(500, body);
        }
        // One log line per request, with the merged parameters; for 422 replies the error body is
        // added, so failed checks can be read in the log.
        System.out.println(x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("Host") + path + " " + p
                + " -> " + reply.status() + (reply.status() == 422 ? " " + new String(reply.body(), StandardCharsets.UTF_8) : ""));
        x.getResponseHeaders().set("Content-Type", reply.type());
        if (reply.location() != null) x.getResponseHeaders().set("Location", reply.location());
        // A length of -1 tells HttpServer that no body follows; writing the empty array afterwards
        // adds nothing.
        x.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream os = x.getResponseBody()) { os.write(reply.body()); }
    }

    /** Plain query parameters, plus the decoded `_body` (GET) or the JSON body (POST). */
    static JsonObject params(HttpExchange x) throws IOException {
        JsonObject p = new JsonObject();
        String query = x.getRequestURI().getRawQuery();
        if (query != null) for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without = becomes a parameter with an empty value.
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            // A literal + is escaped before decoding so it survives as + instead of turning into a
            // space, which matters for standard base64 in _body; %2B and other escapes decode as
            // usual.
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8);
            // Plain parameters are stored as strings, so numbers from the query reach num as text.
            if (!name.equals("_body")) { p.addProperty(name, value); continue; }
            // Whitespace is dropped, and the standard alphabet's + and / are mapped to - and _, so
            // both base64 alphabets decode with the URL-safe decoder, which also accepts missing
            // padding.
            String b64 = value.replaceAll("\\s", "").replace('+', '-').replace('/', '_');
            String json = new String(Base64.getUrlDecoder().decode(b64), StandardCharsets.UTF_8);
            // Keys from _body replace query parameters of the same name that came before it.
            JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        }
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // The body is read for every method and its keys are added last, so they win over query
        // and _body keys; a blank body adds nothing.
        if (!body.isBlank()) JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        return p;
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    /**
     * location is used only with status 302, where pay() puts the result page in the Location
     * header as well as in a link.
     */
    static Reply html(int status, String title, String body, String location) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), location);
    }

    // ---------------------------------------------------------------- endpoints

    Object route(HttpExchange x, String path, JsonObject p) throws IOException {
        // Fixed paths are matched first; paths with an id or file name are handled after the
        // switch, and anything else gets an HTML 404.
        switch (path) {
            // Needs no token; the phone is normalized first, so an invalid phone gives 422 on
            // phone and no code is sent.
            case "/api/auth/request_code": return sendCode(phone(p, "phone"));
            case "/api/auth/token/login": {
                String phone = phone(p, "phone");
                // The code is checked before any account is looked up or made, so a wrong code
                // never creates an account.
                checkCode(phone, p);
                Account a = byPhone(phone);
                // new_user is true only for the login that created the account.
                boolean isNew = a == null;
                if (isNew) {
                    a = new Account(++accountSeq, phone);
                    accounts.put(a.id, a);
                }
                // A missing or blank push_token keeps the stored one.
                if (!blank(str(p, "push_token"))) a.pushToken = str(p, "push_token");
                // Every login gets a fresh token; tokens have no expiry here.
                String token = random(32);
                tokens.put(token, a.id);
                JsonObject r = new JsonObject();
                r.addProperty("token", token);
                r.addProperty("new_user", isNew);
                return r;
            }
            // user runs first, so an unknown token gets a 422 on token; only the token that was
            // sent is removed.
            case "/api/auth/token/logout": user(x, false); tokens.remove(token(x)); return new JsonObject();
            // A missing push_token clears the stored one to null.
            case "/api/auth/update_push_token": user(x, false).pushToken = str(p, "push_token"); return new JsonObject();
            case "/api/profile/me": return profile(user(x, true));
            case "/api/profile/fill": {
                Account a = user(x, false);
                // Works both before and after filling, since the account need not be active, and
                // needs every key of PERSON_REQUIRED.
                checkPerson(p, PERSON_REQUIRED);
                copyPerson(p, a.fields);
                a.filled = true;
                return profile(a);
            }
            case "/api/profile/update": {
                Account a = user(x, true);
                // No key is required here: only the keys present are checked and copied, and the
                // rest stay as they were.
                checkPerson(p);
                copyPerson(p, a.fields);
                return profile(a);
            }
            case "/api/profile/delete": {
                // Also allowed for unfilled accounts; every token of the account is dropped, so
                // the caller's token stops working at once.
                Account a = user(x, false);
                accounts.remove(a.id);
                tokens.values().removeIf(id -> id == a.id);
                return new JsonObject();
            }
            case "/api/profile/change_phone/request_code": {
                Account a = user(x, true);
                // The new phone may already be this account's own; the code is stored under it,
                // replacing any pending login code for that phone.
                return sendCode(freePhone(a, phone(p, "new_phone")));
            }
            case "/api/profile/change_phone/complete": {
                Account a = user(x, true);
                // Checked again on completion, since another account may have taken the phone
                // after the code was sent.
                String phone = freePhone(a, phone(p, "new_phone"));
                checkCode(phone, p);
                // The account keeps its id and tokens; afterwards only logins with the new phone
                // find it.
                a.phone = phone;
                return new JsonObject();
            }
            // Clinics are listed without a token and without paging.
            case "/api/clinic/list": return items(list("clinics"));
            case "/api/clinic/current": {
                Account a = user(x, true);
                // Active accounts always have clinic_id, since /api/profile/fill requires it.
                return clinic(num(a.fields, "clinic_id"));
            }
            // Only the caller's relatives are listed, in creation order.
            case "/api/profile/relative/list": return items(user(x, true).relatives.stream());
            case "/api/profile/relative/create": {
                Account a = user(x, true);
                checkPerson(p, PERSON_REQUIRED);
                // phone is optional, but a non-blank phone must normalize, or the call fails with
                // 422 on phone.
                String phone = blank(str(p, "phone")) ? null : phone(p, "phone");
                JsonObject r = new JsonObject();
                r.addProperty("id", ++relativeSeq);
                r.addProperty("phone", phone);
                // clinic_id is required and checked by checkPerson but is not stored on the
                // relative.
                for (String k : NAMES) r.addProperty(k, str(p, k));
                r.addProperty("birthday", str(p, "birthday"));
                r.addProperty("sex", str(p, "sex"));
                a.relatives.add(r);
                return r;
            }
            case "/api/appointment/list": return appointments(user(x, true), p);
            case "/api/appointment/create": return createAppointment(user(x, true), p);
            // The seed's settings block is returned as it is, without a token.
            case "/api/settings": return seed.get("settings");
            case "/api/doctor/specialty/list": {
                String type = str(p, "type");
                // Compared as text, so both the JSON boolean true and the string true switch the
                // filter on.
                boolean online = "true".equals(str(p, "only_online_consultants"));
                // Specialties are left out unless at least one doctor has them (one with an online
                // price, when the filter is on).
                return items(list("specialties")
                        .filter(s -> type == null || type.equals(str(s, "type")))
                        .filter(s -> doctors(num(s, "id"), online).findAny().isPresent())
                        .map(StubServer::specialty));
            }
            case "/api/doctor/list": {
                // specialty_id is required: a missing or non-numeric value gives 422.
                int specialty = num(p, "specialty_id");
                boolean online = "true".equals(str(p, "only_online_consultants"));
                return items(page(doctors(specialty, online).map(StubServer::doctor), p));
            }
            case "/api/appointment/get_available_datetimes": return slots(p);
            // Each category is copied before the counts are added, so the seed stays unchanged
            // between requests.
            case "/api/prices/categories/list": return items(list("price_categories").map(c -> {
                JsonObject o = c.deepCopy();
                int id = num(c, "id");
                // prices_count counts prices placed directly in the category, and
                // total_prices_count also counts those in any category below it: a price in
                // category 5 whose parent is 2 counts in the totals of both 5 and 2, but only in
                // prices_count of 5.
                o.addProperty("prices_count", list("prices").filter(pr -> num(pr, "category_id") == id).count());
                o.addProperty("total_prices_count", list("prices").filter(pr -> inCategory(num(pr, "category_id"), id)).count());
                return o;
            }));
            case "/api/prices/list": {
                int category = num(p, "category_id");
                // Only the direct prices of the category are listed, without paging.
                return items(list("prices").filter(pr -> num(pr, "category_id") == category));
            }
            case "/api/prices/search": {
                String q = Objects.toString(str(p, "query"), "").trim().toLowerCase(Locale.ROOT);
                // The trimmed, lower-cased query needs at least 3 characters; shorter or missing
                // queries give 422 on query.
                if (q.length() < 3) throw bad("query");
                // Matching is a case-insensitive substring test on title.
                return items(page(list("prices").filter(pr -> str(pr, "title").toLowerCase(Locale.ROOT).contains(q)), p));
            }
            case "/_stub/sms_code": {
                JsonObject r = new JsonObject();
                // The phone is normalized as at login, so the 10- and 11-digit forms find the same
                // entry; an unknown or invalid phone gives code null.
                r.addProperty("code", lastCode.get(normPhone(str(p, "phone"))));
                return r;
            }
            case "/_stub/pay_next": {
                // Read by pay(); it stays set until the page of some unpaid appointment is
                // visited.
                payNext = true;
                JsonObject r = new JsonObject();
                r.addProperty("ok", true);
                return r;
            }
            case "/pay/result": {
                // Only the value 1 counts as success; pay() always sends 1 or 0.
                boolean ok = "1".equals(str(p, "sberbank_payment_success"));
                return html(200, ok ? "Payment complete" : "Payment failed", "<p>You can close this page.</p>", null);
            }
            case "/privacy": return html(200, "Privacy policy", "<p>The stand-in server keeps nothing after it stops.</p>", null);
            case "/eula": return html(200, "Terms of use", "<p>Terms of use, for the stand-in server only.</p>", null);
            default:
        }
        // The digits after /pay/ are the appointment id, which is the number in payment_page_uri.
        if (path.matches("/pay/\\d+")) return pay(Integer.parseInt(path.substring(5)));
        // Any PNG name of letters, digits, underscores or hyphens under /img/ gets a generated
        // image.
        if (path.matches("/img/[\\w-]+\\.png")) return image(path);
        return html(404, "Not found", "<p>" + path + "</p>", null);
    }

    JsonObject sendCode(String phone) {
        // Four digits with leading zeros: a draw of 42 becomes 0042.
        String code = String.format("%04d", rnd.nextInt(10000));
        // A new code replaces the pending one for the phone, which also resets its wrong-try
        // count.
        codes.put(phone, new Code(code));
        lastCode.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        JsonObject r = new JsonObject();
        // These values are only reported: a code stays valid until it is used, replaced or locked
        // by wrong tries.
        r.addProperty("lifetime", 300);
        r.addProperty("resend_delay", 30);
        return r;
    }

    void checkCode(String phone, JsonObject p) {
        Code c = codes.get(phone);
        // The limit is checked before the comparison, so after 5 wrong tries even the right code
        // is refused until a new one is requested; the sixth try is the first to get
        // too_many_confirmations.
        if (c != null && c.wrong >= MAX_WRONG_CODES)
            throw new ApiError("code", "too_many_confirmations", "Too many wrong codes, request a new one");
        // With no pending code, the call fails as invalid_value and nothing is counted.
        if (c == null || !c.value.equals(str(p, "code"))) {
            if (c != null) c.wrong++;
            throw bad("code");
        }
        // A matching code is removed, so each code serves one login or phone change; lastCode
        // still keeps it.
        codes.remove(phone);
    }

    /** The phone, unless another account has it. */
    String freePhone(Account me, String phone) {
        // The caller's own current phone passes, since only another account holding it is
        // rejected.
        Account other = byPhone(phone);
        if (other != null && other != me) throw new ApiError("new_phone", "non_unique", "This phone is already in use");
        return phone;
    }

    Account byPhone(String phone) {
        // Linear search in account order, giving the account with that normalized phone, or null.
        return accounts.values().stream().filter(a -> a.phone.equals(phone)).findFirst().orElse(null);
    }

    static String token(HttpExchange x) {
        String h = x.getRequestHeaders().getFirst("Authorization");
        // The Bearer prefix must match exactly, with that case and one space; anything else counts
        // as no token.
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
    }

    /** The caller's account. With {@code active}, only once the profile is filled. */
    Account user(HttpExchange x, boolean active) {
        String token = token(x);
        // A token whose account was deleted is treated like an unknown one.
        Account a = token == null || !tokens.containsKey(token) ? null : accounts.get(tokens.get(token));
        if (a == null) throw new ApiError("token", "invalid_token", "Missing or unknown token");
        if (active && !a.filled) throw new ApiError("token", "not_activated", "Fill in the profile first");
        return a;
    }

    JsonObject profile(Account a) {
        JsonObject o = new JsonObject();
        // clinic is null until a clinic_id has been stored; null names, birthday and sex are still
        // written out because of serializeNulls.
        o.add("clinic", a.fields.has("clinic_id") ? clinic(num(a.fields, "clinic_id")) : JsonNull.INSTANCE);
        for (String k : NAMES) o.addProperty(k, str(a.fields, k));
        o.addProperty("phone", a.phone);
        o.addProperty("birthday", str(a.fields, "birthday"));
        o.addProperty("sex", str(a.fields, "sex"));
        o.addProperty("push_token", a.pushToken);
        return o;
    }

    /** Checks the person keys in p: the required ones must be there and not blank, and the others must be valid if given. */
    void checkPerson(JsonObject p, String... required) {
        // Required keys are checked first and in array order, so the first missing one names the
        // error field.
        for (String k : required) if (blank(str(p, k))) throw bad(k);
        // Name keys that are given must not be blank even when not required, as in
        // /api/profile/update.
        for (String k : NAMES) if (str(p, k) != null && blank(str(p, k))) throw bad(k);
        // num rejects a non-numeric clinic_id with its own 422 before the lookup; a number with no
        // clinic in the seed is rejected here.
        if (str(p, "clinic_id") != null && clinic(num(p, "clinic_id")) == null) throw bad("clinic_id");
        if (str(p, "birthday") != null) {
            // A birthday that does not fit the dotted format gives 422 on birthday.
            try { LocalDate.parse(str(p, "birthday"), DAY); } catch (RuntimeException e) { throw bad("birthday"); }
        }
        String sex = str(p, "sex");
        // Only the exact lower-case values male and female are accepted.
        if (sex != null && !sex.equals("male") && !sex.equals("female")) throw bad("sex");
    }

    static void copyPerson(JsonObject from, JsonObject to) {
        // Keys that are absent or JSON null leave the stored value unchanged; clinic_id is stored
        // as a number.
        for (String k : new String[] {"first_name", "last_name", "middle_name", "birthday", "sex"})
            if (str(from, k) != null) to.addProperty(k, str(from, k));
        if (str(from, "clinic_id") != null) to.addProperty("clinic_id", num(from, "clinic_id"));
    }

    JsonObject appointments(Account a, JsonObject p) {
        // list_type defaults to all; any other value is compared with the appointment type, online
        // or regular, so an unknown value lists nothing.
        String type = Objects.toString(str(p, "list_type"), "all");
        // Without relative_id only the holder's own appointments match; with it only that
        // relative's, and only those booked by this account.
        Integer relative = str(p, "relative_id") == null ? null : num(p, "relative_id");
        // Sorted newest start first, then cut to the requested page of 20 before the side lists
        // are built.
        List<Appt> found = page(appts.stream()
                .filter(t -> t.account() == a.id && Objects.equals(t.relative(), relative))
                .filter(t -> type.equals("all") || type.equals(t.type()))
                .sorted(Comparator.comparingLong(Appt::start).reversed()), p).collect(Collectors.toList());
        JsonObject r = items(found.stream().map(Appt::json));
        // The side lists hold only the clinics, specialties and doctors of the appointments on
        // this page, each once.
        r.add("clinics", array(ids(found, "clinic_id").map(this::clinic)));
        r.add("specialties", array(ids(found, "specialty_id").map(id -> specialty(byId("specialties", id)))));
        r.add("doctors", array(ids(found, "doctor_id").map(id -> doctor(byId("doctors", id)))));
        r.add("statuses", seed.get("statuses"));
        return r;
    }

    static Stream<Integer> ids(List<Appt> found, String key) {
        // The LinkedHashSet drops repeated ids but keeps first-seen order, so the side lists
        // follow the appointment order.
        return found.stream().map(t -> num(t.json(), key)).collect(Collectors.toCollection(LinkedHashSet::new)).stream();
    }

    JsonObject createAppointment(Account a, JsonObject p) {
        // Checks run in this order and the first failure names the error field; the slot is booked
        // only after every other check has passed.
        JsonObject doc = byId("doctors", num(p, "doctor_id"));
        if (doc == null) throw bad("doctor_id");
        int specialty = num(p, "specialty_id");
        if (!hasSpecialty(doc, specialty)) throw bad("specialty_id");
        Integer relative = str(p, "relative_id") == null ? null : num(p, "relative_id");
        // The relative must belong to the caller.
        if (relative != null && a.relatives.stream().noneMatch(r -> num(r, "id") == relative)) throw bad("relative_id");
        String type = str(p, "type");
        boolean online = "online".equals(type);
        if (!online && !"regular".equals(type)) throw bad("type");
        // An online visit needs a doctor with online_consult_price.
        if (online && str(doc, "online_consult_price") == null) throw bad("type");
        OffsetDateTime start = time(p, "starts_at");
        // isSlot runs first, so a time outside the window is never added to booked; booked.add
        // returns false when the doctor already has that slot, which gives 422 on starts_at.
        if (!isSlot(start) || !booked.add(num(doc, "id") + "@" + start.toEpochSecond())) throw bad("starts_at");

        JsonObject j = new JsonObject();
        j.addProperty("id", ++apptSeq);
        j.addProperty("clinic_id", num(doc, "clinic_id"));
        j.addProperty("specialty_id", specialty);
        j.addProperty("doctor_id", num(doc, "id"));
        // New appointments take the first status in the seed's statuses list.
        j.addProperty("status_id", seed.getAsJsonArray("statuses").get(0).getAsJsonObject().get("id").getAsInt());
        j.addProperty("starts_at", TS.format(start));
        j.addProperty("ends_at", TS.format(start.plusMinutes(slotMinutes)));
        // Regular visits get null for is_paid, video_chat_token and online_appointment_status;
        // online ones start unpaid, with status new and a 24-character token.
        j.addProperty("is_paid", online ? Boolean.FALSE : null);
        j.addProperty("video_chat_token", online ? random(24) : null);
        j.addProperty("online_appointment_status", online ? "new" : null);
        appts.add(new Appt(a.id, relative, type, start.toEpochSecond(), j));
        JsonObject r = new JsonObject();
        // apptSeq was just raised for this appointment, so the page path holds the same id as its
        // JSON; regular visits get a null page.
        r.addProperty("payment_page_uri", online ? SELF + "/pay/" + apptSeq : null);
        return r;
    }

    Reply pay(int id) {
        // Looked up by the id in the appointment's JSON, which is the number in the page path.
        Appt t = appts.stream().filter(a -> num(a.json(), "id") == id).findFirst().orElse(null);
        if (t == null) return html(404, "No such payment", "", null);
        // Once set, is_paid reads back as the text true, so an appointment that is already paid
        // does not consume payNext.
        if (payNext && !"true".equals(str(t.json(), "is_paid"))) {
            payNext = false;
            t.json().addProperty("is_paid", true);
            t.json().addProperty("online_appointment_status", "awaiting_connection");
        }
        // The redirect carries 1 when the appointment is paid and 0 otherwise, which /pay/result
        // shows as success or failure.
        String result = SELF + "/pay/result?sberbank_payment_success=" + ("true".equals(str(t.json(), "is_paid")) ? 1 : 0);
        // A 302 with Location, plus a link in the body for clients that do not follow redirects.
        return html(302, "Payment", "<p><a href=\"" + result + "\">Continue</a></p>", result);
    }

    JsonObject slots(JsonObject p) {
        JsonObject doc = byId("doctors", num(p, "doctor_id"));
        if (doc == null) throw bad("doctor_id");
        // date_from must carry an offset; it is turned into the seed's offset before dates are
        // taken from it.
        OffsetDateTime from = time(p, "date_from");
        int days = num(p, "day_count");
        // At most a week per request: a day_count outside 1 to 7 gives 422.
        if (days < 1 || days > 7) throw bad("day_count");
        OffsetDateTime to = from.plusDays(days);
        JsonArray items = new JsonArray();
        // Dates run through the end date inclusive because the window can end partway through it:
        // from 12:00 with day_count 1 visits two dates and keeps the slots from 12:00 on the first
        // up to just before 12:00 on the second.
        for (LocalDate d = from.toLocalDate(); !d.isAfter(to.toLocalDate()); d = d.plusDays(1)) {
            for (LocalTime t : slotTimes) {
                OffsetDateTime s = OffsetDateTime.of(d, t, offset);
                // Slots before from, at or after to, in the past or beyond daysAhead are left out;
                // booked ones stay listed with is_available false.
                if (s.isBefore(from) || !s.isBefore(to) || !isSlot(s)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("starts_at", TS.format(s));
                o.addProperty("ends_at", TS.format(s.plusMinutes(slotMinutes)));
                o.addProperty("is_available", !booked.contains(num(doc, "id") + "@" + s.toEpochSecond()));
                items.add(o);
            }
        }
        JsonObject r = new JsonObject();
        r.add("items", items);
        return r;
    }

    /** A slot start (in the seed's offset) in the booking window: after now, before now + days in advance. */
    boolean isSlot(OffsetDateTime start) {
        // Both ends are exclusive, and the time must equal a slot start exactly, seconds included,
        // so 09:00:30 is not a slot.
        OffsetDateTime now = OffsetDateTime.now(offset);
        return slotTimes.contains(start.toLocalTime()) && start.isAfter(now) && start.isBefore(now.plusDays(daysAhead));
    }

    /** Parses an ISO-8601 time with an offset, turned into the seed's offset. */
    OffsetDateTime time(JsonObject p, String key) {
        try {
            // A missing key, a time without an offset or any other parse error gives 422 on that
            // key; the instant is kept and only the offset changes.
            return OffsetDateTime.parse(str(p, key)).withOffsetSameInstant(offset);
        } catch (RuntimeException e) {
            throw bad(key);
        }
    }

    Reply image(String path) throws IOException {
        // Keeping the low 7 bits and setting 0x40 in each byte puts every colour channel between
        // 0x40 and 0x7f, so each path gets one fixed mid-dark colour: a 0x00 channel in the hash
        // becomes 0x40, and 0xff becomes 0x7f.
        int rgb = (path.hashCode() & 0x7f7f7f) | 0x404040;
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) for (int i = 0; i < 120; i++) img.setRGB(i, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray(), null);
    }

    // ---------------------------------------------------------------- seed data

    Stream<JsonObject> list(String key) {
        // Streams the seed array's own objects, so a caller that changes an item must copy it
        // first, as doctor() and the price categories do.
        return StreamSupport.stream(seed.getAsJsonArray(key).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    JsonObject byId(String key, int id) {
        // Linear search; an element without a numeric id makes num throw a 422 on id.
        return list(key).filter(o -> num(o, "id") == id).findFirst().orElse(null);
    }

    JsonObject clinic(int id) { return byId("clinics", id); }

    Stream<JsonObject> doctors(int specialty, boolean onlyOnline) {
        // The online-only filter keeps doctors whose online_consult_price is present and not null.
        return list("doctors").filter(d -> hasSpecialty(d, specialty))
                .filter(d -> !onlyOnline || str(d, "online_consult_price") != null);
    }

    static boolean hasSpecialty(JsonObject doctor, int specialty) {
        // Every doctor needs a specialty_ids array; ids are compared as ints.
        for (JsonElement e : doctor.getAsJsonArray("specialty_ids")) if (e.getAsInt() == specialty) return true;
        return false;
    }

    /** A doctor as the app sees it (without the seed's own keys specialty_ids and clinic_id). */
    static JsonObject doctor(JsonObject d) {
        // The seed object is copied, so removing keys leaves the seed intact.
        JsonObject o = d.deepCopy();
        o.remove("specialty_ids");
        o.remove("clinic_id");
        return o;
    }

    static JsonObject specialty(JsonObject s) {
        // Only id and name are sent; other specialty keys, such as type, stay in the seed.
        JsonObject o = new JsonObject();
        o.add("id", s.get("id"));
        o.add("name", s.get("name"));
        return o;
    }

    /** Whether category c is root or lies below it. */
    boolean inCategory(int c, int root) {
        // Walks from c up through the parent_id links and stops when a parent is missing or
        // unknown: with 5 under 2 under 1, inCategory(5, 1) visits 5, 2 and 1 and returns true.
        for (JsonObject cat = byId("price_categories", c); cat != null;
                cat = str(cat, "parent_id") == null ? null : byId("price_categories", num(cat, "parent_id")))
            if (num(cat, "id") == root) return true;
        return false;
    }

    // ---------------------------------------------------------------- small helpers

    static <T> Stream<T> page(Stream<T> all, JsonObject p) {
        // Pages start at 1, which is also the default; page 3 skips 40 items and returns up to 20.
        int page = str(p, "page") == null ? 1 : num(p, "page");
        if (page < 1) throw bad("page");
        // The long cast keeps large page numbers from overflowing int in the skip count.
        return all.skip((long) (page - 1) * PAGE).limit(PAGE);
    }

    static JsonObject items(Stream<JsonObject> items) {
        JsonObject r = new JsonObject();
        r.add("items", array(items));
        return r;
    }

    static JsonArray array(Stream<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Numbers and booleans come back as their text, so num and the text checks for true accept
        // both JSON and string forms; a missing key and JSON null both give null.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        try {
            // A missing key, a blank value or a non-integer such as 1.5 all end as 422 on that
            // key.
            return Integer.parseInt(str(o, key).trim());
        } catch (RuntimeException e) {
            throw bad(key);
        }
    }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    /**
     * Returns rather than throws, so callers write throw bad(...).
     */
    static ApiError bad(String field) { return new ApiError(field, "invalid_value", "Invalid value of " + field); }

    /** Digits of a phone as 7XXXXXXXXXX: 10 digits (the masked input's raw text), or 11 digits starting with 7 or 8. */
    static String normPhone(String s) {
        // Spaces, parentheses, plus and minus are removed: 8 (900) 000-00-00 and +7 900 000-00-00
        // both become 79000000000, and 9000000000 gets a leading 7.
        String d = s == null ? "" : s.replaceAll("[\\s()+-]", "");
        // A null phone, or any other character left in it, gives null, which phone() turns into
        // 422.
        if (!d.matches("\\d+")) return null;
        if (d.length() == 10) return "7" + d;
        return d.length() == 11 && (d.startsWith("7") || d.startsWith("8")) ? "7" + d.substring(1) : null;
    }

    static String phone(JsonObject p, String key) {
        String phone = normPhone(str(p, key));
        if (phone == null) throw bad(key);
        return phone;
    }

    String random(int length) {
        String abc = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        // Lowercase letters and digits drawn from the SecureRandom; used for login tokens and
        // video chat tokens.
        for (int i = 0; i < length; i++) b.append(abc.charAt(rnd.nextInt(abc.length())));
        return b.toString();
    }
}
