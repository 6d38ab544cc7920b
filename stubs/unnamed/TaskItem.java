// Stand-in for the library's task item type (unidentified; no members are used).
package unnamed;

public class TaskItem {
}
