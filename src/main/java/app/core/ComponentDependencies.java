/*
 * Implements AppDependencies by forwarding each getter to one of the three modules it holds:
 * storage comes from gatewayProvider, AppPreferences and the e_2 project repository come from
 * appModule, and AccountStore comes from apiModule. Each result passes through o5.a_2.r before it
 * is returned.
 */
package app.core;

import apimodule.ApiModule;

import appmodule.ContextModule;

import gateway.GatewayModule;

import channel.e_2;

import ob.j_2;

import preferences.AppPreferences;

import app.http.a0_2;

import repository.AccountStore;

public final class ComponentDependencies implements AppDependencies {
   public final ContextModule appModule;
   public final GatewayModule gatewayProvider;
   public final ApiModule apiModule;

   /**
    * The parameters come in gateway, context, api order, which differs from the field order, so
    * positional callers must follow this signature.
    */
   public ComponentDependencies(GatewayModule gatewayProvider, ContextModule appModule, ApiModule apiModule) {
      this.appModule = appModule;
      this.gatewayProvider = gatewayProvider;
      this.apiModule = apiModule;
   }

   @Override
   public final a0_2 getStorage() {
      a0_2 result = this.gatewayProvider.provideStorage();
      o5.a_2.r(result);
      return result;
   }

   @Override
   public final AppPreferences getApiClient() {
      // getApiClient is served by appModule, not by apiModule.
      AppPreferences result = this.appModule.provideAppPreferences();
      o5.a_2.r(result);
      return result;
   }

   @Override
   public final AccountStore getAnalytics() {
      AccountStore result = this.apiModule.provideAccountStore();
      o5.a_2.r(result);
      return result;
   }

   @Override
   public final e_2<j_2> getProjectRepository() {
      e_2<j_2> result = this.appModule.provideProjectRepository();
      o5.a_2.r(result);
      return result;
   }
}
