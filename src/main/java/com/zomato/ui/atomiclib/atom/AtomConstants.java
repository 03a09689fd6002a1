/*
 * Declares an empty, final class that has no members and no behavior.
 */
package com.zomato.ui.atomiclib.atom;

public final class AtomConstants {
}
