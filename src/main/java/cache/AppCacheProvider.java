package cache;

import android.content.Context;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;

/**
 * Lottie's network cache location for an app context: lottie_network_cache under the context's
 * cache directory (the provider Lottie makes when it is given no other).
 */
public final class AppCacheProvider implements LottieNetworkCacheProvider {
    public final Context context;

    public AppCacheProvider(Context context) {
        this.context = context;
    }

    @Override
    public File getCacheDir() {
        return new File(context.getCacheDir(), "lottie_network_cache");
    }
}
