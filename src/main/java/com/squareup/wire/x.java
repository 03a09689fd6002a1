/*
 * Declares a final class in this package with no fields or methods.
 */
package com.squareup.wire;

public final class x {



}
