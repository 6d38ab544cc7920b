/*
 * Checks MutableSetView, a collection view over an androidx MutableScatterSet: bulk writes through
 * it must reach the backing set and return true only when the set changed. The tests cover addAll,
 * retainAll and removeAll on a small set, retainAll over twelve elements, a sparse set and a
 * zero-capacity one, then equality, containsAll, typed toArray and null arguments.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.collection.MutableScatterSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class MutableSetViewTest {
    @Test
    public void bulkWritesReportWhetherTheSetChanged() {
        MutableScatterSet<Object> set = new MutableScatterSet<>();
        MutableSetView view = new MutableSetView(set);
        // The repeated "a" is stored once; the call is true because the set grew.
        assertTrue(view.addAll(Arrays.asList("a", "b", "c", "a")));
        assertFalse(view.addAll(Collections.singletonList("a")));
        // Removes "c"; "x" is not in the set and is not added, leaving {a, b}.
        assertTrue(view.retainAll(Arrays.asList("a", "b", "x")));
        assertFalse(view.retainAll(Arrays.asList("a", "b")));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(view));
        // True because "a" goes, even though "z" was never there.
        assertTrue(view.removeAll(Arrays.asList("a", "z")));
        assertFalse(view.removeAll(Collections.singletonList("a")));
        assertArrayEquals(new Object[] {"b"}, view.toArray());
        // Read from the backing set, which shows the view's removals wrote through to it.
        assertTrue(set.contains("b"));
        assertEquals(1, set.getSize());
    }

    @Test
    public void retainAllScansEveryGroupOfALargerSet() {
        MutableScatterSet<Object> set = new MutableScatterSet<>();
        MutableSetView view = new MutableSetView(set);
        for (int i = 0; i < 12; i++) {
            set.add(i);
        }
        assertTrue(view.retainAll(Arrays.asList(0, 2, 4, 6, 8, 10)));
        assertEquals(new HashSet<>(Arrays.asList(0, 2, 4, 6, 8, 10)), new HashSet<>(view));

        // Capacity 20 holding one element; retainAll with an empty list must still find and remove
        // it.
        MutableScatterSet<Object> sparse = new MutableScatterSet<>(20);
        sparse.add("only");
        assertTrue(new MutableSetView(sparse).retainAll(Collections.emptyList()));
        assertTrue(sparse.isEmpty());
        // An empty set loses nothing, so no change is reported.
        assertFalse(new MutableSetView(new MutableScatterSet<>(0)).retainAll(Collections.emptyList()));
    }

    @Test
    public void equalityNullsAndArrays() {
        MutableScatterSet<Object> set = new MutableScatterSet<>();
        set.add("a");
        MutableScatterSet<Object> same = new MutableScatterSet<>();
        same.add("a");
        MutableSetView view = new MutableSetView(set);
        assertEquals(view, new MutableSetView(same));
        assertNotEquals(view, new HashSet<>(Collections.singletonList("a")));
        assertTrue(view.containsAll(Collections.emptyList()));
        assertArrayEquals(new String[] {"a"}, view.toArray(new String[0]));
        List<Object> none = null;
        assertThrows(NullPointerException.class, () -> view.addAll(none));
        assertThrows(NullPointerException.class, () -> view.retainAll(none));
        assertThrows(NullPointerException.class, () -> view.toArray((Object[]) null));
    }
}
