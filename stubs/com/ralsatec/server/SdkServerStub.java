/*
 * Stand-in for the SDK's back-end server, which this machine lacks.
 *
 * A small HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1 that speaks the SDK's server
 * protocol: POST <serverUrl><action> with a JSON body, answered with HTTP 200 and
 * {"code":int,"msg":str,"data":{...}} (code 0 = ok). Accounts and config flags are loaded from a
 * small data file (stubs/sdk-server-data.json) and kept in memory; nothing is written back.
 */
package com.ralsatec.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkServerStub {
    static final int USER_TOURIST = 1, USER_SUID = 6, USER_ACCOUNT = 9, USER_EMAIL = 10;
    static final int ERR_UNKNOWN_ACCOUNT = 1001, ERR_WRONG_PASSWORD = 1002, ERR_BAD_TOKEN = 1003,
            ERR_NO_SUID_PASSWORD = 1004, ERR_BAD_REQUEST = 1005;

    private static final class Account {
        String suid, username, account, password, email, emailPassword, suidPassword;
        boolean cancellating;
        long cancellationTime;
    }

    /** A token's holder and how it logged in (its userType). */
    private static final class Session {
        final Account account;
        final int userType;
        Session(Account account, int userType) { this.account = account; this.userType = userType; }
    }

    /** Error answer, thrown from an action and turned into {"code":..,"msg":..}. */
    private static final class Fail extends Exception {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private final HttpServer server;
    private final Map<String, Boolean> config = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>(); // suid -> account
    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, Account> tourists = new HashMap<>();        // deviceId -> account
    private long nextSuid = 100001;

    private SdkServerStub(int port, Path dataFile) throws IOException {
        load(dataFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static SdkServerStub start(int port, Path dataFile) throws IOException {
        SdkServerStub stub = new SdkServerStub(port, dataFile);
        stub.server.start();
        return stub;
    }

    public void stop() { server.stop(0); }

    /** The port it listens on (useful when started on port 0). */
    public int getPort() { return server.getAddress().getPort(); }

    /** Flips one config flag (loginQuickly, forceBindEmail, buryPoint), as the server's admin would. */
    public synchronized void setConfig(String key, boolean value) {
        if (!config.containsKey(key)) throw new IllegalArgumentException("Unknown config flag: " + key);
        config.put(key, value);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/sdk-server-data.json");
        SdkServerStub stub = start(port, data);
        System.out.println("SDK server stand-in listening on http://localhost:" + stub.getPort() + "/");
    }

    private void load(Path dataFile) throws IOException {
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
            JSONObject cfg = root.optJSONObject("config");
            for (String key : new String[] {"loginQuickly", "forceBindEmail", "buryPoint"}) {
                config.put(key, cfg != null && cfg.optBoolean(key, false));
            }
            JSONArray list = root.optJSONArray("accounts");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                Account a = new Account();
                a.suid = o.getString("suid");
                a.username = o.optString("username", a.suid);
                a.account = o.optString("account", "");
                a.password = o.optString("password", "");
                a.email = o.optString("email", "");
                a.emailPassword = o.optString("emailPassword", "");
                a.suidPassword = o.optString("suidPassword", "");
                a.cancellating = o.optBoolean("cancellating", false);
                a.cancellationTime = o.optLong("cancellationTime", 0);
                accounts.put(a.suid, a);
                try { nextSuid = Math.max(nextSuid, Long.parseLong(a.suid) + 1); } catch (NumberFormatException ignored) { }
            }
        } catch (JSONException e) {
            throw new IOException("Bad server data file " + dataFile + ": " + e.getMessage(), e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String action = ex.getRequestURI().getPath().replaceAll("^/+", "");
            String method = ex.getRequestMethod();
            if (action.equals("sdk/agreement")) {
                if (!method.equals("GET")) { send(ex, 405, "text/plain", "Method not allowed"); return; }
                send(ex, 200, "text/html; charset=utf-8", AGREEMENT);
                return;
            }
            if (!ACTIONS.contains("|" + action + "|")) { send(ex, 404, "text/plain", "Not found"); return; }
            if (!method.equals("POST")) { send(ex, 405, "text/plain", "Method not allowed"); return; }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JSONObject reply = new JSONObject();
            try {
                JSONObject params;
                try { params = body.isEmpty() ? new JSONObject() : new JSONObject(body); }
                catch (JSONException e) { throw new Fail(ERR_BAD_REQUEST, "The request body is not valid JSON"); }
                JSONObject data;
                synchronized (this) { data = act(action, params); }
                reply.put("code", 0).put("msg", "success").put("data", data);
            } catch (Fail f) {
                reply.put("code", f.code).put("msg", f.getMessage()).put("data", new JSONObject());
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString());
        } catch (JSONException e) {
            send(ex, 500, "text/plain", "Server error: " + e.getMessage());
        } finally {
            ex.close();
        }
    }

    private static final String ACTIONS = "|sdk/config|sdk/login/account|sdk/login/email|sdk/login/suid"
            + "|sdk/login/tourist|sdk/login/token|sdk/logout|sdk/bind/email|sdk/suid/password|";

    private JSONObject act(String action, JSONObject p) throws Fail, JSONException {
        switch (action) {
            case "sdk/config":
                return new JSONObject(config);
            case "sdk/login/account": {
                String name = need(p, "account"), password = need(p, "password");
                for (Account a : accounts.values()) {
                    if (!a.account.isEmpty() && a.account.equals(name)) {
                        return login(checkPassword(a, a.password, password), USER_ACCOUNT);
                    }
                }
                throw new Fail(ERR_UNKNOWN_ACCOUNT, "No account named " + name);
            }
            case "sdk/login/email": {
                String email = need(p, "email"), password = need(p, "password");
                Account a = byEmail(email);
                if (a == null) throw new Fail(ERR_UNKNOWN_ACCOUNT, "No account has the email " + email);
                return login(checkPassword(a, a.emailPassword, password), USER_EMAIL);
            }
            case "sdk/login/suid": {
                String suid = need(p, "suid"), password = need(p, "password");
                Account a = accounts.get(suid);
                if (a == null) throw new Fail(ERR_UNKNOWN_ACCOUNT, "No account has the SUID " + suid);
                if (a.suidPassword.isEmpty()) throw new Fail(ERR_NO_SUID_PASSWORD, "No password is set for this SUID");
                return login(checkPassword(a, a.suidPassword, password), USER_SUID);
            }
            case "sdk/login/tourist": {
                String deviceId = need(p, "deviceId");
                Account a = tourists.get(deviceId);
                if (a == null) {
                    a = new Account();
                    a.suid = String.valueOf(nextSuid++);
                    a.username = "guest" + a.suid;
                    a.account = a.password = a.email = a.emailPassword = a.suidPassword = "";
                    accounts.put(a.suid, a);
                    tourists.put(deviceId, a);
                }
                return login(a, USER_TOURIST);
            }
            case "sdk/login/token": {
                Session s = session(p);
                return login(s.account, s.userType);
            }
            case "sdk/logout": {
                Session s = session(p);
                int type = p.optInt("type", 0);
                if (type == 0) {
                    tokens.remove(p.optString("accessToken"));
                } else if (type == 1) {
                    s.account.cancellating = false;
                    s.account.cancellationTime = 0;
                } else {
                    throw new Fail(ERR_BAD_REQUEST, "Unknown logout type " + type);
                }
                return new JSONObject();
            }
            case "sdk/bind/email": {
                Session s = session(p);
                String email = need(p, "email"), password = need(p, "password");
                Account other = byEmail(email);
                if (other != null && other != s.account) {
                    throw new Fail(ERR_BAD_REQUEST, "This email is already bound to another account");
                }
                s.account.email = email;
                s.account.emailPassword = password;
                return result(s.account, p.optString("accessToken"), s.userType);
            }
            case "sdk/suid/password": {
                Session s = session(p);
                String suid = need(p, "suid"), password = need(p, "password");
                if (!suid.equals(s.account.suid)) throw new Fail(ERR_BAD_REQUEST, "The SUID is not the logged-in account's");
                s.account.suidPassword = password;
                return result(s.account, p.optString("accessToken"), s.userType);
            }
            default:
                throw new Fail(ERR_BAD_REQUEST, "Unknown action " + action);
        }
    }

    private static String need(JSONObject p, String key) throws Fail {
        String v = p.optString(key, "").trim();
        if (v.isEmpty()) throw new Fail(ERR_BAD_REQUEST, "Missing parameter " + key);
        return v;
    }

    private static Account checkPassword(Account a, String expected, String given) throws Fail {
        if (expected.isEmpty() || !expected.equals(given)) throw new Fail(ERR_WRONG_PASSWORD, "Wrong password");
        return a;
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) if (!a.email.isEmpty() && a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    private Session session(JSONObject p) throws Fail {
        Session s = tokens.get(p.optString("accessToken", ""));
        if (s == null) throw new Fail(ERR_BAD_TOKEN, "The access token is invalid or has expired");
        return s;
    }

    private JSONObject login(Account a, int userType) throws JSONException {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Session(a, userType));
        return result(a, token, userType);
    }

    private static JSONObject result(Account a, String token, int userType) throws JSONException {
        return new JSONObject().put("suid", a.suid).put("username", a.username).put("accessToken", token)
                .put("userType", userType).put("emailBindStatus", a.email.isEmpty() ? 0 : 1)
                .put("cancellationTime", a.cancellationTime).put("cancellating", a.cancellating);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static final String AGREEMENT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>User Agreement</title></head>"
            + "<body><h2>User Agreement and Privacy Policy</h2>"
            + "<p>By playing you agree to the terms of service and to the privacy policy.</p>"
            + "<p><a id=\"accept\" href=\"globalultra://agreement/accept\">Accept</a> "
            + "<a id=\"refuse\" href=\"https://localhost/?code:[success:exit]\">Refuse</a></p></body></html>";
}
