/*
 * Divider row model; sideMargins defaults to true, and null means no margins.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider

data class SectionDivider(
    val id: Long,
    val size: DividerSize,
    val sideMargins: Boolean? = true
)
