/*
 * Holds one Gson instance, built once at class load and shared by all callers.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonProvider {

    private static final Gson gson = new GsonBuilder().c().d().b();

    public static final Gson getGson() {
        return gson;
    }
}
