/*
 * Builds a DeleteAccountUseCaseImpl from AppDependencies. Storage supplies the AccountApi through
 * b, and the other three arguments come straight from the dependency getters, each passed through
 * o5.a_2.r.
 */
package app.core;

import account.DeleteAccountUseCaseImpl;

import accountapi.AccountApi;

import app.ui.k_2;

import channel.e_2;

import ob.j_2;

import preferences.AppPreferences;

import app.http.a0_2;

import repository.AccountStore;

public final class SyncComponentFactory implements AppComponent {
   public final AppDependencies dependencies;

   public SyncComponentFactory(AppDependencies dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final DeleteAccountUseCaseImpl provideChecklist() {
      a0_2 storage = this.dependencies.getStorage();
      o5.a_2.r(storage);
      // b returns Object, so the value is labelled for k_2.e and then cast; a value that is not an
      // AccountApi fails the cast with ClassCastException.
      Object created = storage.b(AccountApi.class);
      k_2.e("create(...)", created);
      AccountApi apiService = (AccountApi)created;
      AppPreferences apiClient = this.dependencies.getApiClient();
      o5.a_2.r(apiClient);
      AccountStore preferences = this.dependencies.getAnalytics();
      o5.a_2.r(preferences);
      e_2<j_2> projectRepository = this.dependencies.getProjectRepository();
      o5.a_2.r(projectRepository);
      // Every call fetches all four values again and returns a new use case.
      return new DeleteAccountUseCaseImpl(apiService, apiClient, preferences, projectRepository);
   }
}
