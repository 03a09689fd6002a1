/*
 * Immutable model for one header row: optional texts, icon and style overrides, plus two flags
 * that change layout.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

data class TextHeader(
    val id: Long,
    val title: String? = null,
    val subtitle: String? = null,
    val rightIcon: String? = null,
    val titleTextApperance: Int? = null,
    val titleTextColor: Int? = null,
    val isSectionHeader: Boolean = false,
    val isTokenisationFlow: Boolean = false
)
