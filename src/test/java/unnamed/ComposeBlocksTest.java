/*
 * Composes small content lambdas under Robolectric and checks what they draw or return. The
 * compose helper hosts a lambda in a ComposeView bound to a fresh lifecycle owner. It drains the
 * main looper, reads the root's description and then disposes the view. Both tests go through this
 * helper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComposeBlocksTest {
    private static String compose(Function2 content) {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public LifecycleRegistry getLifecycle() {
                return registry;
            }
        };
        ComposeView view = new ComposeView(RuntimeEnvironment.getApplication(), owner, content);
        // Idling the main looper runs the work the view posted, so describe sees the composed tree
        // rather than an empty root.
        shadowOf(Looper.getMainLooper()).idle();
        String screen = view.root.describe();
        view.dispose();
        return screen;
    }

    @Test
    public void durationContentComposesItsContent() {
        Function2 label = (c, changed) -> {
            Texts.text("12 s", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 131070);
            return Unit.INSTANCE;
        };
        // The label lambda draws the only text. The expected output is that single quoted node, so
        // the 12000 ms duration and the null state add no node of their own.
        assertEquals("\"12 s\"\n", compose((c, changed) -> new DurationContentLambda(12000L, SuspendCall.state(null), label).invoke(c, 0)));
    }

    @Test
    public void lazyBlockAppliesNothingOrReadsTheSlot() {
        List<Object> results = new ArrayList<>();
        compose((c, changed) -> {
            // A null argument makes invoke return Unit, while the byte 1 makes it return the
            // composer's empty marker, as the two asserts below check.
            results.add(new LazyComposeBlock((Composer) c, null).invoke());
            results.add(new LazyComposeBlock((Composer) c, (byte) 1).invoke());
            return Unit.INSTANCE;
        });
        assertSame(Unit.INSTANCE, results.get(0));
        assertSame(androidx.compose.runtime.Composer.Companion.getEmpty(), results.get(1));
    }
}
