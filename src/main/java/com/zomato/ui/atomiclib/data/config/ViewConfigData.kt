/*
 * Holds four private margins, each defaulting to 0f yet allowed null.
 */
package com.zomato.ui.atomiclib.data.config

data class ViewConfigData(
        private var topMargin: Float? = 0f,
        private var bottomMargin: Float? = 0f,
        private var startMargin: Float? = 0f,
        private var endMargin: Float? = 0f
)
