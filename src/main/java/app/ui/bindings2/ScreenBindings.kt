/*
 * Declares one contract through which an implementer supplies eleven objects: repositories, remote
 * sources, a files database and a flow provider. Each sits under a property whose name ends in
 * Binding, and the names describe screen parts while the types are data sources, so go by the
 * declared type when wiring.
 */
package app.ui.bindings2

import app.repository.PremiumStatusSource
import app.repository.ProfileSource
import datasource.CommentRemoteSource
import datasource.FilesDatabaseImpl
import datasource.FlowProvider
import datasource.LinkRemoteSource
import datasource.MergeRemoteSource
import datasource.ProfileRemoteSource
import datasource.SessionRemoteSource
import datasource.ShareRemoteSource
import datasource.TaskRemoteSource

interface ScreenBindings {

    val tasksBinding: FilesDatabaseImpl
    val calendarBinding: LinkRemoteSource
    val navigationBinding: PremiumStatusSource
    val dialogBinding: ProfileSource
    val headerBinding: FlowProvider
    val toolbarBinding: CommentRemoteSource
    val sheetBinding: ShareRemoteSource
    val drawerBinding: TaskRemoteSource
    val listBinding: SessionRemoteSource
    val emptyStateBinding: MergeRemoteSource
    val footerBinding: ProfileRemoteSource
}
