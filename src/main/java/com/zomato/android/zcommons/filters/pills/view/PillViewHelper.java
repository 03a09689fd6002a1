/*
 * Declares an empty final class with no fields or methods.
 */
package com.zomato.android.zcommons.filters.pills.view;

public final class PillViewHelper {
}
