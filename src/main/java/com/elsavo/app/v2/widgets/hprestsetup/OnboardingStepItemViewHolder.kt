package com.elsavo.app.v2.widgets.hprestsetup

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.ItemOnboardingStepBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.OnboardingStep
import com.elsavo.app.v2.utilities.OnItemClickListener

/**
 * A step of the restaurant setup (HpRestaurantSetupVM's OnboardingStepItemWidgetType): its icon
 * joined by lines to the steps before and after it, its heading, the done mark once it is
 * completed, and its CTA, whose tap the view model sends on.
 */
class OnboardingStepItemViewHolder(
    viewBinding: ViewBinding,
    private val listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as ItemOnboardingStepBinding
    private var step: OnboardingStep? = null

    init {
        binding.stepCtaTv.setOnClickListener {
            step?.let { listener?.onItemClick("action_add_restaurant_onboarding_step", bindingAdapterPosition, it) }
        }
    }

    override fun bindData(data: Any?) {
        val step = data as? OnboardingStep ?: return
        this.step = step
        binding.topLineView.visibility = if (step.topImage == true) View.VISIBLE else View.INVISIBLE
        binding.bottomLineView.visibility = if (step.bottomImage == true) View.VISIBLE else View.INVISIBLE
        binding.stepHeadingTv.text = step.heading
        binding.stepCtaTv.text = step.cta?.text
        binding.stepCtaTv.visibility = if (step.cta?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        load(step.icon, binding.stepIconIv)
        load(step.completedImage, binding.completedIv)
    }

    private fun load(url: String?, view: ImageView) {
        view.visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
        if (!url.isNullOrBlank()) Glide.with(view).load(url).into(view)
    }
}
