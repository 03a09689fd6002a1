package com.zomato.ui.lib.data.button

import java.io.Serializable

/** The bookmark settings of a toggle button ("bookmark_config"). */
class BookmarkConfig : Serializable
