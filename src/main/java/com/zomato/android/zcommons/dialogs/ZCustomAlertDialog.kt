/*
 * Alert dialog with a message and positive and negative buttons. A Builder stores the texts in the
 * arguments Bundle and shows the fragment. Each onCreateView makes a fresh ViewModel that loads
 * those texts into LiveData observed by the views. Button clicks go through the ViewModel to an
 * internal listener, which forwards to the public listener or, when none is set, just dismisses.
 * With a listener set, the dialog is not dismissed automatically.
 */
package com.zomato.android.zcommons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.LayoutRes
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ZCustomAlertDialog : DialogFragment() {

    /**
     * Recreated on every onCreateView, so the texts are always reloaded from the arguments.
     */
    private var viewModel: ViewModel? = null
    private var messageView: ZTextView? = null
    private var negativeButton: ZButton? = null
    private var positiveButton: ZButton? = null
    /**
     * Not stored in the arguments, so an instance the system recreates has a null listener and its
     * buttons only dismiss.
     */
    var listener: ActionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModel()
        viewModel?.loadArguments(arguments)
        viewModel?.setListener(object : ActionListener {
            override fun onPositive(dialog: ZCustomAlertDialog?) {
                // onPositive returns Unit, which is non-null, so dismiss runs only when no
                // listener is set.
                this@ZCustomAlertDialog.listener?.onPositive(this@ZCustomAlertDialog) ?: dismiss()
            }

            override fun onNegative(dialog: ZCustomAlertDialog?) {
                this@ZCustomAlertDialog.listener?.onNegative(this@ZCustomAlertDialog) ?: dismiss()
            }
        })
        val root = inflater.inflate(LayoutRes.dialog_z_custom_alert, container, false)
        messageView = root.findViewById(IdRes.message)
        negativeButton = root.findViewById(IdRes.negative_button)
        positiveButton = root.findViewById(IdRes.positive_button)
        // Rounded background painted with the primary background color token and the alert
        // corner-radius dimension.
        val bgDrawable = ViewUtils.createRoundedDrawable(
            ViewUtils2.getColorFromToken(requireContext(), ColorToken.COLOR_BACKGROUND_PRIMARY),
            ResourceUtils.getDimension(DimenRes.alert_dialog_corner_radius)
        )
        ViewUtils.setBackground(root, bgDrawable)
        observeViewModel()
        setupButtonClicks()
        return root
    }

    private fun setupButtonClicks() {
        positiveButton?.setOnClickListener { viewModel?.onPositiveClick() }
        negativeButton?.setOnClickListener { viewModel?.onNegativeClick() }
    }

    private fun observeViewModel() {
        viewModel?.let {
            it.getMessage()?.observeData(viewLifecycleOwner) {
                // A missing argument leaves a null value, which is passed to setText as is.
                messageView?.setText(it)
            }
            it.getPositive()?.observeData(viewLifecycleOwner) {
                positiveButton?.setText(it)
            }
            it.getNegative()?.observeData(viewLifecycleOwner) {
                negativeButton?.setText(it)
            }
        }
    }

    interface ActionListener {
        fun onPositive(dialog: ZCustomAlertDialog?)
        fun onNegative(dialog: ZCustomAlertDialog?)
    }

    class ViewModel : com.zomato.ui.atomiclib.utils.viewmodel.ViewModel(null) {
        private val messageData = MutableLiveData<String>()
        private val positiveData = MutableLiveData<String>()
        private val negativeData = MutableLiveData<String>()
        private var listener: ActionListener? = null

        fun getMessage(): LiveData<String>? = messageData
        fun getNegative(): LiveData<String>? = negativeData
        fun getPositive(): LiveData<String>? = positiveData
        fun onNegativeClick() {
            // Passes null because the wrapper set in onCreateView ignores this argument and
            // supplies the dialog itself.
            listener?.onNegative(null)
        }
        fun onPositiveClick() {
            listener?.onPositive(null)
        }

        fun loadArguments(arguments: Bundle?) {
            // Any key missing from the Bundle, or a null Bundle, sets that LiveData to null.
            messageData.setValue(arguments?.getString("message"))
            positiveData.setValue(arguments?.getString("positive"))
            negativeData.setValue(arguments?.getString("negative"))
        }

        fun setListener(listener: ActionListener?) {
            this.listener = listener
        }
    }

    /**
     * Collects texts and a listener. Only show creates the fragment, so the calls before it can
     * come in any order.
     */
    class Builder(private val activity: FragmentActivity) {
        private val arguments = Bundle()
        private var listener: ActionListener? = null

        fun withListener(listener: ActionListener): Builder {
            this.listener = listener
            return this
        }

        fun withMessage(message: String): Builder {
            arguments.putString("message", message)
            return this
        }

        fun withNegativeButton(negativeTextResId: Int): Builder =
            withNegativeText(ResourceUtils.getString(negativeTextResId))

        fun withNegativeText(negative: String): Builder {
            arguments.putString("negative", negative)
            return this
        }

        fun withPositiveButton(positiveTextResId: Int): Builder =
            withPositiveText(ResourceUtils.getString(positiveTextResId))

        fun withPositiveText(positive: String): Builder {
            arguments.putString("positive", positive)
            return this
        }

        fun show() {
            // Every show call builds a new dialog that shares this Builder's Bundle instance.
            val dialog = ZCustomAlertDialog().apply {
                listener = this@Builder.listener
                arguments = this@Builder.arguments
                // Theme 0 keeps the default dialog theme and only removes the title.
                setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            }
            dialog.show(activity.supportFragmentManager, "ZCustomAlertDialog")
        }
    }

    companion object
}
