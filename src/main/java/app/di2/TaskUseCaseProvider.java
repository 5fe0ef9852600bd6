package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.Channel;

import app.files.ActionRepository;
import app.files.UpdatesRepository;

import analytics.Analytics;

import datasource.CommentRemoteSource;
import datasource.ProfileRemoteSource;
import datasource.SessionRemoteSource;
import datasource.ShareRemoteSource;

import domain.AddTaskFileUseCase;
import domain.ApiRepository;
import usecases.BoardRepository;
import usecases.ChangeProjectTaskUseCase;
import usecases.DashboardRepository;
import usecases.DateRepository;
import domain.GetProjectTaskUseCase;
import domain.ItemRepository;
import domain.ProjectListRepository;
import domain.ProjectSettingsRepository;

import interactors.DeleteTaskInteractor;

import items.LocaleProvider;

import app.preferences.Preferences;

import app.deeplink.ProjectViewModel;

import viewmodels.EditTaskViewModel;

/**
 * Builds a new EditTaskViewModel on every get(). All twenty-two providers are resolved each time,
 * in field order.
 */
public final class TaskUseCaseProvider implements Factory {
    
    /**
     * Field names follow the view model's parameter names, not the provider types. For example,
     * getProjectColumnsProvider supplies a DateRepository and deleteTaskProvider a
     * ProjectListRepository.
     */
    public final Provider<GetProjectTaskUseCase> getProjectTaskProvider;
    public final Provider<DashboardRepository> getProjectDetailsProvider;
    public final Provider<DateRepository> getProjectColumnsProvider;
    public final Provider<ItemRepository> getProjectTaskFilesProvider;
    public final Provider<BoardRepository> getUsersProvider;
    public final Provider<ChangeProjectTaskUseCase> changeProjectTaskProvider;
    public final Provider<ProjectListRepository> deleteTaskProvider;
    public final Provider<ProjectSettingsRepository> deleteTaskFileProvider;
    public final Provider<CommentRemoteSource> saveTaskDataDiffProvider;
    public final Provider<ShareRemoteSource> saveFileDiffProvider;
    public final Provider<SessionRemoteSource> syncOrdersProvider;
    public final Provider<LocaleProvider> taskFileItemsProvider;
    public final Provider<UpdatesRepository> premiumInfoProvider;
    public final Provider<AddTaskFileUseCase> addTaskFileProvider;
    public final Provider<ApiRepository> checklistProvider;
    public final Provider<ProfileRemoteSource> saveChecklistDiffProvider;
    public final Provider<ActionRepository> uploadFileProvider;
    public final Provider<ProjectViewModel> dbUpdateManagerProvider;
    public final Provider<Analytics> analyticsProvider;
    public final Provider<Channel<Unit>> syncChannelProvider;
    public final Provider<Channel<Preferences>> syncBroadcastChannelProvider;
    public final Provider<DeleteTaskInteractor> deleteTaskInteractorProvider;
    
    /**
     * p1 to p22 map one-to-one onto the fields in declaration order; the position of each
     * parameter is what selects its field.
     */
    public TaskUseCaseProvider(Provider<GetProjectTaskUseCase> p1,
                               Provider<DashboardRepository> p2,
                               Provider<DateRepository> p3,
                               Provider<ItemRepository> p4,
                               Provider<BoardRepository> p5,
                               Provider<ChangeProjectTaskUseCase> p6,
                               Provider<ProjectListRepository> p7,
                               Provider<ProjectSettingsRepository> p8,
                               Provider<CommentRemoteSource> p9,
                               Provider<ShareRemoteSource> p10,
                               Provider<SessionRemoteSource> p11,
                               Provider<LocaleProvider> p12,
                               Provider<UpdatesRepository> p13,
                               Provider<AddTaskFileUseCase> p14,
                               Provider<ApiRepository> p15,
                               Provider<ProfileRemoteSource> p16,
                               Provider<ActionRepository> p17,
                               Provider<ProjectViewModel> p18,
                               Provider<Analytics> p19,
                               Provider<Channel<Unit>> p20,
                               Provider<Channel<Preferences>> p21,
                               Provider<DeleteTaskInteractor> p22) {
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
        // Every provider is resolved before any value is passed to bc.k_2.f, so each get() runs
        // even if a later step fails.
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
        // The value named dbUpdateManager is typed ProjectViewModel; the name follows the view
        // model parameter.
        ProjectViewModel dbUpdateManager = dbUpdateManagerProvider.get();
        Analytics analytics = analyticsProvider.get();
        // The two channels come from separate providers with different element types, ob.j_2 and
        // Preferences, so they are not interchangeable.
        Channel<Unit> syncChannel = syncChannelProvider.get();
        Channel<Preferences> syncBroadcastChannel = syncBroadcastChannelProvider.get();
        DeleteTaskInteractor deleteTaskInteractor = deleteTaskInteractorProvider.get();
        // Each label matches the corresponding EditTaskViewModel parameter name; keep them in step
        // when renaming.
        Intrinsics.checkNotNullParameter(getProjectTaskUseCase, "getProjectTaskUseCase");
        Intrinsics.checkNotNullParameter(getProjectDetailsUseCase, "getProjectDetailsUseCase");
        Intrinsics.checkNotNullParameter(getProjectColumnsUseCase, "getProjectColumnsUseCase");
        Intrinsics.checkNotNullParameter(getProjectTaskFilesUseCase, "getProjectTaskFilesUseCase");
        Intrinsics.checkNotNullParameter(getUsersUseCase, "getUsersUseCase");
        Intrinsics.checkNotNullParameter(changeProjectTaskUseCase, "changeProjectTaskUseCase");
        Intrinsics.checkNotNullParameter(deleteTaskUseCase, "deleteTaskUseCase");
        Intrinsics.checkNotNullParameter(deleteTaskFileUseCase, "deleteTaskFileUseCase");
        Intrinsics.checkNotNullParameter(saveTaskDataDiffUseCase, "saveTaskDataDiffUseCase");
        Intrinsics.checkNotNullParameter(saveFileDiffUseCase, "saveFileDiffUseCase");
        Intrinsics.checkNotNullParameter(syncOrdersUseCase, "syncOrdersUseCase");
        Intrinsics.checkNotNullParameter(taskFileItemsBuilder, "taskFileItemsBuilder");
        Intrinsics.checkNotNullParameter(getPremiumInfoUseCase, "getPremiumInfoUseCase");
        Intrinsics.checkNotNullParameter(addTaskFileUseCase, "addTaskFileUseCase");
        Intrinsics.checkNotNullParameter(checklistUseCase, "checklistUseCase");
        Intrinsics.checkNotNullParameter(saveChecklistDiffUseCase, "saveChecklistDiffUseCase");
        Intrinsics.checkNotNullParameter(uploadFileUseCase, "uploadFileUseCase");
        Intrinsics.checkNotNullParameter(dbUpdateManager, "dbUpdateManager");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(syncChannel, "syncChannel");
        Intrinsics.checkNotNullParameter(syncBroadcastChannel, "syncBroadcastChannel");
        Intrinsics.checkNotNullParameter(deleteTaskInteractor, "deleteTaskInteractor");
        // Argument order does not follow resolution order. For example, uploadFileUseCase precedes
        // deleteTaskFileUseCase, and taskFileItemsBuilder comes after saveChecklistDiffUseCase.
        // When editing, match the EditTaskViewModel constructor, not the field list.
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
