// Stand-in for the style-modification callback type of ChangeApplier; nothing is called on it.
package unnamed;

public interface ModifierFunction {
}
