/*
 * Returns a new list in which each RatingMeta is replaced by its data-class copy().
 */
package app.model2

fun List<RatingMeta>.copyList(): List<RatingMeta> {
    return ArrayList(this.map { it.copy() })
}
