// Stand-in for the app's PHP backend (not served here): a small HTTP server on any host name that answers
// POST /androidCabang/<name>.php (form field f_name) from the in-memory Store, and any GET (images) with a
// placeholder PNG. Replies are text/plain UTF-8 without a trailing newline.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class BackendServer {
    private static final Pattern PAGE = Pattern.compile("/androidCabang/([A-Za-z0-9_]+)\\.php");
    private final Store store;
    private final Replies replies;
    private final byte[] placeholder;
    private HttpServer server;
    private ExecutorService executor;

    /** Loads the seed (the format is described at the top of data/seed.txt). */
    public BackendServer(InputStream seed) {
        store = new Store(seed);
        replies = new Replies(store);
        placeholder = placeholderPng();
    }

    /** Starts serving on 127.0.0.1:port (0 = any free port) and answers the port in use. */
    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Matcher page = PAGE.matcher(path);
            if (exchange.getRequestMethod().equals("POST") && page.matches()) {
                String fName = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String reply;
                synchronized (store) {
                    try {
                        reply = replies.answer(page.group(1), fName);
                    } catch (RuntimeException e) {
                        System.err.println("backend: " + path + " f_name=" + fName + ": " + e);
                        reply = "-1";
                    }
                }
                send(exchange, reply == null ? 404 : 200, "text/plain; charset=UTF-8",
                        (reply == null ? "-1" : reply).getBytes(StandardCharsets.UTF_8));
            } else if (exchange.getRequestMethod().equals("GET") && !path.startsWith("/androidCabang/")) {
                send(exchange, 200, "image/png", placeholder);
            } else {
                send(exchange, 404, "text/plain; charset=UTF-8", "-1".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static String formField(String body) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals("f_name")) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 16x16 PNG in the salon's colour, for every image URL. */
    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) image.setRGB(x, y, 0xC2185B);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /** args: port [seed file]; without a seed file, seed.txt from the class path or stubs/backend/data. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        InputStream found = args.length > 1 ? new FileInputStream(args[1]) : BackendServer.class.getResourceAsStream("/seed.txt");
        BackendServer backend;
        try (InputStream seed = found != null ? found : new FileInputStream("stubs/backend/data/seed.txt")) {
            backend = new BackendServer(seed);
        }
        System.out.println("backend stand-in listening on port " + backend.start(port));
    }
}
