/*
 * Declares an empty public class with no fields or methods.
 */
package com.zomato.android.zcommons;

public class BR {
}
