/*
 * Returns a new Retrofit builder on each get(), preset with the base URL and a Gson converter. The
 * client factories then add their OkHttpClient and build. Retrofit rejects a base URL it cannot
 * parse or whose path does not end in a slash.
 */
package app.di4;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit builder the network component's clients share: the base URL and Gson.
 */
public final class Invocation implements Factory<Retrofit.Builder> {
  private final Provider<String> baseUrlProvider;
  private final Provider<Gson> gsonProvider;

  public Invocation(Provider<String> baseUrlProvider, Provider<Gson> gsonProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return new Retrofit.Builder()
        .baseUrl(baseUrlProvider.get())
        .addConverterFactory(GsonConverterFactory.create(gsonProvider.get()));
  }
}
