/*
 * Wraps the single tile of the left container, read from the JSON key container.
 */
package com.zomato.ui.lib.organisms.snippets.imagecollection.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LeftContainerData(
    @SerializedName("container") @Expose val containerData: ContainerData? = null
): Serializable
