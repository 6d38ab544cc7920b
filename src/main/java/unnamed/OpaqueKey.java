/*
 * A value key compared by its string. Equal strings make equal keys with equal hash codes, so
 * instances can serve as map keys. A null key makes equals and hashCode throw.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(final String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof OpaqueKey) {
                final OpaqueKey other = (OpaqueKey) o;
                if (key.equals(other.key)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "OpaqueKey(key=" + key + ")";
    }
}
