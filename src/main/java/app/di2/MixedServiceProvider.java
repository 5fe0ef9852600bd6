package app.di2;

import coil.ImageLoader;
import coil.util.CoilUtils;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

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
public final class MixedServiceProvider implements Factory {
   public final int switchId;
   public final Provider dep0;
   public final Provider dep1;
   public final Provider dep2;

   public MixedServiceProvider(Provider dep0, Provider dep1, Provider dep2, int switchId) {
      this.switchId = switchId;
      this.dep0 = dep0;
      this.dep1 = dep1;
      this.dep2 = dep2;
   }

   @Override
   public final Object get() {
      int switchId = this.switchId;
      Provider dep0 = this.dep0;
      Provider dep1 = this.dep1;
      Provider dep2 = this.dep2;
      Object result;
      // Any id other than 0 and 1 builds SyncDbUseCaseImpl; no id is rejected.
      switch (switchId) {
         case 0:
            Context context = (Context)dep0.get();
            CoroutineScope appScope = (CoroutineScope)dep1.get();
            SearchSource db = (SearchSource)dep2.get();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(appScope, "appScope");
            Intrinsics.checkNotNullParameter(db, "db");
            result = new DeleteOldFilesUseCaseImpl(context, appScope, db);
            break;
         case 1:
            Context loaderContext = (Context)dep0.get();
            AuthInterceptor authInterceptor = (AuthInterceptor)dep1.get();
            HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor)dep2.get();
            Intrinsics.checkNotNullParameter(loaderContext, "context");
            Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
            Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
            // HTTP client with both interceptors and a cache, handed to the loader builder
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // The logging interceptor is added before the auth interceptor, so swapping these two
            // lines swaps their registration order.
            clientBuilder.addNetworkInterceptor(loggingInterceptor);
            clientBuilder.addInterceptor(authInterceptor);
            clientBuilder.cache(CoilUtils.createDefaultCache(loaderContext));
            // Each call builds its own client from a fresh builder, so two results of get() do not
            // share a client.
            OkHttpClient client = clientBuilder.build();
            ImageLoader.Builder loaderBuilder = new ImageLoader.Builder(loaderContext);
            loaderBuilder.okHttpClient(client);
            result = loaderBuilder.build();
            break;
         default:
            DatasetApi api = (DatasetApi)dep0.get();
            ProjectsDatabase projectsDatabase = (ProjectsDatabase)dep1.get();
            TasksDatabase tasksDatabase = (TasksDatabase)dep2.get();
            Intrinsics.checkNotNullParameter(api, "api");
            Intrinsics.checkNotNullParameter(projectsDatabase, "projectsDatabase");
            Intrinsics.checkNotNullParameter(tasksDatabase, "tasksDatabase");
            result = new SyncDbUseCaseImpl(api, projectsDatabase, tasksDatabase);
      }

      return result;
   }
}
