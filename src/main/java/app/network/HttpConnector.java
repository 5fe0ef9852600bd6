/*
 * Opens a GET connection to a URL string and wraps it for Firebase performance monitoring. It then
 * connects and returns the connection inside an HttpResponseReader, which reads errors and
 * disconnects.
 */
package app.network;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpConnector {

  public static HttpResponseReader open(String urlString) throws IOException {
    URL url = new URL(urlString);
    var connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
    connection.setRequestMethod("GET");
    connection.connect();
    return new HttpResponseReader(connection);
  }
}
