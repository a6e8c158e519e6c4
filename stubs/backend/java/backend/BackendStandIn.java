/*
 * STAND-IN, not part of the app: a plain local replacement for the app's backend, which cannot be
 * had (see the class comment below).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * STAND-IN, not part of the app: a plain local replacement for the app's backend, which cannot be
 * had. It serves http on 127.0.0.1:80 and https on 127.0.0.1:443 with the self-signed certificate
 * in stubs/backend/keystore.p12, whose SANs name every backend host the app calls. The JVM finds it
 * through -Djdk.net.hosts.file=stubs/backend/hosts and trusts it through
 * -Djavax.net.ssl.trustStore=stubs/backend/truststore.p12 (password "standin"); the app's URLs
 * stay as written.
 *
 * Each API path answers what a test or a try set for it with answer(path, json), else a minimal
 * well-formed answer ({} for most paths). Every request's method, host, path, headers and body are
 * kept (requests()). The answers to api/shop/login, api/shop/staffLogin and the subscription detail
 * always carry a lapsed subscription (last date = today's date = todaydate), whatever was set, so
 * the app's expiry check is never passed.
 *
 * Tests: BackendStandIn.start() once (later calls do nothing); it stops at JVM exit. The state
 * lives in JDK objects under a system property, so Robolectric sandboxes (own class loaders) share
 * one server. By hand (root for ports 80/443), from the project directory:
 * java stubs/backend/java/backend/BackendStandIn.java [path=json | path=@file.json]...
 */
public final class BackendStandIn {

    /** A request the stand-in got: scheme http or https, path without the leading slash, header names lower case. */
    public record Request(String scheme, String method, String host, String path, Map<String, String> headers,
                          String body) {
    }

    private static final String STATE = "backend.standin.state";
    private static final String LOGIN = "api/shop/login";
    private static final String STAFF_LOGIN = "api/shop/staffLogin";
    private static final String SUBSCRIPTION = "api/shop/get_Subscription_detial";
    // What the login screen reads from every login answer (MainActivity: payment modes, offline flag).
    private static final String LOGIN_DEFAULT = "{\"payment_mode\":[],\"shopisoffline\":\"N\"}";

    private static volatile boolean log;

    private BackendStandIn() {
    }

    /** Starts the servers once per JVM; waits up to five minutes while another run holds the ports. */
    public static synchronized void start() {
        if (System.getProperties().get(STATE) != null) {
            return;
        }
        Map<String, Object> state = new ConcurrentHashMap<>();
        Map<String, String[]> answers = new ConcurrentHashMap<>();
        List<Object[]> requests = Collections.synchronizedList(new ArrayList<>());
        state.put("answers", answers);
        state.put("requests", requests);
        String dir = System.getProperty("backend.standin.dir", "stubs/backend");
        for (int attempt = 0; ; attempt++) {
            HttpServer http = null;
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls(dir)));
                List<HttpServer> servers = List.of(http, https);
                for (HttpServer server : servers) {
                    server.createContext("/", exchange -> serve(exchange, answers, requests));
                    server.start();
                }
                Runtime.getRuntime().addShutdownHook(new Thread(() -> servers.forEach(server -> server.stop(0))));
                System.getProperties().put(STATE, state);
                return;
            } catch (BindException busy) {
                if (http != null) {
                    http.stop(0);
                }
                if (attempt >= 300) {
                    throw new IllegalStateException("ports 80/443 stay busy", busy);
                }
                sleep();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
    }

    /** The answer (status 200) for a path such as "api/shop/login". */
    public static void answer(String path, String json) {
        answer(path, 200, json);
    }

    public static void answer(String path, int status, String body) {
        answers().put(trim(path), new String[]{String.valueOf(status), body});
    }

    /** Forgets the answers set and the requests kept. */
    public static void reset() {
        answers().clear();
        rawRequests().clear();
    }

    public static List<Request> requests() {
        List<Request> list = new ArrayList<>();
        synchronized (rawRequests()) {
            for (Object[] r : rawRequests()) {
                @SuppressWarnings("unchecked")
                Map<String, String> headers = (Map<String, String>) r[3];
                list.add(new Request((String) r[5], (String) r[0], (String) r[1], (String) r[2], headers, (String) r[4]));
            }
        }
        return list;
    }

    /** The requests to one path, oldest first. */
    public static List<Request> requests(String path) {
        List<Request> list = new ArrayList<>();
        for (Request r : requests()) {
            if (r.path().equals(trim(path))) {
                list.add(r);
            }
        }
        return list;
    }

    public static void main(String[] args) throws IOException {
        log = true;
        start();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            String value = arg.substring(eq + 1);
            answer(arg.substring(0, eq), value.startsWith("@") ? Files.readString(Path.of(value.substring(1))) : value);
        }
        System.out.println("backend stand-in on 127.0.0.1:80 and :443; Ctrl-C stops it");
    }

    private static void serve(HttpExchange exchange, Map<String, String[]> answers, List<Object[]> requests)
            throws IOException {
        String path = trim(exchange.getRequestURI().getPath());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        String host = headers.getOrDefault("host", "").replaceFirst(":\\d+$", "");
        String scheme = exchange instanceof HttpsExchange ? "https" : "http";
        requests.add(new Object[]{exchange.getRequestMethod(), host, path, headers, body, scheme});
        if (log) {
            System.out.println(exchange.getRequestMethod() + " " + scheme + "://" + host + "/" + path + " " + body);
        }

        String[] set = answers.get(path);
        int status = set == null ? 200 : Integer.parseInt(set[0]);
        String reply = set != null ? set[1] : path.endsWith(LOGIN) || path.endsWith(STAFF_LOGIN) ? LOGIN_DEFAULT : "{}";
        if (status < 300) {
            reply = lapsed(path, reply);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Login and subscription answers carry a subscription that ends today (lapsed). */
    static String lapsed(String path, String json) {
        String today = LocalDate.now().toString();
        String object = json.trim();
        if (path.endsWith(LOGIN) || path.endsWith(STAFF_LOGIN)) {
            object = object.startsWith("{") ? object : LOGIN_DEFAULT;
            return put(put(object, "shoplastdate", today), "todaydate", today);
        }
        if (path.endsWith(SUBSCRIPTION)) {
            object = object.startsWith("{") ? object : "{}";
            object = object.replaceAll("\"subs_detail\"\\s*:\\s*(null|\"[^\"]*\"|\\[\\s*\\])", "\"subs_detail\":{}");
            Matcher detail = Pattern.compile("\"subs_detail\"\\s*:\\s*\\{").matcher(object);
            if (!detail.find()) {
                object = "{\"subs_detail\":{}" + (object.substring(1).trim().startsWith("}") ? "" : ",") + object.substring(1);
                detail = Pattern.compile("\"subs_detail\"\\s*:\\s*\\{").matcher(object);
                detail.find();
            }
            String rest = put("{" + object.substring(detail.end()), "subscription_last_date", today);
            return object.substring(0, detail.end() - 1) + rest;
        }
        return json;
    }

    // Sets key to a string value in every object that has it, else adds it at the front of the object.
    private static String put(String object, String key, String value) {
        Pattern field = Pattern.compile("\"" + key + "\"\\s*:\\s*(\"(?:[^\"\\\\]|\\\\.)*\"|[^,}\\]]*)");
        String entry = "\"" + key + "\":\"" + value + "\"";
        if (field.matcher(object).find()) {
            return field.matcher(object).replaceAll(Matcher.quoteReplacement(entry));
        }
        String tail = object.substring(1).trim();
        return "{" + entry + (tail.startsWith("}") ? "" : ",") + tail;
    }

    private static SSLContext tls(String dir) throws Exception {
        char[] password = "standin".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir + "/keystore.p12")) {
            keys.load(in, password);
        }
        // The first TLS provider: under Robolectric that is Conscrypt, as on the client side.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String[]> answers() {
        return (Map<String, String[]>) state().get("answers");
    }

    @SuppressWarnings("unchecked")
    private static List<Object[]> rawRequests() {
        return (List<Object[]>) state().get("requests");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> state() {
        Object state = System.getProperties().get(STATE);
        if (state == null) {
            throw new IllegalStateException("backend stand-in not started: call BackendStandIn.start()");
        }
        return (Map<String, Object>) state;
    }

    private static void sleep() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
