/*
 * Declares a final class in this package with no fields or methods.
 */
package com.squareup.wire.internal;

public final class f_2 {



}
