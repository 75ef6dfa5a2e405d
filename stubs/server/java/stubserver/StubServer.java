/*
 * The local server stand-in: one HTTPS server on 127.0.0.1:443 for every backend the app talks to
 * (MinistryOne, CRM, forms, giving, planning, analytics, sign-in, live stream).
 *
 * Setting for the JVM that runs the app (surefire argLine and the start command):
 *   -Djdk.net.hosts.file=stubs/hosts                     every host the app names -> 127.0.0.1
 *   (runs side by side: -Dstub.ip=127.0.0.N gives Maven's test run a copy of the hosts file on that
 *   loopback address, and the server listens there: -Dstubserver.address)
 *   -Djavax.net.ssl.trustStore=stubs/server/truststore.p12 -Djavax.net.ssl.trustStorePassword=stubserver
 *
 * The certificate (keystore.p12 holds key + certificate, truststore.p12 the certificate only; both
 * with password "stubserver") was made from stubs/server with:
 *   SAN="dns:*.ministryone.example,dns:*.staging.ministryone.example,dns:*.beta.ministryone.example,\
 *   dns:*.int.ministryone.example,dns:*.test1.ministryone.example,dns:*.dev1.ministryone.example,\
 *   dns:*.telemetry-host.example,dns:*.ministryid.example,dns:*.sccrm.example,dns:platform.gracechurch.example,\
 *   dns:api.backend.example,dns:api.service.example,dns:livestream.example,dns:forms.api-host.example,\
 *   dns:app.donations.example,dns:localhost,ip:127.0.0.1"
 *   keytool -genkeypair -alias stubserver -keyalg RSA -keysize 2048 -validity 9999 -dname "CN=stub server" \
 *     -ext "SAN=$SAN" -storetype PKCS12 -keystore keystore.p12 -storepass stubserver
 *   keytool -exportcert -alias stubserver -keystore keystore.p12 -storepass stubserver -rfc -file stubserver.pem
 *   keytool -importcert -noprompt -alias stubserver -file stubserver.pem -storetype PKCS12 \
 *     -keystore truststore.p12 -storepass stubserver
 * A wildcard covers one label only: a new host needs its name (or a *.parent) in SAN and in stubs/hosts.
 *
 * API for tests and the start command:
 *   StubServer.start()      starts the server once per JVM and seeds it; later calls (also from another
 *                           Robolectric sandbox, which loads this class again) do nothing.
 *   StubServer.reset()      reseeds every backend from stubs/server/data/*.json (or the directory named by
 *                           -Dstubserver.data), forgets the received requests and the failures.
 *   StubServer.requests()   the requests received since the last reset, oldest first.
 *   StubServer.fail(m, p, s) answers method m on path pattern p with status s until the next reset.
 * API for backends: subclass Routes (one file per backend), list it in BACKENDS below; seed(name) and
 * seedText(name) read a seed file of the data directory.
 *
 * The running server and its shared state live in System.getProperties() under STATE, held only in JDK
 * types (Runnable, List, Map), so every copy of this class, whichever class loader loaded it, reaches
 * the one server.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** Every backend of the stand-in; a request goes to the first whose host and route match. */
    private static final List<Supplier<Routes>> BACKENDS = List.of(
            MinistryOneRoutes::new,
            MessagesRoutes::new,
            AnalyticsRoutes::new,
            FormsRoutes::new,
            MinistryIdRoutes::new,
            SccrmRoutes::new,
            ServicePlanningRoutes::new,
            CalendarRoutes::new,
            PlatformRoutes::new,
            GivingRoutes::new,
            AccountDeletionRoutes::new,
            MediaRoutes::new,
            PreviewRoutes::new,
            PreviewLoginRoutes::new,
            StudioCRoutes::new,
            LiveStreamRoutes::new);

    public static final String PASSWORD = "stubserver";
    private static final String STATE = "stubserver.state";
    private static final String RESET = "reset", LOG = "log", FAILURES = "failures";

    /** Backends of the copy of this class that serves; empty in the other copies. */
    private static List<Routes> backends = List.of();

    /** One received request; path has no leading slash, query is the raw query string or "". */
    public record Received(String method, String host, String path, String query, String body) {
        /** The body parsed as JSON; JsonNull for an empty body. */
        public JsonElement json() {
            return JsonParser.parseString(body);
        }
    }

    private StubServer() {
    }

    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(STATE) != null) {
                return;
            }
            Map<String, Object> state = new ConcurrentHashMap<>();
            state.put(LOG, Collections.synchronizedList(new ArrayList<Map<String, String>>()));
            state.put(FAILURES, new ConcurrentHashMap<String, Integer>());
            state.put(RESET, (Runnable) () -> reseed(state));
            List<Routes> created = new ArrayList<>();
            for (Supplier<Routes> backend : BACKENDS) {
                created.add(backend.get());
            }
            backends = created;
            reseed(state);
            try {
                HttpsServer server = HttpsServer.create(new InetSocketAddress(System.getProperty("stubserver.address", "127.0.0.1"), 443), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                server.createContext("/", exchange -> handle(state, exchange));
                server.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.getProperties().put(STATE, state);
        }
    }

    public static void reset() {
        ((Runnable) state().get(RESET)).run();
    }

    @SuppressWarnings("unchecked")
    public static List<Received> requests() {
        List<Map<String, String>> log = (List<Map<String, String>>) state().get(LOG);
        synchronized (log) {
            return log.stream().map(entry -> new Received(entry.get("method"), entry.get("host"),
                    entry.get("path"), entry.get("query"), entry.get("body"))).toList();
        }
    }

    /** Answers method on paths matching pathPattern (Routes syntax) with status until the next reset. */
    @SuppressWarnings("unchecked")
    public static void fail(String method, String pathPattern, int status) {
        ((Map<String, Integer>) state().get(FAILURES)).put(method + " " + pathPattern, status);
    }

    /** The parsed seed file of the data directory, or null when it does not exist. */
    public static JsonElement seed(String fileName) {
        String text = seedText(fileName);
        return text == null ? null : JsonParser.parseString(text);
    }

    /** The text of a seed file of the data directory, or null when it does not exist. */
    public static String seedText(String fileName) {
        Path file = dataDirectory().resolve(fileName);
        try {
            return Files.exists(file) ? Files.readString(file) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * An image file of the data directory (images/logo.png, media/58213/banner.jpg) as a 200 answer of
     * its type, its bytes as ISO-8859-1 text; null when it does not exist.
     */
    public static Response seedImage(String fileName) {
        Path file = dataDirectory().resolve(fileName);
        try {
            return Files.isRegularFile(file) ? new Response(200, fileName.endsWith(".png") ? "image/png" : "image/jpeg",
                    new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1), Map.of()) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path dataDirectory() {
        return Path.of(System.getProperty("stubserver.data", "stubs/server/data"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> state() {
        Object state = System.getProperties().get(STATE);
        if (state == null) {
            throw new IllegalStateException("StubServer.start() was not called");
        }
        return (Map<String, Object>) state;
    }

    private static void reseed(Map<String, Object> state) {
        synchronized (state) {
            ((List<?>) state.get(LOG)).clear();
            ((Map<?, ?>) state.get(FAILURES)).clear();
            for (Routes routes : backends) {
                routes.reset();
            }
        }
    }

    private static SSLContext sslContext() throws IOException {
        try (InputStream in = Files.newInputStream(dataDirectory().resolveSibling("keystore.p12"))) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void handle(Map<String, Object> state, HttpExchange exchange) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"))
                    .replaceFirst(":\\d+$", "").toLowerCase();
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String query = exchange.getRequestURI().getRawQuery();
            // A multipart body may hold files: read byte for byte (ISO-8859-1); its text parts are UTF-8.
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(exchange.getRequestBody().readAllBytes(),
                    contentType.startsWith("multipart/") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            Request request = new Request(exchange.getRequestMethod(), host, path, Map.of(), parseQuery(query),
                    exchange.getRequestHeaders(), body);
            Response response;
            synchronized (state) {
                ((List<Map<String, String>>) state.get(LOG)).add(Map.of("method", request.method(), "host", host,
                        "path", path, "query", query == null ? "" : query, "body", body));
                response = answer(request, (Map<String, Integer>) state.get(FAILURES));
            }
            // In the charset the content type names; byte for byte (ISO-8859-1) where it names none (images).
            byte[] bytes = response.body().getBytes(response.contentType().toLowerCase().contains("charset=utf-8")
                    ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
            exchange.getResponseHeaders().set("Content-Type", response.contentType());
            response.headers().forEach(exchange.getResponseHeaders()::set);
            exchange.sendResponseHeaders(response.status(), bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static Response answer(Request request, Map<String, Integer> failures) {
        for (Map.Entry<String, Integer> failure : failures.entrySet()) {
            String[] methodAndPattern = failure.getKey().split(" ", 2);
            if (methodAndPattern[0].equals(request.method())
                    && Routes.match(methodAndPattern[1], request.path()) != null) {
                return Response.json(failure.getValue(), Map.of("error", "failure set by StubServer.fail"));
            }
        }
        try {
            for (Routes routes : backends) {
                Response response = routes.answer(request);
                if (response != null) {
                    return response;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Response.json(500, Map.of("error", String.valueOf(e)));
        }
        System.err.println("stubserver: no route for " + request.method() + " https://" + request.host() + "/"
                + request.path());
        return Response.json(404, Map.of("error", "no route", "method", request.method(),
                "host", request.host(), "path", request.path()));
    }

    /** Query text or an x-www-form-urlencoded body, decoded: the first value of each name. */
    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameAndValue = pair.split("=", 2);
                query.putIfAbsent(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                        nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
