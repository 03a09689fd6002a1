/*
 * Declares a shared RESUME_TOKEN marker symbol, exposed as a JVM static field.
 */
package kotlinx.coroutines

import kotlinx.coroutines.internal.Symbol

@JvmField
public val RESUME_TOKEN: Symbol = Symbol("RESUME_TOKEN")
