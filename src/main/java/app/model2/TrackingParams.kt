package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The tracking values that the server sends with an action. The app reads none of them: it keeps
 * the JSON object whole and hands it back, so Gson reads and writes it as that object.
 */
@JsonAdapter(TrackingParams.Adapter::class)
class TrackingParams(val values: JsonObject = JsonObject()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(values.toString())
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = values.toString()

    class Adapter : TypeAdapter<TrackingParams>() {
        override fun write(out: JsonWriter, value: TrackingParams?) {
            if (value == null) out.nullValue() else Streams.write(value.values, out)
        }

        override fun read(reader: JsonReader): TrackingParams? {
            val element = JsonParser.parseReader(reader)
            return if (element.isJsonObject) TrackingParams(element.asJsonObject) else null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingParams> = object : Parcelable.Creator<TrackingParams> {
            override fun createFromParcel(parcel: Parcel): TrackingParams =
                TrackingParams(JsonParser.parseString(parcel.readString() ?: "{}").asJsonObject)

            override fun newArray(size: Int): Array<TrackingParams?> = arrayOfNulls(size)
        }
    }
}
