/*
 * Lets the entity package use app.project.model.ProjectInfo under the name Tariff.
 */
package entity

typealias Tariff = app.project.model.ProjectInfo
