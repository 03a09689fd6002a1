package payments.zomato.paymentkit.deserializer

import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * One snippet of a payment page's results (its type, data, layout and snippet config), as the UI
 * library's snippets carry them; its data is parsed by the snippet's type.
 */
open class PaymentsSnippetResponseData : SnippetResponseData()
