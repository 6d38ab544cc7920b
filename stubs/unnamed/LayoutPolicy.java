// Stand-in for Compose UI's MeasurePolicy: measures the children of a layout node and returns its result.
package unnamed;

import java.util.List;

public interface LayoutPolicy {
    MeasureResult measure(MeasureScope scope, List list, long constraints);
}
