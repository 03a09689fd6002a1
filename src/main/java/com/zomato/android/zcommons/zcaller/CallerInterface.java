/*
 * Declares an interface with no methods or constants, so implementing it adds no behaviour.
 */
package com.zomato.android.zcommons.zcaller;

public interface CallerInterface {
}
