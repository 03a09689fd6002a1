package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import com.google.gson.JsonElement as g_2
import com.google.gson.annotations.SerializedName as c_2

@Parcelize
data class Banner(
    @c_2("Image")
     val imageURL: String?,
    @c_2("ActionType")
    val actionType: String?,
    @c_2("ActionData")
     val actionData: @RawValue g_2?,
    @c_2("TrackingParams")
    val actionTrackingParams: @RawValue g_2?,
    @c_2("CommercialName")
     val commercialName: String?,
    @c_2("Id")
     val bannerId: Int?
): Parcelable
