package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers every request from a data folder given at its start.
 * <p>
 * Mapping: a request for PATH is answered with the file DATA/PATH.json when it exists (the query
 * string doesn't count), e.g. DATA/caibmobile/user/login.do.json for /caibmobile/user/login.do and
 * DATA/api/user/login.json for /api/user/login; otherwise with
 * {"code":0,"message":"","data":null}. Note the app reads the code and message of an answer
 * under "rc" and "msg" (see BaseModel), so an error answer file looks like
 * {"rc":-1,"msg":"...","data":null}. The text 127.0.0.1:PORT in an answer file becomes this server's
 * own address, so that an answer can name it (e.g. the upload-token answer's object-store endpoint).
 * <p>
 * The object store (OSS) is stood in for too: a request signed for it (Authorization "OSS ...") is
 * an upload, which the SDK sends to an IP endpoint as //DIR/NAME with the bucket in the Host header
 * (see OssClientFactory); it is logged as /BUCKET/DIR/NAME with the object's bytes as its body, and
 * answered 200, as the store answers a stored object, except under a dir named "denied", which gets
 * the store's AccessDenied error.
 * <p>
 * Each request (method, path, query, body) is printed to stdout and kept in a list that tests
 * read with getRequests().
 * <p>
 * Start: java backend.BackendServer DATA_FOLDER [PORT] (port 0 or none = any free port); it prints
 * the base URL to give the app (the debug prefs key BASE_URL_CKU).
 */
public class BackendServer {

    public static final String DEFAULT_ANSWER = "{\"code\":0,\"message\":\"\",\"data\":null}";

    /** One request as the server received it. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query != null ? "?" + query : "") + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final File dataDir;
    private final HttpServer server;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    private BackendServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server for the data folder on the given port (0 = any free port). */
    public static BackendServer start(File dataDir, int port) throws IOException {
        return new BackendServer(dataDir, port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app, ending with "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The requests received so far, oldest first. */
    public List<Request> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        boolean objectStore = authorization != null && authorization.startsWith("OSS ");
        if (objectStore) {
            // The SDK asks an IP endpoint for //DIR/NAME and names the bucket in the Host header (BUCKET.IP:PORT).
            path = "/" + exchange.getRequestHeaders().getFirst("Host").split("\\.")[0] + path.substring(1);
        }
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        requests.add(request);
        System.out.println("BackendServer: " + request);

        if (objectStore) {
            answerObjectStore(exchange, path);
            return;
        }
        File answerFile = new File(dataDir, path + ".json");
        byte[] answer = (answerFile.isFile() ? new String(Files.readAllBytes(answerFile.toPath()), StandardCharsets.UTF_8)
                .replace("127.0.0.1:PORT", "127.0.0.1:" + getPort()) : DEFAULT_ANSWER).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The object store's answer to an upload: stored, or AccessDenied under a dir named "denied". */
    private static void answerObjectStore(HttpExchange exchange, String path) throws IOException {
        byte[] answer = (path.contains("/denied/") ? "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>AccessDenied</Code>"
                + "<Message>Access denied.</Message><RequestId>stand-in</RequestId></Error>" : "").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer.length > 0 ? 403 : 200, answer.length > 0 ? answer.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java backend.BackendServer DATA_FOLDER [PORT]");
            System.exit(2);
        }
        BackendServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("BackendServer on " + server.getBaseUrl() + " answering from " + new File(args[0]).getAbsolutePath());
    }
}
