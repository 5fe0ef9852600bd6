package app.core;

import dagger.internal.Preconditions;

import apimodule.ApiModule;

import core.CoreComponent;

import gateway.GatewayModule;

import kotlinx.coroutines.channels.Channel;

import kotlin.Unit;

import app.preferences.AppPreferences;

import retrofit2.Retrofit;

import repository.AccountStore;

public final class ComponentDependencies implements AppDependencies {
   public final CoreComponent appModule;
   public final GatewayModule gatewayProvider;
   public final ApiModule apiModule;

   /**
    * Parameter order differs from field order: callers pass GatewayModule first and CoreComponent
    * second.
    */
   public ComponentDependencies(GatewayModule gatewayProvider, CoreComponent appModule, ApiModule apiModule) {
      this.appModule = appModule;
      this.gatewayProvider = gatewayProvider;
      this.apiModule = apiModule;
   }

   /**
    * Each getter asks its module again on every call and caches nothing; appModule serves both
    * getApiClient and getProjectRepository.
    */
   @Override
   public final Retrofit getStorage() {
      Retrofit result = this.gatewayProvider.provideStorage();
      Preconditions.checkNotNullFromComponent(result);
      return result;
   }

   @Override
   public final AppPreferences getApiClient() {
      AppPreferences result = this.appModule.getAppPreferences();
      Preconditions.checkNotNullFromComponent(result);
      return result;
   }

   @Override
   public final AccountStore getAnalytics() {
      AccountStore result = this.apiModule.provideAccountStore();
      Preconditions.checkNotNullFromComponent(result);
      return result;
   }

   @Override
   public final Channel<Unit> getProjectRepository() {
      Channel<Unit> result = this.appModule.getSyncChannel();
      Preconditions.checkNotNullFromComponent(result);
      return result;
   }
}
