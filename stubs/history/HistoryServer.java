// Stand-in of the "this day in history" web service (not to be had here): a small HTTP server on
// this machine. GET /M/D answers the line that history.txt, beside this file, holds for that date;
// a date it holds nothing for gets 404.
package history;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HistoryServer {
    /**
     * Serves on the host and port of baseUrl (the app's R.string.hurl), once per process: each
     * Robolectric sandbox loads this class anew, so the mark is a system property.
     */
    public static void start(String baseUrl) throws IOException {
        synchronized (System.class) {
            if (System.getProperty("history.server") != null) {
                return;
            }
            Map<String, String> lines = load();
            URI uri = URI.create(baseUrl);
            HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.createContext("/", exchange -> answer(exchange, lines.get(exchange.getRequestURI().getPath())));
            server.start();
            System.setProperty("history.server", baseUrl);
        }
    }

    private static Map<String, String> load() throws IOException {
        Map<String, String> lines = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                HistoryServer.class.getResourceAsStream("history.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\t", 2);
                lines.put("/" + parts[0], parts[1]);
            }
        }
        return lines;
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] body = (text == null ? "no history for this date" : text).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(text == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
