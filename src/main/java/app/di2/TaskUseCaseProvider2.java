/*
 * Builds either a DeleteTaskInteractorImpl or a SelectOwnerViewModel on each get() call, from five
 * dependency slots. switchId 0 picks the interactor, and every other value picks the view model.
 * Each branch reads all five slots in order, casts them to its own types and passes each value
 * with its name to bc.k_2.f before constructing, in the same order the slots were read.
 */
package app.di2;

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
public final class TaskUseCaseProvider2 implements va.c_2 {
   /**
    * Only 0 is distinguished. Values such as 1, 5 or -1 all reach the default branch.
    */
   public final int switchId;
   /**
    * For id 0, dep0 must yield a ProjectListRepository. For any other id, it must yield a
    * DashboardRepository, or get() throws ClassCastException.
    */
   public final nb.a_2 dep0;
   public final nb.a_2 dep1;
   public final nb.a_2 dep2;
   public final nb.a_2 dep3;
   public final nb.a_2 dep4;

   public TaskUseCaseProvider2(nb.a_2 dep0, nb.a_2 dep1, nb.a_2 dep2, nb.a_2 dep3, nb.a_2 dep4, int switchId) {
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
      nb.a_2 dep0 = this.dep0;
      nb.a_2 dep1 = this.dep1;
      nb.a_2 dep2 = this.dep2;
      nb.a_2 dep3 = this.dep3;
      nb.a_2 dep4 = this.dep4;
      Object result;
      switch (switchId) {
         case 0:
            ProjectListRepository deleteTaskUseCase = (ProjectListRepository)dep0.get();
            ProjectDataSource getProjectsUseCase = (ProjectDataSource)dep1.get();
            GetUserInfoUseCase getUserInfoUseCase = (GetUserInfoUseCase)dep2.get();
            CalendarRepository getProjectsTasksUseCase = (CalendarRepository)dep3.get();
            // The CommentRemoteSource sits last, in dep4, and is passed last to the constructor.
            CommentRemoteSource saveTaskDiffUseCase = (CommentRemoteSource)dep4.get();
            bc.k_2.f("deleteTaskUseCase", deleteTaskUseCase);
            bc.k_2.f("getProjectsUseCase", getProjectsUseCase);
            bc.k_2.f("getUserInfoUseCase", getUserInfoUseCase);
            bc.k_2.f("getProjectsTasksUseCase", getProjectsTasksUseCase);
            bc.k_2.f("saveTaskDiffUseCase", saveTaskDiffUseCase);
            result = new DeleteTaskInteractorImpl(deleteTaskUseCase, getProjectsUseCase, getUserInfoUseCase, getProjectsTasksUseCase, saveTaskDiffUseCase);
            break;
         default:
            DashboardRepository getProjectDetailsUseCase = (DashboardRepository)dep0.get();
            TodoRepository changeOwnerUseCase = (TodoRepository)dep1.get();
            BoardRepository getUsersUseCase = (BoardRepository)dep2.get();
            TaskRemoteSource saveDiffUseCase = (TaskRemoteSource)dep3.get();
            DeadlineRepository deleteProjectUseCase = (DeadlineRepository)dep4.get();
            bc.k_2.f("getProjectDetailsUseCase", getProjectDetailsUseCase);
            bc.k_2.f("changeOwnerUseCase", changeOwnerUseCase);
            bc.k_2.f("getUsersUseCase", getUsersUseCase);
            bc.k_2.f("saveDiffUseCase", saveDiffUseCase);
            bc.k_2.f("deleteProjectUseCase", deleteProjectUseCase);
            result = new SelectOwnerViewModel(getProjectDetailsUseCase, changeOwnerUseCase, getUsersUseCase, saveDiffUseCase, deleteProjectUseCase);
      }

      return result;
   }
}
