/*
 * One class serves as many providers: serviceId, fixed at construction, picks what get builds from
 * the wrapped source's value. Ids 0, 2 and 7 treat that value as a0_2, pass Api2.class,
 * UserService.class or DatasetApi.class to its b and cast the result; ids 1, 3, 4, 5 and 6 wrap
 * the value in a repository, view model or adapter; other ids yield ObservableQueryImpl. Those
 * constructing cases make a new object per call, which is why PremiumFragmentInjector wraps this
 * in DoubleCheck.
 */
package injection;

import api.DatasetApi;

import app.ui.k_2;

import domain.ProfileUseCase;

import data.repository.FileRepository;

import data.repository.SettingsStore;

import local.TaskRepository;

import network.Api2;

import premium.PremiumInfoRepository;

import profile.ProfileViewModel;

import app.http.a0_2;

import repository.PreferenceRepository;

import repository.SettingsRepository;

import api.service.UserService;

import sync.diffs.DeleteChangesAdapter;

import sync.diffs.ProjectDataDiffStore;

import sync.diffs.SyncUseCaseAdapter;

import usecases.impl.ObservableQueryImpl;

public final class ServiceProvider implements va.c_2 {
   // Builds the binding selected by serviceId from the value of the source provider.
   @Override
   public final Object get() {
      // Casts are checked only at get time, so pairing an id with a source of the wrong type
      // throws ClassCastException on first use, not at construction.
      switch(this.serviceId) {
      case 0:
         a0_2 retrofit = (a0_2)this.source.get();
         k_2.f("retrofit", retrofit);
         Object value = retrofit.b(Api2.class);
         k_2.e("create(...)", value);
         return (Api2)value;
      case 1:
         value = this.source.get();
         k_2.f("premiumInfoDatabase", value);
         return new PremiumInfoRepository((SettingsRepository)value);
      case 2:
         retrofit = (a0_2)this.source.get();
         k_2.f("retrofit", retrofit);
         value = retrofit.b(UserService.class);
         k_2.e("create(...)", value);
         return (UserService)value;
      case 3:
         value = this.source.get();
         k_2.f("useCase", value);
         return new ProfileViewModel((ProfileUseCase)value);
      case 4:
         value = this.source.get();
         k_2.f("db", value);
         return new DeleteChangesAdapter((TaskRepository)value);
      case 5:
         value = this.source.get();
         k_2.f("db", value);
         return new ProjectDataDiffStore((FileRepository)value);
      case 6:
         value = this.source.get();
         k_2.f("db", value);
         return new SyncUseCaseAdapter((SettingsStore)value);
      case 7:
         retrofit = (a0_2)this.source.get();
         k_2.f("retrofit", retrofit);
         value = retrofit.b(DatasetApi.class);
         k_2.e("create(...)", value);
         return (DatasetApi)value;
      // Every id outside 0 to 7 lands here; unlike the other cases, the value reaches the cast
      // with no k_2 call.
      default:
         value = this.source.get();
         return new ObservableQueryImpl((PreferenceRepository)value);
      }
   }

   public final int serviceId;
   public final nb.a_2 source;

   /**
    * Parameters come as source then id, the reverse of the field order.
    */
   public ServiceProvider(nb.a_2 source, int serviceId) {
      this.serviceId = serviceId;
      this.source = source;
   }
}
