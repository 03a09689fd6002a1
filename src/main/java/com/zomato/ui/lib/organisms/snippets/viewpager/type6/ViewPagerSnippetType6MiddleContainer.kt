/*
 * Middle section of the snippet: the shared base pager data, typed to hold
 * ViewPagerSnippetType6ItemData pages.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import java.io.Serializable

class ViewPagerSnippetType6MiddleContainer :
    BaseViewPagerSnippetData<ViewPagerSnippetType6ItemData>(), Serializable
