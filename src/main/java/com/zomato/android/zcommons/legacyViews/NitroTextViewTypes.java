/*
 * Declares an empty final class with no fields or methods.
 */
package com.zomato.android.zcommons.legacyViews;

public final class NitroTextViewTypes {
}
