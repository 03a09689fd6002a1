/*
 * Wraps the config response under the JSON key "response" and parcels it as a presence int
 * followed by the response's own fields. createFromParcel reads the int first and calls
 * ConfigResponse.CREATOR only when it is nonzero, so a null response costs a single 0 in the
 * parcel.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfigPOJO(
    @SerializedName("response")
    val response: ConfigResponse?
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(response!=null){
            dest?.writeInt(1)
            response?.writeToParcel(dest,0)
        }else{
            dest?.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ConfigPOJO(response=$response)"
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigPOJO?> = object : Parcelable.Creator<ConfigPOJO?> {
            override fun newArray(size: Int): Array<ConfigPOJO?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): ConfigPOJO? {
                return ConfigPOJO(if (`in`.readInt()!=0) ConfigResponse.CREATOR.createFromParcel(`in`) else null)
            }
        }
    }
}
