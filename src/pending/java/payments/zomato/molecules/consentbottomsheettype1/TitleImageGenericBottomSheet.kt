/*
 * Bottom sheet that shows a title, subtitle and remote image taken from serialized data in its
 * arguments. newInstance stores the data in the arguments bundle under a fixed key, and onCreate
 * reads it back. onCreateView inflates the themed layout and caches the views, and
 * onActivityCreated fills them. Views and data are held in nullable fields, so any missing piece
 * is simply skipped.
 */
package payments.zomato.molecules.consentbottomsheettype1

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zimageloader.ZImageLoader

import payments.zomato.ui.android.PaymentIds
import payments.zomato.ui.android.PaymentLayouts
import payments.zomato.ui.android.PaymentStyles

class TitleImageGenericBottomSheet : BottomSheetDialogFragment() {

    companion object {

        fun newInstance(data: TextTextImageGenericBottomSheetData): TitleImageGenericBottomSheet {
            val bottomSheet = TitleImageGenericBottomSheet()
            val bundle = Bundle().apply {
                putSerializable(
                    "BOTTOM_SHEET_DATA", data
                )
            }
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }

    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var imageView: ZRoundedImageView? = null
    private var progressBar: ProgressBar? = null
    private var data: TextTextImageGenericBottomSheetData? = null

    /**
     * Loads the URL into the image view with the progress bar attached; nothing happens if the
     * image view was not found.
     */
    private fun loadImage(imageUrl: String) {
        imageView?.let { imageView -> ZImageLoader.s(imageView, progressBar, imageUrl, null) }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        titleView?.text = data?.title
        subtitleView?.text = data?.subtitle
        data?.imageUrl?.let { imageUrl -> loadImage(imageUrl) }
    }

    /**
     * Arguments survive recreation, so the data is read back here each time the fragment is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            data = it.getSerializable("BOTTOM_SHEET_DATA")
                    as TextTextImageGenericBottomSheetData
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = activity
        // Inflating through a ContextThemeWrapper applies the bottom sheet theme to this layout
        // without changing the activity's own theme.
        val themeInflater = inflater.cloneInContext(ContextThemeWrapper(context, PaymentStyles.bottomSheetTheme))
        val view = themeInflater.inflate(PaymentLayouts.textTextImageBottomSheet, container, false)
        titleView = view.findViewById(PaymentIds.title)
        subtitleView = view.findViewById(PaymentIds.subtitle)
        imageView = view.findViewById(PaymentIds.image)
        progressBar = view.findViewById(PaymentIds.progressBar)
        return view
    }

}
