// Stand-in for AbsSavedState's EMPTY_STATE: the saved state that means "no super state".
package unnamed;

public final class EmptySavedState extends BaseSavedState {
}
