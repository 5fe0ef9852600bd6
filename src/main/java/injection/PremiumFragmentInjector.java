package injection;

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

import app.http.a0_2;

import repository.SettingsRepository;

import ru.cylara.premium.ui.fragments.PremiumFragment;

import app.premium.viewmodel.PremiumViewModel;

/**
 * Builds the provider graph once in the constructor; inject only reads the finished view-model
 * factory.
 */
public final class PremiumFragmentInjector implements Callback {
   public nb.a_2<BillingManager> repositoryProvider;
   public nb.a_2<ProductsInfoUseCase> reposFactory;
   public nb.a_2<PurchaseUseCase> cacheFactory;
   public nb.a_2<FeatureListBuilder> statsProvider;
   public MultiProjectProvider dependencyMap;
   public nb.a_2<ViewModelProvider.Factory> viewModelFactory;
   public ContextProvider contextProvider;
   public RetrofitProvider retrofitProvider;
   public nb.a_2<Api> retrofitSource;
   public nb.a_2<Api2> serviceFactory;

   /**
    * Order matters: each provider takes ones created above it, so contextProvider and
    * retrofitProvider must exist first.
    */
   public PremiumFragmentInjector(final AppDependencies dependencies) {
      this.contextProvider = new ContextProvider(dependencies);
      this.repositoryProvider = va.b_2.a(new ProviderFactory(this.contextProvider, 24));
      this.retrofitProvider = new RetrofitProvider(dependencies);
      this.retrofitSource = va.b_2.a(new SwitchingProvider(this.retrofitProvider, 25));
      this.reposFactory = va.b_2.a(new ProviderFactory(this.retrofitSource, 25));
      // Id 0 makes ServiceProvider build Api2 from the object retrofitProvider returns.
      this.serviceFactory = va.b_2.a(new ServiceProvider(this.retrofitProvider, 0));
      this.cacheFactory = va.b_2.a(new SwitchingProvider(this.serviceFactory, 26));
      // The same provider is kept in statsProvider and passed to dependencyMap below.
      nb.a_2 featuresProvider = this.statsProvider = va.b_2.a(DefaultProvider.Holder.INSTANCE);
      // Only dependencyMap uses this provider; it is not kept in a field.
      DatabaseProvider databaseProvider = new DatabaseProvider(dependencies);
      this.dependencyMap = new MultiProjectProvider(this.contextProvider, this.repositoryProvider, this.reposFactory, this.cacheFactory, featuresProvider, databaseProvider, 1);
      // Only PremiumViewModel is put in this map.
      va.e_2.a_2 mapBuilder = new va.e_2.a_2<>(1);
      mapBuilder.a(PremiumViewModel.class, this.dependencyMap);
      va.e_2 viewModels = new va.e_2<>(mapBuilder.a);
      this.viewModelFactory = va.b_2.a(new ViewModelMapFactory(viewModels));
   }

   @Override
   public final void inject(PremiumFragment fragment) {
      // Overwrites any factory already set on the fragment.
      fragment.viewModelFactory = this.viewModelFactory.get();
   }

   /**
    * Reads the context from AppDependencies on every get; nothing is cached here.
    */
   public static final class ContextProvider implements nb.a_2 {
      public final AppDependencies dependencies;

      public ContextProvider(AppDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public final Object get() {
         Context context = this.dependencies.getContext();
         o5.a_2.r(context);
         return context;
      }
   }

   /**
    * Reads the database from AppDependencies on every get; nothing is cached here.
    */
   public static final class DatabaseProvider implements nb.a_2 {
      public final AppDependencies dependencies;

      public DatabaseProvider(AppDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public final Object get() {
         SettingsRepository database = this.dependencies.getDatabase();
         o5.a_2.r(database);
         return database;
      }
   }

   /**
    * Reads the retrofit object from AppDependencies on every get; nothing is cached here.
    */
   public static final class RetrofitProvider implements nb.a_2 {
      public final AppDependencies dependencies;

      public RetrofitProvider(AppDependencies dependencies) {
         this.dependencies = dependencies;
      }

      @Override
      public final Object get() {
         a0_2 retrofit = this.dependencies.getRetrofit();
         o5.a_2.r(retrofit);
         return retrofit;
      }
   }
}
