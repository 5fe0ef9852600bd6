/*
 * Builds either a CreateProjectInteractorImpl (switchId 0) or a QuickAddTaskViewModel (any other
 * switchId) from four untyped providers whose meaning depends on the branch. Each get() reads all
 * four providers, passes each value with its parameter name to bc.k_2.f, and constructs a new
 * object with the values in read order.
 */
package app.di2;

import app.files.StatusRepository;

import domain.AddTaskUseCase;
import domain.ChangeStore;
import domain.CreateColumnUseCase;
import domain.DateRepository;
import domain.ProjectsOrderUseCase;
import domain.TeamRepository;

import interactors.CreateProjectInteractorImpl;

import prefs.AppPreferences;

import ui.viewmodels.QuickAddTaskViewModel;

public final class ProjectUseCasesProvider implements va.c_2 {
    
    public final nb.a_2 p1;
    public final nb.a_2 p2;
    public final nb.a_2 p3;
    public final nb.a_2 p4;
    /**
     * Only 0 is tested, so 1, 5 or -1 all select the QuickAddTaskViewModel branch.
     */
    public final int switchId;
    
    public ProjectUseCasesProvider(nb.a_2 p1, nb.a_2 p2, nb.a_2 p3, nb.a_2 p4, int switchId) {
        this.switchId = switchId;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
    
    @Override
    public Object get() {
        switch (switchId) {
            case 0:
                // Casts p1–p4 to ProjectsOrderUseCase, TeamRepository, CreateColumnUseCase and
                // ChangeStore. A provider meant for the other branch makes the first mismatching
                // cast throw ClassCastException before any object is built.
                ProjectsOrderUseCase createProjectsOrderUseCase = (ProjectsOrderUseCase) p1.get();
                TeamRepository saveProjectUseCase = (TeamRepository) p2.get();
                CreateColumnUseCase createColumnUseCase = (CreateColumnUseCase) p3.get();
                ChangeStore addUsersUseCase = (ChangeStore) p4.get();
                bc.k_2.f("createProjectsOrderUseCase", createProjectsOrderUseCase);
                bc.k_2.f("saveProjectUseCase", saveProjectUseCase);
                bc.k_2.f("createColumnUseCase", createColumnUseCase);
                bc.k_2.f("addUsersUseCase", addUsersUseCase);
                return new CreateProjectInteractorImpl(createProjectsOrderUseCase,
                                                       saveProjectUseCase,
                                                       createColumnUseCase,
                                                       addUsersUseCase);
            default:
                // Here the same four slots are read as AddTaskUseCase, StatusRepository,
                // DateRepository and AppPreferences.
                AddTaskUseCase addTaskUseCase = (AddTaskUseCase) p1.get();
                StatusRepository getUserInfoUseCase = (StatusRepository) p2.get();
                DateRepository getProjectColumnsUseCase = (DateRepository) p3.get();
                AppPreferences appPrefs = (AppPreferences) p4.get();
                bc.k_2.f("addTaskUseCase", addTaskUseCase);
                bc.k_2.f("getUserInfoUseCase", getUserInfoUseCase);
                bc.k_2.f("getProjectColumnsUseCase", getProjectColumnsUseCase);
                bc.k_2.f("appPrefs", appPrefs);
                return new QuickAddTaskViewModel(addTaskUseCase,
                                                 getUserInfoUseCase,
                                                 getProjectColumnsUseCase,
                                                 appPrefs);
        }
    }
    
}
