// Stand-in for compose-ui's ComposeUiNode.Constructor, and the leaf-node emission the widget stand-ins share.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LayoutNodes {
    public static final Function0 factory = LayoutNode::new;

    // Opens a widget node; the caller emits its content and closes it with end(true).
    public static void start(Composer composer, Modifier modifier, String kind, String text, boolean enabled, Object action) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Updater.set(UiConstants.setModifier, composer, modifier == null ? EmptyModifier.instance : modifier);
        Updater.set(UiConstants.setKind, composer, kind);
        Updater.set(UiConstants.setText, composer, text);
        Updater.set(UiConstants.setEnabled, composer, enabled);
        Updater.set(UiConstants.setAction, composer, action);
    }

    public static void leaf(Composer composer, Modifier modifier, String kind, String text, Object action) {
        start(composer, modifier, kind, text, true, action);
        composer.end(true);
    }
}
