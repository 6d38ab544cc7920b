// Stand-in for compose-ui's PasswordVisualTransformation.
package unnamed;

public final class PasswordMask {
    public String filter(String text) {
        return "\u2022".repeat(text.length());
    }
}
