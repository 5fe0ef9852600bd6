package app.di2;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import datasource.CommentRemoteSource;
import datasource.TaskRemoteSource;
import interactors.DeleteTaskInteractorImpl;
import ui.viewmodels.SelectOwnerViewModel;
import user.GetUserInfoUseCase;
import usecases.BoardRepository;
import usecases.CalendarRepository;
import usecases.DashboardRepository;
import usecases.DeadlineRepository;
import usecases.ProjectDataSource;
import usecases.ProjectListRepository;
import usecases.TodoRepository;

// Builds one of several bindings from five dependencies; switchId selects which one.
public final class TaskUseCaseProvider2 implements Factory {
   public final int switchId;
   public final Provider dep0;
   public final Provider dep1;
   public final Provider dep2;
   public final Provider dep3;
   public final Provider dep4;

   /**
    * All five slots have different types in the two cases, so the caller's order must match the id
    * it passes.
    */
   public TaskUseCaseProvider2(Provider dep0, Provider dep1, Provider dep2, Provider dep3, Provider dep4, int switchId) {
      this.switchId = switchId;
      this.dep0 = dep0;
      this.dep1 = dep1;
      this.dep2 = dep2;
      this.dep3 = dep3;
      this.dep4 = dep4;
   }

   @Override
   public final Object get() {
      int switchId = this.switchId;
      Provider dep0 = this.dep0;
      Provider dep1 = this.dep1;
      Provider dep2 = this.dep2;
      Provider dep3 = this.dep3;
      Provider dep4 = this.dep4;
      Object result;
      // Only 0 is tested. Every other id, not just 1, builds SelectOwnerViewModel.
      switch (switchId) {
         case 0:
            // All five dependencies are read and cast before construction. One failing cast stops
            // the call before any object is built.
            ProjectListRepository deleteTaskUseCase = (ProjectListRepository)dep0.get();
            ProjectDataSource getProjectsUseCase = (ProjectDataSource)dep1.get();
            GetUserInfoUseCase getUserInfoUseCase = (GetUserInfoUseCase)dep2.get();
            CalendarRepository getProjectsTasksUseCase = (CalendarRepository)dep3.get();
            CommentRemoteSource saveTaskDiffUseCase = (CommentRemoteSource)dep4.get();
            Intrinsics.checkNotNullParameter(deleteTaskUseCase, "deleteTaskUseCase");
            Intrinsics.checkNotNullParameter(getProjectsUseCase, "getProjectsUseCase");
            Intrinsics.checkNotNullParameter(getUserInfoUseCase, "getUserInfoUseCase");
            Intrinsics.checkNotNullParameter(getProjectsTasksUseCase, "getProjectsTasksUseCase");
            Intrinsics.checkNotNullParameter(saveTaskDiffUseCase, "saveTaskDiffUseCase");
            result = new DeleteTaskInteractorImpl(deleteTaskUseCase, getProjectsUseCase, getUserInfoUseCase, getProjectsTasksUseCase, saveTaskDiffUseCase);
            break;
         default:
            // The two cases share no slot types; a dependency list meant for case 0 fails its cast
            // here.
            DashboardRepository getProjectDetailsUseCase = (DashboardRepository)dep0.get();
            TodoRepository changeOwnerUseCase = (TodoRepository)dep1.get();
            BoardRepository getUsersUseCase = (BoardRepository)dep2.get();
            TaskRemoteSource saveDiffUseCase = (TaskRemoteSource)dep3.get();
            DeadlineRepository deleteProjectUseCase = (DeadlineRepository)dep4.get();
            Intrinsics.checkNotNullParameter(getProjectDetailsUseCase, "getProjectDetailsUseCase");
            Intrinsics.checkNotNullParameter(changeOwnerUseCase, "changeOwnerUseCase");
            Intrinsics.checkNotNullParameter(getUsersUseCase, "getUsersUseCase");
            Intrinsics.checkNotNullParameter(saveDiffUseCase, "saveDiffUseCase");
            Intrinsics.checkNotNullParameter(deleteProjectUseCase, "deleteProjectUseCase");
            result = new SelectOwnerViewModel(getProjectDetailsUseCase, changeOwnerUseCase, getUsersUseCase, saveDiffUseCase, deleteProjectUseCase);
      }

      return result;
   }
}
