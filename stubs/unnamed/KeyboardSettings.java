// Stand-in for compose-foundation's KeyboardOptions: only the keyboard type (5 = Uri, 7 = Password).
package unnamed;

public final class KeyboardSettings {
    public final int keyboardType;

    public KeyboardSettings(int keyboardType, int defaults) {
        this.keyboardType = keyboardType;
    }
}
