/*
 * Holds the display settings for one widget and moves them through a Parcel or into a fresh copy.
 * writeToParcel and createFromParcel share one field order, and each nullable non-string field
 * travels as an int presence flag followed by its value only when present, so the two methods must
 * change together. asConfig builds a new instance from copied strings and label, then calls
 * copyFrom on it with this instance. getKey and getType return the type string and int, which
 * default to the string literal and TYPE (110).
 */
package dornevia

import android.os.Parcel
import android.os.Parcelable
import app.model2.Label
import app.text.copyString
import app.widgets.BaseConfig

data class DorneViaConfig(

    val bgImageURL: String? = null,

    val mediaURL: String? = null,

    val title: String? = null,

    val subTitle: String? = null,

    val state: Label? = null,

    val titleBgColor: String? = null,

    val leftLineVisibility: Boolean? = null,

    val rightLineVisibility: Boolean? = null,

    val leftLineColorInt: Int? = null,

    val rightLineColorInt: Int? = null,

    private val type: String = "hp_reward_widget_v2",

    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    companion object CREATOR : Parcelable.Creator<DorneViaConfig> {
        const val TYPE: Int = 110

        /**
         * Reads fields in exactly the order writeToParcel writes them; reading one field too many
         * or too few shifts every later read onto the wrong bytes.
         */
        override fun createFromParcel(source: Parcel): DorneViaConfig = DorneViaConfig(

            bgImageURL = source.readString(),
            mediaURL = source.readString(),
            title = source.readString(),
            subTitle = source.readString(),

            state = when (source.readInt() == 0) {
                // A zero flag means no label was written, so nothing more is read for this field;
                // any other flag value reads a Label from the bytes that follow.
                true -> null
                else -> Label.CREATOR.createFromParcel(source)
            },

            titleBgColor = source.readString(),

            leftLineVisibility = when (source.readInt() == 0) {
                // A present boolean takes two ints, flag then value: false is stored as 1, 0 and
                // read back as false because 0 != 0 is false, while null is stored as a lone 0.
                true -> null
                else -> source.readInt() != 0
            },

            rightLineVisibility = when (source.readInt() == 0) {
                true -> null
                else -> source.readInt() != 0
            },

            leftLineColorInt = when (source.readInt() == 0) {
                true -> null
                else -> source.readInt()
            },

            rightLineColorInt = when (source.readInt() == 0) {
                true -> null
                else -> source.readInt()
            },

            type = source.readString()!!,
            typeInt = source.readInt()
        )

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<out DorneViaConfig?> = arrayOfNulls(size)
    }

    // type and typeInt are kept
    override fun asConfig(): BaseConfig = DorneViaConfig(

        bgImageURL = bgImageURL.copyString(),
        mediaURL = mediaURL.copyString(),
        title = title.copyString(),
        subTitle = subTitle.copyString(),
        state = state?.copy(),
        titleBgColor = titleBgColor.copyString(),
        leftLineVisibility = leftLineVisibility,
        rightLineVisibility = rightLineVisibility,
        leftLineColorInt = leftLineColorInt,
        rightLineColorInt = rightLineColorInt,
        type = type,
        typeInt = typeInt
    ).also {

        // copyFrom is called on the new instance with this as its argument, after every
        // constructor field is already set.
        it.copyFrom(this)
    }

    /**
     * No file descriptors are written, so the contents bitmask is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.apply {

            // writeString accepts null, so the string fields need no presence flag, unlike the
            // Label, Boolean and Int fields below.
            writeString(bgImageURL)
            writeString(mediaURL)
            writeString(title)
            writeString(subTitle)

            when (state) {

                null -> writeInt(0)
                else -> {

                    writeInt(1)
                    // The label writes itself inline with flags 0, so createFromParcel must read
                    // it through Label.CREATOR at this same position.
                    state.writeToParcel(this, 0)
                }
            }

            writeString(titleBgColor)

            when (leftLineVisibility) {

                null -> writeInt(0)
                else -> {

                    writeInt(1)
                    // Parcel has no nullable boolean, so the value follows the flag as 1 or 0.
                    writeInt(if (leftLineVisibility) 1 else 0)
                }
            }

            when (rightLineVisibility) {

                null -> writeInt(0)
                else -> {

                    writeInt(1)
                    writeInt(if (rightLineVisibility) 1 else 0)
                }
            }

            when (leftLineColorInt) {

                null -> writeInt(0)
                else -> {

                    writeInt(1)
                    // A present color of 0 is still told apart from null, because its flag is 1.
                    writeInt(leftLineColorInt)
                }
            }

            when (rightLineColorInt) {

                null -> writeInt(0)
                else -> {

                    writeInt(1)
                    writeInt(rightLineColorInt)
                }
            }

            // type is never null here and is read back with a non-null assertion; typeInt is the
            // last value read.
            writeString(type)
            writeInt(typeInt)
        }
    }
}
