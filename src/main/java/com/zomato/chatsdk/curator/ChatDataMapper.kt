package com.zomato.chatsdk.curator

import com.zomato.chatsdk.ChatSdkStrings
import com.zomato.chatsdk.chatcorekit.network.response.BannerModel
import com.zomato.chatsdk.chatcorekit.network.response.DateRangeInputFieldData
import com.zomato.chatsdk.chatcorekit.network.response.FormFieldData
import com.zomato.chatsdk.chatcorekit.network.response.TicketConfig
import com.zomato.chatsdk.chatuikit.atoms.data.ChatFormButtonData
import com.zomato.chatsdk.chatuikit.data.BannerData2
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.data.FormData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.chatsdk.chatuikit.molecules.data.FileUploadData
import com.zomato.chatsdk.chatuikit.rv.data.ButtonItemData
import com.zomato.chatsdk.chatuikit.rv.data.TextFormItemData
import com.zomato.chatsdk.utils.helpers.StringProvider
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButtonSnippet5Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The new-ticket screen's server data as its views show it. */
object ChatDataMapper {

    private const val TYPE_TEXT = "text"
    private const val TYPE_DATE_RANGE = "date_range"
    private const val TYPE_RADIO = "radio"
    private const val TYPE_MEDIA = "media"

    /** A dialog with the screen's retry and cancel buttons. */
    fun mapDialog(title: TextData?, image: ImageData?, bottomContent: FileUploadData?, config: TicketConfig?): ChatSDKDialogViewData =
        ChatSDKDialogViewData(
            image = image,
            title = title,
            bottomContent = bottomContent,
            primaryButton = config?.retryButton ?: button(ChatSdkStrings.retry),
            secondaryButton = config?.cancelButton ?: button(ChatSdkStrings.cancel)
        )

    /** While the ticket is sent, its title alone; once it failed, the error with retry and cancel. */
    fun mapLoading(loading: Boolean, config: TicketConfig?): ChatSDKDialogViewData =
        if (loading) {
            ChatSDKDialogViewData(title = config?.loadingTitle ?: TextData(StringProvider.getString(ChatSdkStrings.newTicketSubmitting)))
        } else {
            mapDialog(config?.errorTitle ?: TextData(StringProvider.getString(ChatSdkStrings.newTicketError)), config?.errorImage, null, config)
        }

    private fun button(text: Int) = ButtonData().apply { this.text = StringProvider.getString(text) }

    fun mapBanner(banner: BannerModel): BannerData2 =
        BannerData2(title = banner.title, subtitle = banner.subtitle, expandedContent = banner.expandedContent, isExpanded = banner.isExpanded)

    /**
     * Each visible input as a form row: a text as a text field, a date range as a button that
     * opens the date pickers, a media input as its title over its picked files, a radio input as its
     * options; inputs of other types show nothing.
     */
    fun mapFormFields(fields: List<FormFieldData>): FormData {
        val items = mutableListOf<RecyclerItemData>()
        fields.filter { it.isVisible != false && it.id != null }.forEach { field ->
            val id = field.id ?: return@forEach
            when (field.type) {
                TYPE_TEXT -> items.add(TextFormItemData(id, field.titleData, field.placeholder))
                TYPE_DATE_RANGE -> items.add(ButtonItemData(id, field.titleData, mapDateRangeInput(null, field.placeholder)))
                TYPE_MEDIA -> items.add(ChatMediaInputFieldData(id, field.titleData))
                TYPE_RADIO -> field.options.orEmpty().forEach { option ->
                    items.add(RadioButtonSnippet5Data(option.id, id, option.titleData))
                }
            }
        }
        return FormData(items)
    }

    /** The dates picked, else the input's hint. */
    fun mapDateRangeInput(dateRange: DateRangeInputFieldData?, hint: TextData? = null): ChatFormButtonData {
        val start = dateRange?.startDate
        val end = dateRange?.endDate
        val text = if (start != null && end != null) {
            val format = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            "${format.format(Date(start))} - ${format.format(Date(end))}"
        } else {
            hint?.text ?: StringProvider.getString(ChatSdkStrings.newTicketPickDates)
        }
        return ChatFormButtonData(titleText = text)
    }
}
