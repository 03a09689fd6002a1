package com.zomato.android.locationkit.utils

import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Where the location kit reports faults, and the parser tag it reads its data with.
 */
class ErrorLogger {
    companion object {
        const val PARSER_KEY = "location_kit"

        @JvmStatic
        fun getParserKey(): String = PARSER_KEY

        @JvmStatic
        fun logException(e: Throwable?) = AtomicLibInit.logException(e)
    }
}
