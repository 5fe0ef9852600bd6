package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import app.files.StatusRepository;

import domain.AddTaskUseCase;
import usecases.ChangeStore;
import domain.CreateColumnUseCase;
import usecases.DateRepository;
import domain.ProjectsOrderUseCase;
import domain.TeamRepository;

import interactors.CreateProjectInteractorImpl;

import app.preferences.AppPreferences;

import ui.viewmodels.QuickAddTaskViewModel;

/**
 * switchId 0 builds CreateProjectInteractorImpl, and any other value builds QuickAddTaskViewModel.
 * The types expected from p1 to p4 differ between the two.
 */
public final class ProjectUseCasesProvider implements Factory {
    
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final int switchId;
    
    /**
     * The providers are untyped: a provider in the wrong slot compiles and fails only when get()
     * casts the result.
     */
    public ProjectUseCasesProvider(Provider p1, Provider p2, Provider p3, Provider p4, int switchId) {
        this.switchId = switchId;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }
    
    @Override
    public Object get() {
        // Each call builds a new object; nothing is cached between calls.
        switch (switchId) {
            case 0:
                ProjectsOrderUseCase createProjectsOrderUseCase = (ProjectsOrderUseCase) p1.get();
                TeamRepository saveProjectUseCase = (TeamRepository) p2.get();
                CreateColumnUseCase createColumnUseCase = (CreateColumnUseCase) p3.get();
                ChangeStore addUsersUseCase = (ChangeStore) p4.get();
                Intrinsics.checkNotNullParameter(createProjectsOrderUseCase, "createProjectsOrderUseCase");
                Intrinsics.checkNotNullParameter(saveProjectUseCase, "saveProjectUseCase");
                Intrinsics.checkNotNullParameter(createColumnUseCase, "createColumnUseCase");
                Intrinsics.checkNotNullParameter(addUsersUseCase, "addUsersUseCase");
                return new CreateProjectInteractorImpl(createProjectsOrderUseCase,
                                                       saveProjectUseCase,
                                                       createColumnUseCase,
                                                       addUsersUseCase);
            default:
                // In this branch p4 must supply AppPreferences, where switchId 0 expects a
                // ChangeStore.
                AddTaskUseCase addTaskUseCase = (AddTaskUseCase) p1.get();
                StatusRepository getUserInfoUseCase = (StatusRepository) p2.get();
                DateRepository getProjectColumnsUseCase = (DateRepository) p3.get();
                AppPreferences appPrefs = (AppPreferences) p4.get();
                Intrinsics.checkNotNullParameter(addTaskUseCase, "addTaskUseCase");
                Intrinsics.checkNotNullParameter(getUserInfoUseCase, "getUserInfoUseCase");
                Intrinsics.checkNotNullParameter(getProjectColumnsUseCase, "getProjectColumnsUseCase");
                Intrinsics.checkNotNullParameter(appPrefs, "appPrefs");
                return new QuickAddTaskViewModel(addTaskUseCase,
                                                 getUserInfoUseCase,
                                                 getProjectColumnsUseCase,
                                                 appPrefs);
        }
    }
    
}
