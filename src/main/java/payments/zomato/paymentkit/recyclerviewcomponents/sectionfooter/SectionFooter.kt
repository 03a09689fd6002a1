/*
 * Footer row model; text may hold one t1 tag pair, or be null.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

data class SectionFooter(val id: Long, val text: String?)
