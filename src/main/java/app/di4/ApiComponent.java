package app.di4;

import android.content.Context;

import retrofit2.Retrofit;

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
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import kotlinx.coroutines.CoroutineScope;

import java.util.Collections;

import messaging.MessagingClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.DoubleCheck;

import security.SecurityConfig;

import app.preferences.AppPreferences;

/**
 * Wires the API-layer objects on top of a CoreComponent. Context, Gson, the coroutine scope and
 * preferences come from the parent; everything else is built here.
 */
public final class ApiComponent implements AppComponent {

  public final CoreComponent parent;

  /**
   * These two fields are set by initializers, which run before the constructor body, so the
   * constructor can already pass them to later providers.
   */
  public Provider<ClientOptions> clientProvider = DoubleCheck.provider(ClientOptionsModule.InstanceHolder.INSTANCE);
  public Provider<CacheConfig> cacheProvider = DoubleCheck.provider(CacheConfigModule.InstanceHolder.INSTANCE);
  public GsonProvider gsonProvider;
  public SettingsProvider settingsProvider;
  public Provider<String> databaseProvider;
  public Provider<AuthInterceptor> authInterceptorProvider;
  public ContextProvider contextProvider;
  public Invocation invocation;
  public Provider<Retrofit> userRepository;
  public ClientBuilderFactory requestFactory;
  public Provider<SecurityConfig> cryptoProvider;
  public Provider<OkHttpClient> httpClientProvider;
  public Provider<OkHttpClient> authenticatedHttpClientProvider;
  public Provider<TokenAuthenticator> tokenAuthenticatorProvider;
  public Provider<OkHttpClient> interceptedHttpClientProvider;
  public Provider<Retrofit> authRepository;
  public Provider<Retrofit> sessionRepository;
  public Provider<Retrofit> preferences;
  public Provider<MessagingClient> messagingClientProvider;
  public Provider<ApiDependencies> apiDependenciesProvider;
  public Provider<PushApi> pushApiProvider;
  public Provider<DataFetcher> dataFetcherProvider;
  public Provider<AppPrefs> cacheRepository;

  /**
   * Order matters here. Each provider gets the fields it depends on as they stand at that moment,
   * so a field used before its assignment below would be passed as null.
   */
  public ApiComponent(CoreComponent coreComponent) {
    this.parent = coreComponent;
    this.contextProvider = new ContextProvider(coreComponent);
    this.cryptoProvider = DoubleCheck.provider(SecurityConfigModule.InstanceHolder.INSTANCE);
    this.requestFactory = new ClientBuilderFactory();
    // Three HttpClient providers share requestFactory. This one adds nothing, the authenticated
    // one adds the token authenticator and the interceptor, and the intercepted one adds only the
    // interceptor.
    this.httpClientProvider = DoubleCheck.provider(new DefaultHttpClientFactory(this.requestFactory));
    this.settingsProvider = new SettingsProvider(coreComponent);
    this.databaseProvider = this::getApiUrl;
    this.gsonProvider = new GsonProvider(coreComponent);
    this.invocation = new Invocation(this.databaseProvider, this.gsonProvider);
    // The user client is built on the plain HttpClient, auth on the authenticated one and session
    // on the intercepted one.
    this.userRepository = DoubleCheck.provider(new UserApiClientFactory(this.httpClientProvider, this.invocation));
    this.authInterceptorProvider = DoubleCheck.provider(new ProviderFactory(this.settingsProvider, 23));
    this.tokenAuthenticatorProvider = DoubleCheck.provider(new CompositeProvider(this.settingsProvider, this.authInterceptorProvider, this.cacheProvider, this.databaseProvider, 1));
    this.authenticatedHttpClientProvider = DoubleCheck.provider(new AuthenticatedHttpClientFactory(this.requestFactory, this.tokenAuthenticatorProvider, this.authInterceptorProvider));
    this.authRepository = DoubleCheck.provider(new AuthApiClientFactory(this.authenticatedHttpClientProvider, this.invocation));
    this.interceptedHttpClientProvider = DoubleCheck.provider(new InterceptedHttpClientFactory(this.requestFactory, this.authInterceptorProvider));
    this.sessionRepository = DoubleCheck.provider(new SessionApiClientFactory(this.interceptedHttpClientProvider, this.invocation));
    // This client is built from its own PlainHttpClientFactory rather than from any of the three
    // shared HttpClient providers.
    this.preferences = DoubleCheck.provider(new PreferencesApiClientFactory(new PlainHttpClientFactory(this.requestFactory), this.invocation));
    this.messagingClientProvider = DoubleCheck.provider(new MixedServiceProvider(contextProvider, this.authInterceptorProvider, this.cacheProvider, 1));
    this.apiDependenciesProvider = DoubleCheck.provider(new ServiceProvider(this.gsonProvider, 29));
    this.pushApiProvider = DoubleCheck.provider(new DatabaseProvider(this.authRepository, 24));
    this.dataFetcherProvider = DoubleCheck.provider(new FeatureProvider(this.pushApiProvider, this.gsonProvider, this.settingsProvider, 3));
    this.cacheRepository = DoubleCheck.provider(new CacheRepositoryProvider(this.settingsProvider, new ScopeProvider(coreComponent), this.dataFetcherProvider, this.contextProvider, 3));
  }

  /**
   * The getters only call get() on providers built in the constructor. Whether the same instance
   * comes back each time depends on the ScopedProviders.cached wrapper.
   */
  @Override
  public Retrofit getAuthRepository() {
    return this.authRepository.get();
  }

  @Override
  public AppPrefs getCacheRepository() {
    return this.cacheRepository.get();
  }

  @Override
  public DataFetcher getDatabaseRepository() {
    return this.dataFetcherProvider.get();
  }

  @Override
  public ApiDependencies getSyncRepository() {
    return this.apiDependenciesProvider.get();
  }

  @Override
  public Retrofit getSessionRepository() {
    return this.sessionRepository.get();
  }

  @Override
  public Retrofit getUserRepository() {
    return this.userRepository.get();
  }

  @Override
  public MessagingClient getMessagingClient() {
    return this.messagingClientProvider.get();
  }

  /**
   * Builds a new client on every call, bypassing httpClientProvider, from the same cache, options
   * and security config. It stops at requireProvided before building if the parent has no context.
   */
  @Override
  public OkHttpClient createHttpClient() {
    Context context = parent.getContext();
    Preconditions.checkNotNullFromComponent(context);
    OkHttpClient.Builder builder = ClientBuilderFactory.newBuilder();
    // Restricts this client to HTTP/1.1 only.
    builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
    return builder.build();
  }

  @Override
  public void noOp() {
  }

  @Override
  public void noOpAgain() {
  }

  /**
   * The test-environment flag is read on every call, so a change to it is seen by the next call.
   */
  @Override
  public String getWebUrl() {
    AppPreferences appPreferences = parent.getAppPreferences();
    Preconditions.checkNotNullFromComponent(appPreferences);
    return appPreferences.isUseDebugServer() ? "https://test.client.example" : "https://client.example";
  }

  @Override
  public String getApiUrl() {
    AppPreferences appPreferences = parent.getAppPreferences();
    Preconditions.checkNotNullFromComponent(appPreferences);
    String baseUrl = appPreferences.getBaseUrl();
    if (baseUrl != null) return baseUrl;
    boolean testEnvironment = appPreferences.isUseDebugServer();
    return testEnvironment ? "https://apitest.client.example" : "https://api.client.example";
  }

  /**
   * Has no effect beyond passing the parent's preferences to requireProvided.
   */
  @Override
  public void checkSettings() {
    Preconditions.checkNotNullFromComponent(parent.getAppPreferences());
  }

  @Override
  public void checkSettingsAgain() {
    Preconditions.checkNotNullFromComponent(parent.getAppPreferences());
  }

  /**
   * These adapters read from the parent on every get() and pass the value through requireProvided
   * before returning it. Nothing is stored between calls.
   */
  public static final class ContextProvider implements Provider {
    public final CoreComponent parent;

    public ContextProvider(CoreComponent coreComponent) {
      this.parent = coreComponent;
    }

    @Override
    public Object get() {
      Context context = this.parent.getContext();
      Preconditions.checkNotNullFromComponent(context);
      return context;
    }
  }

  public static final class GsonProvider implements Provider {
    public final CoreComponent parent;

    public GsonProvider(CoreComponent coreComponent) {
      this.parent = coreComponent;
    }

    @Override
    public Object get() {
      Gson gson = this.parent.getGson();
      Preconditions.checkNotNullFromComponent(gson);
      return gson;
    }
  }

  public static final class ScopeProvider implements Provider {
    public final CoreComponent parent;

    public ScopeProvider(CoreComponent coreComponent) {
      this.parent = coreComponent;
    }

    @Override
    public Object get() {
      CoroutineScope scope = this.parent.getScope();
      Preconditions.checkNotNullFromComponent(scope);
      return scope;
    }
  }

  public static final class SettingsProvider implements Provider {
    public final CoreComponent parent;

    public SettingsProvider(CoreComponent coreComponent) {
      this.parent = coreComponent;
    }

    @Override
    public Object get() {
      AppPreferences appPreferences = parent.getAppPreferences();
      Preconditions.checkNotNullFromComponent(appPreferences);
      return appPreferences;
    }
  }
}
