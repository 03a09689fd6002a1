package api

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The payment kit's Gson: it reads only the fields marked @Expose (a response model such as
 * ZWalletWrapper keeps an unmarked field under a name that a marked one reads), and writes JSON with
 * the non-executable prefix.
 */
internal object GsonProvider {

    val gson: Gson = GsonBuilder()
        .generateNonExecutableJson()
        .excludeFieldsWithoutExposeAnnotation()
        .create()
}
