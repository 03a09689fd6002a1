/*
 * Holds a Gson-parsed instructions snippet for a recycler list: header data, a list of pill items,
 * a post body string, background and border colors, and corner radii.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsHeaderData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsPillData

/**
 * shouldShowBottomButton, id, curatedValue, topRadius and bottomRadius have no Expose annotation,
 * so a Gson instance that excludes such fields keeps their defaults of false, null, true, null and
 * null until code sets them; id, topRadius and bottomRadius override members of the implemented
 * types.
 */
data class InstructionsV4Data(
    @SerializedName("header_data") @Expose private val headerData: DeliveryInstructionsHeaderData? = null,
    @SerializedName("items") @Expose val items: List<DeliveryInstructionsPillData>? = null,
    @SerializedName("post_body") @Expose var deliveryInstructionPostParams: String? = null,
    private var shouldShowBottomButton: Boolean = false,
    override var id: String? = null,
    var curatedValue: Boolean = true,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose private val borderColor: ColorData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null
) : BaseSnippetData(), RecyclerItemData, Identifiable 
