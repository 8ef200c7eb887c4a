/*
 * Stands in for the captcha service that v.captcha talks to (GET api/v1/public/get-data,
 * POST api/v1/public/check-data). It draws each slide, rotate or click challenge with java.awt,
 * keeps its answer under a fresh captcha key and checks the answer sent for that key once.
 */
package stub;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class CaptchaServer {

    /** How far off a slide position (pixels) or a rotation (degrees) may be and still pass. */
    private static final int SLIDE_TOLERANCE = 6;
    private static final int ROTATE_TOLERANCE = 8;
    private static final int CLICK_RADIUS = 22;
    private static final int PIECE = 44;
    private static final int DISC = 150;
    private static final String[] KINDS = {"circle", "square", "triangle", "diamond", "star"};
    private static final Color[] COLORS = {new Color(0xd9534f), new Color(0x00897b),
            new Color(0x1565c0), new Color(0xef6c00), new Color(0x6a1b9a)};

    /** Each open challenge by its captcha key: its type id and its answer. */
    private final Map<String, String[]> answers = new ConcurrentHashMap<>();
    private final Random random = new Random();

    /** Starts the server on localhost; port 0 takes a free port. */
    public static HttpServer start(int port) throws IOException {
        return serve(port, new CaptchaServer()::handle);
    }

    /** A server on localhost whose handler answers every path. */
    static HttpServer serve(int port, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8711);
        System.out.println("Captcha server on http://localhost:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject reply = new JsonObject();
        int status = 200;
        try {
            if (path.endsWith("/api/v1/public/get-data")) {
                String query = exchange.getRequestURI().getQuery();
                String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
                reply.addProperty("code", 200);
                reply.add("data", challenge(id));
            } else if (path.endsWith("/api/v1/public/check-data")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject check = JsonParser.parseString(body).getAsJsonObject();
                reply.addProperty("code", 200);
                reply.addProperty("data", check(check.get("id").getAsString(),
                        check.get("captchaKey").getAsString(), check.get("value").getAsString()) ? "ok" : "fail");
            } else {
                status = 404;
                reply.addProperty("code", 404);
            }
        } catch (RuntimeException e) {
            status = 400;
            reply.addProperty("code", 400);
            reply.addProperty("message", String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject challenge(String id) {
        switch (id) {
            case "slide-default":
                return slide();
            case "rotate-default":
                return rotate();
            case "click-shape-default":
                return click();
            default:
                throw new IllegalArgumentException("unknown challenge type: " + id);
        }
    }

    /** A key is checked once; a wrong answer or a key of another type fails. */
    private boolean check(String id, String key, String value) {
        String[] kept = answers.remove(key);
        if (kept == null || !kept[0].equals(id)) {
            return false;
        }
        int[] given = numbers(value);
        int[] answer = numbers(kept[1]);
        switch (id) {
            case "slide-default":
                return given.length == 2 && Math.abs(given[0] - answer[0]) <= SLIDE_TOLERANCE
                        && given[1] == answer[1];
            case "rotate-default":
                int off = Math.abs(given[0] - answer[0]) % 360;
                return given.length == 1 && Math.min(off, 360 - off) <= ROTATE_TOLERANCE;
            default:
                // One click on each banner shape, in the banner's order.
                if (given.length != answer.length) {
                    return false;
                }
                for (int i = 0; i < answer.length; i += 2) {
                    if (Math.hypot(given[i] - answer[i], given[i + 1] - answer[i + 1]) > CLICK_RADIUS) {
                        return false;
                    }
                }
                return true;
        }
    }

    /** The picture behind each challenge: a sky, hills, a sun and a few clouds. */
    private BufferedImage scene(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = graphics(image);
        g.setPaint(new GradientPaint(0, 0, new Color(0x6fa8dc), 0, height, new Color(0xd0e4f5)));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(0xffd54f));
        g.fillOval(random.nextInt(width - 50), 8 + random.nextInt(20), 40, 40);
        g.setColor(Color.WHITE);
        for (int i = 0; i < 3; i++) {
            int x = random.nextInt(width - 60);
            int y = 20 + random.nextInt(height / 3);
            g.fillOval(x, y, 60, 22);
            g.fillOval(x + 15, y - 10, 34, 26);
        }
        g.setColor(new Color(0x558b2f));
        for (int x = -40; x < width; x += 70 + random.nextInt(40)) {
            int h = height / 4 + random.nextInt(height / 4);
            g.fillOval(x, height - h, 140, 2 * h);
        }
        g.setColor(new Color(0x795548));
        int trunk = 30 + random.nextInt(width - 60);
        g.fillRect(trunk, height - 90, 10, 50);
        g.setColor(new Color(0x2e7d32));
        g.fillPolygon(new int[] {trunk - 22, trunk + 5, trunk + 32}, new int[] {height - 80, height - 140,
                height - 80}, 3);
        g.dispose();
        return image;
    }

    /** The piece is cut from the scene; the hole shows the scene at half its brightness. */
    private JsonObject slide() {
        int width = 280 + random.nextInt(81);
        int height = 200 + random.nextInt(41);
        BufferedImage master = scene(width, height);
        int x = 60 + random.nextInt(width - PIECE - 70);
        int y = 10 + random.nextInt(height - PIECE - 20);
        BufferedImage piece = master.getSubimage(x, y, PIECE, PIECE);
        BufferedImage thumb = new BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_RGB);
        thumb.getGraphics().drawImage(piece, 0, 0, null);
        for (int i = 0; i < PIECE; i++) {
            for (int j = 0; j < PIECE; j++) {
                master.setRGB(x + i, y + j, (master.getRGB(x + i, y + j) >> 1) & 0x7f7f7f);
            }
        }
        return data("slide-default", x + "," + y, master, thumb, 0, y);
    }

    /** The disc shows the scene's centre turned back by the answer's angle. */
    private JsonObject rotate() {
        int size = 220;
        BufferedImage master = scene(size, size);
        int angle = 30 + random.nextInt(301);
        BufferedImage thumb = new BufferedImage(DISC, DISC, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = graphics(thumb);
        g.rotate(Math.toRadians(-angle), DISC / 2.0, DISC / 2.0);
        g.drawImage(master, -(size - DISC) / 2, -(size - DISC) / 2, null);
        g.dispose();
        return data("rotate-default", Integer.toString(angle), master, thumb, (size - DISC) / 2,
                (size - DISC) / 2);
    }

    /** Five shapes on the scene; the banner shows three of them, in the order to click. */
    private JsonObject click() {
        int width = 300;
        int height = 220;
        BufferedImage master = scene(width, height);
        Graphics2D g = graphics(master);
        List<int[]> placed = new ArrayList<>();
        while (placed.size() < KINDS.length) {
            int cx = 30 + random.nextInt(width - 60);
            int cy = 30 + random.nextInt(height - 60);
            boolean free = true;
            for (int[] p : placed) {
                free &= Math.hypot(p[0] - cx, p[1] - cy) > 56;
            }
            if (free) {
                placed.add(new int[] {cx, cy});
                draw(g, placed.size() - 1, cx, cy);
            }
        }
        g.dispose();
        List<Integer> order = new ArrayList<>(List.of(0, 1, 2, 3, 4));
        java.util.Collections.shuffle(order, random);
        BufferedImage thumb = new BufferedImage(150, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D banner = graphics(thumb);
        banner.setColor(Color.WHITE);
        banner.fillRect(0, 0, 150, 50);
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            int kind = order.get(i);
            draw(banner, kind, 25 + 50 * i, 25);
            int[] at = placed.get(kind);
            answer.append(i > 0 ? "," : "").append(at[0]).append(',').append(at[1]);
        }
        banner.dispose();
        return data("click-shape-default", answer.toString(), master, thumb, 0, 0);
    }

    private static void draw(Graphics2D g, int kind, int cx, int cy) {
        Shape shape;
        switch (KINDS[kind]) {
            case "circle":
                shape = new Ellipse2D.Double(cx - 18, cy - 18, 36, 36);
                break;
            case "square":
                shape = new Rectangle2D.Double(cx - 16, cy - 16, 32, 32);
                break;
            case "triangle":
                shape = new Polygon(new int[] {cx - 19, cx, cx + 19}, new int[] {cy + 16, cy - 18, cy + 16}, 3);
                break;
            case "diamond":
                shape = new Polygon(new int[] {cx - 19, cx, cx + 19, cx}, new int[] {cy, cy - 19, cy, cy + 19}, 4);
                break;
            default:
                Polygon star = new Polygon();
                for (int i = 0; i < 10; i++) {
                    double r = i % 2 == 0 ? 20 : 8;
                    double a = Math.PI * i / 5 - Math.PI / 2;
                    star.addPoint(cx + (int) Math.round(r * Math.cos(a)), cy + (int) Math.round(r * Math.sin(a)));
                }
                shape = star;
        }
        g.setColor(COLORS[kind]);
        g.fill(shape);
        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(2));
        g.draw(shape);
    }

    private JsonObject data(String id, String answer, BufferedImage master, BufferedImage thumb,
                            int displayX, int displayY) {
        String key = UUID.randomUUID().toString();
        answers.put(key, new String[] {id, answer});
        JsonObject data = new JsonObject();
        data.addProperty("captcha_key", key);
        data.addProperty("master_image_base64", "data:image/png;base64," + png(master));
        data.addProperty("thumb_image_base64", png(thumb));
        data.addProperty("master_width", master.getWidth());
        data.addProperty("master_height", master.getHeight());
        data.addProperty("display_x", displayX);
        data.addProperty("display_y", displayY);
        data.addProperty("thumb_width", thumb.getWidth());
        data.addProperty("thumb_height", thumb.getHeight());
        return data;
    }

    private static Graphics2D graphics(BufferedImage image) {
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        return g;
    }

    private static int[] numbers(String value) {
        String[] parts = value.trim().split("\\s*,\\s*");
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            numbers[i] = (int) Math.round(Double.parseDouble(parts[i]));
        }
        return numbers;
    }

    private static String png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
