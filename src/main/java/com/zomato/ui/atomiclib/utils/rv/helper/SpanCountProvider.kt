package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * A grid item that carries how many spans it takes, beside its span layout config.
 */
interface SpanCountProvider {
    var spanLayoutConfig: SpanLayoutConfig?
    var spanSize: Int
}
