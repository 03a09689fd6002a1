package com.zomato.ui.lib.utils

import androidx.lifecycle.LiveData

/**
 * A parent screen that tells its child fragments whether it is shown: LazyStubFragment reads the
 * value when its own visible hint changes.
 */
interface VisibilityLiveDataHolder {
    fun getVisibilityLiveData(): LiveData<Boolean>?
}
