/*
 * Every colour is computed once through Styling.color when the class is first loaded, and callers
 * read the stored longs directly.
 */
package unnamed;

/**
 * App colours, packed as Compose colours (sRGB ARGB in the high 32 bits).
 */
public final class Palette {
   public static final long card = Styling.color(0xFF2A2D33L);
   public static final long error = Styling.color(0xFFE5484DL);
   public static final long accent = Styling.color(0xFFF2B134L);
   public static final long onAccent = Styling.color(0xFF1B1C1FL);
   public static final long muted = Styling.color(0xFF9BA1A6L);
   public static final long warning = Styling.color(0xFFF76B15L);
   public static final long background = Styling.color(0xFF17181BL);
   public static final long text = Styling.color(0xFFECEDEEL);
   public static final long animal = Styling.color(0xFF46A758L);
   public static final long vehicle = Styling.color(0xFF3E8AF7L);
   /**
    * Static fields initialise in source order, so error is already set here and live holds the
    * same value.
    */
   public static final long live = error;
}
