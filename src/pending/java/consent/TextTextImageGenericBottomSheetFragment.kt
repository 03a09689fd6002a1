/*
 * Shows a bottom sheet with a title, a subtitle and an image loaded from a string, all taken from
 * serialized data. newInstance puts the data in the arguments, onCreate reads it back,
 * onCreateView inflates the themed layout and keeps its views, and onActivityCreated sets the text
 * and starts the image load. The views and the data are nullable, so missing arguments or views
 * leave parts of the sheet blank instead of throwing.
 */
package consent

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import images.ImageLoader
import resources.IdResources
import resources.LayoutResources
import resources.Styles
import payments.zomato.baseui.atoms.textviews.PaymentsTextView

class TextTextImageGenericBottomSheetFragment : BottomSheetDialogFragment() {

    private var titleTextView: PaymentsTextView? = null
    private var subtitleTextView: PaymentsTextView? = null
    private var imageView: ImageView? = null
    /**
     * A progress bar that is passed to ImageLoader along with the image view.
     */
    private var imageLoader: ProgressBar? = null
    private var data: TextTextImageGenericBottomSheetData? = null


    private fun loadImage(imageUrl: String) {
        // Does no loading when the layout has no image view.
        val imageView = imageView ?: return
        ImageLoader.load(imageView, imageLoader, imageUrl)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        titleTextView?.text = data?.title
        subtitleTextView?.text = data?.subtitle

        // A null image string leaves the image view untouched.
        data?.image?.let { loadImage(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one newInstance writes.
            data = it.getSerializable("BOTTOM_SHEET_DATA") as TextTextImageGenericBottomSheetData
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val themedInflater = inflater
            .cloneInContext(ContextThemeWrapper(activity, Styles.bottom_sheet_theme))
        // Views are kept in fields because onActivityCreated, which runs after onCreateView, fills
        // them.
        val view = themedInflater.inflate(LayoutResources.text_text_image_generic_bottom_sheet, container, false)
        titleTextView = view.findViewById(IdResources.title)
        subtitleTextView = view.findViewById(IdResources.subtitle)
        imageView = view.findViewById(IdResources.image)
        imageLoader = view.findViewById(IdResources.progress_bar)
        return view
    }

    companion object {

        fun newInstance(data: TextTextImageGenericBottomSheetData): TextTextImageGenericBottomSheetFragment{
            val fragment = TextTextImageGenericBottomSheetFragment()
            val arguments = Bundle()
            // The data goes into the arguments so it comes back when the fragment is recreated.
            arguments.putSerializable("BOTTOM_SHEET_DATA", data)
            fragment.arguments = arguments
            return fragment
        }
    }
}
