/*
 * Describes a container widget made of a header text, a media URL, an optional tag, a layout
 * config, per-position span counts and a list of child widget configs. asWidget builds an
 * independent copy. It copies the strings, sends the tag and span list through a Gson JSON round
 * trip, converts the children with asWidgets, and then calls copyFrom. writeToParcel flattens
 * everything in a fixed order, with presence flags and length prefixes. CREATOR reads the data
 * back in that same order and rebuilds each child as its own parcelable subclass.
 */
package com.elsavo.app.v2.widgets.hpsections

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.HPTextData
import app.text.copyString as deepCopy
import com.elsavo.app.v2.beans.LayoutConfig
import com.elsavo.app.v2.utilities.copyList as asWidgets
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSectionsWidgetConfig(

    var headerText: String? = null,

    var mediaURL: String? = null,

    var tag: HPTextData? = null,

    // Named apart on the JVM from the base config's getLayoutConfig/setLayoutConfig, which it
    // would otherwise clash with; Kotlin callers read this one.
    @get:JvmName("getSectionsLayoutConfig") @set:JvmName("setSectionsLayoutConfig")
    var layoutConfig: LayoutConfig? = null,

//    Span Count
    var positionSpansList: List<Int>? = null,

    val sectionsList: List<HPWidgetConfig>? = null,

    val type: String = "hp_sections_widget",

    val typeInt: Int = 165

) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {

        return HPSectionsWidgetConfig(
            headerText = headerText.deepCopy(),
            mediaURL = mediaURL.deepCopy(),
            tag = tag?.let {
                // The tag is serialised to JSON and parsed into a new HPTextData, so the copy gets
                // its own object. Any exception during this gives the copy a null tag instead of
                // being thrown.
                val parseTextData = try {
                    val gson = GsonProvider.getGson()
                    val jsonString = gson.toJson(it)
                    gson.fromJson(jsonString, HPTextData::class.java)
                } catch (e: Exception) {
                    null
                }
                parseTextData
            },
            layoutConfig = layoutConfig,
            positionSpansList = positionSpansList?.let {
                // The span list takes the same JSON round trip and is parsed as an Array<Int>. For
                // example, [2, 1] becomes the JSON "[2,1]" and comes back as listOf(2, 1). On any
                // exception the copy's list is null.
                val parseSpanList = try {
                    val gson = GsonProvider.getGson()
                    val jsonString = gson.toJson(it)
                    gson.fromJson(jsonString, Array<Int>::class.java).toList()
                } catch (e: Exception) {
                    null
                }
                parseSpanList
            },
            sectionsList = sectionsList?.asWidgets()
        ).also {
            it.copyFrom(this)
        }
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(headerText)
        dest.writeString(mediaURL)
        // The tag goes through Java serialisation, so createFromParcel reads it back with
        // readSerializable and a cast to HPTextData?.
        dest.writeSerializable(tag)
        // The var is first held in a local val so it can be smart-cast after the null check, which
        // a mutable property would not allow.
        val config = layoutConfig
        if (config == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            config.writeToParcel(dest, flags)
        }
        // The layout is a flag, then the size, then each value. For example, [2, 1] writes 1, 2,
        // 2, 1, and null writes just 0.
        val spansList = positionSpansList
        if (spansList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(spansList.size)
            spansList.forEach {
                dest.writeInt(it)
            }
        }
        if (sectionsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sectionsList.size)
            sectionsList.forEach {
                // writeParcelable records each child's class name, which lets the reader rebuild
                // the correct HPWidgetConfig subclass.
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HPSectionsWidgetConfig> =

            object : Parcelable.Creator<HPSectionsWidgetConfig> {

                override fun createFromParcel(parcel: Parcel): HPSectionsWidgetConfig {

                    return HPSectionsWidgetConfig(

                        headerText = parcel.readString(),
                        mediaURL = parcel.readString(),
                        tag = parcel.readSerializable() as HPTextData?,
                        layoutConfig = if (parcel.readInt() == 0) null else LayoutConfig.CREATOR.createFromParcel(
                            parcel
                        ),
                        positionSpansList = if (parcel.readInt() == 0) null else {
                            // The stored size sets both the list capacity and the number of ints
                            // read, which keeps the later fields aligned.
                            val size = parcel.readInt()
                            val list = ArrayList<Int>(size)
                            for (i in 0 until size) {
                                list.add(parcel.readInt())
                            }
                            list
                        },
                        sectionsList = if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            val list = ArrayList<HPWidgetConfig?>(size)
                            for (i in 0 until size) {
                                // The class loader of this class is used to resolve the concrete
                                // child config classes named in the Parcel.
                                list.add(parcel.readParcelable(HPSectionsWidgetConfig::class.java.classLoader))
                            }
                            // The cast is unchecked. It only turns the nullable-element list into
                            // the declared List<HPWidgetConfig> type, and nothing is checked at
                            // runtime.
                            @Suppress("UNCHECKED_CAST")
                            list as List<HPWidgetConfig>
                        },
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<HPSectionsWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }

    }

}
