/*
 * Model for a container with an image, title, subtitle and button. Gson maps each of these from
 * its JSON key, and each is null when its key is absent. The class implements Serializable and
 * exposes its title through TitleProvider.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class V4Type5ContainerData(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : Serializable, TitleProvider
