package unnamed;

import java.util.Map;

/** Push rules by camera name, in the order they were read. */
public final class PushRules {
    public final Map rulesByCamera;

    public PushRules(Map rulesByCamera) {
        this.rulesByCamera = rulesByCamera;
    }
}
