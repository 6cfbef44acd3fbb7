// Stand-in for the recognition worker (https://worker.example), the outside server that the app
// posts photos to: an HTTP server on 127.0.0.1 that takes PreviewActivity's multipart POST (part
// "file") and answers with the title of the catalogue breed whose image in
// src/main/assets/breeds/ has exactly the uploaded bytes, or with a text that is no breed's title.
// It recognises no dogs. Past the given number of requests a minute it answers 429.
//
// Start it from the project root with: java stubs/RecognitionWorker.java [port] [requests-a-minute]
// (8787 and 30 by default), then set Constants.WORKER_URL to http://127.0.0.1:<port>/.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecognitionWorker {
    static final String NO_BREED = "No dog recognised";
    static final Path ASSETS = Path.of("src/main/assets");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        int perMinute = args.length > 1 ? Integer.parseInt(args[1]) : 30;
        Map<String, String> titles = loadCatalogue();
        Deque<Long> recent = new ArrayDeque<>();

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                if (!exchange.getRequestMethod().equals("POST")) {
                    respond(exchange, 405, "POST a multipart photo");
                    return;
                }
                long now = System.currentTimeMillis();
                synchronized (recent) {
                    while (!recent.isEmpty() && recent.peekFirst() <= now - 60_000) recent.removeFirst();
                    if (recent.size() >= perMinute) {
                        respond(exchange, 429, "Too many requests");
                        return;
                    }
                    recent.addLast(now);
                }
                byte[] photo = filePart(exchange);
                if (photo == null) {
                    respond(exchange, 400, "No file part");
                    return;
                }
                respond(exchange, 200, titles.getOrDefault(key(photo), NO_BREED));
            }
        });
        server.start();
        System.out.println("Recognition worker stand-in listening on http://127.0.0.1:" + port + "/");
    }

    /** Maps each breed image's bytes (as a string key) to the breed's title from breeds.json. */
    static Map<String, String> loadCatalogue() throws IOException {
        String json = Files.readString(ASSETS.resolve("breeds.json"));
        Map<String, String> titles = new HashMap<>();
        Matcher entry = Pattern.compile("\\{[^{}]*\\}").matcher(json);
        while (entry.find()) {
            String title = field(entry.group(), "title");
            String image = field(entry.group(), "imageFilename");
            titles.put(key(Files.readAllBytes(ASSETS.resolve("breeds").resolve(image))), title);
        }
        return titles;
    }

    static String field(String object, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(object);
        if (!m.find()) throw new IllegalArgumentException("breeds.json entry without " + name + ": " + object);
        return m.group(1);
    }

    static String key(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    /** The content of the part named "file" in a multipart/form-data body, or null. */
    static byte[] filePart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!boundary.find()) return null;
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the bytes.
        String body = key(exchange.getRequestBody().readAllBytes());
        String delimiter = "--" + boundary.group(1);
        for (String part : body.split(Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).matches("(?is).*name=\"file\".*")) continue;
            // Each part ends with the CRLF that precedes the next delimiter.
            String content = part.substring(headersEnd + 4, part.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    static void respond(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
