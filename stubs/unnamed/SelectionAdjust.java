// Stand-in for Compose foundation's SelectionAdjustment; the selection stand-in adjusts by character.
package unnamed;

public interface SelectionAdjust {
}
