/*
 * Holds an opened HttpURLConnection. getErrorText checks the status code and, for a non-2xx
 * response, builds a message from the URL, the code and each line of the error stream. close
 * disconnects the connection.
 */
package app.network;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * Wraps an HTTP connection and reads the error body of a failed response.
 */
public final class HttpResponseReader implements Closeable {
  public final HttpURLConnection connection;

  public HttpResponseReader(HttpURLConnection connection) {
    this.connection = connection;
  }

  /**
   * Returns null when the status is 2xx. If an IOException occurs while the message is being
   * built, the warning is logged and the exception's message is returned instead.
   */
  public final String getErrorText() {
    if (!isSuccess()) {
      BufferedReader reader = null;
      StringBuilder error = new StringBuilder();
      try {
        error.append("Unable to fetch ").append(connection.getURL()).append(". Failed with ")
                .append(connection.getResponseCode()).append("\n");
        reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));

        String line;
        while ((line = reader.readLine()) != null) {
          error.append(line).append('\n');
        }
        return error.toString();
      } catch (IOException e) {
        Logger.warning("get error failed ", e);
        return e.getMessage();
      } finally {
        try {
          if (reader != null) {
            reader.close();
          }
        } catch (Exception ignored) {
        }
      }
    }
    return null;
  }

  private boolean isSuccess() {
    try {
      // Integer division keeps only the hundreds digit, so 204 gives 2 (success) and 404 gives 4.
      // A failure to read the code counts as not successful.
      return connection.getResponseCode() / 100 == 2;
    } catch (IOException e) {
      return false;
    }
  }

  @Override
  public final void close() {
    connection.disconnect();
  }
}
