/*
 * Names usecases.DashboardRepository; repositories.ProjectRepository is a different type,
 * SaveProjectsOrder.
 */
package repository

typealias ProjectRepository = usecases.DashboardRepository
