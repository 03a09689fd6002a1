/*
 * Data for one image row with optional image URL and description.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

data class ImageWithDescription(
    val id: Long,
    val imageUrl: String? = null,
    val imageDescription: String? = null,
    val imageObject: Any? = null
)
