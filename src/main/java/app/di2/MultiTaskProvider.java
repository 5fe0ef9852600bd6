/*
 * Builds one of four objects selected by switchId: 0 gives an AddTaskUseCaseImpl, 1 a
 * SendAnalytics, 2 an InviteUserViewModel, and any other value a ProfileViewModel. The five
 * untyped providers p1–p5 change meaning per branch, so each instance must be created with
 * providers whose values match the casts of its branch. Only the two view-model branches go
 * through createViewModel(). Every branch reads all five providers, passes each value with its
 * parameter name to bc.k_2.f, and constructs a new object per get().
 */
package app.di2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.files.ActionRepository;
import app.files.StatusRepository;
import app.files.UpdatesRepository;
import account.UserUseCase;

import analytics.Analytics;

import repository.EntryDao;
import repository.FolderItemRepository;

import datasource.CommentRemoteSource;
import datasource.MergeRemoteSource;
import datasource.SessionRemoteSource;
import datasource.TaskRemoteSource;

import domain.BoardRepository;
import domain.ChangeStore;
import domain.InviteUserUseCase;
import domain.ProjectDataSource;

import profile.ProfileViewModel;

import usecases.impl.AddTaskUseCaseImpl;
import usecases.impl.SendAnalytics;

import ui.viewmodels.InviteUserViewModel;

public final class MultiTaskProvider implements va.c_2 {
    
    public final nb.a_2 p1;
    public final nb.a_2 p2;
    public final nb.a_2 p3;
    public final nb.a_2 p4;
    public final nb.a_2 p5;
    /**
     * Fixed at construction. The value 2 and every value other than 0 and 1 reach
     * createViewModel().
     */
    public final int switchId;
    
    public MultiTaskProvider(nb.a_2 p1, nb.a_2 p2, nb.a_2 p3, nb.a_2 p4, nb.a_2 p5, int switchId) {
        this.switchId = switchId;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
    }
    
    @Override
    public Object get() {
        switch (switchId) {
            case 0:
                // Casts p1–p5 to EntryDao, FolderItemRepository, StatusRepository,
                // CommentRemoteSource and SessionRemoteSource in that order. A provider yielding
                // another type fails its cast with ClassCastException.
                EntryDao tasksDatabase = (EntryDao) p1.get();
                FolderItemRepository projectsDatabase = (FolderItemRepository) p2.get();
                StatusRepository getUserInfoUseCase = (StatusRepository) p3.get();
                CommentRemoteSource saveTaskDiffUseCase = (CommentRemoteSource) p4.get();
                SessionRemoteSource syncOrdersUseCase = (SessionRemoteSource) p5.get();
                bc.k_2.f("tasksDatabase", tasksDatabase);
                bc.k_2.f("projectsDatabase", projectsDatabase);
                bc.k_2.f("getUserInfoUseCase", getUserInfoUseCase);
                bc.k_2.f("saveTaskDiffUseCase", saveTaskDiffUseCase);
                bc.k_2.f("syncOrdersUseCase", syncOrdersUseCase);
                return new AddTaskUseCaseImpl(tasksDatabase,
                                              projectsDatabase,
                                              getUserInfoUseCase,
                                              saveTaskDiffUseCase,
                                              syncOrdersUseCase);
            case 1:
                Analytics analytics = (Analytics) p1.get();
                Context context = (Context) p2.get();
                ProjectDataSource getProjectsUseCase = (ProjectDataSource) p3.get();
                StatusRepository getUserInfoUseCase1 = (StatusRepository) p4.get();
                UpdatesRepository getPremiumInfoUseCase = (UpdatesRepository) p5.get();
                bc.k_2.f("analytics", analytics);
                bc.k_2.f("context", context);
                bc.k_2.f("getProjectsUseCase", getProjectsUseCase);
                bc.k_2.f("getUserInfoUseCase", getUserInfoUseCase1);
                bc.k_2.f("getPremiumInfoUseCase", getPremiumInfoUseCase);
                // context is read from p2 and analytics from p1, but the constructor takes context
                // first. The last three arguments come in reverse read order: p5, then p4, then
                // p3.
                return new SendAnalytics(context,
                                         analytics,
                                         getPremiumInfoUseCase,
                                         getUserInfoUseCase1,
                                         getProjectsUseCase);
            case 2:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
    
    /**
     * This method is public and callable on its own. It tests only for 2, so on an instance with
     * switchId 0 or 1 it takes the ProfileViewModel branch and casts p1 to UserUseCase.
     */
    public final ViewModel createViewModel() {
        int id = switchId;
        nb.a_2 p1 = this.p1;
        switch (id) {
            case 2:
                // Reads InviteUserUseCase, ChangeStore, BoardRepository, TaskRemoteSource and
                // Analytics from p1–p5 and passes them to the constructor in that same order.
                InviteUserUseCase inviteUserUseCase = (InviteUserUseCase) p1.get();
                ChangeStore addUsersUseCase = (ChangeStore) p2.get();
                BoardRepository getUsersUseCase = (BoardRepository) p3.get();
                TaskRemoteSource saveProjectDataDiffUseCase = (TaskRemoteSource) p4.get();
                Analytics analytics = (Analytics) p5.get();
                bc.k_2.f("inviteUserUseCase", inviteUserUseCase);
                bc.k_2.f("addUsersUseCase", addUsersUseCase);
                bc.k_2.f("getUsersUseCase", getUsersUseCase);
                bc.k_2.f("saveProjectDataDiffUseCase", saveProjectDataDiffUseCase);
                bc.k_2.f("analytics", analytics);
                return new InviteUserViewModel(inviteUserUseCase,
                                               addUsersUseCase,
                                               getUsersUseCase,
                                               saveProjectDataDiffUseCase,
                                               analytics);
            default:
                UserUseCase useCase = (UserUseCase) p1.get();
                StatusRepository getUserInfoUseCase = (StatusRepository) p2.get();
                MergeRemoteSource saveUserDataDiffUseCase = (MergeRemoteSource) p3.get();
                ActionRepository uploadFileUseCase = (ActionRepository) p4.get();
                // p5 must yield a String here. It becomes the first constructor argument, ahead of
                // the values read before it.
                String baseUrl = (String) p5.get();
                bc.k_2.f("useCase", useCase);
                bc.k_2.f("getUserInfoUseCase", getUserInfoUseCase);
                bc.k_2.f("saveUserDataDiffUseCase", saveUserDataDiffUseCase);
                bc.k_2.f("uploadFileUseCase", uploadFileUseCase);
                bc.k_2.f("baseUrl", baseUrl);
                // Constructor order is baseUrl (p5), getUserInfoUseCase (p2), useCase (p1),
                // uploadFileUseCase (p4), saveUserDataDiffUseCase (p3).
                return new ProfileViewModel(baseUrl,
                                            getUserInfoUseCase,
                                            useCase,
                                            uploadFileUseCase,
                                            saveUserDataDiffUseCase);
        }
    }
    
}
