package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.android.zcommons.v2_filters.data.Header

/** What the filter sheet's header and buttons show. */
data class FiltersViewState(
    val header: Header? = null,
    val showMoreHeader: Header? = null,
    val isClearEnabled: Boolean = false,
    val isApplyEnabled: Boolean = true,
    val isApplyClickable: Boolean = true,
    val applyButtonText: String? = null,
    val isLoading: Boolean = false,
    val isTopRightButtonEnabled: Boolean = true,
)
