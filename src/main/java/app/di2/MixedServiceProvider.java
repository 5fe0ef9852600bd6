/*
 * Builds, per get() call, a DeleteOldFilesUseCaseImpl, a loader object configured with its own
 * HTTP client, or a SyncDbUseCaseImpl, chosen by switchId. Each branch casts the three dependency
 * slots to its own types, so the slots' required contents depend on switchId.
 */
package app.di2;

import android.content.Context;

import api.DatasetApi;
import app.network2.AuthInterceptor;
import database.ProjectsDatabase;
import repository.SearchSource;
import database.TasksDatabase;
import kotlinx.coroutines.CoroutineScope;
import sync.SyncDbUseCaseImpl;
import usecases.impl.DeleteOldFilesUseCaseImpl;

// Builds one of several bindings from three dependencies; switchId selects which one.
public final class MixedServiceProvider implements va.c_2 {
   /**
    * 0 selects DeleteOldFilesUseCaseImpl, 1 selects the loader build, and any other value selects
    * SyncDbUseCaseImpl.
    */
   public final int switchId;
   /**
    * For ids 0 and 1, dep0 must yield a Context. For the default, it must yield a DatasetApi.
    */
   public final nb.a_2 dep0;
   public final nb.a_2 dep1;
   public final nb.a_2 dep2;

   public MixedServiceProvider(nb.a_2 dep0, nb.a_2 dep1, nb.a_2 dep2, int switchId) {
      this.switchId = switchId;
      this.dep0 = dep0;
      this.dep1 = dep1;
      this.dep2 = dep2;
   }

   @Override
   public final Object get() {
      int switchId = this.switchId;
      nb.a_2 dep0 = this.dep0;
      nb.a_2 dep1 = this.dep1;
      nb.a_2 dep2 = this.dep2;
      Object result;
      switch (switchId) {
         case 0:
            Context context = (Context)dep0.get();
            CoroutineScope appScope = (CoroutineScope)dep1.get();
            SearchSource db = (SearchSource)dep2.get();
            bc.k_2.f("context", context);
            bc.k_2.f("appScope", appScope);
            bc.k_2.f("db", db);
            result = new DeleteOldFilesUseCaseImpl(context, appScope, db);
            break;
         case 1:
            Context loaderContext = (Context)dep0.get();
            AuthInterceptor authInterceptor = (AuthInterceptor)dep1.get();
            bd.b_2 loggingInterceptor = (bd.b_2)dep2.get();
            bc.k_2.f("context", loaderContext);
            bc.k_2.f("authInterceptor", authInterceptor);
            bc.k_2.f("loggingInterceptor", loggingInterceptor);
            // HTTP client with both interceptors and a cache, handed to the loader builder
            oc.x_2.a_2 clientBuilder = new oc.x_2.a_2();
            // The logging interceptor goes straight into the builder's d_3 list, while the auth
            // interceptor goes in through a(). Both are set before oc.x_2 is constructed from the
            // builder.
            clientBuilder.d_3.add(loggingInterceptor);
            clientBuilder.a(authInterceptor);
            clientBuilder.k = p2.a_2.i(loaderContext);
            // Each get() with id 1 creates a new client and a new loader builder; no client is
            // reused across calls.
            oc.x_2 client = new oc.x_2(clientBuilder);
            p2.g_2.a_2 loaderBuilder = new p2.g_2.a_2(loaderContext);
            loaderBuilder.b = client;
            // The returned object is whatever the loader builder's a() produces, after its context
            // and client field b are set.
            result = loaderBuilder.a();
            break;
         default:
            // Reached for any id other than 0 or 1. The slots must hold the API, then the projects
            // database, then the tasks database.
            DatasetApi api = (DatasetApi)dep0.get();
            ProjectsDatabase projectsDatabase = (ProjectsDatabase)dep1.get();
            TasksDatabase tasksDatabase = (TasksDatabase)dep2.get();
            bc.k_2.f("api", api);
            bc.k_2.f("projectsDatabase", projectsDatabase);
            bc.k_2.f("tasksDatabase", tasksDatabase);
            result = new SyncDbUseCaseImpl(api, projectsDatabase, tasksDatabase);
      }

      return result;
   }
}
