/*
 * Shows the account-deletion notes from GetConfigTask's config. On Continue, it asks the
 * activity-scoped HPProfileVM to send the delete OTP for the reason passed in. Factory.newInstance
 * stores that reason in the arguments, and setupViews takes it out, removes the key and captures
 * it in the button's click handler. The screen reuses FragmentDeleteAccountBinding with its own
 * texts. populateNotes wraps each DeleteNote in a row model for a WidgetAdapter that gets no click
 * listener.
 */
package com.elsavo.app.profile

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.LayoutIds
import com.elsavo.app.databinding.DeleteAccountNoteItemBinding
import com.elsavo.app.databinding.FragmentDeleteAccountBinding
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.DeleteNote
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.OnItemClickListener
import com.elsavo.app.v2.viewholders.NoteItemViewHolder
import androidx.viewbinding.ViewBinding

class HPDeleteAccountInfoFragment : BaseHPFragment() {
    companion object {
        val FACTORY: Factory = Factory()

        private fun createAdapter(): WidgetAdapter<WidgetType<*, *>> {
            // No listener is passed; this fragment does not implement OnItemClickListener, so note
            // rows only display content.
            return WidgetAdapter<WidgetType<*, *>>()
        }

        private fun createViewModel(fragment: HPDeleteAccountInfoFragment): HPProfileVM {
            // Activity-scoped, so this is the same HPProfileVM instance any other fragment of this
            // activity obtains.
            return ViewModelProvider(fragment.requireActivity()).get(HPProfileVM::class.java)
        }

        private fun onContinueClicked(
            fragment: HPDeleteAccountInfoFragment,
            reason: Reason?,
            view: View
        ) {
            // reason may be null, for example when newInstance was given null or the arguments no
            // longer held it.
            fragment.viewModel.sendDeleteOtp(reason)
        }

        private fun onBackClicked(
            fragment: HPDeleteAccountInfoFragment,
            view: View
        ) {
            fragment.parentFragmentManager.popBackStack()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws NullPointerException
     * outside that window.
     */
    private var binding: FragmentDeleteAccountBinding? = null
    private val viewModel: HPProfileVM by lazy {
        createViewModel(this@HPDeleteAccountInfoFragment)
    }
    private val adapter: WidgetAdapter<WidgetType<*, *>> by lazy {
        createAdapter()
    }
    private val widgets: ArrayList<WidgetType<*, *>> = arrayListOf()
    private fun getBinding(): FragmentDeleteAccountBinding {
        return this.binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding =
            FragmentDeleteAccountBinding.inflate(inflater, container, false)
        return this.getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.applyWindowInsets(this.getBinding().hpToolbar)
        this.setupViews()
        this.populateNotes()
    }

    private fun setupViews() {
        // The reason is read once and then removed from the arguments, so afterwards it lives only
        // in the click lambda below. A later setupViews call on the same fragment, such as when
        // its view is rebuilt, reads null, and Continue then passes null.
        val reason = this.arguments?.getParcelable<Reason>("reason")
        this.arguments?.remove("reason")
        this.getBinding().titleText.text = "Delete Account"
        this.getBinding().subtitleText.text = "NOTE:"
        this.getBinding().actionButton.visibility = ViewUtils2.toVisibility(true)
        // Enabled unconditionally; nothing on this screen changes it afterwards.
        this.getBinding().actionButton.isEnabled = true
        this.getBinding().actionButton.text = "Continue to verify"
        this.getBinding().actionButton.setOnClickListener { view ->
            onContinueClicked(this, reason, view)
        }
        this.getBinding().backButton.setOnClickListener { view ->
            onBackClicked(this, view)
        }
    }

    private fun populateNotes() {
        this.getBinding().recyclerView.setAdapter(this.adapter)
        this.widgets.clear()
        // Rows come from the config's notes list, or there are none when the config,
        // deleteAccountMeta or notes is null.
        for (note in (GetConfigTask.getConfig()?.deleteAccountMeta?.notes
            ?: GetConfigTask.getConfig()?.deleteAccountMeta?.notes) ?: emptyList()) {
            this.widgets.add(HPDeleteAccountItemWidgetType(note))
        }
        this.adapter.replaceItems(this.widgets)
    }

    class Factory {
        /**
         * reason may be null; putParcelable then stores null under "reason", and setupViews reads
         * back null.
         */
        fun newInstance(reason: Reason?): HPDeleteAccountInfoFragment {
            return HPDeleteAccountInfoFragment().apply {
                this.arguments = Bundle().apply {
                    this.putParcelable("reason", reason)
                }
            }
        }
    }

    /**
     * Row model for one DeleteNote, using NoteItemViewHolder and the note item layout. It shares
     * its simple name with the reason screen's row class but is a separate type nested in this
     * fragment.
     */
    class HPDeleteAccountItemWidgetType(private val model: DeleteNote) :
        WidgetType<DeleteNote, DeleteAccountNoteItemBinding>, Parcelable {
        override val bindingClass: Class<DeleteAccountNoteItemBinding>
            get() = DeleteAccountNoteItemBinding::class.java
        override val viewType: Int
            get() = LayoutIds.delete_account_note_item
        override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
            get() = ::NoteItemViewHolder
        override val data: DeleteNote
            get() = model

        /**
         * Equality and hashCode depend only on the wrapped DeleteNote.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HPDeleteAccountItemWidgetType) return false

            if (model != other.model) return false

            return true
        }

        override fun hashCode(): Int {
            return model.hashCode()
        }

        override fun toString(): String {
            return "HPDeleteAccountItemWidgetType(model=$model)"
        }

        /**
         * Only the DeleteNote is parcelled, so CREATOR restores it with DeleteNote.CREATOR and
         * wraps it again.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            model.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HPDeleteAccountItemWidgetType> {
            override fun createFromParcel(parcel: Parcel): HPDeleteAccountItemWidgetType {
                return HPDeleteAccountItemWidgetType(
                    DeleteNote.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<HPDeleteAccountItemWidgetType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
