// Stand-in for the value that CachedStateHolder caches; nothing is read from it.
package unnamed;

public final class CachedValue {
}
