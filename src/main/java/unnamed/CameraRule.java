package unnamed;

import java.util.Set;

/** One camera's push rule: the labels that notify, and whether only alerts do. */
public final class CameraRule {
    public final Set labels;
    public final boolean alertsOnly;

    public CameraRule(Set labels, boolean alertsOnly) {
        this.labels = labels;
        this.alertsOnly = alertsOnly;
    }
}
