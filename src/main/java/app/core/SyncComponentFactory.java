package app.core;

import dagger.internal.Preconditions;

import account.DeleteAccountUseCaseImpl;

import accountapi.AccountApi;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.Channel;

import kotlin.Unit;

import app.preferences.AppPreferences;

import retrofit2.Retrofit;

import repository.AccountStore;

public final class SyncComponentFactory implements AppComponent {
   public final AppDependencies dependencies;

   public SyncComponentFactory(AppDependencies dependencies) {
      this.dependencies = dependencies;
   }

   /**
    * Builds a new use case on every call and asks storage for a new AccountApi each time; a result
    * of another type fails at the cast with ClassCastException.
    */
   @Override
   public final DeleteAccountUseCaseImpl provideChecklist() {
      Retrofit storage = this.dependencies.getStorage();
      Preconditions.checkNotNullFromComponent(storage);
      Object created = storage.create(AccountApi.class);
      Intrinsics.checkNotNullExpressionValue(created, "create(...)");
      AccountApi apiService = (AccountApi)created;
      AppPreferences apiClient = this.dependencies.getApiClient();
      Preconditions.checkNotNullFromComponent(apiClient);
      AccountStore preferences = this.dependencies.getAnalytics();
      Preconditions.checkNotNullFromComponent(preferences);
      Channel<Unit> projectRepository = this.dependencies.getProjectRepository();
      Preconditions.checkNotNullFromComponent(projectRepository);
      return new DeleteAccountUseCaseImpl(apiService, apiClient, preferences, projectRepository);
   }
}
