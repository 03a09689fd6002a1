package com.zomato.ui.atomiclib.utils.rv.data

/** A payload that gives a list a new span count. */
data class SpanCountData(val spanCount: Int)
