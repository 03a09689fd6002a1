/*
 * Turns a JSON media block into a Media that holds its type string and a parsed payload. Gson
 * calls MediaDataJsonDeserializer through @JsonAdapter. deserialize reads "media_type" (or "type")
 * as a string. parseMediaData then maps that name to a TypeToken and parses the sibling key of the
 * same name into ImageData, AnimationData, NetworkVideoData or AudioMediaData. Both steps use the
 * shared Gson from AtomicLibInit, so if that Gson is null, both the type and the payload stay
 * null.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(Media.MediaDataJsonDeserializer::class)
open class Media(
    @SerializedName("media_type")
    @Expose
    private var mediaType: String? = null,
    private val data: Any?
) : Serializable {

    companion object {}

    fun getData(): Any? = data

    fun getMediaType() = mediaType

    class MediaDataJsonDeserializer: JsonDeserializer<Media> {

        //Type tokens for each supported media type
        class ImageTypeToken : TypeToken<ImageData>()
        class AudioTypeToken : TypeToken<AudioMediaData>()
        class LottieTypeToken : TypeToken<AnimationData>()
        class VideoTypeToken : TypeToken<NetworkVideoData>()

        //Look for corresponding type of object to give when the media type arrives in JsonObject
        private fun parseMediaData(jsonObject: JsonObject?, type: String?): Any? {
            /**
             * Matching ignores case, but the payload is read from the key exactly as sent, so
             * "Image" selects ImageData and reads the "Image" key.
             */
            val typeToken = when (type?.lowercase()) {
                "image" -> ImageTypeToken()
                "lottie" -> LottieTypeToken()
                "video" -> VideoTypeToken()
                "audio" -> AudioTypeToken()
                else -> return null
            }.type
            return AtomicLibInit.getGson()?.fromJson(jsonObject?.get(type), typeToken)
        }

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Media {
            val jsonObject = json?.asJsonObject
            val type = AtomicLibInit.getGson()?.fromJson(
                jsonObject?.get("media_type") ?: jsonObject?.get("type"),
                String::class.java)
            // Unknown or missing types still yield a Media, with null data.
            return Media(type, parseMediaData(jsonObject, type))
        }
    }
}
