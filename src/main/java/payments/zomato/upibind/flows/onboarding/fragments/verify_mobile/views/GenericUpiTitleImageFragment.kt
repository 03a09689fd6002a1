/*
 * Shows a title, a subtitle, an animation or a static image, and an optional tappable snippet, all
 * built from a TitleImageData passed in the fragment arguments. newInstance stores the model under
 * init_model, onAttach finds a listener, onCreateView binds the views, and onActivityCreated then
 * unpacks the model and fills the views. Snippet taps that carry a click action go to the
 * listener. The model can also ask for a delayed, animated scroll to the bottom.
 */
package payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.views

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import payments.zomato.upibind.R
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.TitleImageData

class GenericUpiTitleImageFragment : Fragment() {
    /**
     * Null until unpackArguments runs, or when the argument is missing or is not a TitleImageData;
     * setupView then returns without touching any view.
     */
    private var model: TitleImageData? = null
    /**
     * Assigned in onCreateView; setupView reads these lateinit views, so it must run only after
     * the view has been created.
     */
    private lateinit var titleView: ZTextView
    private lateinit var subtitleView: ZTextView
    private lateinit var animationView: ZLottieAnimationView
    private lateinit var imageView: ImageView
    /**
     * The snippet and scroll views are nullable and are only reached through safe calls.
     */
    private var snippetView: ZV2ImageTextSnippetType79? = null
    /**
     * Resolved in onAttach; stays null if neither the parent fragment nor the activity implements
     * the listener, and snippet clicks are then dropped.
     */
    private var listener: GenericUpiTitleImageListener? = null
    private var scrollView: ScrollView? = null

    private fun setupView() {
        val model = this.model ?: return

        titleView.setTextData(ZTextData.create(37, model.title))
        subtitleView.setTextData(ZTextData.create(14, model.subtitle))
        val animationData = model.image?.animationData

        // Prefer the animation when a URL is present, otherwise fall back to the static image
        if (animationData?.url != null) {
            animationView.setAspectRatio(1.0f)
            animationView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            animationView.setAnimationFromUrl(animationData.url)
            animationView.loop(true)
        } else {
            animationView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            // Reached when the image or its animation URL is null; model.image is passed as it is,
            // even when it is null.
            imageView.loadImage(model.image)
        }

        val data = model.snippetData

        // Only non-null snippet data gets a click listener and is made visible; otherwise the
        // snippet is hidden.
        if (data != null) {
            snippetView?.setData(data)
            // The lambda captures this data, and onSnippetClick ignores the tap when clickAction
            // is null.
            snippetView?.setOnClickListener { view: View ->
                onSnippetClick(data, this, view)
            }
            snippetView?.visibility = View.VISIBLE
        } else {
            snippetView?.visibility = View.GONE
        }

        // Only an explicit true triggers the scroll, and null counts as false. The scroll begins
        // 1000 ms after posting and then animates for another 1000 ms.
        if (model.shouldScrollToBottom == true) {
            scrollView?.postDelayed({ scrollToBottom(this@GenericUpiTitleImageFragment) }, 1000)
        }
    }

    private fun unpackArguments() {
        val bundle = arguments
        // The safe cast gives null for a missing bundle, a missing key or a value of another type.
        model = bundle?.getSerializable("init_model") as? TitleImageData
    }

    /**
     * Runs after onCreateView, so the views are bound. Unpacking must come before setupView
     * because setupView reads model.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        unpackArguments()
        setupView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When both implement the listener, the parent fragment is used instead of the activity.
        listener = parentFragment as? GenericUpiTitleImageListener ?: activity as? GenericUpiTitleImageListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated through a wrapper that applies AppTheme rather than through the given inflater,
        // and with no parent, so the layout always takes that theme.
        val rootView = View.inflate(ContextThemeWrapper(activity, R.style.AppTheme), R.layout.fragment_generic_upi_title_image, null)
        titleView = rootView.findViewById(R.id.title)
        subtitleView = rootView.findViewById(R.id.subtitle)
        animationView = rootView.findViewById(R.id.animationImageView)
        imageView = rootView.findViewById(R.id.imageView)
        snippetView = rootView.findViewById(R.id.snippetView)
        scrollView = rootView.findViewById(R.id.scrollView)
        return rootView
    }

    companion object {
        /**
         * A null model is stored as it is, and setupView then leaves the views unfilled.
         */
        fun newInstance(model: TitleImageData?): GenericUpiTitleImageFragment {
            val fragment = GenericUpiTitleImageFragment()
            val bundle = Bundle()
            bundle.putSerializable("init_model", model)
            fragment.arguments = bundle
            return fragment
        }

        private fun onSnippetClick(data: V2ImageTextSnippetType79Data, fragment: GenericUpiTitleImageFragment, view: View) {
            // A snippet without a click action does nothing when tapped.
            val clickActionData = data.clickAction ?: return
            fragment.listener?.onActionClick(clickActionData)
        }

        private fun scrollToBottom(fragment: GenericUpiTitleImageFragment) {
            val scrollView = fragment.scrollView
            if (scrollView != null) {
                // The target is the content height, which ScrollView clamps to its
                // maximum scroll. With a height of 800 and content of 1200, it stops at 400.
                val bottom = scrollView.getChildAt(0)?.height ?: 0
                // ObjectAnimator with a single target animates scrollY from its current value to
                // bottom.
                ObjectAnimator.ofInt(scrollView, "scrollY", bottom).setDuration(1000.toLong()).start()
            }
        }
    }
}
