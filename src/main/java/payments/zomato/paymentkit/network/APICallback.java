/*
 * Base Retrofit callback that forwards results to the onResponseImpl and onFailureImpl hooks that
 * subclasses supply, and also records failed calls for tracking.
 */
package payments.zomato.paymentkit.network;

import payments.zomato.paymentkit.tracking.TrackingHelperKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class APICallback<T> implements Callback<T> {
    public abstract void onResponseImpl(final Call<T> call, final Response<T> response);

    public abstract void onFailureImpl(final Call<T> call, final Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResponseImpl(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The subclass handler runs first. The SDKAPICallFailure event then carries the encoded
        // URL path and the error message, and is skipped when the call, request or URL is null.
        onFailureImpl(call, t);
        if (call != null && call.request() != null && call.request().url() != null)
            TrackingHelperKt.track(
                    "SDKAPICallFailure",
                    call.request().url().encodedPath(),
                    t.getMessage()
            );
    }
}
