/*
 * Orders values by their own compareTo; reversed hands back the ReverseOrderComparator singleton,
 * so reversing never builds a new wrapper.
 */
package ordering

import java.util.Comparator

internal class NaturalOrderComparator private constructor() : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator.REVERSE_ORDER
    }

    companion object {
        val NATURAL_ORDER = NaturalOrderComparator()
    }
}
