/*
 * Builds a client from the base builder with nothing added, using the same steps as
 * DefaultHttpClientFactory.
 */
package app.di4;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class PlainHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient.Builder> builderProvider;

  public PlainHttpClientFactory(Provider<OkHttpClient.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return builderProvider.get().build();
  }
}
