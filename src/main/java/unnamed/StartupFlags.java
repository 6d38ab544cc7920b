/*
 * Two process-wide flags, both starting false, that any thread can read or flip atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StartupFlags {
    public static final AtomicBoolean PRIMARY_FLAG;
    public static final AtomicBoolean SECONDARY_FLAG;

    static {
        PRIMARY_FLAG = new AtomicBoolean(false);
        SECONDARY_FLAG = new AtomicBoolean(false);
    }
}
