// Stand-in for compose-foundation's size modifiers.
package unnamed;

public final class Sizes {
    public static final FillModifier fillMaxWidth = new FillModifier(true, false);
    public static final FillModifier fillMaxSize = new FillModifier(true, true);

    /**
     * Unlike Compose's Modifier.size, this takes no modifier to chain onto.
     */
    public static Modifier size(float dp) {
        return new SizeModifier(dp, dp);
    }

    public static Modifier height(Modifier modifier, float dp) {
        return modifier.then(new SizeModifier(Float.NaN, dp));
    }
}
