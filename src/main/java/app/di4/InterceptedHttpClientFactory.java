/*
 * Appends the auth interceptor after any the builder already has, so it runs after them. No
 * authenticator is set, so OkHttp's default applies, and a 401 response reaches the caller
 * unchanged.
 */
package app.di4;

import app.network2.AuthInterceptor;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * The bearer token on every request, without a refresh on 401.
 */
public final class InterceptedHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> builderProvider;
  private final Provider<AuthInterceptor> interceptorProvider;

  public InterceptedHttpClientFactory(Provider<OkHttpClient.Builder> builderProvider,
      Provider<AuthInterceptor> interceptorProvider) {
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return builderProvider.get().addInterceptor(interceptorProvider.get()).build();
  }
}
