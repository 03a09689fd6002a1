/*
 * Shows the no-CVV explanation screen: an optional Lottie animation loaded from a URL, a title and
 * a subtitle, all taken from a NoCvvDetailsData passed in the fragment arguments. getInstance
 * stores that data in the Bundle as a Serializable. onViewCreated looks up the three views, reads
 * the data back, and then fills the views in. Animation start and load failure are both reported
 * through track under the SdkNoCVVAnimation event.
 */
package payments.zomato.paymentkit.nocvvflow

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.setTextData
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.tracking.track

class NoCvvFragment : Fragment() {

    /**
     * Stays null until unpackArguments runs in onViewCreated, and remains null if the argument is
     * missing.
     */
    private var initData: NoCvvDetailsData? = null

    private var lottieAnimationView: ZLottieAnimationView? = null
    private var title: ZTextView? = null
    private var subtitle: ZTextView? = null

    companion object {
        const val INIT_DATA = "init_data"
        const val TAG: String = "NoCvvFragment"
        /**
         * Values passed to track to record whether the animation started or failed to load.
         */
        const val SHOWN: String = "Shown"
        const val NOT_SHOWN: String = "notShown"

        /**
         * Fragment arguments survive re-creation, so data placed here is still present when the
         * system rebuilds the fragment.
         */
        fun getInstance(initData: NoCvvDetailsData): NoCvvFragment =
                NoCvvFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(INIT_DATA, initData)
                    }
                }
    }

    private fun setData() {
        val imageGenericData = initData?.animationData?.resolveAnimation()

        // A blank or missing URL turns the view into null here, so the block is skipped and the
        // run branch hides the view; for example, url "" gives View.GONE.
        lottieAnimationView?.let {
            if(imageGenericData?.url.isNullOrBlank()) null
            else it
        }?.apply {
            // Stops any animation already playing on the view before the new source is set.
            cancelAnimation()
            addAnimatorListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // unused
                }

                override fun onAnimationEnd(animation: Animator) {
                    // unused
                }

                override fun onAnimationCancel(animation: Animator) {
                    // unused
                }

                override fun onAnimationStart(animation: Animator) {
                    track("SdkNoCVVAnimation", SHOWN)
                }
            })
            // Runs when the URL animation fails to load, and reports NOT_SHOWN instead of SHOWN.
            setFailureListener {
                track("SdkNoCVVAnimation", NOT_SHOWN)
            }

            visibility = View.VISIBLE
            setAnimationFromUrl(imageGenericData?.url)
            // -1 repeats the animation indefinitely
            repeatCount = imageGenericData?.repeatCount ?: -1
            playAnimation()
        } ?: run { lottieAnimationView?.visibility = View.GONE }

        // Title and subtitle differ in the first argument to TextData2.create (45 against 23), in
        // the grey shade and in the theme colour attribute.
        title?.let {
            it.setTextData(
                    TextData2.create(
                            45,
                            initData?.titleData,
                            textColorRes = R.color.sushi_grey_900,
                            textColorAttr = R.attr.color_text_default
                    )
            )
        }

        subtitle?.let {
            it.setTextData(
                    TextData2.create(
                            23,
                            initData?.subtitleData,
                            textColorRes = R.color.sushi_grey_700,
                            textColorAttr = R.attr.color_text_secondary
                    )
            )
        }
    }

    private fun unpackArguments() {
        // The safe cast leaves initData null, rather than throwing, when the key is absent or
        // holds another type.
        initData = arguments?.getSerializable(INIT_DATA) as? NoCvvDetailsData
    }

    override fun onCreateView(inflater:LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.payments_no_cvv_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lottieAnimationView = view.findViewById(R.id.lottie_animation_view)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)

        // Runs after the findViewById calls because setData writes through the view fields and
        // skips any that are still null.
        unpackArguments()
        setData()
    }
}
