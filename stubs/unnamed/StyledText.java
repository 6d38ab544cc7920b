// Stand-in for Compose UI's AnnotatedString (text only).
package unnamed;

public final class StyledText {
    public final String text;

    public StyledText(String text) {
        this.text = text;
    }
}
