// Stand-in for material3's OutlinedTextField (a field node whose handler takes the new text; the label is
// composed inside it).
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeState {
    // Mask bit 3 marks enabled as defaulted (true).
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, Object textStyle, Function2 label,
                                 PasswordMask visualTransformation, KeyboardSettings keyboardOptions, Object keyboardActions, boolean singleLine,
                                 int maxLines, int minLines, Object interactionSource, Object colors, Composer composer, int changed, int changed1,
                                 int defaults) {
        String shown = visualTransformation == null ? value : visualTransformation.filter(value);
        LayoutNodes.start(composer, modifier, "field", shown, (defaults & 8) != 0 || enabled, onValueChange);
        Lambdas.invokeContent(label, composer, 0);
        composer.end(true);
    }
}
