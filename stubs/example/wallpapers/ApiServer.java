package example.wallpapers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the wallpaper API host wallpapers.example, which cannot be had here. It listens on
 * 127.0.0.1; the app's URLs stay as written and reach it through http.proxyHost/http.proxyPort. It
 * answers from stubs/wallpapers.json: the search (action=get_search), the more apps list
 * (action=get_more_apps), and each wallpaper's image, a small PNG of one solid colour.
 */
public final class ApiServer {
    /** Wallpapers a search page holds. */
    public static final int PAGE_SIZE = 6;
    /** The data file, read anew at each start; a test may change it while the server runs. */
    public static JsonObject data;

    public static HttpServer start(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/wallpapers.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/api.php", exchange -> {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if ("get_search".equals(query.get("action"))) {
                send(exchange, "application/json", search(exchange, query).toString().getBytes(StandardCharsets.UTF_8));
            } else if ("get_more_apps".equals(query.get("action"))) {
                send(exchange, "application/json", data.get("more_apps").toString().getBytes(StandardCharsets.UTF_8));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.createContext("/upload/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/upload/".length());
            for (JsonElement wallpaper : data.getAsJsonArray("wallpapers")) {
                if (wallpaper.getAsJsonObject().get("image_upload").getAsString().equals(name)) {
                    BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
                    Color color = Color.decode(wallpaper.getAsJsonObject().get("color").getAsString());
                    for (int x = 0; x < 32; x++) {
                        for (int y = 0; y < 32; y++) {
                            image.setRGB(x, y, color.getRGB());
                        }
                    }
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", png);
                    send(exchange, "image/png", png.toByteArray());
                    return;
                }
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The wallpapers whose tags or category name hold the search, after the offset, each with the next offset under "". */
    static JsonArray search(HttpExchange exchange, Map<String, String> query) {
        String search = query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        JsonArray page = new JsonArray();
        int position = 0;
        for (JsonElement element : data.getAsJsonArray("wallpapers")) {
            JsonObject wallpaper = element.getAsJsonObject();
            String tags = wallpaper.get("tags").getAsString() + " " + wallpaper.get("category_name").getAsString();
            if (!tags.toLowerCase(Locale.ROOT).contains(search) || position++ < offset || page.size() == PAGE_SIZE) {
                continue;
            }
            JsonObject item = wallpaper.deepCopy();
            item.remove("color");
            item.addProperty("image_url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/upload/" + wallpaper.get("image_upload").getAsString());
            item.addProperty("", String.valueOf(position));
            page.add(item);
        }
        return page;
    }

    static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
