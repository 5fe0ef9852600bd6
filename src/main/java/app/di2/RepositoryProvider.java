/*
 * Constructs, on each get() call, one of five objects chosen by switchId from just two dependency
 * slots: a DeleteProjectUseCaseImpl, a TasksCompletenessCheckerImpl, a TasksWidgetUpdater, a
 * GetVersionInfoUseCaseImpl or a MailSubscriptionUseCase. Only the selected branch reads the
 * slots, casting them to its constructor's types.
 */
package app.di2;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import api.service.MailSubscriptionService;
import app.data.ApiDependencies;
import app.deeplink.TasksCompletenessCheckerImpl;
import database.MailSettingsDatabase;
import database.ProjectsDatabase;
import database.TasksDatabase;
import mail.MailSubscriptionUseCase;
import timezone.TimezoneSource;
import usecases.LabelRepository;
import usecases.impl.DeleteProjectUseCaseImpl;
import usecases.impl.GetVersionInfoUseCaseImpl;
import usecases.impl.TasksWidgetUpdater;

// Builds one of several bindings from two dependencies; switchId selects which one.
public final class RepositoryProvider implements va.c_2 {
   /**
    * 0 to 3 pick their own cases, and every other value, for example 4 or -1, builds a
    * MailSubscriptionUseCase.
    */
   public final int switchId;
   /**
    * Holds a Context for ids 1 and 2, a database for ids 0 and 4 and a TimezoneSource for id 3. A
    * slot filled for another id fails with ClassCastException at get().
    */
   public final nb.a_2 dep0;
   public final nb.a_2 dep1;

   public RepositoryProvider(nb.a_2 dep0, nb.a_2 dep1, int switchId) {
      this.switchId = switchId;
      this.dep0 = dep0;
      this.dep1 = dep1;
   }

   @Override
   public final Object get() {
      int switchId = this.switchId;
      nb.a_2 dep0 = this.dep0;
      nb.a_2 dep1 = this.dep1;
      Object result;
      switch (switchId) {
         case 0:
            ProjectsDatabase projectsDatabase = (ProjectsDatabase)dep0.get();
            TasksDatabase tasksDatabase = (TasksDatabase)dep1.get();
            bc.k_2.f("projectsDatabase", projectsDatabase);
            bc.k_2.f("tasksDatabase", tasksDatabase);
            result = new DeleteProjectUseCaseImpl(projectsDatabase, tasksDatabase);
            break;
         case 1:
            // Cases 1 and 2 both take the Context from dep0 and differ only in what dep1 must
            // yield.
            Context context = (Context)dep0.get();
            LabelRepository getTasksForCompletenessCountUseCase = (LabelRepository)dep1.get();
            bc.k_2.f("context", context);
            bc.k_2.f("getTasksForCompletenessCountUseCase", getTasksForCompletenessCountUseCase);
            result = new TasksCompletenessCheckerImpl(context, getTasksForCompletenessCountUseCase);
            break;
         case 2:
            Context widgetContext = (Context)dep0.get();
            AppWidgetManager widgetManager = (AppWidgetManager)dep1.get();
            bc.k_2.f("context", widgetContext);
            bc.k_2.f("widgetManager", widgetManager);
            result = new TasksWidgetUpdater(widgetContext, widgetManager);
            break;
         case 3:
            // The TimezoneSource is labelled "api" and the ApiDependencies "responseParser",
            // matching the constructor's parameter names.
            TimezoneSource api = (TimezoneSource)dep0.get();
            ApiDependencies responseParser = (ApiDependencies)dep1.get();
            bc.k_2.f("api", api);
            bc.k_2.f("responseParser", responseParser);
            result = new GetVersionInfoUseCaseImpl(api, responseParser);
            break;
         default:
            MailSettingsDatabase mailSettingsDatabase = (MailSettingsDatabase)dep0.get();
            MailSubscriptionService mailApi = (MailSubscriptionService)dep1.get();
            bc.k_2.f("mailSettingsDatabase", mailSettingsDatabase);
            // The mail service is labelled "api" although its local is mailApi; only the label
            // passed to bc.k_2.f uses that name.
            bc.k_2.f("api", mailApi);
            result = new MailSubscriptionUseCase(mailSettingsDatabase, mailApi);
      }

      return result;
   }
}
