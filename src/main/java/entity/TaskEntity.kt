package entity

import data.model.ProjectTaskDTO

/** A stored task, under the name and the field names the widget row mapping (SharedHelpers.toTaskModel) uses. */
typealias TaskEntity = ProjectTaskDTO

val TaskEntity.title: String get() = name

val TaskEntity.id: String get() = taskId

/** The plan date (deadline). */
val TaskEntity.date: Long? get() = planDate

/** The fact (done) date. */
val TaskEntity.doneDate: Long? get() = factDate

val TaskEntity.repeatType: Int? get() = repeatTypeId

/** The weekly rule's days, Monday 0 to Sunday 6. */
val TaskEntity.repeatDaysOfWeek: List<Int>? get() = repeatRule

/** The days a repeating task was done on. */
val TaskEntity.doneTimestamps: List<Long>? get() = factArrayDate
