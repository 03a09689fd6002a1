/*
 * Shows a bottom sheet with a title, a subtitle and an image loaded from a string. newInstance
 * puts the data into the arguments Bundle, and onCreate reads it back. onCreateView inflates a
 * themed layout and keeps references to its views, and onActivityCreated then fills those views.
 * The fill step needs both earlier steps to have run, because it reads the stored data and the
 * saved view fields.
 */
package payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.R

class TitleImageGenericBottomSheet : BottomSheetDialogFragment() {
    private var bottomSheetData: TextTextImageGenericBottomSheetData? = null
    private var title: ZTextView? = null
    private var subtitle: ZTextView? = null
    private var imageView: ZRoundedImageView? = null
    private var progressBar: ProgressBar? = null
    var triedOnce = false
    /**
     * Loads only when the image view was found in the layout; the progress bar is passed to the
     * loader along with the image string.
     */
    private fun loadImageZ(image: String) {
        imageView?.let {
            ZImageLoader.loadImageSimple(
                it,
                progressBar,
                image,
                null
            )
        }
    }

    /**
     * Runs after onCreateView, so the view fields are bound by now. With no data, the title and
     * subtitle text are set to null and no image is loaded.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        title?.text = bottomSheetData?.title
        subtitle?.text =
            bottomSheetData?.subtitle
        bottomSheetData?.image?.let {
            loadImageZ(it)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bottomSheetData =
                it.getSerializable(BOTTOM_SHEET_DATA) as TextTextImageGenericBottomSheetData
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with the payments theme, so the layout's styled attributes
        // resolve against that theme whatever the host activity's theme is.
        val themedInflater =
            inflater.cloneInContext(ThemeUtils.getThemedContext(activity, R.style.PaymentsAppTheme))
        val root = themedInflater.inflate(
            R.layout.payments_generic_bottom_sheet,
            container,
            false
        )
        title = root.findViewById(R.id.title)
        subtitle = root.findViewById(R.id.subtitle)
        imageView = root.findViewById(R.id.imageView)
        progressBar = root.findViewById(R.id.progressBar)
        return root
    }

    companion object {
        const val TAG = "generic_bottom_sheet_data"
        const val BOTTOM_SHEET_DATA = "BOTTOM_SHEET_DATA"

        @JvmStatic
        fun newInstance(data: TextTextImageGenericBottomSheetData) =
            TitleImageGenericBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(BOTTOM_SHEET_DATA, data)
                }
            }
    }
}
