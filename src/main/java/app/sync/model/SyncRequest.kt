package app.sync.model

import com.google.gson.annotations.SerializedName

/**
 * Запрос синхронизации.
 *
 * @property formData Данные формы синхронизации.
 * @property projectsOrder Порядок проектов.
 * @property projectTasksOrder Порядок задач в проектах.
 */

class SyncRequest(
    /** Данные формы синхронизации. */
    @SerializedName("formData")
    val formData: SyncFormData,
    /** Порядок проектов. */
    @SerializedName("projectsOrder")
    val projectsOrder: SyncProjectsOrder,
    /** Порядок задач в проектах. */
    @SerializedName("projectTasksOrder")
    val projectTasksOrder: List<SyncProjectTasksOrder>?
) {
    /**
     * Данные формы синхронизации.
     *
     * @property editProjectOnSAU Изменения проектов.
     * @property editProjectStatusOnSAU Изменения статусов проектов.
     * @property editTaskOnSAU Изменения задач.
     * @property editChecklistOnSAU Изменения чеклистов.
     */
    class SyncFormData(
        /** Изменения проектов. */
        @SerializedName("editProjectOnSAU")
        val editProjectOnSAU: ProjectChanges,
        /** Изменения статусов. */
        @SerializedName("editProjectStatusOnSAU")
        val editProjectStatusOnSAU: ProjectStatusChanges,
        /** Изменения задач. */
        @SerializedName("editTaskOnSAU")
        val editTaskOnSAU: TaskChanges,
        /** Изменения чеклистов. */
        @SerializedName("editChecklistOnSAU")
        val editChecklistOnSAU: ChecklistChanges,
    )

    /**
     * Порядок проектов.
     *
     * @property updateTime Время обновления.
     * @property projectsOrder Список идентификаторов проектов в нужном порядке.
     */
    class SyncProjectsOrder(
        /** Время обновления. */
        @SerializedName("updateTime")
        val updateTime: String = "",
        /** Список идентификаторов проектов в нужном порядке. */
        @SerializedName("ProjectOrder")
        val projectsOrder: List<String> = emptyList(),
    )

    /**
     * Порядок задач в проекте.
     *
     * @property projectId Идентификатор проекта.
     * @property updateTime Время обновления.
     * @property taskOrder Список идентификаторов задач в нужном порядке.
     */
    class SyncProjectTasksOrder(
        /** Идентификатор проекта. */
        @SerializedName("ProjectId")
        val projectId: String,
        /** Список идентификаторов задач в нужном порядке. */
        @SerializedName("TaskId")
        val taskOrder: List<String>
    ) {
        /** Время обновления. */
        @SerializedName("updateTime")
        val updateTime: String = ""
    }
}
