// Stand-in for material3's ProvideContentColorTextStyle: the node tree has no inherited text style, so the
// content is composed as it is.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TextStyleProvider {
    public static void provide(long contentColor, TextStyleSpec style, Function2 content, Composer composer, int changed) {
        Lambdas.invokeContent(content, composer, 0);
    }
}
