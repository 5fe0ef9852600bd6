/*
 * Holds at most one chosen option for each of three task filter groups: completeness, deadline and
 * assignee. A null field means that group is not filtered. Each group's choices form a sealed
 * interface of singleton objects, so a when over one group can be exhaustive without an else
 * branch.
 */
package data.model

data class TaskFilterDTO(
    val completeness: TaskFilterOption.CompletenessOption? = null,
    val deadline: TaskFilterOption.DeadlineOption? = null,
    val assignee: TaskFilterOption.AssigneeFilterOption? = null,
) {

    // No filter option is set
    internal val isEmpty: Boolean = completeness == null && deadline == null && assignee == null

    /** A completeness or assignee option is set (the deadline group aside). */
    val isFilterAppliedWithoutDate: Boolean get() = completeness != null || assignee != null

    /**
     * Every option implements this root, so an option from any group can be passed where a
     * TaskFilterOption is expected.
     */
    sealed interface TaskFilterOption {

        sealed interface CompletenessOption : TaskFilterOption {

            /**
             * AllCompletenessOption is still a non-null value, so choosing it makes isEmpty false
             * and isFilterAppliedWithoutDate true.
             */
            object AllCompletenessOption : CompletenessOption
            object ActiveOption : CompletenessOption
            object CompletedOption : CompletenessOption
        }

        sealed interface DeadlineOption : TaskFilterOption {

            object TodayOption : DeadlineOption
            object OverdueOption : DeadlineOption
            object NoDeadlineOption : DeadlineOption
        }

        sealed interface AssigneeFilterOption : TaskFilterOption {

            object AssigneeMeOption : AssigneeFilterOption
            object AssigneeAnyOption : AssigneeFilterOption
        }
    }
}
