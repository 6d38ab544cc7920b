// Stand-in for compose-foundation's MutatePriority: the rank of a mutation; a higher one may interrupt a lower.
package unnamed;

public enum MutationPriority {
    Default,
    UserInput,
    PreventUserInput
}
