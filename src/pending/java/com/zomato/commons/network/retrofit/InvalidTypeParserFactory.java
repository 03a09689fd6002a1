/*
 * Wraps every adapter Gson would otherwise use so that an exception while reading one value is
 * reported and that value becomes null, instead of aborting the whole parse. Writing passes
 * straight to the delegate; reading calls the delegate and, on any Throwable, sorts it with
 * isIgnorableError. Errors counted as network-side get a single PARSING_NETWORK_EXCEPTION event.
 * The rest get an attempt to capture the raw JSON through reflection, an app-error metric and a
 * detailed PARSING_EXCEPTION event. Every error is then recorded with the communicator from
 * NetworkConfigHolder and the reader is moved past the bad part. The errorSource and requestUrl
 * given at construction tag each of these reports.
 */
package com.zomato.commons.network.retrofit;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;
import com.google.net.cronet.okhttptransport.CronetTimeoutException;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.AppErrorMetric;
import com.library.zomato.jumbo2.tables.CustomEvent;
import com.zomato.commons.helpers.ErrorInfo;
import com.zomato.commons.network.AppContextHolder;
import com.zomato.commons.network.BaseGsonParser;
import com.zomato.commons.network.NetworkConfigHolder;
import com.zomato.commons.network.utils.ErrorSource;
import com.zomato.commons.network.utils.NetworkUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.net.SocketException;
import java.util.Arrays;

import javax.net.ssl.SSLException;

import okhttp3.internal.http2.StreamResetException;

public class InvalidTypeParserFactory implements TypeAdapterFactory {

  /**
   * Its name becomes the exception name on every parsing event this factory logs.
   */
  private final ErrorSource errorSource;
  /**
   * Selects the tag version and the BaseGsonParser details attached to the parsing-error metric.
   */
  private final String requestUrl;

  public InvalidTypeParserFactory(final ErrorSource errorSource, final String requestUrl) {
    this.errorSource = errorSource;
    this.requestUrl = requestUrl;
  }

  // Returns false for network-side failures (timeouts, resets, cancellations), true otherwise.
  private boolean isIgnorableError(Throwable e, String stackTrace) {
    // Parse-type exceptions are matched first, so they count as true whatever their message says;
    // e.g. a JsonSyntaxException mentioning "timeout" still returns true.
    if (e instanceof MalformedJsonException
        || e instanceof EOFException
        || e instanceof JsonSyntaxException
        || e instanceof IllegalStateException
        || e instanceof NumberFormatException
        || e instanceof IllegalArgumentException) {
      return true;
    }
    // The IOException and JsonIOException clauses are separate because Gson's JsonIOException is
    // an unchecked JsonParseException rather than an IOException. So a JsonIOException whose text
    // contains "Connection reset" returns false, while a plain IOException with the same text
    // returns true because only three phrases are checked for it.
    return !(e instanceof SSLException)
        && !(e instanceof InterruptedIOException)
        && !(e instanceof SocketException)
        && !(e instanceof CronetTimeoutException)
        && !(e instanceof StreamResetException)
        && !(e instanceof OutOfMemoryError)
        && (!(e instanceof IOException)
            || (!stackTrace.contains("The request was canceled!")
                && !stackTrace.contains("Brotli stream decoding failed")
                && !stackTrace.contains("Exception in CronetUrlRequest")))
        && (!(e instanceof JsonIOException)
            || (!stackTrace.contains("The request was canceled!")
                && !stackTrace.contains("Brotli stream decoding failed")
                && !stackTrace.contains("Exception in CronetUrlRequest")
                && !stackTrace.contains("CronetTimeoutException")
                && !stackTrace.contains("timeout")
                && !stackTrace.contains("Connection reset")
                && !stackTrace.contains("Software caused connection abort")
                && !stackTrace.contains("stream was reset")));
  }

  @Override
  public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
    // getDelegateAdapter skips this factory, so the wrapper calls the adapter Gson would have
    // chosen without it rather than another copy of itself.
    final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
    return new TypeAdapter<T>() {
      // Consumes the next token and, for arrays and objects, everything up to their matching end.
      // For {"a":[1,"x"]} it opens the object, reads the name "a", recurses into the array for 1
      // and "x", closes the array, then closes the object. It returns without consuming anything
      // when hasNext is false.
      private void skipNested(final JsonReader reader) throws IOException {
        if (!reader.hasNext()) return;

        final JsonToken peek = reader.peek();
        if (peek == JsonToken.STRING) {
          reader.nextString();
        } else if (peek == JsonToken.BEGIN_ARRAY) {
          reader.beginArray();
          while (reader.hasNext()) skipNested(reader);
          reader.endArray();
        } else if (peek == JsonToken.BEGIN_OBJECT) {
          reader.beginObject();
          while (reader.hasNext()) skipNested(reader);
          reader.endObject();
        } else if (peek == JsonToken.END_ARRAY) {
          reader.endArray();
        } else if (peek == JsonToken.END_OBJECT) {
          reader.endObject();
        } else if (peek == JsonToken.NUMBER) {
          // Numbers are read as strings so that any numeric text, including values too large for
          // long or double, is consumed without a conversion that could throw again.
          reader.nextString();
        } else if (peek == JsonToken.BOOLEAN) {
          reader.nextBoolean();
        } else if (peek == JsonToken.NAME) {
          reader.nextName();
          skipNested(reader);
        } else if (peek == JsonToken.NULL) {
          reader.nextNull();
        }
      }

      @Override
      public void write(final JsonWriter out, final T value) throws IOException {
        // Serialization is not guarded; delegate errors propagate unchanged.
        delegate.write(out, value);
      }

      @Override
      public T read(final JsonReader reader) throws IOException {
        try {
          return delegate.read(reader);
        } catch (final Throwable e) {
          try {
            // Log Exception
            String cause = "";
            if (e.getCause() != null) {
              cause = e.getCause().getClass().getCanonicalName();
            }
            // The message, not the full stack trace, is what the phrase checks search; a null
            // message becomes the text "null", so those checks cannot fail on null.
            if (!isIgnorableError(e, String.valueOf(e.getMessage()))) {
              // Network-side failures get only this one event, with param 7 the page name and
              // param 8 the skip-value flag, and no metric or reportError call.
              Jumbo.logEvent(
                  CustomEvent.builder()
                      .setEventName("PARSING_NETWORK_EXCEPTION")
                      .setLocalizedMessage(e.getLocalizedMessage())
                      .setMessage(e.getMessage())
                      .setExceptionName(errorSource.name())
                      .setStackTrace(Log.getStackTraceString(e))
                      .setExceptionClass(e.getClass().getCanonicalName())
                      .setCause(cause)
                      .setParam(7, NetworkConfigHolder.Companion.getCommunicator().getPageName())
                      .setParam(8, String.valueOf(NetworkConfigHolder.Companion.getCommunicator().isSkipValueEnabled()))
                      .build());
            } else {
              String jsonString = "";

              // Anything other than Boolean.TRUE, including null, counts as disabled. jsonString
              // then stays empty and only a "json_logging_disabled" event is sent.
              if (!Boolean.TRUE.equals(NetworkConfigHolder.Companion.getCommunicator().isJsonLoggingEnabled())) {
                Jumbo.logEvent(
                    CustomEvent.builder()
                        .setEventName("PARSING_EXCEPTION_JSON_LOGGING")
                        .setLocalizedMessage(reader.getClass().getName())
                        .setMessage("json_logging_disabled")
                        .build());
              } else {
                try {
                  String JSON_LOGGING = "PARSING_EXCEPTION_JSON_LOGGING";
                  final Class<?> classObj = reader.getClass();
                  if (reader instanceof JsonTreeReader) {
                    Jumbo.logEvent(
                        CustomEvent.builder()
                            .setEventName(JSON_LOGGING)
                            .setLocalizedMessage("JsonTreeReader")
                            .build());
                    // Reads Gson's private "stack" array by reflection. The first slot, when the
                    // array is non-empty, replaces the whole-array text built just before it.
                    final Field bufferField = classObj.getDeclaredField("stack");
                    bufferField.setAccessible(true);
                    jsonString = Arrays.toString((Object[]) bufferField.get(reader));
                    final Object[] objArray = (Object[]) bufferField.get(reader);
                    if (objArray != null && objArray.length > 0) {
                      final Object object = objArray[0];
                      jsonString = String.valueOf(object);
                    }
                  } else {
                    Jumbo.logEvent(
                        CustomEvent.builder()
                            .setEventName(JSON_LOGGING)
                            .setLocalizedMessage("JsonReader")
                            .build());
                    // For a streaming reader the private char buffer is copied whole, so the
                    // captured text is whatever the buffer currently holds and may be only part of
                    // the response.
                    final Field peekedField = classObj.getDeclaredField("buffer");
                    peekedField.setAccessible(true);
                    final char[] jsonChars = (char[]) peekedField.get(reader);
                    jsonString = new String(jsonChars);
                  }
                } catch (final Exception e5) {
                  String JSON_LOG_ERROR = "PARSING_EXCEPTION_JSON_LOGGING";
                  Jumbo.logEvent(
                      CustomEvent.builder()
                          .setEventName(JSON_LOG_ERROR)
                          .setLocalizedMessage(reader.getClass().getName())
                          .setMessage(Log.getStackTraceString(e5))
                          .setExceptionName(e5.getMessage())
                          .setStackTrace(e.getClass().getCanonicalName())
                          .build());
                  NetworkConfigHolder.Companion
                      .getCommunicator()
                      .recordException(e5);
                }
              }

              // Log Event
              AppErrorMetric parsingErrorMetric =
                  new AppErrorMetric.Builder()
                      .setErrorTypeName(
                          AppErrorMetric.ErrorType.PARSING_ERROR.name())
                      .setAppType(NetworkConfigHolder.Companion.getCommunicator().getAppType())
                      .setPageName(NetworkConfigHolder.Companion.getCommunicator().getPageName())
                      .setTagVersion(NetworkConfigHolder.getTagVersion(requestUrl))
                      .setDeviceModel(
                          String.format("%s %s", Build.MANUFACTURER, Build.MODEL))
                      .setOsVersion(String.valueOf(Build.VERSION.SDK_INT))
                      .setNetworkType(NetworkUtils.getDefaultMobileNetworkType())
                      .setCarrierName(NetworkUtils.getDefaultCarrierName())
                      .setCarrierCode(NetworkUtils.getDefaultCarrierCode())
                      .setErrorMessage(e.getMessage())
                      .setParserDetails(
                          BaseGsonParser.getParser(requestUrl)
                              .withResult(
                                  (new ErrorInfo(
                                      Log.getStackTraceString(e),
                                      "",
                                      0))))
                      .setNetworkConnected(NetworkUtils.isNetworkConnected(AppContextHolder.Companion.getContext()))
                      .setErrorType(
                          AppErrorMetric.ErrorType.PARSING_ERROR)
                      .build();
              Jumbo.logAppError(parsingErrorMetric, null);

              // Custom Event
              String logEventName = "PARSING_EXCEPTION";
              // Param 8 is the captured JSON text and param 9 its length as text, e.g. a
              // 40-character capture gives "40". An empty capture gives "0".
              Jumbo.logEvent(
                  CustomEvent.builder()
                      .setEventName(logEventName)
                      .setLocalizedMessage(e.getLocalizedMessage())
                      .setMessage(e.getMessage())
                      .setExceptionName(errorSource.name())
                      .setStackTrace(Log.getStackTraceString(e))
                      .setExceptionClass(e.getClass().getCanonicalName())
                      .setCause(cause)
                      .setParam(7, NetworkConfigHolder.Companion.getCommunicator().getPageName())
                      .setParam(8, jsonString)
                      .setParam(9, jsonString != null ? String.valueOf(jsonString.length()) : "null")
                      .setParam(10, String.valueOf(NetworkConfigHolder.Companion.getCommunicator().isSkipValueEnabled()))
                      .build());
              NetworkConfigHolder.Companion
                  .getCommunicator()
                  .reportError(e);
            }
          } catch (final Exception e2) {
            NetworkConfigHolder.Companion.getCommunicator().recordException(e2);
          }

          // Skip invalid parts
          NetworkConfigHolder.Companion.getCommunicator().recordException(e);
          // The communicator's flag chooses between Gson's built-in skipValue and skipNested.
          // Either way the reader is advanced past the next value so the enclosing adapter can
          // keep reading.
          if (NetworkConfigHolder.Companion.getCommunicator().isSkipValueEnabled()) {
            reader.skipValue();
          } else {
            skipNested(reader);
          }

          // The enclosing object or collection adapter receives null in place of the value that
          // failed to parse.
          return null;
        }
      }
    };
  }
}
