// Stand-in for compose-foundation's Image, Spacer and Canvas, compose-ui's AndroidView and activity-compose's
// BackHandler: leaf nodes.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Widgets {
    public static void image(ImagePainter painter, String description, Modifier modifier, Object alignment, ContentScale scale, float alpha,
                             Composer composer, int changed, int defaults) {
        LayoutNodes.leaf(composer, modifier, "image", description, painter);
    }

    public static void bitmapImage(BitmapImage image, String description, Modifier modifier, ContentScale scale, Composer composer, int changed) {
        LayoutNodes.leaf(composer, modifier, "image", description, image);
    }

    // AndroidView: the factory's view is made once per slot and kept by the node.
    public static void androidView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed) {
        Object view = composer.rememberedValue();
        if (view == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            view = factory.invoke(composer.consume(AndroidLocals.localContext));
            composer.updateRememberedValue(view);
        }
        LayoutNodes.leaf(composer, modifier, "view", view.getClass().getSimpleName(), view);
    }

    // Canvas: the node keeps its draw block; LayoutNode.draw runs it on a DrawScope of a given size.
    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        LayoutNodes.leaf(composer, modifier, "canvas", null, onDraw);
    }

    // BackHandler: the node keeps the handler; LayoutNode.back runs the last enabled one.
    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed) {
        LayoutNodes.leaf(composer, null, "back", null, enabled ? onBack : null);
    }

    public static void spacer(Composer composer, Modifier modifier) {
        LayoutNodes.leaf(composer, modifier, "spacer", null, null);
    }
}
