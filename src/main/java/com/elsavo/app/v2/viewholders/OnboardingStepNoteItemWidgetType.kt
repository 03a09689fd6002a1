package com.elsavo.app.v2.viewholders

import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import com.elsavo.app.LayoutIds
import com.elsavo.app.databinding.ItemOnboardingStepNoteBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.beans.Note
import com.elsavo.app.v2.utilities.OnItemClickListener
import kotlinx.parcelize.Parcelize

/**
 * The note row that v2/documents' HpRestaurantSetupVM names as its nested
 * OnboardingStepNoteItemWidgetType (that view model waits); the statement of account shows it too.
 */
@Parcelize
data class OnboardingStepNoteItemWidgetType(private val model: Note) :
    WidgetType<Note, ItemOnboardingStepNoteBinding>, Parcelable {
    override val data: Note
        get() = model
    override val viewType: Int
        get() = LayoutIds.item_onboarding_step_note
    override val bindingClass: Class<ItemOnboardingStepNoteBinding>
        get() = ItemOnboardingStepNoteBinding::class.java
    override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
        get() = ::OnboardingStepNoteViewHolder
}
