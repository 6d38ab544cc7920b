// Stand-in for Compose UI's ProcessResult value class, boxed: the result bits of one processed pointer event.
package unnamed;

public final class PackedResult {
    public final int value;

    public PackedResult(int value) {
        this.value = value;
    }
}
