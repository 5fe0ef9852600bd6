/*
 * Builds the object graph for PremiumFragment from AppDependencies. Small providers read context,
 * Retrofit and database; factory providers chain them into BillingManager, ProductsInfoUseCase,
 * PurchaseUseCase and FeatureListBuilder bindings, which feed a MultiProjectProvider put under
 * PremiumViewModel in a one-entry map. That map backs the ViewModel factory that inject hands to
 * the fragment. Most bindings are wrapped in DoubleCheck, so each is built once per injector and
 * then reused.
 */
package injection;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.billing.BillingManager;

import app.di2.MultiProjectProvider;

import premium.features.FeatureListBuilder;

import network.Api;

import network.Api2;

import app.products.ProductsInfoUseCase;

import app.products.PurchaseUseCase;

import app.auth.di.ProviderFactory;

import providers.SwitchingProvider;

import retrofit2.Retrofit;

import repository.SettingsRepository;

import ru.cylara.premium.ui.fragments.PremiumFragment;

import app.premium.viewmodel.PremiumViewModel;

public final class PremiumFragmentInjector implements Callback {
   public Provider<BillingManager> repositoryProvider;
   public Provider<ProductsInfoUseCase> reposFactory;
   public Provider<PurchaseUseCase> cacheFactory;
   public Provider<FeatureListBuilder> statsProvider;
   public MultiProjectProvider dependencyMap;
   public Provider<ViewModelProvider.Factory> viewModelFactory;
   public ContextProvider contextProvider;
   public RetrofitProvider retrofitProvider;
   public Provider<Api> retrofitSource;
   public Provider<Api2> serviceFactory;

   public PremiumFragmentInjector(final AppDependencies dependencies) {
      // Providers are built in dependency order: each constructor receives fields assigned
      // earlier, and reading one not yet assigned would pass null.
      this.contextProvider = new ContextProvider(dependencies);
      this.repositoryProvider = DoubleCheck.provider(new ProviderFactory(this.contextProvider, 24));
      this.retrofitProvider = new RetrofitProvider(dependencies);
      this.retrofitSource = DoubleCheck.provider(new SwitchingProvider(this.retrofitProvider, 25));
      this.reposFactory = DoubleCheck.provider(new ProviderFactory(this.retrofitSource, 25));
      // ServiceProvider id 0 yields the Api2 created from the Retrofit value, and
      // SwitchingProvider id 26 uses that as its source.
      this.serviceFactory = DoubleCheck.provider(new ServiceProvider(this.retrofitProvider, 0));
      this.cacheFactory = DoubleCheck.provider(new SwitchingProvider(this.serviceFactory, 26));
      Provider featuresProvider = this.statsProvider = DoubleCheck.provider(DefaultProvider.Holder.INSTANCE);
      DatabaseProvider databaseProvider = new DatabaseProvider(dependencies);
      this.dependencyMap = new MultiProjectProvider(this.contextProvider, this.repositoryProvider, this.reposFactory, this.cacheFactory, featuresProvider, databaseProvider, 1);
      // Sized for the single PremiumViewModel entry put next; ViewModelMapFactory reads this map
      // on each get.
      MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(1);
      mapBuilder.put(PremiumViewModel.class, this.dependencyMap);
      MapProviderFactory viewModels = mapBuilder.build();
      this.viewModelFactory = DoubleCheck.provider(new ViewModelMapFactory(viewModels));
   }

   @Override
   public final void inject(PremiumFragment fragment) {
      // The first call builds the ViewModelFactoryImpl; every later inject from this injector
      // reuses that same instance.
      fragment.viewModelFactory = this.viewModelFactory.get();
   }

   /**
    * Queries AppDependencies on every get without caching; Preconditions.checkNotNullFromComponent
    * throws if the context is null.
    */
   public static final class ContextProvider implements Provider {
      public final AppDependencies dependencies;

      public ContextProvider(AppDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public final Object get() {
         Context context = this.dependencies.getContext();
         Preconditions.checkNotNullFromComponent(context);
         return context;
      }
   }

   /**
    * Same pattern for the SettingsRepository; MultiProjectProvider receives it without
    * DoubleCheck, so each get queries AppDependencies again.
    */
   public static final class DatabaseProvider implements Provider {
      public final AppDependencies dependencies;

      public DatabaseProvider(AppDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public final Object get() {
         SettingsRepository database = this.dependencies.getDatabase();
         Preconditions.checkNotNullFromComponent(database);
         return database;
      }
   }

   /**
    * Serves both the Api and Api2 chains; it has no DoubleCheck itself, but the providers wrapping
    * it are memoized.
    */
   public static final class RetrofitProvider implements Provider {
      public final AppDependencies dependencies;

      public RetrofitProvider(AppDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public final Object get() {
         Retrofit retrofit = this.dependencies.getRetrofit();
         Preconditions.checkNotNullFromComponent(retrofit);
         return retrofit;
      }
   }
}
