// Stand-in for Compose UI's PositionCalculator (screen to local positions); the pointer producer stand-in
// takes positions as already local, so nothing is called on it.
package unnamed;

public interface PositionMapper {
}
