/*
 * Groups the middle of a type-4 input card: a pill, the input field, a sticky strip and an
 * animation image, all read from JSON. It also carries an id through IdentifiableField. Equality
 * and hashing cover the four containers and the id.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.textfield.IdentifiableField
import java.io.Serializable

/**
 * pillContainer is read from the key "pill_container1", and toString prints it as pill1. id has no
 * Gson annotations, unlike the other four fields.
 */
class InputText4MiddleContainer(
    @SerializedName("pill_container1") @Expose val pillContainer: InputText4PillContainer? = null,
    @SerializedName("input_data") @Expose val inputData: InputText4FieldData? = null,
    @SerializedName("sticky_container") @Expose val stickyContainer: MiddleStickyContainerData? = null,
    @SerializedName("container_animation") @Expose val containerAnimation: ImageData? = null,
    override var id: String? = null,
) : IdentifiableField, Serializable {
    /**
     * Nested comparisons use the equals of InputText4PillContainer, InputText4FieldData and
     * MiddleStickyContainerData. For the field data, this means typed text does not affect the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputText4MiddleContainer) return false

        if (pillContainer != other.pillContainer) return false
        if (inputData != other.inputData) return false
        if (stickyContainer != other.stickyContainer) return false
        if (containerAnimation != other.containerAnimation) return false
        // Because id is compared, two containers with identical content but different ids are
        // unequal.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pillContainer?.hashCode() ?: 0
        result = 31 * result + (inputData?.hashCode() ?: 0)
        result = 31 * result + (stickyContainer?.hashCode() ?: 0)
        result = 31 * result + (containerAnimation?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputText4MiddleContainer(pill1=$pillContainer, inputData=$inputData, stickyContainer=$stickyContainer, containerAnimation=$containerAnimation, id=$id)"
    }
}
