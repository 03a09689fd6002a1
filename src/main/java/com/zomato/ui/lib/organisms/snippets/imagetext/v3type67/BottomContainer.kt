/*
 * Holds the Gson-mapped bottom area of a type 67 image-text snippet: two tags, a title container
 * tag and an alignment string, all nullable and defaulting to null. Equality, hashing and the
 * string form are written by hand over these same four fields, so two instances with equal
 * contents compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type67

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData

import java.io.Serializable

class BottomContainer(
    @Expose @SerializedName("tag1") val topTag: TagData? = null,
    @Expose @SerializedName("tag2") val bottomTag: TagData? = null,
    @Expose @SerializedName("title_container") val titleContainerTag: TagData? = null,
    @Expose @SerializedName("alignment") val alignment: String? = null
) : Serializable {

    /**
     * Each field is compared with ==, so two nulls match, while a null never matches a non-null
     * value.
     */
    override fun equals(other: Any?): Boolean {
        // Handle self-call
        if (this === other) return true

        // Handle unexpected object types
        if (other !is BottomContainer) return false

        // Compare all important variables
        if (this.topTag != other.topTag) return false
        if (this.bottomTag != other.bottomTag) return false
        if (this.titleContainerTag != other.titleContainerTag) return false
        if (this.alignment != other.alignment) return false
        return true
    }

    /**
     * Folds the four hashes as ((a * 31 + b) * 31 + c) * 31 + d with nulls counted as 0, so with
     * only alignment set the result is just alignment.hashCode(); Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        return ((((topTag?.hashCode() ?: 0) * 31 + (bottomTag?.hashCode() ?: 0)) * 31
            + (titleContainerTag?.hashCode() ?: 0)) * 31 + (alignment?.hashCode() ?: 0))
    }

    override fun toString(): String {
        return "BottomContainer(topTag=$topTag, bottomTag=$bottomTag, tag=$titleContainerTag, alignment=$alignment)"
    }

}
