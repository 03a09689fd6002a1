/*
 * Sealed parcelable action type in which each subclass passes its action string up to the base
 * class as the private text.
 */
package app.model2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class Action(private val text: String) : Parcelable {

    abstract val action: String

    @Parcelize
    class ExternalAction(override val action: String) : Action(action), Parcelable

    @Parcelize
    class NavigationAction(override val action: String) : Action(action), Parcelable
}
