/*
 * Wires the API layer's object graph on top of a CoreComponent and exposes the resulting clients
 * and repositories through the AppComponent getters. The constructor builds a chain of providers,
 * each taking earlier providers as inputs and most wrapped by ScopedProviders.cached. One request
 * factory combining context, cache config, client options and security config feeds several HTTP
 * client variants. Each ApiClient pairs one of those clients with the shared invocation built from
 * the database and Gson providers. The small nested providers pull context, Gson, scope and
 * preferences from the parent component each time they are asked.
 */
package app.di4;

import android.content.Context;

import api.ApiClient;

import app.auth.di.DatabaseProvider;
import app.auth.di.FeatureProvider;
import app.auth.di.ProviderFactory;
import app.auth.di.ServiceProvider;
import app.data.ApiDependencies;
import app.data.AppPrefs;
import app.di2.CacheRepositoryProvider;
import app.di2.CompositeProvider;
import app.di2.MixedServiceProvider;
import app.network2.AuthInterceptor;
import app.network2.TokenAuthenticator;
import app.push.model.PushApi;

import cache.CacheConfig;

import com.google.gson.Gson;

import core.CoreComponent;

import data.fetch.DataFetcher;

import httpclient.ClientOptions;
import httpclient.HttpClient;
import httpclient.HttpProtocol;

import kotlinx.coroutines.e0_2;

import lists.ListUtils;

import messaging.MessagingClient;

import providers.ObjectProvider;

import provision.ProvisionChecks;

import scoping.ScopedProviders;

import security.SecurityConfig;

import settings.AppPreferences;

public final class ApiComponent implements AppComponent {

  /**
   * Source of the context, Gson, coroutine scope and app preferences; the nested providers and the
   * URL and client methods all read from it rather than keeping copies.
   */
  public final CoreComponent parent;

  /**
   * Field initializers run before the constructor body, so these two providers already exist when
   * the constructor passes them to ClientBuilderFactory and the other factories.
   */
  public ObjectProvider<ClientOptions> clientProvider = ScopedProviders.cached(ClientOptionsModule.InstanceHolder.INSTANCE);
  public ObjectProvider<CacheConfig> cacheProvider = ScopedProviders.cached(CacheConfigModule.InstanceHolder.INSTANCE);
  public GsonProvider gsonProvider;
  public SettingsProvider settingsProvider;
  public DatabaseProvider databaseProvider;
  public ObjectProvider<AuthInterceptor> authInterceptorProvider;
  public ContextProvider contextProvider;
  public Invocation invocation;
  public ObjectProvider<ApiClient> userRepository;
  public ClientBuilderFactory requestFactory;
  public ObjectProvider<SecurityConfig> cryptoProvider;
  public ObjectProvider<HttpClient> httpClientProvider;
  public ObjectProvider<HttpClient> authenticatedHttpClientProvider;
  public ObjectProvider<TokenAuthenticator> tokenAuthenticatorProvider;
  public ObjectProvider<HttpClient> interceptedHttpClientProvider;
  public ObjectProvider<ApiClient> authRepository;
  public ObjectProvider<ApiClient> sessionRepository;
  public ObjectProvider<ApiClient> preferences;
  public ObjectProvider<MessagingClient> messagingClientProvider;
  public ObjectProvider<ApiDependencies> apiDependenciesProvider;
  public ObjectProvider<PushApi> pushApiProvider;
  public ObjectProvider<DataFetcher> dataFetcherProvider;
  public ObjectProvider<AppPrefs> cacheRepository;

  /**
   * Assignment order matters: each provider is created only after every field it receives, because
   * a field read before its assignment is still null and would be captured as null.
   */
  public ApiComponent(CoreComponent coreComponent) {
    this.parent = coreComponent;
    this.contextProvider = new ContextProvider(coreComponent);
    this.cryptoProvider = ScopedProviders.cached(SecurityConfigModule.InstanceHolder.INSTANCE);
    // Every HTTP client variant below starts from this request factory, so changes to context,
    // cache, client options or security config reach all of them.
    this.requestFactory = new ClientBuilderFactory(contextProvider, this.cacheProvider, this.clientProvider, this.cryptoProvider);
    this.httpClientProvider = ScopedProviders.cached(new DefaultHttpClientFactory(this.requestFactory));
    this.settingsProvider = new SettingsProvider(coreComponent);
    this.databaseProvider = new DatabaseProvider(this.settingsProvider, 23);
    this.gsonProvider = new GsonProvider(coreComponent);
    this.invocation = new Invocation(this.databaseProvider, this.gsonProvider);
    this.userRepository = ScopedProviders.cached(new UserApiClientFactory(this.httpClientProvider, this.invocation));
    // The auth interceptor must exist before the token authenticator and the authenticated,
    // intercepted and messaging providers, which all take it as an input.
    this.authInterceptorProvider = ScopedProviders.cached(new ProviderFactory(this.settingsProvider, 23));
    this.tokenAuthenticatorProvider = ScopedProviders.cached(new CompositeProvider(this.settingsProvider, this.authInterceptorProvider, this.cacheProvider, this.databaseProvider, 1));
    // The authenticated variant combines the token authenticator with the auth interceptor.
    this.authenticatedHttpClientProvider = ScopedProviders.cached(new AuthenticatedHttpClientFactory(this.requestFactory, this.tokenAuthenticatorProvider, this.authInterceptorProvider));
    this.authRepository = ScopedProviders.cached(new AuthApiClientFactory(this.authenticatedHttpClientProvider, this.invocation));
    // The intercepted variant adds only the auth interceptor, with no token authenticator.
    this.interceptedHttpClientProvider = ScopedProviders.cached(new InterceptedHttpClientFactory(this.requestFactory, this.authInterceptorProvider));
    this.sessionRepository = ScopedProviders.cached(new SessionApiClientFactory(this.interceptedHttpClientProvider, this.invocation));
    // The plain client factory is created inline and has no cached wrapper of its own; only the
    // resulting ApiClient provider is wrapped.
    this.preferences = ScopedProviders.cached(new PreferencesApiClientFactory(new PlainHttpClientFactory(this.requestFactory), this.invocation));
    this.messagingClientProvider = ScopedProviders.cached(new MixedServiceProvider(contextProvider, this.authInterceptorProvider, this.cacheProvider, 1));
    this.apiDependenciesProvider = ScopedProviders.cached(new ServiceProvider(this.gsonProvider, 29));
    // The push API is derived from authRepository, so it runs over the authenticated HTTP client.
    this.pushApiProvider = ScopedProviders.cached(new DatabaseProvider(this.authRepository, 24));
    this.dataFetcherProvider = ScopedProviders.cached(new FeatureProvider(this.pushApiProvider, this.gsonProvider, this.settingsProvider, 3));
    // Built last because it depends on dataFetcherProvider, which in turn needs pushApiProvider
    // and therefore authRepository.
    this.cacheRepository = ScopedProviders.cached(new CacheRepositoryProvider(this.settingsProvider, new ScopeProvider(coreComponent), this.dataFetcherProvider, this.contextProvider, 3));
  }

  /**
   * Each getter just calls get on the matching provider field, so what it returns depends on how
   * that provider was wrapped in the constructor.
   */
  @Override
  public ApiClient getAuthRepository() {
    return this.authRepository.get();
  }

  @Override
  public AppPrefs getCacheRepository() {
    return this.cacheRepository.get();
  }

  /**
   * Returns the DataFetcher from dataFetcherProvider, the same provider cacheRepository is built
   * on.
   */
  @Override
  public DataFetcher getDatabaseRepository() {
    return this.dataFetcherProvider.get();
  }

  @Override
  public ApiDependencies getSyncRepository() {
    return this.apiDependenciesProvider.get();
  }

  @Override
  public ApiClient getSessionRepository() {
    return this.sessionRepository.get();
  }

  @Override
  public ApiClient getUserRepository() {
    return this.userRepository.get();
  }

  @Override
  public MessagingClient getMessagingClient() {
    return this.messagingClientProvider.get();
  }

  /**
   * Builds a new builder on every call from the three cached config providers, bypassing
   * httpClientProvider, so each call returns a separate HttpClient instance.
   */
  @Override
  public HttpClient createHttpClient() {
    Context context = parent.getContext();
    ProvisionChecks.requireProvided(context);
    HttpClient.Builder builder = ClientBuilderFactory.newBuilder(context, this.cacheProvider.get(), this.clientProvider.get(), this.cryptoProvider.get());
    // The protocol list holds only HTTP/1.1, which limits this client to that protocol whatever
    // the builder would otherwise allow.
    builder.setProtocols(ListUtils.listOf(HttpProtocol.HTTP_1_1));
    return new HttpClient(builder);
  }

  @Override
  public void noOp() {
  }

  @Override
  public void noOpAgain() {
  }

  @Override
  public String getWebUrl() {
    AppPreferences appPreferences = parent.getAppPreferences();
    ProvisionChecks.requireProvided(appPreferences);
    // The test flag from app preferences picks between the test and production web addresses, read
    // fresh on each call.
    return appPreferences.isTestEnvironment() ? "https://test.client.example" : "https://client.example";
  }

  @Override
  public String getApiUrl() {
    AppPreferences appPreferences = parent.getAppPreferences();
    ProvisionChecks.requireProvided(appPreferences);
    boolean testEnvironment = appPreferences.isTestEnvironment();
    // Same choice as getWebUrl, but between the test and production API hosts.
    return testEnvironment ? "https://apitest.client.example" : "https://api.client.example";
  }

  @Override
  public void checkSettings() {
    // Fetches the preferences from the parent only to pass them to requireProvided; the value
    // itself is discarded.
    ProvisionChecks.requireProvided(parent.getAppPreferences());
  }

  @Override
  public void checkSettingsAgain() {
    ProvisionChecks.requireProvided(parent.getAppPreferences());
  }

  /**
   * Reads the context from the parent on each get instead of storing it, and checks it with
   * requireProvided before returning it.
   */
  public static final class ContextProvider implements ObjectProvider {
    public final CoreComponent parent;

    public ContextProvider(CoreComponent coreComponent) {
      this.parent = coreComponent;
    }

    @Override
    public Object get() {
      Context context = this.parent.getContext();
      ProvisionChecks.requireProvided(context);
      return context;
    }
  }

  /**
   * Fetches Gson from the parent on each get, passing it through requireProvided before returning
   * it.
   */
  public static final class GsonProvider implements ObjectProvider {
    public final CoreComponent parent;

    public GsonProvider(CoreComponent coreComponent) {
      this.parent = coreComponent;
    }

    @Override
    public Object get() {
      Gson gson = this.parent.getGson();
      ProvisionChecks.requireProvided(gson);
      return gson;
    }
  }

  /**
   * Supplies the parent's coroutine scope for cacheRepository, looked up again on each get.
   */
  public static final class ScopeProvider implements ObjectProvider {
    public final CoreComponent parent;

    public ScopeProvider(CoreComponent coreComponent) {
      this.parent = coreComponent;
    }

    @Override
    public Object get() {
      e0_2 scope = this.parent.getScope();
      ProvisionChecks.requireProvided(scope);
      return scope;
    }
  }

  /**
   * Shared input for the database, auth interceptor, token authenticator, data fetcher and cache
   * repository providers; it re-reads the preferences from the parent on each get.
   */
  public static final class SettingsProvider implements ObjectProvider {
    public final CoreComponent parent;

    public SettingsProvider(CoreComponent coreComponent) {
      this.parent = coreComponent;
    }

    @Override
    public Object get() {
      AppPreferences appPreferences = parent.getAppPreferences();
      ProvisionChecks.requireProvided(appPreferences);
      return appPreferences;
    }
  }
}
