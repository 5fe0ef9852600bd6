package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.files.StatusRepository;

import datasource.TaskRemoteSource;

import domain.AddTaskUseCase;
import usecases.ChangeStore;
import domain.CreateColumnUseCase;
import usecases.ProjectDataSource;
import domain.ProjectsOrderUseCase;
import domain.TeamRepository;

import app.preferences.AppPreferences;

import ui.viewmodels.QuickAddTaskDashboardViewModel;

/**
 * Builds a new QuickAddTaskDashboardViewModel on every get(), resolving each of the ten providers
 * once per call.
 */
public final class ProjectsUseCaseProvider implements Factory {
    
    public final Provider<ProjectDataSource> projectsProvider;
    public final Provider<TeamRepository> saveProjectProvider;
    public final Provider<ProjectsOrderUseCase> saveOrderProvider;
    public final Provider<ChangeStore> addUsersProvider;
    public final Provider<AddTaskUseCase> addTaskProvider;
    public final Provider<StatusRepository> userInfoProvider;
    public final Provider<CreateColumnUseCase> createColumnProvider;
    public final Provider<TaskRemoteSource> dataDiffProvider;
    public final Provider<AppPreferences> appPrefsProvider;
    public final Provider<Context> contextProvider;
    
    /**
     * Parameters p1 to p10 are stored in field order, so callers must pass them in exactly this
     * sequence.
     */
    public ProjectsUseCaseProvider(Provider<ProjectDataSource> p1,
                                   Provider<TeamRepository> p2,
                                   Provider<ProjectsOrderUseCase> p3,
                                   Provider<ChangeStore> p4,
                                   Provider<AddTaskUseCase> p5,
                                   Provider<StatusRepository> p6,
                                   Provider<CreateColumnUseCase> p7,
                                   Provider<TaskRemoteSource> p8,
                                   Provider<AppPreferences> p9,
                                   Provider<Context> p10) {
        projectsProvider = p1;
        saveProjectProvider = p2;
        saveOrderProvider = p3;
        addUsersProvider = p4;
        addTaskProvider = p5;
        userInfoProvider = p6;
        createColumnProvider = p7;
        dataDiffProvider = p8;
        appPrefsProvider = p9;
        contextProvider = p10;
    }
    
    @Override
    public Object get() {
        // Local names follow the view model's parameters, not the types; for example, the
        // TeamRepository value is saveProjectUseCase.
        ProjectDataSource getProjectsUseCase = projectsProvider.get();
        TeamRepository saveProjectUseCase = saveProjectProvider.get();
        ProjectsOrderUseCase saveProjectsOrderUseCase = saveOrderProvider.get();
        ChangeStore addUsersUseCase = addUsersProvider.get();
        AddTaskUseCase addTaskUseCase = addTaskProvider.get();
        StatusRepository getUserInfoUseCase = userInfoProvider.get();
        CreateColumnUseCase createProjectColumnUseCase = createColumnProvider.get();
        TaskRemoteSource saveProjectDataDiffUseCase = dataDiffProvider.get();
        AppPreferences appPrefs = appPrefsProvider.get();
        Context context = contextProvider.get();
        // These calls run only after all ten providers are resolved. Each label is the matching
        // constructor parameter name and should be renamed with it.
        Intrinsics.checkNotNullParameter(getProjectsUseCase, "getProjectsUseCase");
        Intrinsics.checkNotNullParameter(saveProjectUseCase, "saveProjectUseCase");
        Intrinsics.checkNotNullParameter(saveProjectsOrderUseCase, "saveProjectsOrderUseCase");
        Intrinsics.checkNotNullParameter(addUsersUseCase, "addUsersUseCase");
        Intrinsics.checkNotNullParameter(addTaskUseCase, "addTaskUseCase");
        Intrinsics.checkNotNullParameter(getUserInfoUseCase, "getUserInfoUseCase");
        Intrinsics.checkNotNullParameter(createProjectColumnUseCase, "createProjectColumnUseCase");
        Intrinsics.checkNotNullParameter(saveProjectDataDiffUseCase, "saveProjectDataDiffUseCase");
        Intrinsics.checkNotNullParameter(appPrefs, "appPrefs");
        Intrinsics.checkNotNullParameter(context, "context");
        // Arguments are passed in the same order they were resolved.
        return new QuickAddTaskDashboardViewModel(getProjectsUseCase,
                                                  saveProjectUseCase,
                                                  saveProjectsOrderUseCase,
                                                  addUsersUseCase,
                                                  addTaskUseCase,
                                                  getUserInfoUseCase,
                                                  createProjectColumnUseCase,
                                                  saveProjectDataDiffUseCase,
                                                  appPrefs,
                                                  context);
    }
    
}
