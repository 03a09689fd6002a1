/*
 * On a DISMISS action, removes the first home list entry whose homeBanner equals the one in config
 * and sets the home sections LiveData to homeList.copyList(); any other action type does nothing.
 */
package app.home

import app.home.banner2.HomeBannerType2WidgetConfig
import app.widgets.BaseConfig
import app.elsavo.utilities.copyList
import app.model2.Action2

internal class DismissProgressCardListener(
    private val action: Action2,
    private val homeVM: HomeViewModel,
    private val config: BaseConfig
) : Function2<Any?, Any, Unit> {

    override fun invoke(p1: Any?, p2: Any) {
        when (action.actionType) {
            "DISMISS" -> {
                val index = homeVM.homeList.indexOfFirst {
                    // The cast runs only for entries already of this type, and config must then be
                    // a HomeBannerType2WidgetConfig or it throws.
                    it is HomeBannerType2WidgetConfig && it.homeBanner == ((config as HomeBannerType2WidgetConfig).homeBanner)
                }

                if (index != -1) {
                    homeVM.homeList.removeAt(index)
                    homeVM.getHomeSectionsLiveData().value = homeVM.homeList.copyList()
                }
            }
        }
    }
}
