package com.elsavo.app.v2.creditonboarding

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditOnboardPOJO
import com.elsavo.app.v2.beans.CreditPlan
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpselectcreditplans.HPSelectCreditPlanItemWidgetConfig

/**
 * HPCreditOnboardInteractor
 * Handles credit plan selection state and widget config construction.
 */
class HPCreditOnboardInteractor : BaseHPInteractor() {

    // Credit onboarding data
    var onboardData: CreditOnboardPOJO? = null

    // Currently selected plan
    var selectedPlan: CreditPlan? = null

    /**
     * Marks as selected only the plan widgets whose plan matches the selected one.
     */
    fun updateSelection(
        configList: List<HPWidgetConfig>,
        selectedPlanConfig: HPSelectCreditPlanItemWidgetConfig
    ) {
        // Mutates the given configs in place; widgets that are not plan cards are left untouched.
        configList.forEach { widget ->
            if (widget is HPSelectCreditPlanItemWidgetConfig) {
                // Kotlin == treats two null planIds as equal, so plans without an id all match a
                // selection without one.
                val isSelected = widget.creditPlan?.planId == selectedPlanConfig.creditPlan?.planId
                widget.isSelected = isSelected
            }
        }
    }

    /**
     * Create widget configs (cards) for the given credit plans.
     * If there's only one plan, auto-select it.
     */
    fun createWidgetConfigs(planList: List<CreditPlan>, baseHPVM: BaseHPVM<*, *>): List<HPWidgetConfig> {
        // Sort order follows list order: three plans get 0, 1 and 2.
        var index = 0
        val widgets: List<HPWidgetConfig> = planList.map { plan ->
            val autoSelect = planList.size == 1
            HPSelectCreditPlanItemWidgetConfig(plan, plan.widgetData, autoSelect).also {
                it.setSortOrder(index++)
                it.setVm(baseHPVM)
            }
        }

        // If only one plan is available, auto-select it
        if (planList.size == 1) {
            // With zero or several plans, selectedPlan keeps its previous value rather than being
            // cleared.
            selectedPlan = planList[0]
        }

        return widgets
    }
}
