/*
 * Builds an EditTaskViewModel from twenty-two typed providers. get() reads each provider once in
 * field order and passes each value with its parameter name to bc.k_2.f. It then calls the
 * constructor with the values arranged in the constructor's parameter order, which differs from
 * the read order. No state is kept beyond the provider references, so each get() returns a new
 * view model.
 */
package app.di2;

import app.files.ActionRepository;
import app.files.UpdatesRepository;

import analytics.Analytics;

import datasource.CommentRemoteSource;
import datasource.ProfileRemoteSource;
import datasource.SessionRemoteSource;
import datasource.ShareRemoteSource;

import domain.AddTaskFileUseCase;
import domain.ApiRepository;
import domain.BoardRepository;
import domain.ChangeProjectTaskUseCase;
import domain.DashboardRepository;
import domain.DateRepository;
import domain.GetProjectTaskUseCase;
import domain.ItemRepository;
import domain.ProjectListRepository;
import domain.ProjectSettingsRepository;

import interactors.DeleteTaskInteractor;

import items.LocaleProvider;

import prefs.Preferences;

import app.deeplink.ProjectViewModel;

import viewmodels.EditTaskViewModel;

public final class TaskUseCaseProvider implements va.c_2 {
    
    /**
     * The fields pair one to one with constructor parameters p1–p22 in declaration order. Several
     * names do not restate their type: for example, deleteTaskProvider holds a
     * ProjectListRepository provider and taskFileItemsProvider a LocaleProvider provider.
     */
    public final nb.a_2<GetProjectTaskUseCase> getProjectTaskProvider;
    public final nb.a_2<DashboardRepository> getProjectDetailsProvider;
    public final nb.a_2<DateRepository> getProjectColumnsProvider;
    public final nb.a_2<ItemRepository> getProjectTaskFilesProvider;
    public final nb.a_2<BoardRepository> getUsersProvider;
    public final nb.a_2<ChangeProjectTaskUseCase> changeProjectTaskProvider;
    public final nb.a_2<ProjectListRepository> deleteTaskProvider;
    public final nb.a_2<ProjectSettingsRepository> deleteTaskFileProvider;
    public final nb.a_2<CommentRemoteSource> saveTaskDataDiffProvider;
    public final nb.a_2<ShareRemoteSource> saveFileDiffProvider;
    public final nb.a_2<SessionRemoteSource> syncOrdersProvider;
    /**
     * The LocaleProvider from this field reaches the constructor as taskFileItemsBuilder, the
     * eighteenth argument.
     */
    public final nb.a_2<LocaleProvider> taskFileItemsProvider;
    public final nb.a_2<UpdatesRepository> premiumInfoProvider;
    public final nb.a_2<AddTaskFileUseCase> addTaskFileProvider;
    public final nb.a_2<ApiRepository> checklistProvider;
    public final nb.a_2<ProfileRemoteSource> saveChecklistDiffProvider;
    public final nb.a_2<ActionRepository> uploadFileProvider;
    /**
     * The ProjectViewModel from this field is passed as dbUpdateManager, the nineteenth
     * constructor argument.
     */
    public final nb.a_2<ProjectViewModel> dbUpdateManagerProvider;
    public final nb.a_2<Analytics> analyticsProvider;
    /**
     * This field and syncBroadcastChannelProvider share the kc.e_2 type but differ in element
     * type, ob.j_2 versus Preferences. The typed constructor stops p20 and p21 from being swapped
     * at compile time.
     */
    public final nb.a_2<kc.e_2<ob.j_2>> syncChannelProvider;
    public final nb.a_2<kc.e_2<Preferences>> syncBroadcastChannelProvider;
    /**
     * The last provider; its DeleteTaskInteractor is passed as the final, twenty-third constructor
     * argument.
     */
    public final nb.a_2<DeleteTaskInteractor> deleteTaskInteractorProvider;
    
    /**
     * Typed parameters let the compiler reject a provider of the wrong type. What remains
     * positional is the constructor call in get(), which picks values by argument position.
     */
    public TaskUseCaseProvider(nb.a_2<GetProjectTaskUseCase> p1,
                               nb.a_2<DashboardRepository> p2,
                               nb.a_2<DateRepository> p3,
                               nb.a_2<ItemRepository> p4,
                               nb.a_2<BoardRepository> p5,
                               nb.a_2<ChangeProjectTaskUseCase> p6,
                               nb.a_2<ProjectListRepository> p7,
                               nb.a_2<ProjectSettingsRepository> p8,
                               nb.a_2<CommentRemoteSource> p9,
                               nb.a_2<ShareRemoteSource> p10,
                               nb.a_2<SessionRemoteSource> p11,
                               nb.a_2<LocaleProvider> p12,
                               nb.a_2<UpdatesRepository> p13,
                               nb.a_2<AddTaskFileUseCase> p14,
                               nb.a_2<ApiRepository> p15,
                               nb.a_2<ProfileRemoteSource> p16,
                               nb.a_2<ActionRepository> p17,
                               nb.a_2<ProjectViewModel> p18,
                               nb.a_2<Analytics> p19,
                               nb.a_2<kc.e_2<ob.j_2>> p20,
                               nb.a_2<kc.e_2<Preferences>> p21,
                               nb.a_2<DeleteTaskInteractor> p22) {
        getProjectTaskProvider = p1;
        getProjectDetailsProvider = p2;
        getProjectColumnsProvider = p3;
        getProjectTaskFilesProvider = p4;
        getUsersProvider = p5;
        changeProjectTaskProvider = p6;
        deleteTaskProvider = p7;
        deleteTaskFileProvider = p8;
        saveTaskDataDiffProvider = p9;
        saveFileDiffProvider = p10;
        syncOrdersProvider = p11;
        taskFileItemsProvider = p12;
        premiumInfoProvider = p13;
        addTaskFileProvider = p14;
        checklistProvider = p15;
        saveChecklistDiffProvider = p16;
        uploadFileProvider = p17;
        dbUpdateManagerProvider = p18;
        analyticsProvider = p19;
        syncChannelProvider = p20;
        syncBroadcastChannelProvider = p21;
        deleteTaskInteractorProvider = p22;
    }
    
    @Override
    public Object get() {
        // Every provider is queried here before any bc.k_2.f call, so an exception from a provider
        // stops construction before the first of those calls.
        GetProjectTaskUseCase getProjectTaskUseCase = getProjectTaskProvider.get();
        DashboardRepository getProjectDetailsUseCase = getProjectDetailsProvider.get();
        DateRepository getProjectColumnsUseCase = getProjectColumnsProvider.get();
        ItemRepository getProjectTaskFilesUseCase = getProjectTaskFilesProvider.get();
        BoardRepository getUsersUseCase = getUsersProvider.get();
        ChangeProjectTaskUseCase changeProjectTaskUseCase = changeProjectTaskProvider.get();
        ProjectListRepository deleteTaskUseCase = deleteTaskProvider.get();
        ProjectSettingsRepository deleteTaskFileUseCase = deleteTaskFileProvider.get();
        CommentRemoteSource saveTaskDataDiffUseCase = saveTaskDataDiffProvider.get();
        ShareRemoteSource saveFileDiffUseCase = saveFileDiffProvider.get();
        SessionRemoteSource syncOrdersUseCase = syncOrdersProvider.get();
        LocaleProvider taskFileItemsBuilder = taskFileItemsProvider.get();
        UpdatesRepository getPremiumInfoUseCase = premiumInfoProvider.get();
        AddTaskFileUseCase addTaskFileUseCase = addTaskFileProvider.get();
        ApiRepository checklistUseCase = checklistProvider.get();
        ProfileRemoteSource saveChecklistDiffUseCase = saveChecklistDiffProvider.get();
        ActionRepository uploadFileUseCase = uploadFileProvider.get();
        // dbUpdateManager is a ProjectViewModel obtained from dbUpdateManagerProvider, read
        // eighteenth.
        ProjectViewModel dbUpdateManager = dbUpdateManagerProvider.get();
        Analytics analytics = analyticsProvider.get();
        kc.e_2<ob.j_2> syncChannel = syncChannelProvider.get();
        kc.e_2<Preferences> syncBroadcastChannel = syncBroadcastChannelProvider.get();
        DeleteTaskInteractor deleteTaskInteractor = deleteTaskInteractorProvider.get();
        // Each value goes to bc.k_2.f with its parameter name, in read order from
        // getProjectTaskUseCase to deleteTaskInteractor.
        bc.k_2.f("getProjectTaskUseCase", getProjectTaskUseCase);
        bc.k_2.f("getProjectDetailsUseCase", getProjectDetailsUseCase);
        bc.k_2.f("getProjectColumnsUseCase", getProjectColumnsUseCase);
        bc.k_2.f("getProjectTaskFilesUseCase", getProjectTaskFilesUseCase);
        bc.k_2.f("getUsersUseCase", getUsersUseCase);
        bc.k_2.f("changeProjectTaskUseCase", changeProjectTaskUseCase);
        bc.k_2.f("deleteTaskUseCase", deleteTaskUseCase);
        bc.k_2.f("deleteTaskFileUseCase", deleteTaskFileUseCase);
        bc.k_2.f("saveTaskDataDiffUseCase", saveTaskDataDiffUseCase);
        bc.k_2.f("saveFileDiffUseCase", saveFileDiffUseCase);
        bc.k_2.f("syncOrdersUseCase", syncOrdersUseCase);
        bc.k_2.f("taskFileItemsBuilder", taskFileItemsBuilder);
        bc.k_2.f("getPremiumInfoUseCase", getPremiumInfoUseCase);
        bc.k_2.f("addTaskFileUseCase", addTaskFileUseCase);
        bc.k_2.f("checklistUseCase", checklistUseCase);
        bc.k_2.f("saveChecklistDiffUseCase", saveChecklistDiffUseCase);
        bc.k_2.f("uploadFileUseCase", uploadFileUseCase);
        bc.k_2.f("dbUpdateManager", dbUpdateManager);
        bc.k_2.f("analytics", analytics);
        bc.k_2.f("syncChannel", syncChannel);
        bc.k_2.f("syncBroadcastChannel", syncBroadcastChannel);
        bc.k_2.f("deleteTaskInteractor", deleteTaskInteractor);
        // The arguments follow the constructor's parameter list, not the read order.
        // uploadFileUseCase, read seventeenth, comes before deleteTaskFileUseCase, read eighth,
        // and taskFileItemsBuilder, read twelfth, comes after saveChecklistDiffUseCase. Reordering
        // these arguments changes which dependency each parameter receives.
        return new EditTaskViewModel(getProjectTaskUseCase,
                                     getProjectDetailsUseCase,
                                     getProjectColumnsUseCase,
                                     getProjectTaskFilesUseCase,
                                     getUsersUseCase,
                                     changeProjectTaskUseCase,
                                     deleteTaskUseCase,
                                     saveTaskDataDiffUseCase,
                                     syncOrdersUseCase,
                                     getPremiumInfoUseCase,
                                     uploadFileUseCase,
                                     deleteTaskFileUseCase,
                                     saveTaskDataDiffUseCase,
                                     saveFileDiffUseCase,
                                     addTaskFileUseCase,
                                     checklistUseCase,
                                     saveChecklistDiffUseCase,
                                     taskFileItemsBuilder,
                                     dbUpdateManager,
                                     analytics,
                                     syncChannel,
                                     syncBroadcastChannel,
                                     deleteTaskInteractor);
    }
    
}
