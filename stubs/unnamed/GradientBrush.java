// Stand-in for compose-ui's LinearGradient (packed start and end offsets, ColorValue stops).
package unnamed;

import java.util.List;

public record GradientBrush(long start, long end, List colors) implements Brush {
}
