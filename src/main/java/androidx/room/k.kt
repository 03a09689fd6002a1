/*
 * Declares enum k with exactly two constants, ASC and DESC, and no members.
 */
package androidx.room

enum class k {
    ASC,
    DESC
}
