package payload

import com.zomato.ui.lib.data.ztextview.ZTextViewItemData

/** A change to a shown ZTextViewData row: the text's new item data. */
class ZTextViewPayload(val itemData: ZTextViewItemData?)
