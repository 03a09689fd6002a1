package com.zomato.ui.atomiclib.data.interfaces

/**
 * The kind of timeline an empty snippet draws beside itself; the snippet data only holds it.
 */
interface TimelineType
