package unnamed;

import java.io.IOException;

import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored token as the frigate_token cookie and keeps any token the server sets. The
 * relay's fixed URL is sent to the URL of the system property huginn.relay.url when that is set,
 * so runs and tests reach a relay on this machine.
 */
public final class AuthInterceptor implements Interceptor {
    private static final String RELAY_URL = "https://push.example/huginn";

    private final FrigateClient client;

    public AuthInterceptor(FrigateClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        String relay = System.getProperty("huginn.relay.url");
        Request.Builder builder = request.newBuilder();
        if (relay != null && url.startsWith(RELAY_URL)) {
            builder.url(relay + url.substring(RELAY_URL.length()));
        }
        String token = client.prefs.getString("token", null);
        if (token != null) {
            builder.header("Cookie", "frigate_token=" + token);
        }
        Response response = chain.proceed(builder.build());
        for (Cookie cookie : Cookie.parseAll(response.request().url(), response.headers())) {
            if (cookie.name().equals("frigate_token")) {
                client.saveToken(cookie.value());
            }
        }
        return response;
    }
}
