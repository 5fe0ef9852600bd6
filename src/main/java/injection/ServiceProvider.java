package injection;

import dagger.internal.Factory;
import javax.inject.Provider;

import api.DatasetApi;

import kotlin.jvm.internal.Intrinsics;

import domain.ProfileUseCase;

import data.repository.FileRepository;

import data.repository.SettingsStore;

import local.TaskRepository;

import network.Api2;

import premium.PremiumInfoRepository;

import profile.ProfileViewModel;

import retrofit2.Retrofit;

import repository.PreferenceRepository;

import repository.SettingsRepository;

import api.service.UserService;

import sync.diffs.DeleteChangesAdapter;

import sync.diffs.ProjectDataDiffStore;

import sync.diffs.SyncUseCaseAdapter;

import usecases.impl.ObservableQueryImpl;

/**
 * One class serves several bindings; serviceId picks the case, and source must yield the type that
 * case casts to, or get throws ClassCastException.
 */
public final class ServiceProvider implements Factory {
   // Builds the binding selected by serviceId from the value of the source provider.
   @Override
   public final Object get() {
      switch(this.serviceId) {
      case 0:
         // Cases 0, 2 and 7 create a service interface from the retrofit object.
         Retrofit retrofit = (Retrofit)this.source.get();
         Intrinsics.checkNotNullParameter(retrofit, "retrofit");
         Object value = retrofit.create(Api2.class);
         Intrinsics.checkNotNullExpressionValue(value, "create(...)");
         return (Api2)value;
      case 1:
         value = this.source.get();
         Intrinsics.checkNotNullParameter(value, "premiumInfoDatabase");
         return new PremiumInfoRepository((SettingsRepository)value);
      case 2:
         retrofit = (Retrofit)this.source.get();
         Intrinsics.checkNotNullParameter(retrofit, "retrofit");
         value = retrofit.create(UserService.class);
         Intrinsics.checkNotNullExpressionValue(value, "create(...)");
         return (UserService)value;
      case 3:
         value = this.source.get();
         Intrinsics.checkNotNullParameter(value, "useCase");
         return new ProfileViewModel((ProfileUseCase)value);
      case 4:
         value = this.source.get();
         Intrinsics.checkNotNullParameter(value, "db");
         return new DeleteChangesAdapter((TaskRepository)value);
      case 5:
         value = this.source.get();
         Intrinsics.checkNotNullParameter(value, "db");
         return new ProjectDataDiffStore((FileRepository)value);
      case 6:
         value = this.source.get();
         Intrinsics.checkNotNullParameter(value, "db");
         return new SyncUseCaseAdapter((SettingsStore)value);
      case 7:
         retrofit = (Retrofit)this.source.get();
         Intrinsics.checkNotNullParameter(retrofit, "retrofit");
         value = retrofit.create(DatasetApi.class);
         Intrinsics.checkNotNullExpressionValue(value, "create(...)");
         return (DatasetApi)value;
      // Every id outside 0 to 7, negative ones included, builds ObservableQueryImpl.
      default:
         value = this.source.get();
         return new ObservableQueryImpl((PreferenceRepository)value);
      }
   }

   public final int serviceId;
   public final Provider source;

   /**
    * The id is fixed at construction, so one instance always builds the same kind of binding.
    */
   public ServiceProvider(Provider source, int serviceId) {
      this.serviceId = serviceId;
      this.source = source;
   }
}
