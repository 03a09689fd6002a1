/*
 * Reads a blocker item whose payload class depends on the type named in its config. The custom
 * deserializer first reads "blocker_config" into BlockerConfigData. It then uses that config's
 * type to pick a target class and reads the payload stored under a key equal to that same type
 * string. Last, it fills trackingDataList from "tracking_data" when that key is present. Every
 * parse goes through AtomicLibInit.gson, so when that is null the config, payload and tracking
 * list all come out null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.TooltipViewData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(BlockerItemData.BlockerItemDeserializer::class)
data class BlockerItemData(
    @Expose
    @SerializedName("blocker_config")
    val blockerConfig: BlockerConfigData? = null,
    val blockerData: Any? = null
): BaseTrackingData() , Serializable {
    class BlockerItemDeserializer : JsonDeserializer<BlockerItemData> {

        private inner class TooltipDataType: TypeToken<TooltipViewData>()
        private inner class GenericBottomSheetDataType: TypeToken<GenericBottomSheetData>()
        private inner class ScratchCardDataType: TypeToken<ScratchCardBlockerDataType1>()
        private inner class ActionItemDataType: TypeToken<ActionItemData>()
        /**
         * A TypeToken subclass keeps the generic element type at runtime, which List<TrackingData>
         * needs so that Gson builds TrackingData items.
         */
        private inner class TrackingDataListType: TypeToken<List<TrackingData>>()

        private fun parseBlockerData(jsonObject: JsonObject?, type: String?): Any? {
            /**
             * Matching ignores case through Locale.ROOT lowercasing, so "Tooltip" selects
             * TooltipViewData. A null type, or any type outside these four, gives no payload.
             */
            val typeToken: Type? = when(type?.lowercase(Locale.ROOT)) {
                "tooltip" -> TooltipDataType().type
                "open_generic_bottom_sheet" -> GenericBottomSheetDataType().type
                "scratch_card_type_1" -> ScratchCardDataType().type
                "click_action" -> ActionItemDataType().type
                else -> null
            }

            if (typeToken == null) {
                return null
            }

            /**
             * The key lookup uses the type as written, not the lowercased one, so for type
             * "Tooltip" the payload must sit under "Tooltip".
             */
            return AtomicLibInit.gson?.fromJson(jsonObject?.get(type), typeToken)
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?,
        ): BlockerItemData? {

            val jsonObj = json?.asJsonObject
            val blockerType = AtomicLibInit.gson?.fromJson(
                jsonObj?.get("blocker_config"), BlockerConfigData::class.java)
            return BlockerItemData(blockerType,
                parseBlockerData(jsonObj, blockerType?.type)).apply {
                // trackingDataList comes from BaseTrackingData and is set after construction; when
                // the key is absent it keeps its default.
                if(jsonObj?.has("tracking_data") == true) {
                    trackingDataList = AtomicLibInit.gson?.fromJson(jsonObj.get("tracking_data"), TrackingDataListType().type)
                }
            }
        }
    }
}
