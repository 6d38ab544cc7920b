// Stand-in for compose-foundation's LazyColumn: every item is composed, each in a group keyed by its key.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyLists {
    public static void lazyColumn(Modifier modifier, ContentPadding contentPadding, Function1 content, Composer composer, int changed) {
        LayoutNodes.start(composer, modifier, null, null, true, contentPadding);
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        for (int i = 0; i < scope.keys.size(); i++) {
            composer.startMovableGroup(-1380917374, scope.keys.get(i));
            scope.contents.get(i).invoke(null, composer, 0);
            composer.end(false);
        }
        composer.end(true);
    }
}
