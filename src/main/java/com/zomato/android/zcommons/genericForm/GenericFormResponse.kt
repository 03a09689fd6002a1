package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.BlockerItemData

/**
 * A form screen's page: the form itself and the blockers to run once it is shown. The key names
 * are chosen here, as no caller names them.
 */
class GenericFormResponse(
    @SerializedName("form_data")
    @Expose
    val formData: GenericFormData? = null,
    @SerializedName("blockers")
    @Expose
    val blockers: List<BlockerItemData?>? = null
)
