/*
 * Implements AppDependencies by forwarding each getter to one of three sources given at
 * construction, passing every fetched value to o5.a_2.r and then returning that same reference.
 */
package injection;

import android.content.Context;

import core.ContextSource;

import data.RetrofitSource;

import app.http.a0_2;

import repository.SettingsRepository;

import storage.DatabaseSource;

public final class AppDependenciesImpl implements AppDependencies {
   public final RetrofitSource retrofitSource;
   public final ContextSource contextSource;
   public final DatabaseSource databaseSource;

   /**
    * Arguments arrive as retrofit, database, context, which differs from the field order, so call
    * sites must follow this parameter order.
    */
   public AppDependenciesImpl(RetrofitSource retrofitSource, DatabaseSource databaseSource, ContextSource contextSource) {
      this.retrofitSource = retrofitSource;
      this.contextSource = contextSource;
      this.databaseSource = databaseSource;
   }

   @Override
   public final a0_2 getRetrofit() {
      a0_2 retrofit = this.retrofitSource.getRetrofit();
      o5.a_2.r(retrofit);
      return retrofit;
   }

   @Override
   public final Context getContext() {
      Context context = this.contextSource.getContext();
      o5.a_2.r(context);
      return context;
   }

   @Override
   public final SettingsRepository getDatabase() {
      SettingsRepository database = this.databaseSource.getDatabase();
      o5.a_2.r(database);
      return database;
   }
}
