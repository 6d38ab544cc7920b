// Stand-in for Compose UI's TextFieldValue: the text and its selection (a packed TextRange), with the
// selected text and the text before and after it.
package unnamed;

public final class TextFieldValueData {
    public final StyledText annotatedString;
    public final long selection;

    public TextFieldValueData(StyledText annotatedString, long selection) {
        this.annotatedString = annotatedString;
        // The selection is stored as given, unlike Compose's TextFieldValue, which constrains it
        // to the text's length.
        this.selection = selection;
    }

    public static StyledText selectedText(TextFieldValueData value) {
        long selection = value.selection;
        return new StyledText(value.annotatedString.text.substring(TextRangeValue.min(selection), max(selection)));
    }

    public static StyledText textBeforeSelection(TextFieldValueData value, int maxChars) {
        int min = TextRangeValue.min(value.selection);
        return new StyledText(value.annotatedString.text.substring(Math.max(0, min - maxChars), min));
    }

    public static StyledText textAfterSelection(TextFieldValueData value, int maxChars) {
        String text = value.annotatedString.text;
        int max = max(value.selection);
        return new StyledText(text.substring(max, (int) Math.min((long) max + maxChars, text.length())));
    }

    private static int max(long selection) {
        return Math.max(TextRangeValue.start(selection), TextRangeValue.end(selection));
    }
}
