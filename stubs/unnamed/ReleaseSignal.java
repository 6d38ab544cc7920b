// Stand-in for Compose's PressInteraction.Release (compose-foundation is not served).
package unnamed;

public class ReleaseSignal {
    public final PressSignal press;

    public ReleaseSignal(PressSignal press) {
        this.press = press;
    }
}
