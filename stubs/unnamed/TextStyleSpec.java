// Stand-in for compose-ui's TextStyle: size in sp and font weight.
package unnamed;

public record TextStyleSpec(float fontSize, int fontWeight) {
}
