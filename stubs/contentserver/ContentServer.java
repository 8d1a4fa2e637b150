/*
 * Stand-in for the content service that the app reads its themes, home pages, cool fonts, apps,
 * wallpapers and downloads from. The real service can't be had; this small server answers the same
 * calls over HTTP on 127.0.0.1 from the JSON files of its data folder (one array of records per
 * collection, "{server}" in a value standing for the server's own address) and serves the files of
 * its files/ folder.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * GET /list/{collection}?key=&page=&size= : the records whose "category" is key (all when key is
 * empty), page by page (page from 1, size 20 by default);
 * GET /item/{collection}?key= : the record whose "key" is key;
 * GET /files/{name} : a file of the data folder's files/.
 * Answers are {"errorCode":0,"errorMsg":"","data":...}; errors carry their code and message.
 */
public final class ContentServer {
    private final File dataDir;
    private HttpServer server;

    public ContentServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
            String[] parts = path.split("/", 3);
            if (parts.length == 3 && parts[1].equals("files")) {
                sendFile(exchange, parts[2]);
            } else if (parts.length == 3 && parts[1].equals("list")) {
                list(exchange, parts[2], params);
            } else if (parts.length == 3 && parts[1].equals("item")) {
                item(exchange, parts[2], params);
            } else {
                error(exchange, 404, "unknown path: " + path);
            }
        } finally {
            exchange.close();
        }
    }

    private void list(HttpExchange exchange, String collection, Map<String, String> params) throws IOException {
        JsonArray records = records(collection);
        if (records == null) {
            error(exchange, 404, "unknown collection: " + collection);
            return;
        }
        int page = number(params.get("page"), 1);
        int size = number(params.get("size"), 20);
        if (page < 1 || size < 1) {
            error(exchange, 400, "bad parameter: page and size must be positive numbers");
            return;
        }
        String key = params.getOrDefault("key", "");
        JsonArray selected = new JsonArray();
        for (JsonElement record : records) {
            JsonElement category = record.getAsJsonObject().get("category");
            if (key.isEmpty() || (category != null && key.equals(category.getAsString()))) {
                selected.add(record);
            }
        }
        JsonArray slice = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(selected.size(), from + size); i++) {
            slice.add(selected.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", slice);
        data.addProperty("page", page);
        data.addProperty("hasMore", from + size < selected.size());
        ok(exchange, data);
    }

    private void item(HttpExchange exchange, String collection, Map<String, String> params) throws IOException {
        JsonArray records = records(collection);
        String key = params.getOrDefault("key", "");
        if (records == null) {
            error(exchange, 404, "unknown collection: " + collection);
            return;
        }
        if (key.isEmpty()) {
            error(exchange, 400, "bad parameter: key is required");
            return;
        }
        for (JsonElement record : records) {
            JsonElement recordKey = record.getAsJsonObject().get("key");
            if (recordKey != null && key.equals(recordKey.getAsString())) {
                ok(exchange, record);
                return;
            }
        }
        error(exchange, 404, "not found: " + key);
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(new File(dataDir, "files"), name);
        if (name.contains("..") || !file.isFile()) {
            error(exchange, 404, "no such file: " + name);
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonArray records(String collection) throws IOException {
        File file = new File(dataDir, collection + ".json");
        if (collection.contains("/") || !file.isFile()) {
            return null;
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return expand(JsonParser.parseString(text)).getAsJsonArray();
    }

    /** Replaces "{server}" in every string value with this server's address. */
    private JsonElement expand(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, expand(array.get(i)));
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(expand(entry.getValue()));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(element.getAsString().replace("{server}", baseUrl()));
        }
        return element;
    }

    private static int number(String value, int fallback) {
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return params;
    }

    private static void ok(HttpExchange exchange, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("errorCode", 0);
        body.addProperty("errorMsg", "");
        body.add("data", data);
        send(exchange, 200, body);
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("errorCode", code);
        body.addProperty("errorMsg", message);
        send(exchange, code, body);
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer(new File(args.length > 0 ? args[0] : "stubs/data"));
        System.out.println("Content server on " + server.start());
    }
}
