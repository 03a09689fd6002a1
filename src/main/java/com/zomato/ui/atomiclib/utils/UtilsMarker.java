/*
 * Empty final class with no members, so it holds no state or behaviour.
 */
package com.zomato.ui.atomiclib.utils;

public final class UtilsMarker {
}
