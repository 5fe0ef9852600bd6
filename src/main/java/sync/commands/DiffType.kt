package sync.commands

/** Action of one change-log command; stored in the diff tables by its name. */
enum class DiffType {
    INSERT,
    UPDATE,
    DELETE,
}
