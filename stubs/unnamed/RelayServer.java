// Stand-in for the push relay: a small local HTTP server (JDK HttpServer). PUT /huginn/register stores a
// UnifiedPush endpoint with its rules when the frigate_token cookie is one the NVR server accepts; deliver()
// posts a test or event message to every endpoint whose rules take it.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RelayServer {
    public final HttpServer server;
    // Rules by endpoint, as the last registration of that endpoint sent them.
    public final Map<String, JSONObject> registrations = new ConcurrentHashMap<>();
    private final String nvrUrl;

    public RelayServer(int port, String nvrUrl) throws Exception {
        this.nvrUrl = nvrUrl;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/huginn/register", exchange -> {
            try {
                register(exchange);
            } catch (Exception e) {
                NvrServer.send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    public static void main(String[] args) throws Exception {
        RelayServer relay = new RelayServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null);
        System.out.println("Push relay on " + relay.url());
    }

    // The URL to give the app as the system property huginn.relay.url.
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/huginn";
    }

    public void stop() {
        server.stop(0);
    }

    private void register(HttpExchange exchange) throws Exception {
        String token = NvrServer.token(exchange);
        if (!exchange.getRequestMethod().equals("PUT") || token == null || !nvrAccepts(token)) {
            NvrServer.send(exchange, 401, "application/json", "{\"message\":\"Unauthorized\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        registrations.put(body.getString("endpoint"), body.getJSONObject("rules"));
        NvrServer.send(exchange, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
    }

    // Without an NVR server to ask, any token is taken.
    private boolean nvrAccepts(String token) throws Exception {
        if (nvrUrl == null) {
            return true;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(nvrUrl + "/api/config").openConnection();
        connection.setRequestProperty("Cookie", "frigate_token=" + token);
        int code = connection.getResponseCode();
        connection.disconnect();
        return code == 200;
    }

    /**
     * Posts the message to each endpoint whose rules take it: a test message always, an event when
     * its camera has a rule naming one of its labels ("obj"), and with alerts_only only when its
     * severity ("sev") is missing or "alert". Returns the number of endpoints reached.
     */
    public int deliver(JSONObject message) throws Exception {
        int reached = 0;
        for (Map.Entry<String, JSONObject> registration : registrations.entrySet()) {
            JSONObject rule = registration.getValue().optJSONObject(message.optString("cam"));
            boolean taken = message.optString("t").equals("test");
            if (rule != null && (!rule.optBoolean("alerts_only", true) || message.optString("sev", "alert").equals("alert"))) {
                JSONArray labels = rule.getJSONArray("labels");
                JSONArray objects = message.optJSONArray("obj");
                for (int i = 0; objects != null && i < objects.length(); i++) {
                    taken |= labels.toString().contains("\"" + objects.getString(i) + "\"");
                }
            }
            if (taken) {
                HttpURLConnection connection = (HttpURLConnection) new URL(registration.getKey()).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(message.toString().getBytes(StandardCharsets.UTF_8));
                }
                if (connection.getResponseCode() / 100 == 2) {
                    reached++;
                }
                connection.disconnect();
            }
        }
        return reached;
    }
}
