/*
 * Saves one task and one checklist item through TasksDatabaseImpl and reads both back by their
 * parent ids, over an in-memory Room database.
 */
package app.db.flow

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.model.ProjectEntity
import data.model.ProjectTaskChecklistDTO
import data.model.ProjectTaskDTO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cylara.core.db.impl.SauDatabase

@RunWith(RobolectricTestRunner::class)
class TasksDatabaseImplTest {

    @Test
    fun aTaskSavedThroughTheFacadeIsReadBackByProjectWithItsChecklist() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val db = Room.inMemoryDatabaseBuilder(context, SauDatabase::class.java).allowMainThreadQueries().build()
        // The project row P1 is put in through the DAO before the task that names it is saved.
        db.projectDao().insertProjects(arrayListOf(ProjectEntity("P1", "Home", "", 1, "list", true, "active", null)))
        val facade = TasksDatabaseImpl(db)
        // The task carries a planned date, repeat type 3 and repeat rule [2, 5]; the equality
        // check below needs every one of these fields back unchanged.
        val task = ProjectTaskDTO("T1", "P1", "Paint", null, "", "S1", null, 1, 1_700_000_000_000L, null, null,
            repeatTypeId = 3, repeatRule = listOf(2, 5))
        val item = ProjectTaskChecklistDTO("T1", "P1", "C1", "Buy paint", true)
        runBlocking {
            facade.storeEntity(task)
            facade.insertRecord(item)
            assertEquals(listOf(task), facade.insertNamedItem("P1"))
            assertEquals(listOf(item), facade.findByName("T1"))
        }
        db.close()
    }
}
