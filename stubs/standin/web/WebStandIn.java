// Stand-in for the web servers the app names: the sign-in service www.service.example (SMS code,
// register), the billing service www.recharge.example (recharge rules, orders), download.example
// (recommend list, channel pictures). One HTTP server on
// 127.0.0.1 at the JVM's http.proxyPort (18080 when unset), so the proxy properties send the
// app's requests here. HTTPS comes as CONNECT and is answered with TLS using the key in the
// keystore target/standin-web.jks that the build makes.
package standin.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import standin.server.ServerStandIn;

/**
 * Runs one local HTTP server: start binds the listening socket once and hands each accepted
 * connection to its own daemon thread running serve. Serve reads the request line and skips the
 * headers. For CONNECT it replies 200, wraps the same socket in a server-mode TLS socket from a
 * context built on first use, and reads the inner request line; a plain proxy request instead has
 * its host and path split from the absolute URL. Answer then picks a reply by host and path, and
 * any other pair gets a 404 text body. Sign-in requests share the codes map: codeGet stores a
 * six-digit code for a non-empty phone that has no account in ServerStandIn, lastCode reads it
 * back, and a register with the matching code removes it and creates the account.
 */
public final class WebStandIn {

    public static final int PORT = Integer.getInteger("http.proxyPort", 18080);
    /** Recharge bonus rules of the billing service: from this amount on, this many coins extra. */
    static final int[][] RULES = { {10, 1}, {50, 8}, {100, 20}, {500, 120} };

    private static ServerSocket server;
    private static SSLContext tls;
    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private static final AtomicInteger orderSeq = new AtomicInteger();

    private WebStandIn() {
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            server = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException("web stand-in cannot listen on 127.0.0.1:" + PORT, e);
        }
        daemon(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        final Socket s = server.accept();
                        daemon(new Runnable() {
                            public void run() {
                                serve(s);
                            }
                        });
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        });
    }

    /** The last SMS code the sign-in service "sent" to this phone, or null. */
    public static String lastCode(String phone) {
        return codes.get(phone);
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "standin-web");
        t.setDaemon(true);
        t.start();
    }

    private static void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            String[] line = readLine(in).split(" ");
            readHeaders(in);
            String host, target = line[1];
            if ("CONNECT".equals(line[0])) {
                host = target.substring(0, target.lastIndexOf(':'));
                s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("ISO-8859-1"));
                SSLSocket ssl = (SSLSocket) tls().getSocketFactory().createSocket(s,
                        host, Integer.parseInt(target.substring(host.length() + 1)), true);
                ssl.setUseClientMode(false);
                s = ssl;
                in = s.getInputStream();
                target = readLine(in).split(" ")[1];
                readHeaders(in);
            } else {
                host = URI.create(target).getHost();
                target = target.substring(target.indexOf('/', 7));
            }
            answer(s.getOutputStream(), host, target);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                s.close();
            } catch (IOException e) {
                // closing anyway
            }
        }
    }

    private static synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("JKS");
            FileInputStream f = new FileInputStream("target/standin-web.jks");
            try {
                ks.load(f, pass);
            } finally {
                f.close();
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        }
        return tls;
    }

    /** Reads one CRLF line byte by byte, so nothing after it (a TLS hello) is consumed. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                b.write(c);
            }
        }
        return b.toString("ISO-8859-1");
    }

    private static void readHeaders(InputStream in) throws IOException {
        while (!readLine(in).isEmpty()) {
            // the proxy form of the request line names the host
        }
    }

    private static void answer(OutputStream out, String host, String target) throws Exception {
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        Map<String, String> p = query(q < 0 ? "" : target.substring(q + 1));
        String json = "application/json; charset=UTF-8", xml = "text/xml; charset=UTF-8";
        if ("download.example".equals(host) && "/app/recommendlist.xml".equals(path)) {
            send(out, 200, xml, recommendList().getBytes("UTF-8"));
        } else if ("download.example".equals(host) && path.startsWith("/app/pic/") && path.length() > 9) {
            send(out, 200, "image/png", png(path.substring(9)));
        } else if ("www.service.example".equals(host) && "/mobile/codeGet.do".equals(path)) {
            send(out, 200, json, codeGet(p.get("account")).toString().getBytes("UTF-8"));
        } else if ("www.service.example".equals(host) && "/mobile/mobileRegister.do".equals(path)) {
            send(out, 200, json, register(p.get("account"), p.get("passwd"), p.get("code")).toString().getBytes("UTF-8"));
        } else if ("www.recharge.example".equals(host) && "/pay/findActivityRuleMobile.do".equals(path)) {
            send(out, 200, json, rules().toString().getBytes("UTF-8"));
        } else if ("www.recharge.example".equals(host) && "/pay/savaOrder.do".equals(path)) {
            send(out, 200, json, order(p.get("account"), p.get("money")).toString().getBytes("UTF-8"));
        } else {
            send(out, 404, "text/plain", ("not found: " + host + path).getBytes("UTF-8"));
        }
    }

    private static void send(OutputStream out, int code, String type, byte[] body) throws IOException {
        out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
        out.write(body);
        out.flush();
    }

    private static Map<String, String> query(String q) throws IOException {
        Map<String, String> m = new HashMap<String, String>();
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    // ---- download.example ----

    private static String recommendList() throws IOException {
        InputStream in = WebStandIn.class.getClassLoader().getResourceAsStream("standin/server/world.json");
        JsonArray channels;
        try {
            channels = JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject().getAsJsonArray("channels");
        } finally {
            in.close();
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<RecommendList>\n");
        for (JsonElement e : channels) {
            JsonObject c = e.getAsJsonObject();
            sb.append("<ChannelItem channel_id=\"").append(c.get("id").getAsInt())
                    .append("\" showid=\"").append(c.get("showId").getAsInt())
                    .append("\" picname=\"").append(escape(c.get("pic").getAsString()))
                    .append("\" officechannel=\"").append(c.has("official") && c.get("official").getAsBoolean())
                    .append("\"/>\n");
        }
        return sb.append("</RecommendList>\n").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A 96x96 PNG of one colour taken from the picture name. */
    static byte[] png(String name) throws IOException {
        int w = 96, h = 96, rgb = name.hashCode() * 0x9E3779B1 | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(raw);
        for (int y = 0; y < h; y++) {
            z.write(0); // filter: none
            for (int x = 0; x < w; x++) {
                z.write(rgb >> 16);
                z.write(rgb >> 8);
                z.write(rgb);
            }
        }
        z.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        int n = data.length;
        png.write(new byte[] {(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("ISO-8859-1"));
        crc.update(data);
        png.write(type.getBytes("ISO-8859-1"));
        png.write(data);
        long c = crc.getValue();
        png.write(new byte[] {(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }

    // ---- www.service.example: SMS code and register; no SMS goes out ----

    private static JsonObject codeGet(String phone) {
        JsonObject r = new JsonObject();
        if (phone == null || phone.isEmpty()) {
            r.addProperty("isSendCode", -1);
        } else if (ServerStandIn.hasAccount(phone)) {
            r.addProperty("isSendCode", -2);
        } else {
            codes.put(phone, String.format("%06d", random.nextInt(1000000)));
            r.addProperty("isSendCode", 0);
        }
        return r;
    }

    private static JsonObject register(String phone, String password, String code) throws Exception {
        JsonObject r = new JsonObject();
        if (phone == null || password == null || password.isEmpty()) {
            r.addProperty("state", -1);
        } else if (ServerStandIn.hasAccount(phone)) {
            r.addProperty("state", -2);
        } else if (code == null || !code.equals(codes.get(phone))) {
            r.addProperty("state", -7);
        } else {
            codes.remove(phone);
            ServerStandIn.addAccount(phone, password);
            r.addProperty("state", 0);
        }
        return r;
    }

    // ---- www.recharge.example: rules and orders; payment is done elsewhere ----

    private static JsonObject rules() {
        JsonArray rows = new JsonArray();
        for (int[] rule : RULES) {
            JsonObject o = new JsonObject();
            o.addProperty("money", rule[0]);
            o.addProperty("bonus", rule[1]);
            rows.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("rows", rows);
        return r;
    }

    private static JsonObject order(String account, String money) {
        JsonObject r = new JsonObject();
        int amount = 0;
        try {
            amount = Integer.parseInt(money);
            Integer.parseInt(account);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        r.addProperty("success", amount > 0);
        r.addProperty("money", amount);
        if (amount > 0) {
            r.addProperty("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + account + String.format("%04d", orderSeq.incrementAndGet() % 10000));
            r.addProperty("errorMsg", "");
        } else {
            r.addProperty("orderNumber", "");
            r.addProperty("errorMsg", "充值金额或账号错误");
        }
        return r;
    }
}
