/*
 * Declares three parcelable singleton switch states and a helper that turns a nullable toggle
 * default into text.
 */
package app.model2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class SwitchState: Parcelable {
    companion object {
        fun format(toggleByDefault: Boolean?): String? {
            return when(toggleByDefault) {
                // A null input stays null instead of falling back to "OFF".
                null -> null
                true ->  "ON"
                false -> "OFF"
            }
        }
    }

    @Parcelize
    object FirstState : SwitchState()

    @Parcelize
    object SecondState : SwitchState()

    @Parcelize
    object ThirdState : SwitchState()
}
