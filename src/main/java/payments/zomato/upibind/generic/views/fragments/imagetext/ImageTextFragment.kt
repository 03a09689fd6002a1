package payments.zomato.upibind.generic.views.fragments.imagetext

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.getFormattedText
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

import payments.zomato.upibind.R

/**
 * Fragment showing a title, a subtitle, an animation or image, optional action buttons
 * and an optional bottom text.
 */
class ImageTextFragment : Fragment() {

    companion object {
        /**
         * Creates a new instance of ImageTextFragment with the provided configuration
         *
         * @param initModel The configuration for the fragment, containing all data to display
         * @return A new instance of ImageTextFragment
         */
        fun newInstance(initModel: ImageTextConfig?): ImageTextFragment {
            return ImageTextFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in unpackArguments.
                    putSerializable("init_model", initModel)
                }
            }
        }
    }

    /** Listener for fragment interactions */
    private var listener: ImageTextListener? = null

    /** Configuration model for the fragment */
    private var initModel: ImageTextConfig? = null

    // UI components that are nullable as they may not be initialized until view is created
    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var bottomTextView: ZTextView? = null
    private var animationView: ZLottieAnimationView? = null
    private var imageView: ImageView? = null
    private var dualSimContainer: View? = null
    private var firstSimButton: ZButton? = null
    private var secondSimButton: ZButton? = null
    private var topButton: ZButton? = null
    private var bottomButton: ZButton? = null

    /**
     * A parent fragment that implements ImageTextListener wins over the activity. With neither,
     * every click is ignored.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Try to find a listener from parent fragment first, then from the activity
        listener = (parentFragment as? ImageTextListener)
            ?: (activity as? ImageTextListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading arguments here sets initModel before onViewCreated. The arguments bundle is kept
        // when the fragment is recreated, so the model comes back too.
        unpackArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return View.inflate(context, R.layout.image_text_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreateView has returned, since findViews reads the fragment's view; the
        // formatting below also takes its context from subtitleView.
        findViews()

        // Set up data from model if available
        initModel?.let { model ->
            // Set title text
            titleView.setTextData(TextDataFactory.create(46, model.title))

            // Set subtitle text with special formatting if needed
            subtitleView.setTextData(formatText(model.subtitle))

            // Determine if we're using animation or image
            if (model.image?.animationData?.url != null) {
                // Using animation
                animationView?.visibility = View.VISIBLE
                imageView?.visibility = View.GONE
                // An animation URL takes precedence over the static image, which is hidden.
                animationView?.setAnimationFromUrl(model.image?.animationData?.url)
                animationView?.loop(true)

                // Apply height if specified
                model.animationHeight?.let { height ->
                    animationView?.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height.toFloat().toInt()
                    )
                }
            } else {
                // Using static image
                animationView?.visibility = View.GONE
                // Only the animation's visibility is changed here; the image keeps whatever
                // visibility the layout gives it.
                imageView?.setImageData(model.image)
            }

            // Set up buttons if available
            if (model.commonData?.topButton == null) {
                topButton?.visibility = View.GONE
            } else {
                topButton?.visibility = View.VISIBLE
                topButton?.setButtonData(model.commonData?.topButton)
            }

            // Set up dual SIM buttons if available
            if (model.dualSimButtonsData == null) {
                // Both SIM buttons are shown or hidden together through their container, based
                // only on whether dualSimButtonsData is present.
                dualSimContainer?.visibility = View.GONE
            } else {
                dualSimContainer?.visibility = View.VISIBLE
                firstSimButton?.setButtonData(model.dualSimButtonsData?.sim1Button)
                secondSimButton?.setButtonData(model.dualSimButtonsData?.sim2Button)
            }

            // Set up bottom button if available
            if (model.commonData?.bottomButton == null) {
                bottomButton?.visibility = View.GONE
            } else {
                bottomButton?.visibility = View.VISIBLE
                bottomButton?.setButtonData(model.commonData?.bottomButton)
            }

            // Set up bottom text if available
            model.commonData?.bottomText?.let { bottomText ->
                bottomTextView.setTextData(TextDataFactory.create(22, bottomText))
                // Shown only when bottomText is non-null; otherwise hidden below.
                bottomTextView?.visibility = View.VISIBLE
            } ?: run {
                bottomTextView?.visibility = View.GONE
            }
        }

        // Set up click listeners
        topButton?.setOnClickListener(::onTopButtonClicked)
        // Listeners are attached even when there is no model. Each handler checks for an action at
        // click time.
        firstSimButton?.setOnClickListener(::onFirstSimButtonClicked)
        secondSimButton?.setOnClickListener(::onSecondSimButtonClicked)
        bottomButton?.setOnClickListener(::onBottomButtonClicked)
    }

    /**
     * Builds the subtitle text data; text of type 1 is formatted and limited to 3 lines
     *
     * @param data The text data to format
     * @return The built text data or null if data is null
     */
    private fun formatText(data: TextData?): TextDataFactory? {
        if (data == null) {
            return null
        }
        val needsIcon = data.isMarkdown == 1

        val prependCharSequence = if (needsIcon) {
            // Runs only for text type 1. The prefix is built from the same text, and maxLines is 3
            // instead of 0.
            getFormattedText(
                subtitleView?.context,
                data.text
            )
        } else null

        return TextDataFactory.create(
            23,
            data,
            text = prependCharSequence,
            maxLines = if (needsIcon) 3 else 0
        )
    }

    /**
     * Unpacks the arguments passed to this fragment
     */
    private fun unpackArguments() {
        // Get the configuration as a generic Serializable and cast it
        val serializable = arguments?.getSerializable("init_model")
        // A missing or differently typed value gives null, and onViewCreated then skips all model
        // binding, leaving the layout defaults.
        initModel = serializable as? ImageTextConfig
    }

    /**
     * Finds all view components in the layout
     */
    fun findViews() {
        // `view` is null until onCreateView returns; every field then stays null and each later ?.
        // call does nothing.
        titleView = view?.findViewById(R.id.title)
        subtitleView = view?.findViewById(R.id.subtitle)
        bottomTextView = view?.findViewById(R.id.bottomText)
        animationView = view?.findViewById(R.id.animationView)
        imageView = view?.findViewById(R.id.image)
        topButton = view?.findViewById(R.id.button1)
        bottomButton = view?.findViewById(R.id.bottomButton)
        firstSimButton = view?.findViewById(R.id.buttonLeft)
        secondSimButton = view?.findViewById(R.id.buttonRight)
        dualSimContainer = view?.findViewById(R.id.dualSimButtonContainer)
    }

    /**
     * Handler for top button click
     *
     * @param view The view that was clicked
     */
    private fun onTopButtonClicked(view: View) {
        // The action is read from the button's data when the click happens, so it reflects the
        // last setButtonData. With no action or no listener, the click does nothing.
        topButton?.currentData?.clickAction?.let { action ->
            listener?.handleClickAction(action)
        }
    }

    /**
     * Handler for first SIM button click
     *
     * @param view The view that was clicked
     */
    private fun onFirstSimButtonClicked(view: View) {
        firstSimButton?.currentData?.clickAction?.let { action ->
            listener?.handleClickAction(action)
        }
    }

    /**
     * Handler for second SIM button click
     *
     * @param view The view that was clicked
     */
    private fun onSecondSimButtonClicked(view: View) {
        secondSimButton?.currentData?.clickAction?.let { action ->
            listener?.handleClickAction(action)
        }
    }

    /**
     * Handler for bottom button click
     *
     * @param view The view that was clicked
     */
    private fun onBottomButtonClicked(view: View) {
        bottomButton?.currentData?.clickAction?.let { action ->
            listener?.handleClickAction(action)
        }
    }
}
