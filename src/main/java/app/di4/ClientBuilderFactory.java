package app.di4;

import app.network2.AppInfoInterceptor;
import app.network2.LanguageInterceptor;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import okhttp3.tls.HandshakeCertificates;

/**
 * The base builder every client of the network component starts from: app version, platform and
 * language headers on each request, and TLS that trusts the roots of TrustedCertificates.
 */
public final class ClientBuilderFactory implements Factory<OkHttpClient.Builder> {

  @Override
  public OkHttpClient.Builder get() {
    return newBuilder();
  }

  public static OkHttpClient.Builder newBuilder() {
    HandshakeCertificates certificates = TrustedCertificates.InstanceHolder.instance.get();
    return new OkHttpClient.Builder()
        .sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager())
        .addInterceptor(new AppInfoInterceptor())
        .addInterceptor(LanguageInterceptor.INSTANCE);
  }
}
