/*
 * Boxes a single element; @JvmField exposes it as a plain field.
 */
package kotlinx.coroutines

private class ValueWrapper(@JvmField val element: Element);
