/*
 * On a DISMISS action, removes the first home list entry whose home banner equals the one in
 * config and sets the home sections LiveData to homeList.copyList(); any other action type does
 * nothing.
 */
package app.home

import app.home.banner.HPHomeBannerType1WidgetConfig
import app.widgets.BaseConfig
import app.elsavo.utilities.copyList
import app.model2.Action2

internal class DismissCardListener(
    private val action: Action2,
    private val homeVM: HomeViewModel,
    private val config: BaseConfig
) : Function2<Any?, Any, Unit> {

    override fun invoke(p1: Any?, p2: Any) {
        when (action.actionType) {
            "DISMISS" -> {
                val index = homeVM.homeList.indexOfFirst {
                    // The cast runs only after the entry passes the type check, and config must
                    // then be an HPHomeBannerType1WidgetConfig or the cast throws.
                    it is HPHomeBannerType1WidgetConfig && it.getHomeBanner() == ((config as HPHomeBannerType1WidgetConfig).getHomeBanner())
                }

                if (index != -1) {
                    homeVM.homeList.removeAt(index)
                    homeVM.getHomeSectionsLiveData().value = homeVM.homeList.copyList()
                }
            }
        }
    }
}
