// Stand-in for compose-foundation's Arrangement.spacedBy: fixed gaps, the group placed by its anchor.
package unnamed;

public record SpacedArrangement(float space, ArrangementAnchor anchor) implements RowArrangement, ColumnArrangement {
}
