package app.tasks.ui

/**
 * The look of a task's state mark. The row binders test DONE as ordinal 0 and the disabled done
 * state as ordinal 5, so the order of the first entries matters.
 */
enum class ItemState {
    DONE,
    NORMAL,
    EXPIRED,
    REPEATING_UNDONE,
    REPEATING_EXPIRED,
    DONE_DISABLED,
    UNDONE,
    DISABLED_UNDONE,
    DISABLED_DONE,
    DISABLED_UNDONE_EXPIRED,
    DISABLED_UNDONE_BACKGROUND,
    DONE_BEFORE_FACT_DATE,
    COMPLETED,
    CHECKED,
    STALE,
    DONE_AFTER_FACT_DATE,
}
