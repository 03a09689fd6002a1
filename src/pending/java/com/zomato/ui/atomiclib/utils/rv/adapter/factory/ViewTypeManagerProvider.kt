/*
 * Chooses which ViewTypeManager implementation serves a given callback.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.factory

import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ViewTypeCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.base.ViewTypeManager
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.managers.FeatureViewTypeManager
import com.zomato.ui.atomiclib.utils.rv.adapter.factory.managers.LegacyViewTypeManager
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.init.AppInitConfig

class ViewTypeManagerProvider {
    companion object {
        /**
         * Reads the migration flag on every call, so a change affects only managers created
         * afterwards; both branches get the same callback and return the shared ViewTypeManager
         * type, so callers never depend on which was picked.
         */
        fun <ITEM : RecyclerItemData> create(callback: ViewTypeCallback<ITEM>): ViewTypeManager<ITEM> {
            return if (AppInitConfig.isViewTypeMigrationEnabled()) {
                FeatureViewTypeManager(callback)
            } else {
                LegacyViewTypeManager(callback)
            }
        }
    }
}
