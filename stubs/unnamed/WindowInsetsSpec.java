// Stand-in for compose-foundation's WindowInsets: named insets, zero under the host.
package unnamed;

public record WindowInsetsSpec(String name) {
}
