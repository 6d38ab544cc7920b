// Stand-in for androidx.compose.runtime.Composer.Empty as the compiled composables read it.
package unnamed;

public final class ComposerConstants {
    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
}
