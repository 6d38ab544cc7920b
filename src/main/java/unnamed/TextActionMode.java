/*
 * Text context-menu actions. Each pairs a menu key with a platform string and an icon attribute.
 */
package unnamed;

public enum TextActionMode {
    Cut(TextMenuItems.CUT, android.R.string.cut, android.R.attr.actionModeCutDrawable),
    Copy(TextMenuItems.COPY, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
    Paste(TextMenuItems.PASTE, android.R.string.paste, android.R.attr.actionModePasteDrawable),
    SelectAll(TextMenuItems.SELECT_ALL, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
    /**
     * Autofill passes 0 as its icon attribute.
     */
    Autofill(TextMenuItems.AUTOFILL, android.R.string.autofill, 0);

    public final Object key;

    private TextActionMode(Object key, int stringId, int iconAttr) {
        // The constructor keeps only the key; the string id and icon attribute are not stored in
        // any field.
        this.key = key;
    }
}
