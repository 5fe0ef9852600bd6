/*
 * Builds one of several products, chosen by kind, from three injected providers. get() dispatches
 * on kind. Kinds 0, 3 and 5 go through createViewModel; kinds 1, 2 and 4 build use-case or
 * repository objects; any other value builds a SyncUsersUseCaseImpl. Every branch calls get() once
 * on the first, second and third providers, in that order, and casts each result to the type the
 * constructor expects. It passes each value to bc.k_2.f with its parameter name, then constructs a
 * new instance, so repeated calls never share a product. AuthComponent2 uses kind 0 as the
 * SignInViewModel factory.
 */
package app.auth.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.files.StatusRepository;

import app.files.TaskRepository;

import app.data.ApiDependencies;

import app.data.AppPrefs;

import usecases.impl.HomeLiveDataProvider;

import usecases.impl.CreateProjectColumnUseCase;

import repository.EntryDao;

import repository.FolderItemRepository;

import repository.ItemRepository;

import repository.SessionRepository;

import datasource.MergeRemoteSource;

import datasource.ReminderRemoteSource;

import api.DatasetApi;

import api.service.UserService;

import sync.SyncUsersUseCaseImpl;

import user.UserRepositoryImpl;

import profile.viewmodels.FirstWeekDayViewModel;

import ui.viewmodels.BoardAddColumnViewModel;

import columns.DateRepository;

import columns.CreateColumnUseCase;

import columns.ColumnOrderRepository;

import auth.interactor.AuthInteractor;

import analytics.Analytics;

import auth.viewmodels.SignInViewModel;

// kind selects which object this factory builds from its three providers
public final class FeatureProvider2 implements va.c_2 {
    public final int kind;
    /**
     * In every branch this feeds the first constructor argument. secondProvider and thirdProvider
     * feed the second and third.
     */
    public final nb.a_2 firstProvider;
    public final nb.a_2 secondProvider;
    public final nb.a_2 thirdProvider;

    public FeatureProvider2(nb.a_2 provider, nb.a_2 provider2, nb.a_2 provider3, int i) {
        this.kind = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public final ViewModel createViewModel() {
        int i = this.kind;
        // Local names run in reverse: provider is the third provider and provider3 is the first.
        nb.a_2 provider = this.thirdProvider;
        nb.a_2 provider2 = this.secondProvider;
        nb.a_2 provider3 = this.firstProvider;
        switch (i) {
            case 0:
                // Kind 0 example: the first provider must yield an AuthInteractor, the second an
                // AppPrefs, and the third an Analytics. A provider yielding another type fails
                // here with ClassCastException.
                AuthInteractor authInteractor = (AuthInteractor) provider3.get();
                AppPrefs appPrefs = (AppPrefs) provider2.get();
                Analytics analytics = (Analytics) provider.get();
                bc.k_2.f("authInteractor", authInteractor);
                bc.k_2.f("pushTokenManager", appPrefs);
                bc.k_2.f("analytics", analytics);
                return new SignInViewModel(authInteractor, appPrefs, analytics);
            // Reached from get() only with kind 5. A direct call with kind 1, 2 or 4 would also
            // land here and build a FirstWeekDayViewModel.
            default:
                TaskRepository taskRepository = (TaskRepository) provider3.get();
                StatusRepository statusRepository = (StatusRepository) provider2.get();
                MergeRemoteSource mergeRemoteSource = (MergeRemoteSource) provider.get();
                bc.k_2.f("useCase", taskRepository);
                bc.k_2.f("getUserInfoUseCase", statusRepository);
                bc.k_2.f("saveUserDataDiffUseCase", mergeRemoteSource);
                return new FirstWeekDayViewModel(taskRepository, statusRepository, mergeRemoteSource);
            // Kind 3 builds a BoardAddColumnViewModel from a DateRepository, a CreateColumnUseCase
            // and a ColumnOrderRepository.
            case 3:
                DateRepository dateRepository = (DateRepository) provider3.get();
                CreateColumnUseCase createColumnUseCase = (CreateColumnUseCase) provider2.get();
                ColumnOrderRepository columnOrderRepository = (ColumnOrderRepository) provider.get();
                bc.k_2.f("getProjectColumnsUseCase", dateRepository);
                bc.k_2.f("createProjectColumnUseCase", createColumnUseCase);
                bc.k_2.f("deleteProjectColumnUseCase", columnOrderRepository);
                return new BoardAddColumnViewModel(dateRepository, createColumnUseCase, columnOrderRepository);
        }
    }

    @Override
    public final Object get() {
        int i = this.kind;
        nb.a_2 provider = this.thirdProvider;
        nb.a_2 provider2 = this.secondProvider;
        nb.a_2 provider3 = this.firstProvider;
        // The case order is irrelevant because every case ends in return, with no fall-through
        // except the shared 0 and 3 label.
        switch (i) {
            case 0:
            case 3:
                return createViewModel();
            // The second provider must yield an Android Context, which sits between the database
            // and remote-source arguments.
            case 1:
                EntryDao entryDao = (EntryDao) provider3.get();
                Context context = (Context) provider2.get();
                ReminderRemoteSource reminderRemoteSource = (ReminderRemoteSource) provider.get();
                bc.k_2.f("tasksDatabase", entryDao);
                bc.k_2.f("context", context);
                bc.k_2.f("saveProjectStatusDiffUseCase", reminderRemoteSource);
                return new CreateProjectColumnUseCase(entryDao, context, reminderRemoteSource);
            // Two providers supply database objects here: the first a SessionRepository and the
            // third an EntryDao.
            case 2:
                SessionRepository sessionRepository = (SessionRepository) provider3.get();
                FolderItemRepository folderItemRepository = (FolderItemRepository) provider2.get();
                EntryDao entryDao2 = (EntryDao) provider.get();
                bc.k_2.f("profileDatabase", sessionRepository);
                bc.k_2.f("projectsDatabase", folderItemRepository);
                bc.k_2.f("tasksDatabase", entryDao2);
                return new HomeLiveDataProvider(sessionRepository, folderItemRepository, entryDao2);
            // The third provider yields ApiDependencies, passed as the repository's parser.
            case 4:
                SessionRepository sessionRepository2 = (SessionRepository) provider3.get();
                UserService userService = (UserService) provider2.get();
                ApiDependencies apiDependencies = (ApiDependencies) provider.get();
                bc.k_2.f("db", sessionRepository2);
                bc.k_2.f("api", userService);
                bc.k_2.f("parser", apiDependencies);
                return new UserRepositoryImpl(sessionRepository2, userService, apiDependencies);
            case 5:
                // Kind 5 reaches the default branch of createViewModel and so returns a
                // FirstWeekDayViewModel.
                return createViewModel();
            // Catches 6 and above as well as negative kinds.
            default:
                DatasetApi datasetApi = (DatasetApi) provider3.get();
                ItemRepository itemRepository = (ItemRepository) provider2.get();
                // The third provider must yield a String, used as the base URL. Any other type
                // throws ClassCastException.
                String str = (String) provider.get();
                bc.k_2.f("api", datasetApi);
                bc.k_2.f("db", itemRepository);
                bc.k_2.f("baseUrl", str);
                return new SyncUsersUseCaseImpl(datasetApi, itemRepository, str);
        }
    }
}
