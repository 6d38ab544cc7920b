/*
 * Declares a single callback that takes text, editing, selection, range, annotation, style and
 * locale inputs and returns an untyped result.
 */
package unnamed;

public interface ChangeApplier extends kotlin.Function {
    public abstract Object applyChange(
        String source, Boolean editable, TextRangeValue selection, Object compositionRange, Object annotations,
        ModifierFunction styleModifications, Integer localeList
    );
}
