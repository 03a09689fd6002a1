/*
 * Represents a query with an optional answer and nested follow-up questions, mapped from JSON by
 * Gson and passed as a Parcelable. The nested list is parceled recursively, with each child
 * written and read through these same methods, so the whole tree is flattened depth first.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

 data class Question(

        @SerializedName("Query")
        val query: String? = null,

        @SerializedName("Answer")
        var answer: Answer? = null,

        @SerializedName("Questions")
        val questions: List<Question>? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Questions(query=$query, answer=$answer, questions=$questions)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = parcel.run {
        writeString(query)
        // The answer is flagged 1 and then written by its own writeToParcel, or written as a lone
        // 0 when null.
        answer?.run { writeInt(1); writeToParcel(parcel, 0) } ?: writeInt(0)
        questions?.run {
            writeInt(1)
            writeInt(size)
            forEach { it.writeToParcel(parcel, 0) }
        } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question = parcel.run {
            return Question(
                readString(),
                if(readInt() != 0) Answer.CREATOR.createFromParcel(parcel) else null,
                (if(readInt() != 0) readInt().let { size ->
                    ArrayList<Question>(size).apply {
                        // Each child reads its own query, answer and subquestions before the next
                        // child starts, which matches the depth-first write order.
                        for (x in size downTo 1) {
                            add(Question.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null),
            )
        }
        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
