/*
 * Builds a client from the base builder plus two pieces. The first is an authenticator that OkHttp
 * consults only after a 401 response. The second is an application interceptor that runs on every
 * request. OkHttp runs application interceptors in the order they were added, so with
 * ClientBuilderFactory's builder this one runs after the app-info and language interceptors. That
 * builder is new per call, so nothing here reaches other clients.
 */
package app.di4;

import app.network2.AuthInterceptor;
import app.network2.TokenAuthenticator;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * The bearer token on every request, and one refresh and retry when the server answers 401.
 */
public final class AuthenticatedHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> builderProvider;
  private final Provider<TokenAuthenticator> authenticatorProvider;
  private final Provider<AuthInterceptor> interceptorProvider;

  public AuthenticatedHttpClientFactory(Provider<OkHttpClient.Builder> builderProvider,
      Provider<TokenAuthenticator> authenticatorProvider, Provider<AuthInterceptor> interceptorProvider) {
    this.builderProvider = builderProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return builderProvider.get()
        .authenticator(authenticatorProvider.get())
        .addInterceptor(interceptorProvider.get())
        .build();
  }
}
