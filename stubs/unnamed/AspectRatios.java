// Stand-in for compose-foundation's Modifier.aspectRatio.
package unnamed;

public final class AspectRatios {
    public static Modifier aspectRatio(Modifier modifier, float ratio) {
        // Unlike Compose, whose aspectRatio throws for a ratio of zero or less, this stub has no
        // check on the ratio.
        return modifier.then(new AspectRatioModifier(ratio));
    }
}
