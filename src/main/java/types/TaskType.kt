/*
 * Makes tasks.TaskType reachable as types.TaskType; both name one type.
 */
package types

typealias TaskType = tasks.TaskType
