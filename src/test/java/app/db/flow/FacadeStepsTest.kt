/*
 * Checks ProjectsDatabaseImpl and TasksDatabaseImpl one step at a time over a fresh in-memory Room
 * database per test: each call is followed by another call whose result shows what the first
 * stored, changed or removed. Both facades wrap the same database, so columns stored through the
 * tasks facade are read back by the projects facade.
 */
package app.db.flow

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.model.User
import app.project.model.ProjectData
import app.project.model.ProjectTaskIdsDto
import data.model.ProjectColumnDTO
import data.model.ProjectTaskDTO
import data.model.ProjectTaskFileDTO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cylara.core.db.impl.SauDatabase
import ru.cylara.core.domain.model.FileExtType

/** The project and task facades through their single steps (GetProjectByIdJob, MarkTaskDeletedSuspend, ...). */
@RunWith(RobolectricTestRunner::class)
class FacadeStepsTest {

    private lateinit var db: SauDatabase
    private lateinit var projects: ProjectsDatabaseImpl
    private lateinit var tasks: TasksDatabaseImpl

    @Before
    fun setUp() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // allowMainThreadQueries lets blocking DAO calls run on the Robolectric test thread, where
        // runBlocking executes the test bodies.
        db = Room.inMemoryDatabaseBuilder(context, SauDatabase::class.java).allowMainThreadQueries().build()
        projects = ProjectsDatabaseImpl(db)
        tasks = TasksDatabaseImpl(db)
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun projectsAreStoredCountedOrderedTeamedAndMarked() = runBlocking {
        val home = ProjectData("p1", "Home", "d", 5, "list", true, "#fff")
        projects.moveItems(listOf(home))
        // Stored with id p1, the project is found by P1 and returned with P1 as its id, its other
        // fields unchanged.
        assertEquals(home.copy(projectId = "P1"), projects.createFolder("P1"))
        assertEquals(1, projects.queryItems())

        projects.addItems(listOf(home.copy(projectId = "P1", name = "Renamed")))
        assertEquals("Renamed", projects.createFolder("P1")?.name)

        // The lower-case id still reaches the stored P1 row, which clearFolders then lists.
        projects.deleteNames(listOf("p1"))
        assertEquals(listOf("P1"), projects.clearFolders())

        db.userDao().saveSession(User(7, true, "Ann", "ann", "ann@example.com", ""))
        db.userDao().saveSession(User(8, true, "Bob", "bob", "bob@example.com", ""))
        projects.mergeItems(listOf(ProjectTaskIdsDto("P1", listOf(7, 8)), ProjectTaskIdsDto("P2", null)))
        // Sorted because the test does not fix the order of the returned ids; the null list given
        // for P2 is not read back.
        assertEquals(listOf(7, 8), projects.removeFolder("P1").sorted())

        tasks.updateList(listOf(ProjectColumnDTO("S2", "P1", "Done", 1), ProjectColumnDTO("S1", "P1", "To do", 0)))
        // Columns go in as S2 (order 1) then S1 (order 0), and S1 comes back, so insertion order
        // does not decide the answer.
        assertEquals("S1", projects.findFolder("P1"))

        // After deleteFolder the project drops out of queryItems but fetchItems still returns it;
        // only renameFolder empties fetchItems.
        projects.deleteFolder("P1")
        assertEquals(0, projects.queryItems())
        assertEquals(listOf("P1"), projects.fetchItems().map { it.projectId })
        projects.renameFolder("P1")
        assertEquals(emptyList<ProjectData>(), projects.fetchItems())
    }

    @Test
    fun tasksColumnsAndFilesGoThroughTheirSteps() = runBlocking {
        projects.moveItems(listOf(ProjectData("P1", "Home")))
        val todo = ProjectColumnDTO("S1", "P1", "To do", 0)
        val done = ProjectColumnDTO("S2", "P1", "Done", 1)
        tasks.deleteList(listOf(todo, done))
        assertEquals(setOf(todo, done), tasks.removeNamed("P1").toSet())
        tasks.replaceAll(listOf("S2"))
        assertEquals(listOf(todo), tasks.removeNamed("P1"))

        // The seventh argument (2) is read back below as teamId and the eighth (1) as ownerId.
        val task = ProjectTaskDTO("T1", "P1", "Paint", null, "", "S1", 2, 1, null, null, null)
        tasks.storeEntity(task)
        assertEquals(listOf("T1"), tasks.removeNamedItem("P1"))
        tasks.updateEntity(task.copy(name = "Paint the wall"))
        assertEquals("Paint the wall", tasks.insertNamedItem("P1").single().name)

        // updateRange in P1 from 1 to 9 turns owner 1 into owner 9; clearAssignee with 2 then
        // leaves teamId null.
        tasks.updateRange("P1", 1, 9)
        assertEquals(9, tasks.insertNamedItem("P1").single().ownerId)
        tasks.clearAssignee(2, "P1")
        assertNull(tasks.insertNamedItem("P1").single().teamId)

        val file = ProjectTaskFileDTO("F1", "T1", "song", FileExtType.AAC, "/f/1", 10, false)
        tasks.upsertFiles(listOf(file))
        assertEquals(listOf(file), tasks.deleteNamed("T1"))

        assertEquals(listOf("T1"), tasks.fetchPage().map { it.taskId })
        // insertNamed takes T1 out of fetchPage's result and into loadPage's, which lists only
        // ids.
        tasks.insertNamed("T1")
        assertEquals(listOf("T1"), tasks.loadPage())
        assertEquals(emptyList<ProjectTaskDTO>(), tasks.fetchPage())
    }
}
