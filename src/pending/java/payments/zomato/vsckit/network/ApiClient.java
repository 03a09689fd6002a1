package payments.zomato.vsckit.network;

import cipher.KeyStream;

import http.Credentials;
import http.HttpClient;

import com.zomato.android.zcommons.utils.GsonProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import text.StringUtils;

/**
 * Singleton that builds a single Retrofit instance on first request and then hands back that
 * cached instance.
 */
public final class ApiClient {

    /**
     * Volatile so the double-checked locking in createRetrofit publishes a fully built Retrofit to
     * other threads.
     */
    private static volatile Retrofit retrofit;
    /**
     * keyLong, keyInt and keyChar are XORed into every character decrypt produces, so initKeys
     * must set them first.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    public static final ApiClient instance;

    /**
     * A single builder shared by every createRetrofit call, so interceptors and credentials added
     * in one call stay on it.
     */
    private static final HttpClient.Builder clientBuilder = new HttpClient.Builder();

    static {
        // Keys are set before the instance exists, so decrypt never sees unset key fields.
        initKeys();
        instance = new ApiClient();
    }

    private ApiClient() {
    }

    /* Decodes an obfuscated string constant. */
    private static String decrypt(String key, int keyShift, String seed, char seedMask, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] state = seedChars.clone();
        char[] keyState = keyChars.clone();
        state[0] = (char) (seedMask ^ state[0]);
        keyState[2] += (char) keyShift;
        int length = dataChars.length;
        char[] result = new char[length];
        // Each step advances the keystream state with index i, then XORs the data char with
        // state[(i + 3) % 4]: i = 0 uses state[3], i = 1 uses state[0].
        for (int i = 0; i < length; i++) {
            KeyStream.next(state, keyState, i);
            result[i] = (char) (dataChars[i] ^ state[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(result);
    }

    static void initKeys() {
        keyLong = 0L;
        keyInt = 0;
        keyChar = '\u3f43';
    }

    /**
     * Returns an instance of Retrofit. This should be the one and only instance
     * in the application scope.
     */
    public final Retrofit createRetrofit(String str) {
        HttpClient.Builder builder = clientBuilder;
        HeaderInterceptor instance = HeaderInterceptor.instance;
        builder.addInterceptor(instance);
        // Credentials are added only for a non-empty str.
        if (!StringUtils.isEmpty(str)) {
            builder.credentials(new Credentials.Builder()
                    .add(decrypt("", 0, "", '\uf9bf', "").intern(), str).build());
        }
        // Only the first call builds the client; once retrofit is set, later calls return it
        // unchanged, so their str never reaches it.
        if (retrofit == null) {
            synchronized (this) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
                            .baseUrl(decrypt("", 0, "", '\0', "").intern())
                            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                            .client(builder.build())
                            .build();
                }
            }
        }
        return retrofit;
    }
}
