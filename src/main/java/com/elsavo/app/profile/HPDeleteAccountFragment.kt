/*
 * Lets the user pick one reason for deleting the account from the reason list in GetConfigTask's
 * config, then hands the chosen reason to the activity-scoped HPProfileVM. onViewCreated sets the
 * toolbar texts and click handlers, clears every config reason's selection flag, then wraps each
 * reason in an HPDeleteAccountItemWidgetType row for a WidgetAdapter. Row events arrive through
 * onItemClick: one source makes the selection behave like a radio group and logs analytics, and
 * another decides whether the delete button is enabled. The selection state lives in the Reason
 * objects' isSelected flags, which onDeleteClicked later scans to find the reason to submit.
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
import com.elsavo.app.databinding.DeleteAccountReasonItemBinding
import com.elsavo.app.databinding.FragmentDeleteAccountBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.OnItemClickListener
import com.elsavo.app.v2.viewholders.ReasonItemViewHolder
import androidx.viewbinding.ViewBinding

class HPDeleteAccountFragment : BaseHPFragment(), OnItemClickListener {
    companion object {
        /**
         * Shared factory; newInstance takes no arguments, so this screen is built without a
         * Bundle.
         */
        val FACTORY: Factory = Factory()

        /**
         * The adapter receives the fragment itself, which implements OnItemClickListener and
         * handles row events in onItemClick.
         */
        private fun createAdapter(fragment: HPDeleteAccountFragment): WidgetAdapter<WidgetType<*, *>> {
            return WidgetAdapter<WidgetType<*, *>>(fragment)
        }

        /**
         * Scoped to the activity, not the fragment, so any other fragment of the same activity
         * that asks for HPProfileVM gets this same instance.
         */
        private fun createViewModel(fragment: HPDeleteAccountFragment): HPProfileVM {
            return ViewModelProvider(fragment.requireActivity()).get(HPProfileVM::class.java)
        }

        private fun onDeleteClicked(
            fragment: HPDeleteAccountFragment,
            view: View
        ) {
            // Keeps the last row flagged as selected, and onItemClick allows at most one. If none
            // is selected, the view model receives null. The cast holds because populateReasons
            // adds only rows whose data is a Reason.
            var reason: Reason? = null
            // find selected reason:
            for (widget in fragment.widgets) {
                if ((widget.data as Reason).isSelected == true) {
                    reason = widget.data as Reason
                }
            }
            // set value in vm:
            fragment.viewModel.setDeleteReason(reason)
        }

        private fun onBackClicked(
            fragment: HPDeleteAccountFragment,
            view: View
        ) {
            // Returns to the previous back stack entry without telling the view model anything.
            fragment.parentFragmentManager.popBackStack()
        }
    }


    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws NullPointerException
     * outside that window.
     */
    private var binding: FragmentDeleteAccountBinding? = null
    /**
     * Built on first use, which needs the fragment to be attached, because requireActivity throws
     * otherwise.
     */
    private val viewModel: HPProfileVM by lazy {
        createViewModel(this@HPDeleteAccountFragment)
    }
    private val adapter: WidgetAdapter<WidgetType<*, *>> by lazy {
        createAdapter(this@HPDeleteAccountFragment)
    }
    /**
     * Row models shown by the adapter. populateReasons clears and refills them, and they are
     * handed to replaceItems again after each selection change.
     */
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
        return this.getBinding().getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.applyWindowInsets(this.getBinding().hpToolbar)
        // setupViews must run first so the config reasons' isSelected flags are cleared before
        // populateReasons wraps those same objects in rows.
        this.setupViews()
        this.populateReasons()
    }

    private fun setupViews() {
        this.getBinding().titleText.text = "Delete Account"
        this.getBinding().subtitleText.text = "Why do you want to delete your account?"
        this.getBinding().actionButton.visibility = ViewUtils2.toVisibility(true)
        this.getBinding().actionButton.setOnClickListener { view ->
            onDeleteClicked(this, view)
        }
        // reset selection:
        GetConfigTask.getConfig()?.deleteAccountMeta?.reasonList?.forEach { reason ->
            reason.isSelected = false
        }
        this.getBinding().backButton.setOnClickListener { view ->
            onBackClicked(this, view)
        }
    }

    private fun populateReasons() {
        this.getBinding().recyclerView.setAdapter(this.adapter)
        this.widgets.clear()
        // Rows come from the config's reason list, or from an empty list when the config, its
        // deleteAccountMeta or the list is null.
        for (reason in (GetConfigTask.getConfig()?.deleteAccountMeta?.reasonList
            ?: GetConfigTask.getConfig()?.deleteAccountMeta?.reasonList) ?: emptyList()) {
            // Each row wraps the Reason object from that list, so later changes to isSelected or
            // text change that object itself.
            this.widgets.add(HPDeleteAccountItemWidgetType(reason))
        }
        this.adapter.replaceItems(this.widgets)
    }

    override fun onItemClick(source: String, position: Int, item: Any) {
        // Reason rows act like a radio group: every flag is cleared before the clicked reason is
        // set, so at most one reason is selected.
        if (source == "action_delete_account_reason") {
            // execute for radio group features:
            // reset all:
            widgets.forEach { w ->
                (w.data as Reason).isSelected = false
            }
            // select new:
            (item as Reason).let { r ->
                r.isSelected = true
                // A comment-required reason whose text is "Others" gets an empty text. Example:
                // commentRequired true and text "Others" gives "", while commentRequired false and
                // text "Others" keeps "Others". Any other reason keeps its text.
                r.text =
                    if (r.commentRequired == true && r.text == "Others") "" else r.text
            }
            // Hands the same list to the adapter again so all rows reflect the new flags,
            // including the row that lost its selection.
            this.adapter.replaceItems(this.widgets)
            // Tracking params are serialized and sent only when JsonUtils returns a non-null
            // string.
            val trackingJson = JsonUtils.toJson(item.trackingParams)
            if (trackingJson != null) {
                AnalyticsTracker.actionFromJson(trackingJson)
            }
        } else if (source == "action_delete_account_button") {
            // execute to check if button has to be enabled or not:
            getBinding().actionButton.isEnabled = false
            // The button starts disabled and is enabled if the selected reason needs no comment,
            // or needs one and has non-blank text. Example: commentRequired true with text ""
            // stays disabled, while text "moving" enables it. A null commentRequired matches
            // neither branch, so the button stays disabled.
            for (widget in widgets) {
                val reason = widget.data as Reason
                if (reason.isSelected == true && reason.commentRequired == false) {
                    getBinding().actionButton.isEnabled = true
                } else if (reason.isSelected == true && reason.commentRequired == true && !reason.text.isNullOrBlank()) {
                    getBinding().actionButton.isEnabled = true
                }
            }
        }
    }

    class Factory {
        fun newInstance(): HPDeleteAccountFragment {
            return HPDeleteAccountFragment()
        }
    }


    /**
     * Row model for one Reason. It tells WidgetAdapter which binding class, view type and view
     * holder (ReasonItemViewHolder) to use, and exposes the Reason as data.
     */
    class HPDeleteAccountItemWidgetType(private val model: Reason) : WidgetType<Reason, DeleteAccountReasonItemBinding>, Parcelable {
        override val bindingClass: Class<DeleteAccountReasonItemBinding>
            get() = DeleteAccountReasonItemBinding::class.java
        override val viewType: Int
            get() = LayoutIds.delete_account_reason_item
        override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
            get() = ::ReasonItemViewHolder
        override val data: Reason
            get() = model

        /**
         * Equality and hashCode follow only the wrapped Reason, so two wrappers of equal reasons
         * compare equal.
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
         * Only the Reason is parcelled, so the parcel layout is exactly Reason's, and CREATOR
         * reads it back with Reason.CREATOR.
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
                    Reason.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<HPDeleteAccountItemWidgetType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
