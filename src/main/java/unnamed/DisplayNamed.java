/*
 * Lets an object supply a string name for display.
 */
package unnamed;

public interface DisplayNamed {
    public abstract String getDisplayName();
}
