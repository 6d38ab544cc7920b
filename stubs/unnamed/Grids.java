// Stand-in for compose-foundation's LazyVerticalGrid: every item is composed, each in a group keyed by its key.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Grids {
    /**
     * Content padding, arrangements, state, fling and scroll flags are ignored here, unlike
     * LazyVerticalGrid, which applies them.
     */
    public static void lazyVerticalGrid(AdaptiveGrid columns, Modifier modifier, Object state, ContentPadding contentPadding, ColumnArrangement vertical,
                                        RowArrangement horizontal, Object flingBehavior, boolean userScrollEnabled, Object overscroll, Function1 content,
                                        Composer composer, int changed) {
        LayoutNodes.start(composer, modifier, "grid", null, true, columns);
        LazyGridScope scope = new LazyGridScope();
        content.invoke(scope);
        for (int i = 0; i < scope.keys.size(); i++) {
            composer.startMovableGroup(-1380917375, scope.keys.get(i));
            Lambdas.invokeContent(scope.contents.get(i), composer, 0);
            composer.end(false);
        }
        composer.end(true);
    }
}
