/*
 * Stores downloaded streams as files under a dedicated folder in the app context's cache
 * directory, naming each file after its source URL. writeToCache gets the folder from getCacheDir,
 * which creates it again if needed. It then copies the whole stream into a file whose name comes
 * from cacheFileName with the temporary marker set.
 */
package app.network;

import cache.AppCacheProvider;
import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helps track files Lottie downloads from urls.
 */
public final class NetworkFileCache {
  public final LottieNetworkCacheProvider provider;

  public NetworkFileCache(AppCacheProvider provider) {
    this.provider = provider;
  }

  public final File getCacheDir() {
    AppCacheProvider callback = (AppCacheProvider) provider;
    File cacheDir = new File(callback.context.getCacheDir(), "lottie_network_cache");
    // A plain file sitting at the folder's path is deleted so a directory can be created in its
    // place.
    if (cacheDir.isFile()) {
      //noinspection ResultOfMethodCallIgnored
      cacheDir.delete();
    }
    if (!cacheDir.exists()) {
      //noinspection ResultOfMethodCallIgnored
      cacheDir.mkdirs();
    }
    return cacheDir;
  }

  public final File writeToCache(String url, InputStream is, FileExtension extension) throws IOException {
    String filename = cacheFileName(url, extension, true);
    File file = new File(getCacheDir(), filename);
    // Both streams are closed in finally blocks, so the input is closed even when opening the
    // output or copying fails.
    try {
      OutputStream output = new FileOutputStream(file);
      try {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = is.read(buffer)) != -1) {
          output.write(buffer, 0, read);
        }
        output.flush();
      } finally {
        output.close();
      }
    } finally {
      is.close();
    }
    return file;
  }

  public static String cacheFileName(
      String url,
      FileExtension extension,
      boolean isTemp
  ) {
    String ext = extension.toString();
    if (isTemp) {
      ext = ".temp" + ext;
    }

    String filename = url.replaceAll("\\W+", "");

    int MAX_FILE_NAME_LENGTH = 242;
    // If ext is 10 characters long, the stripped URL may keep at most 232 characters. A longer
    // name is replaced by its 32-character MD5 hex digest, or cut to the limit if MD5 is
    // unavailable.
    int MAX_FILENAME_SIZE = MAX_FILE_NAME_LENGTH - ext.length();
    if (filename.length() > MAX_FILENAME_SIZE) {
      try {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] hash = digest.digest(filename.getBytes());
        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < hash.length; i++) {
          hexString.append(String.format("%02x", hash[i]));
        }
        filename = hexString.toString();
      } catch (NoSuchAlgorithmException e) {
        filename = filename.substring(0, MAX_FILENAME_SIZE);
      }
    }

    return "lottie_cache_" + filename + ext;
  }

}
