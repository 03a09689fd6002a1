/*
 * Shows an empty-state screen built from an EmptyStateInitModel. newInstance stores the model in
 * the arguments Bundle under "init_model". onCreateView inflates the layout under the app theme,
 * and onViewCreated finds the image and title views. onActivityCreated then reads the model back
 * and fills those views. The views must be bound before setupView runs, which the lifecycle gives
 * because onViewCreated comes before onActivityCreated.
 */
package payments.zomato.upibind.generic.emptystates.views

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import payments.zomato.upibind.Ids
import payments.zomato.upibind.Layouts
import payments.zomato.upibind.StyleRes
import payments.zomato.upibind.generic.emptystates.data.EmptyStateInitModel

class EmptyStateFragment : Fragment() {

    private var initModel: EmptyStateInitModel? = null
    private var imageView: ImageView? = null
    private var titleView: ZTextView? = null

    private fun unpackArguments() {
        // A missing Bundle, a missing key or a value of another type each leave initModel null,
        // and setupView then changes nothing.
        val args = arguments?.getSerializable("init_model")
        initModel = (args as? EmptyStateInitModel)
    }

    private fun setupView() {
        initModel?.let {
            imageView?.setImageData(it.image)
            titleView?.setTextData(it.title)
        }
    }

    /**
     * Uses the fragment's view, so both fields stay null if it runs before onCreateView returns;
     * the safe calls in setupView then skip them.
     */
    fun bindViews() {
        imageView = view?.findViewById(Ids.errorImage)
        titleView = view?.findViewById(Ids.errorText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        unpackArguments()
        setupView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with a null parent, so it is not attached here and gets no layout
        // params from the container.
        val contextThemeWrapper = ContextThemeWrapper(activity, StyleRes.appTheme)
        return View.inflate(contextThemeWrapper, Layouts.emptyStateFragment, null)
    }

    companion object Factory {

        fun newInstance(emptyStateInitModel: EmptyStateInitModel): EmptyStateFragment {
            val fragment = EmptyStateFragment()
            val args = Bundle()
            // The key must match the one unpackArguments reads, or the model is silently dropped.
            args.putSerializable("init_model", emptyStateInitModel)
            fragment.arguments = args
            return fragment
        }

    }

}
