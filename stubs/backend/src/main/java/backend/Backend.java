/*
 * STAND-IN for the shop's backend (REST services, configuration server, chat assistant and the web
 * site's pages), which can't be had here. A small HTTP server on this machine's loopback address
 * that answers every endpoint both programs call, computing each answer from the request and from
 * the data files in src/main/resources/backend. Both programs reach it through their settings
 * (R.string.default_scheme, default_host, default_config, default_cui_path), never a fixed address
 * in code. It answers https on the same port as plain http (the programs ask https for images and
 * web pages), with the self-signed certificate for 127.0.0.1 in backend.p12, made by the JDK's
 * keytool: `keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -startdate "2000/01/01 00:00:00"
 * -validity 54750 -dname CN=127.0.0.1 -ext san=ip:127.0.0.1 -keystore backend.p12 -storepass stand-in`;
 * whoever calls it trusts that certificate (the tests' JVM has it as its trust store, app/pom.xml).
 * Tests call Backend.start() and Backend.stop(); `main` runs it alone.
 */
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** The port named in the apps' settings (default_host and default_config in strings.xml). */
    public static final int PORT = 8765;

    /** How long start() waits for another developer's stand-in to free the port. */
    private static final long WAIT_FOR_PORT_MILLIS = Long.getLong("backend.waitMillis", 10 * 60 * 1000L);

    private static HttpServer server;
    private static HttpsServer secure;
    private static ExecutorService executor;
    private static Backend instance;
    /** The port the apps call: each connection on it is relayed to the HTTP or the HTTPS server, which listen on free ports. */
    private static ServerSocket front;
    private static ExecutorService relays;
    private static final Set<Socket> open = ConcurrentHashMap.newKeySet();

    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Catalogue catalogue = new Catalogue();
    final Accounts accounts = new Accounts();
    final Content content = new Content(this);
    final Chat chat = new Chat(this);
    final Pages pages = new Pages(this);

    private Backend() {
    }

    /**
     * Starts the server on 127.0.0.1:PORT with fresh data; does nothing if it already runs in this
     * JVM. If another JVM holds the port, waits for it and tries again.
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        long deadline = System.currentTimeMillis() + WAIT_FOR_PORT_MILLIS;
        boolean told = false;
        while (true) {
            try {
                ServerSocket port = new ServerSocket(PORT, 64, InetAddress.getLoopbackAddress());
                HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 64);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 64);
                https.setHttpsConfigurator(new HttpsConfigurator(tls()));
                Backend backend = new Backend();
                executor = Executors.newFixedThreadPool(8, runnable -> {
                    Thread thread = new Thread(runnable, "backend-stand-in");
                    thread.setDaemon(true);
                    return thread;
                });
                relays = Executors.newCachedThreadPool(runnable -> {
                    Thread thread = new Thread(runnable, "backend-stand-in-relay");
                    thread.setDaemon(true);
                    return thread;
                });
                for (HttpServer each : List.of(created, https)) {
                    each.setExecutor(executor);
                    each.createContext("/", backend::handle);
                    each.start();
                }
                relays.execute(() -> accept(port, created.getAddress().getPort(), https.getAddress().getPort()));
                instance = backend;
                server = created;
                secure = https;
                front = port;
                return;
            } catch (BindException busy) {
                if (System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException("Port " + PORT + " stays busy", busy);
                }
                if (!told) {
                    System.err.println("Backend stand-in: port " + PORT + " is in use, waiting for it");
                    told = true;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException(interrupted);
                }
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** TLS with the stand-in's certificate (backend.p12), from the JVM's first security provider. */
    private static SSLContext tls() throws IOException, GeneralSecurityException {
        char[] password = "stand-in".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Backend.class.getResourceAsStream("/backend/backend.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        // readies the provider's TLS classes now: the JDK's can't set themselves up once a test host
        // puts a provider without its binary-field curves first (Robolectric's Conscrypt)
        context.createSSLEngine();
        return context;
    }

    private static void accept(ServerSocket port, int http, int https) {
        while (true) {
            try {
                Socket client = port.accept();
                relays.execute(() -> relay(client, http, https));
            } catch (IOException | RejectedExecutionException stopped) {
                return;
            }
        }
    }

    /** Hands one connection to the HTTPS server when it opens with a TLS handshake (first byte 0x16), else to the HTTP server. */
    private static void relay(Socket client, int http, int https) {
        open.add(client);
        try {
            int first = client.getInputStream().read();
            if (first < 0) {
                throw new EOFException();
            }
            Socket inner = new Socket(InetAddress.getLoopbackAddress(), first == 0x16 ? https : http);
            open.add(inner);
            inner.getOutputStream().write(first);
            relays.execute(() -> copy(inner, client));
            copy(client, inner);
        } catch (IOException | RejectedExecutionException e) {
            close(client);
        }
    }

    /** Copies until either side ends, then closes both. */
    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ended) {
            // the other side closed
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket socket) {
        open.remove(socket);
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Stops the server and drops its sessions, sign-ins and orders; does nothing if it isn't running. */
    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        server.stop(0);
        secure.stop(0);
        executor.shutdownNow();
        relays.shutdownNow();
        open.forEach(Backend::close);
        server = null;
        secure = null;
        executor = null;
        relays = null;
        front = null;
        instance = null;
    }

    /**
     * Has the running server's configuration server serve these top-level values in place of the
     * default configuration's (a newer or a minimum version, say); an empty map serves the default again.
     */
    public static synchronized void configure(Map<String, ?> values) {
        instance.content.configured = Map.copyOf(values);
    }

    /** The base address the apps' settings point at. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + PORT + "/";
    }

    public static void main(String[] args) {
        start();
        System.out.println("Backend stand-in listening on " + baseUrl() + " (Ctrl-C stops it)");
    }

    // ---------------------------------------------------------------------------------------------
    // Requests and replies
    // ---------------------------------------------------------------------------------------------

    /** One browsing session, kept by the JSESSIONID cookie (or the chat's session-id header). */
    static final class Session {
        final String id = UUID.randomUUID().toString().replace("-", "");
        final Map<String, Integer> basket = new LinkedHashMap<>();
        final List<String> viewed = new ArrayList<>();
        final List<String> saved = new ArrayList<>();
        volatile Map<String, Object> account;
        volatile String accessToken = "";

        synchronized int basketCount() {
            return basket.values().stream().mapToInt(Integer::intValue).sum();
        }
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Headers headers;
        final String body;
        final String base;
        Session session;
        boolean newSession;

        Request(String method, String path, Map<String, String> query, Headers headers, String body, String base) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.base = base;
        }

        String query(String name) {
            return query.getOrDefault(name, "");
        }

        String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }

        /** The JSON body as a map, or an empty map. */
        Map<String, Object> json() {
            Object parsed = body.isBlank() ? null : parse(body);
            return parsed instanceof Map ? cast(parsed) : new LinkedHashMap<>();
        }

        /** The body as an HTML form. */
        Map<String, String> form() {
            return parseQuery(body);
        }

        /** An absolute address on this server for a path such as "/images/p1001.png". */
        String absolute(String path) {
            if (path == null || path.isEmpty() || path.contains("://")) {
                return path;
            }
            return base + (path.startsWith("/") ? path : "/" + path);
        }
    }

    static final class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final List<String> cookies = new ArrayList<>();
        String location;

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply json(int status, Object value) {
            Reply reply = new Reply();
            reply.status = status;
            reply.body = toJson(value).getBytes(StandardCharsets.UTF_8);
            return reply;
        }

        static Reply html(String page) {
            Reply reply = new Reply();
            reply.type = "text/html; charset=utf-8";
            reply.body = page.getBytes(StandardCharsets.UTF_8);
            return reply;
        }

        static Reply redirect(String location) {
            Reply reply = new Reply();
            reply.status = 302;
            reply.location = location;
            return reply;
        }

        static Reply status(int status) {
            Reply reply = new Reply();
            reply.status = status;
            return reply;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String rawQuery = exchange.getRequestURI().getRawQuery();
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            // a path joined to a base that ends in "/" may start with "//"
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath().replaceAll("/{2,}", "/"),
                    parseQuery(rawQuery), exchange.getRequestHeaders(), body,
                    "http://" + (host == null ? "127.0.0.1:" + PORT : host));
            attachSession(request);
            Reply reply;
            try {
                reply = route(request);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.json(500, error("500", "Something went wrong", e.toString()));
            }
            if (request.newSession) {
                reply.cookies.add("JSESSIONID=" + request.session.id + "; Path=/");
                reply.cookies.add("DYN_USER_ID=" + request.session.id + "; Path=/");
                reply.cookies.add("AWSELB=stand-in-" + PORT + "; Path=/");
            }
            Headers out = exchange.getResponseHeaders();
            out.set("Content-Type", reply.type);
            reply.cookies.forEach(cookie -> out.add("Set-Cookie", cookie));
            if (reply.location != null) {
                out.set("Location", request.absolute(reply.location));
            }
            boolean noBody = reply.body.length == 0 || reply.status == 204 || "HEAD".equals(request.method);
            exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
            if (!noBody) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(reply.body);
                }
            }
        }
    }

    private void attachSession(Request request) {
        String id = cookie(request, "JSESSIONID");
        if (id.isEmpty()) {
            id = request.header("session-id");
        }
        Session session = id.isEmpty() ? null : sessions.get(id);
        if (session == null) {
            session = new Session();
            sessions.put(session.id, session);
            request.newSession = true;
        }
        request.session = session;
    }

    static String cookie(Request request, String name) {
        for (String header : request.headers.getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(name)) {
                    return pair[1];
                }
            }
        }
        return "";
    }

    private static final String REST = "/rest/bean/sdg";
    static final String LOGIN = REST + "/rest/ExternalRESTLoginService/";

    private Reply route(Request r) {
        String path = r.path;
        switch (path) {
            case "/mobile/appConfiguration":
                return get(r) ? content.configuration(r) : notAllowed();
            case "/mobile/help":
                return get(r) ? content.helpSections(r) : notAllowed();
            case "/mobile/help/sections":
                return get(r) ? content.helpSectionList(r) : notAllowed();
            case "/mobile/cui/converse":
                return post(r) ? chat.converse(r) : notAllowed();
            case LOGIN + "authenticate":
                return post(r) ? accounts.authenticate(r, Accounts.Step.CREDENTIALS) : notAllowed();
            case LOGIN + "authenticateWithDateOfBirth":
                return post(r) ? accounts.authenticate(r, Accounts.Step.DATE_OF_BIRTH) : notAllowed();
            case LOGIN + "authenticateWithProfileId":
                return post(r) ? accounts.authenticate(r, Accounts.Step.PROFILE) : notAllowed();
            case LOGIN + "loginWithToken":
                return post(r) ? accounts.tokenSignIn(r) : notAllowed();
            case REST + "/rest/ExternalRESTIsLoggedInService/isSecureLoggedIn":
                return post(r) ? accounts.isSignedIn(r) : notAllowed();
            case REST + "/rest/ExternalRESTLogoutService/logout":
                return post(r) ? accounts.signOut(r) : notAllowed();
            case REST + "/commerce/basket/rest/ExternalRESTBasketCountService/getBasketCount":
                return post(r) ? Reply.json(success("count", r.session.basketCount())) : notAllowed();
            case REST + "/content/departments/rest/ExternalRESTGetDepartmentsService/getDepartments":
                return post(r) ? catalogue.departments(r) : notAllowed();
            case REST + "/endeca/rest/ExternalRESTTypeAHeadSearchService/getSearchResults":
                return post(r) ? catalogue.suggestions(r) : notAllowed();
            case REST + "/content/screen/rest/ExternalRESTGetScreenService/getScreen":
                return post(r) ? catalogue.cardScreen(r) : notAllowed();
            case "/rest/model/sdg/content/screen/ScreenActor/getScreen":
                return post(r) ? catalogue.screen(r) : notAllowed();
            case "/rest/model/sdg/content/promotions/PromoInfoActor/getPromoInfo":
                return get(r) ? content.promotion(r) : notAllowed();
            case "/getrecommendations":
                return post(r) ? catalogue.recommendations(r) : notAllowed();
            case "/rr/click":
                return catalogue.click(r);
            case "/collect":
                return Reply.status(204);
            case "/sorry.page":
                return content.sorryPage(r);
            default:
                break;
        }
        if (path.startsWith("/images/") && path.endsWith(".png")) {
            return catalogue.image(path.substring("/images/".length(), path.length() - 4));
        }
        if (path.startsWith("/api/customers/") && path.endsWith("/offers")) {
            return get(r) ? accounts.offers(r, path.substring("/api/customers/".length(), path.length() - "/offers".length())) : notAllowed();
        }
        return pages.page(r);
    }

    private static boolean get(Request r) {
        return "GET".equals(r.method) || "HEAD".equals(r.method);
    }

    private static boolean post(Request r) {
        return "POST".equals(r.method);
    }

    private static Reply notAllowed() {
        return Reply.json(405, error("405", "Not allowed", "This address doesn't take that method."));
    }

    // ---------------------------------------------------------------------------------------------
    // JSON and data helpers
    // ---------------------------------------------------------------------------------------------

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    static Object parse(String json) {
        try {
            return JSON.fromJson(json);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static String toJson(Object value) {
        return JSON.toJson(whole(value));
    }

    /** Whole numbers read from the data files are written without a fraction, as the apps' Int fields expect. */
    private static Object whole(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value) && Math.abs((Double) value) < 1e15) {
            return ((Double) value).longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            Backend.<Map<String, Object>>cast(value).forEach((key, item) -> copy.put(key, whole(item)));
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            Backend.<List<Object>>cast(value).forEach(item -> copy.add(whole(item)));
            return copy;
        }
        return value;
    }

    /** Reads src/main/resources/backend/NAME. */
    static Map<String, Object> data(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) {
                throw new IllegalStateException("Missing data file " + name);
            }
            return cast(JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object value) {
        return (T) value;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String str(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }

    static double num(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    static List<Map<String, Object>> list(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value instanceof List ? cast(value) : new ArrayList<>();
    }

    static boolean flag(Map<String, Object> map, String key) {
        return map != null && Boolean.TRUE.equals(map.get(key));
    }

    /** A success envelope: the fields given plus empty error fields. */
    static Map<String, Object> success(Object... keysAndValues) {
        Map<String, Object> map = map(keysAndValues);
        map.putAll(error("", "", ""));
        return map;
    }

    /** The backend's error envelope that every response type of the apps reads. */
    static Map<String, Object> error(String code, String title, String message) {
        return map("errorCode", code, "errorTitle", title, "errorMessage", message, "errorImage", "", "errorButtonLabel", "");
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> result = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            result.putIfAbsent(decode(parts[0]), parts.length > 1 ? decode(parts[1]) : "");
        }
        return result;
    }

    static String decode(String value) {
        try {
            return URLDecoder.decode(value, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }
}
