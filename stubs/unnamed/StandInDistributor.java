// Stand-in for a UnifiedPush distributor app (such as ntfy) that a run installs: on REGISTER it gives the app an
// endpoint on its own local HTTP server (JDK HttpServer), and each message posted there reaches the app as a
// MESSAGE broadcast. A run installs it by registering it for org.unifiedpush.android.distributor.REGISTER and
// giving the package manager an exported receiver of some package with that action.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public final class StandInDistributor extends BroadcastReceiver {
    public final HttpServer server;
    private final Context context;

    public StandInDistributor(Context context, int port) throws Exception {
        this.context = context;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The path of an endpoint is the application's package and the registration's token.
        server.createContext("/up/", exchange -> {
            String[] parts = exchange.getRequestURI().getPath().split("/");
            context.sendBroadcast(new Intent("org.unifiedpush.android.connector.MESSAGE")
                    .setPackage(parts[2])
                    .putExtra("token", parts[3])
                    .putExtra("bytesMessage", exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(202, -1);
            exchange.close();
        });
        server.start();
    }

    @Override
    public void onReceive(Context ignored, Intent intent) {
        String application = intent.getStringExtra("application");
        String token = intent.getStringExtra("token");
        context.sendBroadcast(new Intent("org.unifiedpush.android.connector.NEW_ENDPOINT")
                .setPackage(application)
                .putExtra("token", token)
                .putExtra("endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/up/" + application + "/" + token));
    }
}
