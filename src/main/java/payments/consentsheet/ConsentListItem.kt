/*
 * List row type whose itemId is the wrapped message's id, used for diffing.
 */
package payments.consentsheet

sealed class ConsentListItem {
    abstract val itemId: Long

    data class MessageItem(val message: ConsentMessage) : ConsentListItem() {
        override val itemId: Long = message.id
    }
}
