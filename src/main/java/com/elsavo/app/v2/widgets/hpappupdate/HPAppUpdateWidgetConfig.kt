/*
 * Models the app-update home-page widget, whose only payload is an optional update status:
 * downloaded, available, or in progress with an integer value. writeToParcel stores the status
 * with writeParcelable, which records the concrete class so readParcelable can find that
 * subclass's CREATOR when reading. It then writes type and typeInt in the order the Parcel
 * constructor reads them. asWidget builds a new config holding the same status reference.
 */
package com.elsavo.app.v2.widgets.hpappupdate

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPAppUpdateWidgetConfig(
    var updateStatus: UpdateStatus? = null,
    val type: String = "HP_APP_UPDATE_WIDGET",
    val typeInt: Int = 98,
) : HPWidgetConfig() {

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }


    override fun asWidget(): HPWidgetConfig {
        return HPAppUpdateWidgetConfig(
            updateStatus = this.updateStatus
        ).apply {
            copyFrom(this@HPAppUpdateWidgetConfig)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(HPAppUpdateWidgetConfig::class.java.classLoader),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(updateStatus, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPAppUpdateWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPAppUpdateWidgetConfig {
            return HPAppUpdateWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPAppUpdateWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    sealed class UpdateStatus : Parcelable {

        /**
         * Downloaded and Available are singletons, so comparisons against them work by identity.
         */
        object Downloaded : UpdateStatus() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Writes a fixed 1 that carries no data; createFromParcel reads and discards it so
                // the next field starts at the right position, then returns the singleton instead
                // of a new instance.
                dest.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Downloaded> = object : Parcelable.Creator<Downloaded> {
                override fun createFromParcel(parcel: Parcel): Downloaded {
                    parcel.readInt()
                    return Downloaded
                }

                override fun newArray(size: Int): Array<Downloaded?> {
                    return arrayOfNulls(size)
                }

            }
        }

        object Available : UpdateStatus() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Available> = object : Parcelable.Creator<Available> {
                override fun createFromParcel(parcel: Parcel): Available {
                    parcel.readInt()
                    return Available
                }

                override fun newArray(size: Int): Array<Available?> {
                    return arrayOfNulls(size)
                }

            }
        }

        /**
         * InProgress is a plain class, not a data class, so two instances with the same value are
         * not equal.
         */
        class InProgress(val value: Int) : UpdateStatus() {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(value)
            }

            override fun describeContents(): Int {
                return 0
            }


            companion object CREATOR : Parcelable.Creator<InProgress> {
                override fun createFromParcel(parcel: Parcel): InProgress {
                    return InProgress(
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<InProgress?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
