package com.zomato.ui.lib.organisms.snippets.viewpager.base

import java.io.Serializable

/**
 * One page of a view pager snippet.
 */
open class BaseViewPagerItemData : Serializable
