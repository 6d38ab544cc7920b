// Stand-in for compose-foundation's clickable element; the handler stays callable.
package unnamed;

import kotlin.jvm.functions.Function0;

public record ClickableModifier(boolean enabled, Function0 onClick) implements Modifier {
}
