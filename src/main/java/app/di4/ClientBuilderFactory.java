package app.di4;

import app.network2.AppInfoInterceptor;
import app.network2.LanguageInterceptor;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

/**
 * The base builder every client of the network component starts from: app version, platform and
 * language headers on each request.
 */
public final class ClientBuilderFactory implements Factory<OkHttpClient.Builder> {

  @Override
  public OkHttpClient.Builder get() {
    return newBuilder();
  }

  public static OkHttpClient.Builder newBuilder() {
    return new OkHttpClient.Builder()
        .addInterceptor(new AppInfoInterceptor())
        .addInterceptor(LanguageInterceptor.INSTANCE);
  }
}
