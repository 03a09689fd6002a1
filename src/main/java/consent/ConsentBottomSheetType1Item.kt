/*
 * Row types for the consent list; each row exposes an id that the diff callback matches rows by.
 */
package consent

sealed class ConsentBottomSheetType1Item {

    abstract val id: Long

    data class InformationMessageItem(val informationMessage: InformationMessage) : ConsentBottomSheetType1Item() {

        override val id = informationMessage.id
    }
}
