package com.elsavo.app.v2.cartv2

import com.elsavo.app.v2.base.BaseHPInteractor
import kotlinx.coroutines.CoroutineScope

/**
 * The interactor of the cart pop-ups' view models (the cart product check): they call only the
 * base's members, such as the screen source that restoreScreenSource sets.
 */
class CartInteractor(appCoroutineScope: CoroutineScope? = null) : BaseHPInteractor(appCoroutineScope)
