/*
 * Empty interface: implementing it adds no methods or constants.
 */
package com.zomato.android.zcommons.aerobar;

public interface AeroBarCallback {
}
