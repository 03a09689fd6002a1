package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.MultiTagData

/** Data of a snippet that shows a row of tags. */
interface MultiTagHolder {
    val multiTagData: MultiTagData?
}
