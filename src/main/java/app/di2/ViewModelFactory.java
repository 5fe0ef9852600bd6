/*
 * Builds one of two view models from five raw javax.inject providers, chosen by an int fixed at
 * construction: 0 gives a FileViewModel and any other value gives an EditTeamViewModel. The same
 * five provider slots are read in both cases but cast to different types. Every value is checked
 * with Intrinsics.checkNotNullParameter before the constructor runs. get() delegates to
 * createViewModel(), which switches on the kind itself, and nothing is cached between calls.
 */
package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import usecases.DeadlineRepository;
import usecases.DashboardRepository;
import usecases.DeleteUsersUseCase;
import usecases.DownloadFileUseCase;
import usecases.ItemRepository;
import usecases.ProjectSettingsRepository;
import usecases.ViewRepository;
import usecases.BoardRepository;
import datasource.ShareRemoteSource;
import datasource.TaskRemoteSource;
import ui.viewmodels.EditTeamViewModel;
import ui.viewmodels.FileViewModel;

public final class ViewModelFactory implements Factory {
    /**
     * The field names describe the kind 0 roles. For any other kind, taskFilesProvider yields a
     * DeleteUsersUseCase, changeFileProvider a DeadlineRepository, deleteFileProvider a
     * DashboardRepository, saveFileDiffProvider a TaskRemoteSource and downloadFileProvider a
     * BoardRepository.
     */
    public final int factoryKind;
    public final Provider taskFilesProvider;
    public final Provider changeFileProvider;
    public final Provider deleteFileProvider;
    public final Provider saveFileDiffProvider;
    public final Provider downloadFileProvider;

    /**
     * The int selector is the last parameter. The five providers are stored without checks.
     */
    public ViewModelFactory(
            Provider taskFilesProvider,
            Provider changeFileProvider,
            Provider deleteFileProvider,
            Provider saveFileDiffProvider,
            Provider downloadFileProvider,
            int factoryKind
    ) {
        this.factoryKind = factoryKind;
        this.taskFilesProvider = taskFilesProvider;
        this.changeFileProvider = changeFileProvider;
        this.deleteFileProvider = deleteFileProvider;
        this.saveFileDiffProvider = saveFileDiffProvider;
        this.downloadFileProvider = downloadFileProvider;
    }

    @Override
    public Object get() {
        switch (this.factoryKind) {
            case 0:
                return createViewModel();
            default:
                return createViewModel();
        }
    }

    /**
     * Public and typed as ViewModel, so callers can build the view model without get()'s Object
     * return type. It reads factoryKind itself, so its result matches what get() would return.
     */
    public ViewModel createViewModel() {
        switch (this.factoryKind) {
            case 0:
                // A provider that returns the wrong type throws a ClassCastException at its cast.
                // A null passes the cast and fails at its matching check below.
                ItemRepository itemRepository = (ItemRepository) this.taskFilesProvider.get();
                ViewRepository viewRepository = (ViewRepository) this.changeFileProvider.get();
                ProjectSettingsRepository projectSettingsRepository = (ProjectSettingsRepository) this.deleteFileProvider.get();
                ShareRemoteSource shareRemoteSource = (ShareRemoteSource) this.saveFileDiffProvider.get();
                DownloadFileUseCase downloadFileUseCase = (DownloadFileUseCase) this.downloadFileProvider.get();
                // For example, a null from deleteFileProvider throws naming deleteTaskFileUseCase
                // after the first two checks pass, and no FileViewModel is created.
                Intrinsics.checkNotNullParameter(itemRepository, "getProjectTaskFilesUseCase");
                Intrinsics.checkNotNullParameter(viewRepository, "changeProjectTaskFileUseCase");
                Intrinsics.checkNotNullParameter(projectSettingsRepository, "deleteTaskFileUseCase");
                Intrinsics.checkNotNullParameter(shareRemoteSource, "saveFileDiffUseCase");
                Intrinsics.checkNotNullParameter(downloadFileUseCase, "downloadFileUseCase");
                return new FileViewModel(itemRepository, viewRepository, projectSettingsRepository, shareRemoteSource, downloadFileUseCase);
            default:
                // Kinds such as 1 or -1 land here. A provider wired for kind 0 fails at the first
                // mismatched cast.
                DeleteUsersUseCase deleteUsersUseCase = (DeleteUsersUseCase) this.taskFilesProvider.get();
                DeadlineRepository deadlineRepository = (DeadlineRepository) this.changeFileProvider.get();
                DashboardRepository dashboardRepository = (DashboardRepository) this.deleteFileProvider.get();
                TaskRemoteSource taskRemoteSource = (TaskRemoteSource) this.saveFileDiffProvider.get();
                BoardRepository boardRepository = (BoardRepository) this.downloadFileProvider.get();
                Intrinsics.checkNotNullParameter(deleteUsersUseCase, "deleteUsersUseCase");
                // DeadlineRepository is labelled deleteProjectUseCase. TaskRemoteSource is
                // labelled saveProjectDataDiffUseCase, the same label ProjectDetailsFactory gives
                // its TaskRemoteSource.
                Intrinsics.checkNotNullParameter(deadlineRepository, "deleteProjectUseCase");
                Intrinsics.checkNotNullParameter(dashboardRepository, "getProjectDetailsUseCase");
                Intrinsics.checkNotNullParameter(taskRemoteSource, "saveProjectDataDiffUseCase");
                Intrinsics.checkNotNullParameter(boardRepository, "getUsersUseCase");
                return new EditTeamViewModel(deleteUsersUseCase, deadlineRepository, dashboardRepository, taskRemoteSource, boardRepository);
        }
    }
}
