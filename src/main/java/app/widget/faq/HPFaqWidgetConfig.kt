/*
 * Carries one optional FAQ question for the FAQ widget and writes it to a Parcel by hand.
 * writeToParcel puts a presence flag before the question, then writes the key string and the type
 * number. CREATOR reads the flag, builds the question only when the flag is nonzero, and then
 * reads the rest in the same order.
 */
package app.widget.faq

import android.os.Parcel
import android.os.Parcelable
import app.model2.Question
import app.widgets.BaseConfig

data class HPFaqWidgetConfig constructor(
    val questions: Question? = null,
    private val type: String = "hp_faq",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    override fun asConfig(): BaseConfig {
        // The question goes through copy() rather than being passed as it is, and a null question
        // stays null.
        return HPFaqWidgetConfig(questions?.copy(), type = type, typeInt = typeInt).also { it.copyFrom(this) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val questions = questions
        if (questions != null) {
            // A flag of 1 marks a present question and 0 marks null. For example, a null question
            // writes only 0, followed by type and typeInt.
            parcel.writeInt(1)
            questions.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        const val TYPE: Int = 60
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPFaqWidgetConfig> {
            override fun createFromParcel(source: Parcel): HPFaqWidgetConfig {
                return HPFaqWidgetConfig(
                    when (source.readInt() != 0) {
                        true -> Question.CREATOR.createFromParcel(source)
                        else -> null
                    },
                    source.readString()!!, source.readInt()
                )
            }

            override fun newArray(size: Int): Array<HPFaqWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
