/*
 * Orders values descending by calling compareTo with the arguments swapped; reversed returns the
 * natural-order singleton, so two reversals come back to the start.
 */
package ordering

import java.util.Comparator

internal class ReverseOrderComparator private constructor() : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator.NATURAL_ORDER
    }

    companion object {
        val REVERSE_ORDER = ReverseOrderComparator()
    }
}
