package injection;

import dagger.internal.Preconditions;

import android.content.Context;

import core.CoreComponent;

import data.RetrofitSource;

import retrofit2.Retrofit;

import repository.SettingsRepository;

import di.ComponentHolder;

/**
 * Asks the matching source on every call; only the three sources are stored.
 */
public final class AppDependenciesImpl implements AppDependencies {
   public final RetrofitSource retrofitSource;
   public final CoreComponent contextSource;
   public final ComponentHolder databaseSource;

   /**
    * Parameter order differs from field order: the database source comes second, the context
    * source last.
    */
   public AppDependenciesImpl(RetrofitSource retrofitSource, ComponentHolder databaseSource, CoreComponent contextSource) {
      this.retrofitSource = retrofitSource;
      this.contextSource = contextSource;
      this.databaseSource = databaseSource;
   }

   @Override
   public final Retrofit getRetrofit() {
      Retrofit retrofit = this.retrofitSource.getRetrofit();
      Preconditions.checkNotNullFromComponent(retrofit);
      return retrofit;
   }

   @Override
   public final Context getContext() {
      Context context = this.contextSource.getContext();
      Preconditions.checkNotNullFromComponent(context);
      return context;
   }

   @Override
   public final SettingsRepository getDatabase() {
      SettingsRepository database = this.databaseSource.getAppDatabase();
      Preconditions.checkNotNullFromComponent(database);
      return database;
   }
}
