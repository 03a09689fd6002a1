package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The kit's pull-to-refresh container; screens listen through setOnRefreshListener and stop the
 * spinner with setRefreshing(false).
 */
class HPRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs)
