/*
 * Splits Retrofit's callback into the abstract hooks onResponseImpl and onFailureImpl. onResponse
 * hands an unauthorized reply, received while logged out and before the communicator is ready, to
 * NetworkHeaders and calls neither hook. A successful reply with a body goes to onResponseImpl.
 * Any other reply is turned into a Throwable by handleFailure, 2.5 seconds later on the main
 * thread for server errors. Failures normally reach onFailureImpl wrapped with the request URL by
 * onFailure; VPN-blocked failures skip that wrapping.
 */
package com.zomato.commons.network.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.zomato.commons.common.AppInstance;
import com.zomato.commons.network.NetworkConfigHolder;
import com.zomato.commons.network.NetworkHeaders;
import com.zomato.commons.network.utils.NetworkUtils;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Request;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class APICallback<T> implements Callback<T> {

  private static String bodyToString(final Request request) {
    try {
      final Request copy = request.newBuilder().build();
      final Buffer buffer = new Buffer();
      copy.body().writeTo(buffer);
      return buffer.readUtf8();
    } catch (final IOException e) {
      return "";
    }
  }

  /**
   * Builds the label for wrapped failure messages from the request URL: a 150-character URL is cut
   * to its first 99 characters, while one of exactly 100 is kept whole.
   */
  private String getCallName(Call<T> call) {
    String callName = call.request().url().toString();
    if (callName.length() > 100) {
      callName = callName.substring(0, 99);
    }
    return callName;
  }

  private void handleFailure(Call<T> call, Response<T> response) {
    // If there was an error due to VPN connection, handle gracefully
    boolean isFailDueToVpn =
        NetworkHeaders.isVpnCheckEnabled() && isErrorDueToVpnConnection(response);
    // The VPN exception goes straight to onFailureImpl, so it carries no call name; the other path
    // passes through onFailure and yields e.g. "Call:<url>, Error:API Failure with code 404".
    if (isFailDueToVpn) {
      Throwable vpnError =
          new NetworkCallFailOnVPNException(
              "API Failure with code " + response.code(),
              new NetworkCallFailOnVPNException("", null));
      onFailureImpl(call, vpnError);
    } else {
      Throwable toThrow = new Throwable("API Failure with code " + response.code());
      onFailure(call, toThrow);
    }
  }

  /**
   * Any Throwable from the check is logged and the reply counts as not VPN-blocked.
   */
  private boolean isErrorDueToVpnConnection(Response<T> response) {
    boolean isFailDueToVpn = false;
    try {
      isFailDueToVpn =
          NetworkUtils.isVpnBlocked(
              response.raw().request().headers(), response.headers(), response.code());
    } catch (Throwable e) {
      NetworkHeaders.logError(e);
    }
    return isFailDueToVpn;
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    // Wraps the error with the name of the call.
    Throwable throwable = new Throwable("Call:" + getCallName(call) + ", Error:" + t.getMessage(), t);
    throwable.setStackTrace(t.getStackTrace());
    onFailureImpl(call, throwable);
  }

  public abstract void onFailureImpl(Call<T> call, Throwable t);

  @Override
  public void onResponse(final Call<T> call, final Response<T> response) {
    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED
        && !AppInstance.getInstance().isLoggedIn()
        && !NetworkConfigHolder.isCommunicatorReady()) {
      NetworkHeaders.handleUnauthorized();
      return;
    }

    // A successful reply with a null body skips onResponseImpl and falls through to the failure
    // branches below.
    if (response.isSuccessful() && response.body() != null) {
      onResponseImpl(call, response);
    }
    else if (NetworkUtils.isServerError(response)) {
      // Server errors are reported 2500 ms later on the main looper's thread; other failures run
      // on the thread that called onResponse.
      final Handler mainHandler =
          new Handler(Looper.getMainLooper()); // To be executed on main thread
      mainHandler.postDelayed(
          new Runnable() {
            @Override
            public void run() {
              handleFailure(call, response);
            }
          },
          2500);
    }
    else {
      handleFailure(call, response);
    }
  }

  public abstract void onResponseImpl(Call<T> call, Response<T> response);
}
