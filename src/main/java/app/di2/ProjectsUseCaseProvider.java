/*
 * Builds a QuickAddTaskDashboardViewModel from ten typed providers held in fields. get() reads
 * each provider once in field order, passes each value with its parameter name to bc.k_2.f, and
 * passes all ten to the constructor in that same order. Every call creates a new view model;
 * whether the dependencies are shared depends on the providers themselves.
 */
package app.di2;

import android.content.Context;

import app.files.StatusRepository;

import datasource.TaskRemoteSource;

import domain.AddTaskUseCase;
import domain.ChangeStore;
import domain.CreateColumnUseCase;
import domain.ProjectDataSource;
import domain.ProjectsOrderUseCase;
import domain.TeamRepository;

import prefs.AppPreferences;

import ui.viewmodels.QuickAddTaskDashboardViewModel;

public final class ProjectsUseCaseProvider implements va.c_2 {
    
    public final nb.a_2<ProjectDataSource> projectsProvider;
    public final nb.a_2<TeamRepository> saveProjectProvider;
    /**
     * Holds the ProjectsOrderUseCase provider; its value reaches the constructor as
     * saveProjectsOrderUseCase, the third argument.
     */
    public final nb.a_2<ProjectsOrderUseCase> saveOrderProvider;
    public final nb.a_2<ChangeStore> addUsersProvider;
    public final nb.a_2<AddTaskUseCase> addTaskProvider;
    public final nb.a_2<StatusRepository> userInfoProvider;
    public final nb.a_2<CreateColumnUseCase> createColumnProvider;
    public final nb.a_2<TaskRemoteSource> dataDiffProvider;
    public final nb.a_2<AppPreferences> appPrefsProvider;
    public final nb.a_2<Context> contextProvider;
    
    /**
     * Parameters p1–p10 map one to one onto the fields in declaration order. Their generic types
     * are checked by the compiler, so a provider of the wrong type fails to compile rather than
     * failing in get().
     */
    public ProjectsUseCaseProvider(nb.a_2<ProjectDataSource> p1,
                                   nb.a_2<TeamRepository> p2,
                                   nb.a_2<ProjectsOrderUseCase> p3,
                                   nb.a_2<ChangeStore> p4,
                                   nb.a_2<AddTaskUseCase> p5,
                                   nb.a_2<StatusRepository> p6,
                                   nb.a_2<CreateColumnUseCase> p7,
                                   nb.a_2<TaskRemoteSource> p8,
                                   nb.a_2<AppPreferences> p9,
                                   nb.a_2<Context> p10) {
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
        // All ten providers are queried before the first bc.k_2.f call, so a provider that throws
        // stops construction before any of those calls runs.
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
        bc.k_2.f("getProjectsUseCase", getProjectsUseCase);
        bc.k_2.f("saveProjectUseCase", saveProjectUseCase);
        bc.k_2.f("saveProjectsOrderUseCase", saveProjectsOrderUseCase);
        bc.k_2.f("addUsersUseCase", addUsersUseCase);
        bc.k_2.f("addTaskUseCase", addTaskUseCase);
        bc.k_2.f("getUserInfoUseCase", getUserInfoUseCase);
        bc.k_2.f("createProjectColumnUseCase", createProjectColumnUseCase);
        bc.k_2.f("saveProjectDataDiffUseCase", saveProjectDataDiffUseCase);
        bc.k_2.f("appPrefs", appPrefs);
        bc.k_2.f("context", context);
        // Argument order equals read order. For example, saveProjectsOrderUseCase is read third
        // from saveOrderProvider and is the third argument, and context is read last and is the
        // tenth.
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
