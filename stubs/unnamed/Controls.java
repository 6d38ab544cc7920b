// Stand-in for compose-foundation's padding modifiers and material3's Button, IconButton and
// text button.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Controls {
    public static Modifier paddingEdges(Modifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new PaddingModifier(start, top, end, bottom));
    }

    // The defaulted parameters all default to 0, which the caller already passes.
    public static Modifier paddingWithDefaults(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return paddingEdges(modifier, start, top, end, bottom);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return paddingEdges(modifier, horizontal, vertical, horizontal, vertical);
    }

    public static Modifier paddingAll(Modifier modifier, float all) {
        return paddingEdges(modifier, all, all, all, all);
    }

    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border,
                              Function2 content, Composer composer, int changed, int defaults) {
        // Shape, colors, elevation and border are ignored here, while material3's Button draws
        // with them.
        LayoutNodes.start(composer, modifier, "button", null, enabled, onClick);
        Lambdas.invokeContent(content, composer, 0);
        composer.end(true);
    }

    // A text button: the label is its content.
    public static void textButton(String label, Function0 onClick, Composer composer, int changed) {
        LayoutNodes.start(composer, null, "button", null, true, onClick);
        Texts.text(label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(TypographyLocals.localTypography)).label, composer, 0, 0, 131070);
        composer.end(true);
    }

    // Without content the button shows a "more" icon.
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource, Function2 content,
                                  Composer composer, int changed) {
        // Colors and interactionSource are ignored here, unlike material3's IconButton.
        LayoutNodes.start(composer, modifier, "button", null, enabled, onClick);
        if (content == null) {
            LayoutNodes.leaf(composer, Sizes.size(24.0F), "icon", "Menü", null);
        } else {
            Lambdas.invokeContent(content, composer, 0);
        }
        composer.end(true);
    }
}
