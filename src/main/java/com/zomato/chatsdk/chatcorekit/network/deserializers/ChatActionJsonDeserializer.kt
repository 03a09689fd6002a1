/*
 * Turns a Gson JSON object describing a chat action into an ActionData that pairs the action's
 * "type" string with a typed content object. deserialize reads the type, picks the content
 * element, and hands both to resolveContent. resolveContent asks the companion's resolveType for a
 * target Type. Known types are decoded with JsonUtils.fromJson into the class captured by a
 * private TypeToken subclass. Unknown types fall back to the inherited parseData, which gets the
 * whole object. resolveType is public, so other code can reuse the same type-to-class table.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ActionData
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.BannerData3
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetData2
import com.zomato.chatsdk.chatcorekit.network.response.BotOptionData
import com.zomato.chatsdk.chatcorekit.network.response.CallActionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.chatsdk.chatcorekit.network.response.ChatFormData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.ChatRequestData
import com.zomato.chatsdk.chatcorekit.network.response.CuratorAction
import com.zomato.chatsdk.chatcorekit.network.response.CustomBottomBannerData
import com.zomato.chatsdk.chatcorekit.network.response.CustomReplyBoxData
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatcorekit.network.response.ErrorStateBannerData
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.chatsdk.chatcorekit.network.response.MediaActionData
import com.zomato.chatsdk.chatcorekit.network.response.MessageClientIdActionItemData
import com.zomato.chatsdk.chatcorekit.network.response.QuickReplyPillsData
import com.zomato.chatsdk.chatcorekit.network.response.ReplyBoxData
import com.zomato.chatsdk.chatcorekit.network.response.StepperData2
import com.zomato.chatsdk.chatcorekit.network.response.TextActionData
import com.zomato.chatsdk.chatcorekit.network.response.ToastData
import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemJsonDeserializer
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.CopyToClipboardData
import java.lang.reflect.Type

/**
 * Extends the shared action deserializer, passing TAG straight to its constructor, and relies on
 * its parseData for any type this class does not map.
 */
class ChatActionJsonDeserializer(TAG: String) : ActionItemJsonDeserializer(TAG) {

    /**
     * Always builds a new ActionData, so this method itself never returns null; the content inside
     * it may still be null.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ActionData {
        // A non-object element, such as an array, a primitive or JsonNull, makes asJsonObject
        // throw rather than yield an empty action.
        val jsonObject: JsonObject? = json?.asJsonObject
        val actionType = JsonUtils.getFieldValue(jsonObject, "type", String::class.java)

        val explicitContent = jsonObject?.get("content")

        // Content comes from "content" if present, else from a key named after the action type
        val contentJson = when {
            // Example: for {"type":"toast","toast":{...}} with no "content" key, the next branch
            // picks the object under "toast"; when both keys are present, "content" wins.
            jsonObject != null && explicitContent != null ->
                explicitContent

            jsonObject != null ->
                jsonObject.get(actionType)

            else -> null
        }

        // The raw type string is kept even when no Type matches, so consumers can still branch on
        // it.
        return ActionData(
            actionType,
            resolveContent(actionType, contentJson, jsonObject)
        )
    }

    private fun resolveContent(
        actionType: String?,
        contentJson: JsonElement?,
        jsonObject: JsonObject?
    ): Any? {

        // When the type is unmapped, contentJson is ignored and parseData receives the full object
        // with a null third argument instead.
        val contentType = resolveType(actionType) ?: return parseData(jsonObject, actionType, null)

        // Several keys share one target class, e.g. "audio", "text_message" and "location" all
        // decode to CuratorAction.
        return JsonUtils.fromJson(contentJson, contentType)
    }

    /*
     | TYPE ROUTER
     */

    companion object {

        /**
         * Matching is exact and case-sensitive, and the keys mix camelCase ("formBottomSheet",
         * "bottomSheet") with snake_case, so a new key must be spelled exactly as the JSON sends
         * it. A null or unlisted type returns null, which sends resolveContent down the parseData
         * path.
         */
        fun resolveType(actionType: String?): Type? {
            // A fresh token is built on every call; each token is an empty subclass because
            // TypeToken reads its generic argument from the subclass's declared supertype.
            return when (actionType) {

                "deeplink" -> DeeplinkActionTypeToken().type
                "banner" -> BannerActionTypeToken().type
                "call" -> CallActionTypeToken().type
                "copy_to_clipboard" -> CopyToClipboardTypeToken().type

                "input_selection_sheet" -> InputSelectionSheetTypeToken().type

                "reply_box" -> ReplyBoxTypeToken().type
                "custom_reply_box" -> CustomReplyBoxTypeToken().type
                "text_message" -> TextMessageTypeToken().type
                "location" -> LocationTypeToken().type
                "quick_reply_pills" -> QuickReplyPillsTypeToken().type

                "request" -> RequestTypeToken().type

                "media" -> MediaTypeToken().type
                "attachment" -> AttachmentTypeToken().type
                "audio" -> AudioTypeToken().type
                "toast" -> ToastTypeToken().type
                "text" -> TextActionTypeToken().type

                "item_selection_v2" -> ItemSelectionV2TypeToken().type

                "formBottomSheet" -> FormBottomSheetTypeToken().type
                "api_call_on_tap" -> ApiCallTypeToken().type
                "open_action_sheet" -> ActionSheetTypeToken().type

                "dynamic_node" -> DynamicNodeTypeToken().type

                "show_popup" -> ChatAlertTypeToken().type

                "bot_option" -> BotOptionTypeToken().type
                "change_message_sending_client_id" -> MessageClientIdTypeToken().type
                "error_state_banner" -> ErrorStateBannerTypeToken().type
                "custom_bottom_banner" -> CustomBottomBannerTypeToken().type

                "retry_callback", "cancel_callback" -> DefaultTypeToken().type
                "bottomSheet" -> BottomSheetTypeToken().type
                "stepper" -> StepperTypeToken().type
                "go_to" -> GoToTypeToken().type
                "submit" -> SubmitTypeToken().type
                "normal" -> NormalTypeToken().type

                else -> null
            }
        }

        /*
         | TYPE TOKENS
         */

        private class AudioTypeToken
            : TypeToken<CuratorAction>()

        private class AttachmentTypeToken
            : TypeToken<AttachmentData>()

        private class TextMessageTypeToken
            : TypeToken<CuratorAction>()

        private class QuickReplyPillsTypeToken
            : TypeToken<QuickReplyPillsData>()

        private class BotOptionTypeToken
            : TypeToken<BotOptionData>()

        private class RequestTypeToken
            : TypeToken<ChatRequestData>()

        private class CallActionTypeToken
            : TypeToken<CallActionData>()

        private class ReplyBoxTypeToken
            : TypeToken<ReplyBoxData>()

        private class CustomReplyBoxTypeToken
            : TypeToken<CustomReplyBoxData>()

        private class LocationTypeToken
            : TypeToken<CuratorAction>()

        private class MessageClientIdTypeToken
            : TypeToken<MessageClientIdActionItemData>()

        private class DeeplinkActionTypeToken
            : TypeToken<DeeplinkActionContent>()

        private class DynamicNodeTypeToken
            : TypeToken<DynamicNodeContent>()

        /**
         * The Any target leaves "retry_callback" and "cancel_callback" content unbound to any
         * specific class; SubmitTypeToken and NormalTypeToken do the same for "submit" and
         * "normal".
         */
        private class DefaultTypeToken
            : TypeToken<Any>()

        private class BannerActionTypeToken
            : TypeToken<BannerData3>()

        private class ErrorStateBannerTypeToken
            : TypeToken<ErrorStateBannerData>()

        private class MediaTypeToken
            : TypeToken<MediaActionData>()

        private class ToastTypeToken
            : TypeToken<ToastData>()

        private class SubmitTypeToken
            : TypeToken<Any>()

        private class CustomBottomBannerTypeToken
            : TypeToken<CustomBottomBannerData>()

        private class StepperTypeToken
            : TypeToken<StepperData2>()

        private class TextActionTypeToken
            : TypeToken<TextActionData>()

        private class BottomSheetTypeToken
            : TypeToken<BottomSheetData2>()

        private class ActionSheetTypeToken
            : TypeToken<ChatPopupMenuData>()

        /**
         * "formBottomSheet" and "input_selection_sheet" both decode to ChatAction, through
         * separate token classes.
         */
        private class FormBottomSheetTypeToken
            : TypeToken<ChatAction>()

        private class GoToTypeToken
            : TypeToken<GoToActionData>()

        private class CopyToClipboardTypeToken
            : TypeToken<CopyToClipboardData>()

        private class ApiCallTypeToken
            : TypeToken<ApiCallActionData>()

        private class InputSelectionSheetTypeToken
            : TypeToken<ChatAction>()

        /**
         * "item_selection_v2" decodes to ChatFormData.
         */
        private class ItemSelectionV2TypeToken
            : TypeToken<ChatFormData>()

        private class NormalTypeToken
            : TypeToken<Any>()

        private class ChatAlertTypeToken
            : TypeToken<ChatAlertData>()
    }
}
