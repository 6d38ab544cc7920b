// Host driver, not a test: runs the app under Robolectric for a person at the terminal. It starts the NVR and push
// relay replacements and a stand-in distributor, launches MainActivity, prints the screen (the node tree) and takes
// typed commands. The README's start command runs it through JUnitCore; its name keeps surefire from running it.
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import de.madewithcoffee.huginn.MainActivity;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HostDriver {
    private static final String HELP = "commands: screen | tap TEXT | type FIELD TEXT | timeline AT [TO] | back | wait SECONDS | push JSON | notifications | quit";
    private static final String REGISTER = "org.unifiedpush.android.distributor.REGISTER";

    private final Application app = RuntimeEnvironment.getApplication();
    private long clock = System.currentTimeMillis();

    @Test
    public void run() throws Exception {
        NvrServer nvr = new NvrServer(0, "stubs/nvr-data.json");
        RelayServer relay = new RelayServer(0, nvr.url());
        System.setProperty("huginn.relay.url", relay.url());
        // The login form starts with this machine's NVR replacement as its server.
        app.getSharedPreferences("huginn", Context.MODE_PRIVATE).edit().putString("base_url", nvr.url()).commit();
        StandInDistributor distributor = new StandInDistributor(app, 0);
        app.registerReceiver(distributor, new IntentFilter(REGISTER), Context.RECEIVER_EXPORTED);
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = app.getPackageName();
        receiver.name = StandInDistributor.class.getName();
        receiver.exported = true;
        shadowOf(app.getPackageManager()).addOrUpdateReceiver(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(new ComponentName(receiver.packageName, receiver.name), new IntentFilter(REGISTER));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LayoutNode root = activity.content.root;
        System.out.println("NVR server " + nvr.url() + " (user admin, password huginn), push relay " + relay.url());
        System.out.println(HELP);
        settle(1000);
        System.out.print(root.describe());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            String[] command = line.trim().split("\\s+", 2);
            String argument = command.length > 1 ? command[1] : "";
            try {
                switch (command[0]) {
                    case "screen" -> { }
                    case "tap" -> report(root.tap(argument), "nothing to tap shows " + argument);
                    case "type" -> {
                        String[] field = argument.split("\\s+", 2);
                        report(root.type(field[0], field.length > 1 ? field[1] : ""), "no field " + field[0]);
                    }
                    case "timeline" -> report(timeline(root, argument.split("\\s+")), "no timeline on the screen");
                    case "back" -> activity.onBackPressed();
                    case "wait" -> settle((long) (Double.parseDouble(argument) * 1000));
                    case "push" -> System.out.println("relay reached " + relay.deliver(new JSONObject(argument)) + " endpoint(s)");
                    case "notifications" -> {
                        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
                            System.out.println("* " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
                        }
                    }
                    default -> System.out.println(HELP);
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            settle(700);
            if (activity.isFinishing()) {
                break;
            }
            System.out.print(root.describe());
        }
        controller.pause().stop().destroy();
        distributor.server.stop(0);
        relay.stop();
        nvr.stop();
        System.out.println("bye");
    }

    private static void report(boolean done, String otherwise) {
        if (!done) {
            System.out.println(otherwise);
        }
    }

    // Taps the timeline at a fraction of its width, or drags it from one fraction to another; the canvas is drawn
    // 1000 px wide first, as a layout would.
    private static boolean timeline(LayoutNode node, String[] fractions) {
        if ("canvas".equals(node.kind) && !node.pointerScopes().isEmpty()) {
            node.draw(1000.0F, 40.0F);
            float from = Float.parseFloat(fractions[0]) * 1000.0F;
            for (PointerInputScope scope : node.pointerScopes()) {
                if (fractions.length > 1) {
                    scope.drag(from, Float.parseFloat(fractions[1]) * 1000.0F, 20.0F, false);
                } else {
                    scope.tap(from, 20.0F);
                }
            }
            return true;
        }
        for (LayoutNode child : node.children) {
            if (timeline(child, fractions)) {
                return true;
            }
        }
        return false;
    }

    // Lets the app run for the given real time: the main looper's clock follows the wall clock, the replacement
    // servers answer, and services the app starts are run.
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(50);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("started " + (inner != null ? inner : started));
            }
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                String name = app.getPackageManager().resolveService(started, 0).serviceInfo.name;
                try {
                    Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), started).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    System.out.println("error: the app's service " + name + " is not built");
                }
            }
        } while (System.currentTimeMillis() < end);
    }
}
