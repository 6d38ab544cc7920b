// Stand-in for compose-ui's ContentScale.
package unnamed;

public record ContentScale(String name) {
}
