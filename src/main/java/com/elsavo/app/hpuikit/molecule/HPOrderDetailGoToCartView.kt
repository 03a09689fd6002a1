/*
 * Declares the states of a go-to-cart view: disabled, in progress and enabled. Each state holds an
 * optional title, subtitle and footer that default to null, are private and are read by nothing
 * here.
 */
package com.elsavo.app.hpuikit.molecule

class HPOrderDetailGoToCartView {

    sealed class Status() {

        class DISABLED(
            private val title: String? = null,
            private val subtitle: String? = null,
            private val footer: String? = null
        ): Status()

        class IN_PROGRESS(
            private val title: String? = null,
            private val subtitle: String? = null,
            private val footer: String? = null
        ): Status()

        class ENABLED(
            private val title: String? = null,
            private val subtitle: String? = null,
            private val footer: String? = null
            ): Status()
    }
}
