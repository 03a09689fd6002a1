/*
 * Holds the bottom part of a type-2 ticket as Gson parses it: a list of snippet items, two
 * optional buttons, a text block and a footer. Every property is nullable, so a JSON key that is
 * missing stays null. The class replaces the data-class equals, hashCode and toString with
 * hand-written versions over the same five properties. TicketSnippetType2Data compares its
 * bottomContainer through this equals.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data

import java.io.Serializable

data class BottomContainerData(

    @SerializedName("items")
    @Expose
    val items: ArrayList<V2ImageTextSnippetType79Data>? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("button2")
    @Expose
    val button2: ButtonData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: TextSnippetType5Data? = null,
    
    @SerializedName("footer")
    @Expose
    var footer: V2ImageTextSnippetType79Data? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomContainerData) return false

        if (items != other.items) return false
        if (button != other.button) return false
        if (button2 != other.button2) return false
        if (bottomContainer != other.bottomContainer) return false
        // footer is the only var here, so reassigning it changes both equality and hashCode.
        if (footer != other.footer) return false
        
        return true
    }

    override fun hashCode(): Int {
        // Example: if only button is set and it hashes to 5, result goes 0, 5, 155, 4805, 148955.
        var result = items?.hashCode() ?: 0
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (button2?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (footer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels differ from the property names: button2 prints as button2Data,
        // bottomContainer as footer and footer as footerSnippet.
        return "BottomContainerData(items=$items, button=$button, button2Data=$button2, footer=$bottomContainer, footerSnippet=$footer)"
    }
}
