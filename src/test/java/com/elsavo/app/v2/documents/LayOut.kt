package com.elsavo.app.v2.documents

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Lays the list out on a phone-sized area (1080 by 1920), so that it binds its rows. */
internal fun layOut(list: RecyclerView) {
    list.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    list.layout(0, 0, 1080, 1920)
}
