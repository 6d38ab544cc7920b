// Stand-in for Compose's PressInteraction.Press (compose-foundation is not served).
package unnamed;

public class PressSignal {
    public final long pressPosition;

    public PressSignal(long pressPosition) {
        this.pressPosition = pressPosition;
    }
}
