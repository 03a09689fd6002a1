/*
 * Gson-mapped holder for the two optional buttons of the type-7 snippet's bottom section, read
 * from the keys button1 and button2, both null by default.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class BottomContainerData : Serializable {

    @Expose
    @SerializedName("button1")
    var button1: ButtonData? = null

    @Expose
    @SerializedName("button2")
    var button2: ButtonData? = null
}
