// Stand-in for Composer.materialize of compose-ui: the modifiers here have no composed parts.
package unnamed;

public final class Materializer {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
