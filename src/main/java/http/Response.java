/*
 * Wraps an OkHttp response together with an optional converted body and an optional error body;
 * success and the string form both come straight from the raw response.
 */
package http;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

public final class Response<T> {

    public final okhttp3.Response rawResponse;

    @Nullable
    public final T body;

    @Nullable
    public final ResponseBody errorBody;

    public Response(okhttp3.Response rawResponse, @Nullable Object body, @Nullable ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = (T) body;
        this.errorBody = errorBody;
    }

    public final boolean isSuccessful() {
        // OkHttp treats status codes 200 through 299 as successful.
        return rawResponse.isSuccessful();
    }

    @Override
    public final String toString() {
        return rawResponse.toString();
    }
}
