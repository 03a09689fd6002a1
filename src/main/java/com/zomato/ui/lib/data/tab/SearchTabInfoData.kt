package com.zomato.ui.lib.data.tab

import java.io.Serializable

/** A tab's "search_tab_info" payload; no caller reads a field of it yet. */
class SearchTabInfoData : Serializable
