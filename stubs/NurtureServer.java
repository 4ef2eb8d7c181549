/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine
 * (the JDK's com.sun.net.httpserver, no framework) answering the calls that the app makes. Each
 * reply is worked out from the request and from what the server has stored since it started.
 *
 * Run on its own: java stubs/NurtureServer.java [port]  (default 8765, the port of the app's
 * base_url setting). The tests start it themselves.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NurtureServer {
    public static final int DEFAULT_PORT = 8765;
    /** A "name": "string" pair of a flat JSON object. */
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    /** One flat object of a JSON array. */
    private static final Pattern OBJECT = Pattern.compile("\\{[^{}]*\\}");
    private static final String[] SIGNUP_FIELDS = {"userName", "mobileNo", "email", "address", "state_id", "city_id"};

    private final Map<String, Map<String, String>> users = new HashMap<>();
    private final List<Map<String, String>> documents = new ArrayList<>();
    private final HttpServer server;

    public NurtureServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new NurtureServer(port);
        System.out.println("Nurture stand-in server listening on http://localhost:" + port + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        URI uri = exchange.getRequestURI();
        int status = 200;
        String reply;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            reply = reply("failure", "Only POST is served");
        } else if (uri.getPath().equals("/UserSignup/userSignup/format/json")) {
            reply = signup(fields(body));
        } else if (uri.getPath().equals("/") && "/UserLogin/forgotPassword/format/json".equals(uri.getQuery())) {
            reply = forgotPassword(fields(body));
        } else if (uri.getPath().equals("/InsertOCRDocDetails")) {
            reply = insertDocuments(body);
        } else {
            status = 404;
            reply = reply("failure", "No such service: " + uri);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String signup(Map<String, String> request) {
        List<String> missing = new ArrayList<>();
        for (String field : SIGNUP_FIELDS) {
            if (request.getOrDefault(field, "").trim().isEmpty()) {
                missing.add(field);
            }
        }
        if (!missing.isEmpty()) {
            return reply("failure", "Missing fields: " + String.join(", ", missing));
        }
        String mobileNo = request.get("mobileNo").trim();
        if (users.containsKey(mobileNo)) {
            return reply("failure", "Mobile number " + mobileNo + " is already registered");
        }
        users.put(mobileNo, request);
        return reply("success", "Account created for " + request.get("userName") + " with mobile number " + mobileNo);
    }

    private String forgotPassword(Map<String, String> request) {
        String mobileNo = request.getOrDefault("mobileNo", "").trim();
        if (mobileNo.isEmpty()) {
            return reply("failure", "Mobile number is required");
        }
        if (!users.containsKey(mobileNo)) {
            return reply("failure", "Mobile number " + mobileNo + " is not registered");
        }
        return reply("success", "Your password is being sent to " + mobileNo);
    }

    private String insertDocuments(String body) {
        int saved = 0;
        for (Matcher object = OBJECT.matcher(body); object.find(); saved++) {
            documents.add(fields(object.group()));
        }
        if (saved == 0) {
            return reply("failure", "No documents in the request");
        }
        return reply("success", saved + " document(s) saved, " + documents.size() + " stored in all");
    }

    private static Map<String, String> fields(String json) {
        Map<String, String> fields = new HashMap<>();
        for (Matcher field = FIELD.matcher(json); field.find(); ) {
            fields.put(field.group(1), unescape(field.group(2)));
        }
        return fields;
    }

    private static String unescape(String value) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                c = value.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(value.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if (c == 'n') {
                    c = '\n';
                } else if (c == 't') {
                    c = '\t';
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    private static String reply(String status, String message) {
        StringBuilder quoted = new StringBuilder();
        for (char c : message.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < 0x20) {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return "{\"status\":\"" + status + "\",\"message\":\"" + quoted + "\"}";
    }
}
