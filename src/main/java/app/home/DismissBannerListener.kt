/*
 * Handles an action on a dynamic banner: either of two dismiss action types removes the first home
 * list entry showing the same banner, then sets the home sections LiveData to homeList.copyList().
 */
package app.home

import widget.dynamicbanner.HPDynamicBannerWidgetConfig as DynamicBannerWidgetConfig
import app.widgets.BaseConfig
import app.model2.Action2
import app.elsavo.utilities.copyList

internal class DismissBannerListener(
    private val action: Action2,
    private val homeVM: HomeViewModel,
    private val bannerConfig: DynamicBannerWidgetConfig
) : Function2<Any?, Any, Unit> {

    override fun invoke(p1: Any?, p2: Any) {
        when (action.actionType) {
            "BACKEND_BANNER_DISMISS_HOME_PAGE_TEST", "DISMISS" -> {
                // Entries match by equal banner, not by identity; when none match, the list and
                // the LiveData stay untouched.
                val index = homeVM.homeList.indexOfFirst {
                    it is DynamicBannerWidgetConfig && it.banner == bannerConfig.banner
                }

                if (index != -1) {
                    homeVM.homeList.removeAt(index)
                    homeVM.getHomeSectionsLiveData().value = homeVM.homeList.copyList()
                }
            }
        }
    }
}
