// Stand-in for Compose UI's DrawScope as DrawOperation names it; nothing is called on it.
package unnamed;

public interface DrawTarget {
}
