// Stand-in for compose-foundation's LayoutWeightElement (fill = true).
package unnamed;

public record WeightModifier(float weight) implements Modifier {
}
