/*
 * Declares interface m: a returns a nullable String, and b takes a nullable l.
 */
package androidx.sqlite.db

interface m {
    fun a(): String?
    fun b(statement: l?)
}
