package com.elsavo.app.v2.widgets

import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig

/** The v2 home's list before its rails arrive: the loading shimmer, which the first section replaces. */
object HomeWidgetBuilder {

    fun build(vm: BaseHPVM<*, *>): List<HPWidgetConfig> = listOf(HPShimmerWidgetConfig().also { it.vm = vm })
}
