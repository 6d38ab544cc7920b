// Stand-in for compose-ui's SolidColor brush.
package unnamed;

public record SolidColorBrush(long color) implements Brush {
}
