// Stand-in for the app's status API server and Instagram's post pages (see the class comment).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands in for the app's status API server (the server_link setting, read through
 * api/MovieService) and for Instagram's post and profile pages. Everything is computed from
 * statusdata.tsv next to this class: the MovieService scripts with paging, category and type
 * filters, like/report/share counts kept in memory, the media the data names (solid-colour PNGs,
 * a few bytes of MP4) and post pages carrying og:image / og:video / og:video:secure_url.
 * Start it with {@link #start()} on a free loopback port and point server_link at {@link #baseUrl()}.
 */
public final class StatusApiServer {
    public static final int PAGE_SIZE = 12;
    /** updatecount.php "what" values: 1 like, 2 report (what the app sends), 3 share. */
    public static final int LIKE = 1, REPORT = 2;
    private static final int TREND_SIZE = 10, HOME_SIZE = 4;
    private static final byte[] MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0,
            'm', 'p', '4', '2', 'i', 's', 'o', 'm'};

    private static final class Status {
        int id, cat, type;
        String uid, status, video, vimage;
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String base;
    private final List<String[]> cats = new ArrayList<>(), profiles = new ArrayList<>();
    private final Map<String, String[]> posts = new LinkedHashMap<>();
    private final List<Status> statuses = new ArrayList<>();
    private final Map<String, Boolean> media = new HashMap<>();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    private String[] config;

    private StatusApiServer() throws IOException {
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        // Pages and media come over plain HTTP on the loopback address, whereas Instagram serves
        // its pages over HTTPS.
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public static StatusApiServer start() {
        try {
            return new StatusApiServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server_link to give the app, ending in "/". */
    public String baseUrl() {
        return base;
    }

    /** An Instagram-like post page on this server (its query holds instagram.com). */
    public String postPageUrl(String code) {
        return base + "p/" + code + "/?src=instagram.com";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Sum of the counts sent by updatecount.php/updatereport.php for this id and what. */
    public int count(int id, int what) {
        return counts.getOrDefault(id + ":" + what, 0);
    }

    public int reports(int id) {
        return count(id, REPORT);
    }

    private void load() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                StatusApiServer.class.getResourceAsStream("statusdata.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t", -1);
                for (int i = 0; i < f.length; i++) {
                    if (f[i].isEmpty()) f[i] = null;
                    else if (f[i].startsWith("media/")) media.put(f[i], f[i].endsWith(".mp4"));
                }
                switch (f[0]) {
                    case "config": config = f; break;
                    case "cat": cats.add(f); break;
                    case "insta": profiles.add(f); break;
                    case "post": posts.put(f[1], f); break;
                    case "status":
                        Status s = new Status();
                        s.id = Integer.parseInt(f[1]);
                        s.cat = Integer.parseInt(f[2]);
                        s.type = Integer.parseInt(f[3]);
                        s.uid = f[4];
                        s.status = f[5];
                        s.video = f[6];
                        s.vimage = f[7];
                        statuses.add(s);
                        break;
                }
            }
        }
        // Newest (highest id) first, as the feeds show them.
        statuses.sort(Comparator.comparingInt((Status s) -> s.id).reversed());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) q.put(pair.substring(0, eq),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name()));
                }
            }
            String json = path.endsWith(".php") ? api(path, q) : null;
            String page = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            byte[] html = page.startsWith("p/") ? postPage(posts.get(page.substring(2))) : profilePage(page);
            if (json != null) {
                send(ex, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (media.containsKey(path)) {
                send(ex, media.get(path) ? "video/mp4" : "image/png", media.get(path) ? MP4 : png(path));
            } else if (html != null) {
                send(ex, "text/html; charset=utf-8", html);
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The JSON answer of one MovieService script, or null for an unknown one. */
    private String api(String script, Map<String, String> q) {
        int cat = num(q.get("cat"), 0), type = num(q.get("type"), 0), id = num(q.get("id"), 0);
        switch (script) {
            case "status.php": return page(q, s -> s.type == 1);
            case "images.php": return page(q, s -> s.type == 2);
            case "videonew.php": return page(q, s -> s.type == 3);
            case "videomain.php": return page(q, s -> s.type == 3 && s.id != id);
            case "catstatus.php": return page(q, s -> s.cat == cat && s.type == type);
            case "catvideo.php": return page(q, s -> s.cat == cat && s.type == 3);
            case "userstatus.php": return page(q, s -> s.uid != null && s.uid.equals(q.get("uid")));
            case "trendcatstatus.php": return results(trend(cat, type));
            case "trendcatvideo.php": return results(trend(cat, 3));
            case "homestatus.php":
                List<Status> home = new ArrayList<>();
                for (int t = 1; t <= 3; t++) {
                    final int ft = t;
                    List<Status> all = visible(s -> s.type == ft);
                    home.addAll(all.subList(0, Math.min(HOME_SIZE, all.size())));
                }
                return results(home);
            case "allcat.php":
                StringBuilder c = new StringBuilder("{\"category\":[");
                for (String[] f : cats) {
                    c.append(c.charAt(c.length() - 1) == '[' ? "" : ",").append("{\"id\":").append(f[1])
                            .append(",\"name\":").append(str(f[2])).append(",\"logo\":").append(str(f[3])).append('}');
                }
                return c.append("]}").toString();
            case "appconfig.php":
                return "{\"appConfigList\":[{\"update\":" + config[1] + ",\"image\":" + str(url(config[2]))
                        + ",\"poststring\":" + str(config[3]) + ",\"sharestring\":" + str(config[4])
                        + ",\"updatestring\":" + str(config[5]) + ",\"adimage\":" + str(url(config[6]))
                        + ",\"adurl\":" + str(url(config[7])) + "}]}";
            case "insta.php":
                StringBuilder p = new StringBuilder("{\"insta\":[");
                for (String[] f : profiles) {
                    p.append(p.charAt(p.length() - 1) == '[' ? "" : ",").append("{\"name\":").append(str(f[1]))
                            .append(",\"profile\":").append(str(base + f[2] + "/?src=instagram.com"))
                            .append(",\"image\":").append(str(url(f[3]))).append('}');
                }
                return p.append("]}").toString();
            case "updatecount.php":
            case "updatereport.php":
                // Answered as a JSON string, which is what Retrofit's Gson converter reads a String from.
                return "\"" + counts.merge(id + ":" + num(q.get("what"), 0), num(q.get("count"), 0), Integer::sum) + "\"";
            default: return null;
        }
    }

    /** Statuses that match and have not been reported, newest first. */
    private List<Status> visible(Predicate<Status> filter) {
        List<Status> list = new ArrayList<>();
        for (Status s : statuses) {
            if (filter.test(s) && reports(s.id) == 0) list.add(s);
        }
        return list;
    }

    private String page(Map<String, String> q, Predicate<Status> filter) {
        List<Status> all = visible(filter);
        int from = (Math.max(1, num(q.get("page"), 1)) - 1) * PAGE_SIZE;
        List<Status> items = from < all.size() ? all.subList(from, Math.min(from + PAGE_SIZE, all.size())) : new ArrayList<>();
        String json = results(items);
        return json.substring(0, json.length() - 1) + ",\"total_pages\":" + (all.size() + PAGE_SIZE - 1) / PAGE_SIZE
                + ",\"total_posts\":" + all.size() + "}";
    }

    /** The most liked statuses of a category and type; ties go to the newest. */
    private List<Status> trend(int cat, int type) {
        List<Status> all = visible(s -> s.cat == cat && s.type == type);
        all.sort(Comparator.comparingInt((Status s) -> -count(s.id, LIKE)));
        return all.subList(0, Math.min(TREND_SIZE, all.size()));
    }

    private String results(List<Status> list) {
        StringBuilder b = new StringBuilder("{\"results\":[");
        for (Status s : list) {
            b.append(b.charAt(b.length() - 1) == '[' ? "" : ",").append("{\"id\":").append(s.id)
                    .append(",\"cat\":").append(s.cat).append(",\"type\":").append(s.type);
            if (s.status != null) b.append(",\"status\":").append(str(s.type == 2 ? url(s.status) : s.status));
            if (s.video != null) b.append(",\"video\":").append(str(url(s.video)));
            if (s.vimage != null) b.append(",\"vimage\":").append(str(url(s.vimage)));
            b.append('}');
        }
        return b.append("]}").toString();
    }

    /** A post page, or null for an unknown post. */
    private byte[] postPage(String[] post) {
        if (post == null) return null;
        String image = url(post[3]), video = url(post[4]);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Instagram post " + post[1] + "</title>"
                + "<meta property=\"og:image\" content=\"" + image + "\">"
                + (video == null ? "" : "<meta property=\"og:video\" content=\"" + video + "\">"
                + "<meta property=\"og:video:secure_url\" content=\"" + video + "\">")
                + "</head><body><a href=\"" + base + post[2] + "/?src=instagram.com\">" + post[2] + "</a><img src=\""
                + image + "\"></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** A profile page listing the profile's posts, or null for an unknown handle. */
    private byte[] profilePage(String handle) {
        StringBuilder b = null;
        for (String[] f : profiles) {
            if (f[2].equals(handle)) b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(f[1]).append("</title></head><body>");
        }
        if (b == null) return null;
        for (String[] post : posts.values()) {
            if (post[2].equals(handle)) b.append("<a href=\"").append(postPageUrl(post[1])).append("\"><img src=\"")
                    .append(url(post[3])).append("\"></a>");
        }
        return b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A data path made absolute on this server; absolute URLs and null stay as they are. */
    private String url(String path) {
        return path == null || path.startsWith("http") ? path : base + path;
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }

    /** A 32x32 PNG of the solid colour named by the path's last six hex digits (..._rrggbb.png). */
    private static byte[] png(String path) throws IOException {
        int rgb = Integer.parseInt(path.substring(path.lastIndexOf('.') - 6, path.lastIndexOf('.')), 16);
        int size = 32;
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
