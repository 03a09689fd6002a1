/*
 * Implements CacheCallback with an onCacheUpdate that does nothing.
 */
package com.library.zomato.jumbo2.structure;

public class SimpleCacheCallback implements CacheCallback {

    @Override
    public void onCacheUpdate() {

    }
}
