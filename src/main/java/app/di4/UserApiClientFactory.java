/*
 * A builder from builderProvider takes the client from clientProvider, then build() fails if that
 * builder has no base URL. These are the same steps as the other Retrofit factories.
 */
package app.di4;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class UserApiClientFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Retrofit.Builder> builderProvider;

  public UserApiClientFactory(Provider<OkHttpClient> clientProvider, Provider<Retrofit.Builder> builderProvider) {
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return builderProvider.get().client(clientProvider.get()).build();
  }
}
