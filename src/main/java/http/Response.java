package http;

import javax.annotation.Nullable;

import oc.d0_2;
import oc.e0_2;
import oc.f0_2;

/**
 * Wraps a raw response with a typed body and an error body; either may be null.
 */
public final class Response<T> {

    public final d0_2 rawResponse;

    @Nullable
    public final T body;

    @Nullable
    public final e0_2 errorBody;

    /**
     * The body cast is unchecked, so a wrong type fails only where the body is read as T.
     */
    public Response(d0_2 rawResponse, @Nullable Object body, @Nullable f0_2 errorBody) {
        this.rawResponse = rawResponse;
        this.body = (T) body;
        this.errorBody = errorBody;
    }

    public final boolean isSuccessful() {
        return rawResponse.e();
    }

    @Override
    public final String toString() {
        return rawResponse.toString();
    }
}
