/*
 * Holds the configuration for an audio recorder widget: its image, texts for before and after
 * recording, timer and record labels, mic, play, pause and delete icons, an animation URL, audio
 * data, a toast with its tracking JSON, and impression tracking. Gson fills it by the capitalized
 * keys, and Parcelize lets it travel between Android components.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * The TypeParceler sends the JsonElement tracking field through JsonElementParceler so it can be
 * written to a Parcel.
 */
@Parcelize
@TypeParceler<JsonElement?, JsonElementParceler>()
/**
 * Every property defaults to null, so any key may be missing. Only localAudioFile is a var, so it
 * can be set after parsing; it is still parceled and counted in equals and copy.
 */
data class HpWidgetRecorderData(

    @SerializedName("Image")
    val image: ImageData? = null,
    @SerializedName("PreRecordText")
    val preRecordText: HPTextData? = null,
    @SerializedName("PostRecordText")
    val postRecordText: HPTextData? = null,
    @SerializedName("TimerText")
    val timerText: HPTextData? = null,
    @SerializedName("RecordText")
    val recordText: HPTextData? = null,
    @SerializedName("MicIcon")
    val micIcon: IconData? = null,
    @SerializedName("LottieUrl")
    val lottieUrl: String? = null,
    @SerializedName("PlayIcon")
    val playIcon: IconData? = null,
    @SerializedName("PauseIcon")
    val pauseIcon: IconData? = null,
    @SerializedName("DeleteIcon")
    val deleteIcon: IconData? = null,
    @SerializedName("AudioData")
    val audioData: RecorderAudioData? = null,
    @SerializedName("RecorderToast")
    val recorderToast: HPToastPOJO? = null,
    @SerializedName("RecorderToastTrackingParams")
    val recorderToastTrackingParams: JsonElement? = null,
    @SerializedName("LocalAudioFile")
    var localAudioFile: String? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null

) : Parcelable
