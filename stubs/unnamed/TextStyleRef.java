// Stand-in for the text style that ConfigurableSettings holds; nothing is read from it.
package unnamed;

public final class TextStyleRef {
}
