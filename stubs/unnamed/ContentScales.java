// Stand-in for compose-ui's ContentScale constants.
package unnamed;

public final class ContentScales {
    public static final ContentScale crop = new ContentScale("crop");
    public static final ContentScale fit = new ContentScale("fit");
}
