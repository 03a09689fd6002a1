/*
 * Shows a data-driven form in a bottom sheet dialog fragment. The content, header, buttons and
 * actions all come from a GenericFormBottomSheetData passed in the arguments. The view model is
 * created in getInteractionListener and onViewCreated looks up the views; onActivityCreated then
 * calls readArguments, which builds the adapter in initViews, subscribes to the view model's
 * LiveData in bindHeader and loads the data, in that order. Clicks from rows, buttons, the event
 * channel, permission results and activity results all reach handleActionClick, which dispatches
 * on the action type and passes unknown types to the base resolver. Submit actions collect entered
 * values with buildRequestJson, run the request in executeApiCallAction and then run the
 * response's success or failure actions, while the flags actionClicked, actionPending and
 * bottomButtonsRequest decide which button shows a spinner and which label comes back.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.android.zcommons.ColorRes
import com.zomato.android.zcommons.DimenRes
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.StringRes
import com.zomato.android.zcommons.apiservice.InstructionServiceApi
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.utils.ui.BaseSnippetInteractionHandler as SnippetInteractionProvider
import com.zomato.android.zcommons.bottomsheets.configureDialog
import com.zomato.android.zcommons.clickAction.ActionFlowType
import com.zomato.android.zcommons.genericformbottomsheet.ActionItemClickListener
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.location.LocationProvider
import com.zomato.android.zcommons.location.StickySnippetResult
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.popups.AlertPopupUtils
import com.zomato.android.zcommons.refreshAction.RefreshActionHelper
import com.zomato.android.zcommons.refreshAction.RefreshPagesHelper
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.android.zcommons.utils.ActivityUtils2
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.CommonsBaseAnimControllerImpl
import com.zomato.android.zcommons.utils.CommonsEvents
import com.zomato.android.zcommons.utils.CurrencyUtils
import com.zomato.android.zcommons.utils.GenericFormEventKey
import com.zomato.android.zcommons.utils.JsonUtils
import com.zomato.android.zcommons.utils.MapLocationHelper
import com.zomato.android.zcommons.utils.UrlUtils
import com.zomato.android.zcommons.utils.applyButtonData
import com.zomato.android.zcommons.utils.applyTheme
import com.zomato.android.zcommons.viewModels.AudioPlayerActions
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventsHandler
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.ui.atomiclib.utils.ListUtils2 as ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.kits.zcommonscore.base.interfaces.CommonsFragmentCallbacks
import com.zomato.lifecycle.LiveEvent
import com.zomato.lifecycle.observeEvent
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CheckableData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.interfaces.SelectionStateData
import com.zomato.ui.atomiclib.data.interfaces.SelectionStateHolder
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonInterface
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItemData
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Model
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Data
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.atomiclib.data.text.FormattedTextData
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.AtomicUiResources
import com.zomato.ui.atomiclib.init.ZCommonsInitAtomic
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import com.zomato.ui.atomiclib.utils.ExcludableSelectableData
import com.zomato.ui.atomiclib.utils.ItemStateData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ScreenUtils
import com.zomato.ui.atomiclib.utils.SelectableItem
import com.zomato.ui.atomiclib.utils.SelectableItemData
import com.zomato.ui.atomiclib.utils.SelectableOption
import com.zomato.ui.atomiclib.utils.SelectionPayload
import com.zomato.ui.atomiclib.utils.ShadowConfig
import com.zomato.ui.atomiclib.utils.StepperDataProvider
import com.zomato.ui.atomiclib.utils.StepperUpdatePayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.bg
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorOrNull
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.adapter.GenericAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemListAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.RecyclerItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.SnippetItemsAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.SnippetsAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemData
import com.zomato.ui.atomiclib.utils.rv.data.ListItemsHolder
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setMarginsDimen
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setPaddingsDimen
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTopCornerRadius
import com.zomato.ui.lib.data.SelectCountryCodeActionResultData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.action.FetchContactsActionItemData
import com.zomato.ui.lib.data.action.OpenTableReservationPageData
import com.zomato.ui.lib.data.action.QueryParamItem
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.UpdatePriceActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UploadPhotoActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.interfaces.AeroBarClickListener
import com.zomato.ui.lib.data.interfaces.BottomSheetCallbacks
import com.zomato.ui.lib.data.radiobutton.type7.RadioButton7Data
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldSnippetData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.init.UiLibInit
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextViewRendererType75
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4VR
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioObserverCallbacks
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsActionListener
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.onboarding.OnboardingVR
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.onboarding.TextSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonVRType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Data
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Snippet
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5VR
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineHelper
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerType2VR
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.snippets.loaderVR.GenericLoaderVR
import com.zomato.ui.lib.snippets.loaderVR.LoaderData2
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.utils.FormSnippetsBuilder
import com.zomato.ui.lib.utils.LayoutAnimationHelper
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.AudioInstructionsVR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2VR
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererPayloads
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SnippetViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewHolder
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject

/**
 * Open class that hosts the form list and also receives action item clicks. Subclasses can change
 * the open hooks (backgrounds, renderers, decorations, action handling, dismissal), and the fixed
 * flow around them stays in this class.
 */
open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    BottomSheetCallbacks,
    AeroBarClickListener,
    ActionItemClickListener {


    /**
     * Host-side callbacks. The sheet finds them by casting its context, parent fragment or
     * activity to this interface. Every method has a default, so a host overrides only what it
     * uses.
     */
    interface ActionListener {
        /**
         * Receives the inner payload action of a send_back_result action, or a whole
         * show_bottom_snackbar action when the activity implements this interface.
         */
        fun onActionItemClick(data: ActionItemData?) {
        }

        /**
         * Returning null (the default) keeps the sticky container hidden; see bindStickySnippet.
         */
        fun createStickySnippetHelper(bottomStickySnippetData: BottomStickySnippetData): StickySnippetResult? {
            return null
        }
        /**
         * Called from onDestroy when the sheet's context implements this interface.
         */
        fun onSheetClosed() {
        }
    }

    /**
     * These static helpers take the sheet as a parameter so they can reach its private views and
     * fields. Most of the notify helpers check first that the sheet is added, that its activity is
     * alive and that the list is not in a layout pass.
     */
    companion object {


        /**
         * The data travels as a Serializable argument under the key init_model. Both
         * getInteractionListener and readArguments read it back, so the key must stay the same in
         * all three places. The commons tag is stored in the same bundle for the base class.
         */
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String
        ): GenericFormBottomSheet {
            val fragment = GenericFormBottomSheet()
            val args = Bundle()

            // Store data in arguments
            args.putSerializable("init_model", genericFormBottomSheetData)

            // Register in CommonsKitBottomSheetProviderFragment
            CommonsKitBottomSheetProviderFragment.putCommonsTag(commonsKitTag, args)

            // The arguments must be set before the fragment is added, because the lifecycle
            // callbacks read them rather than any field.
            fragment.arguments = args
            return fragment
        }

        // Each notify helper only touches the adapter while the sheet is attached to a live activity
        // and the list is not in the middle of a layout pass.
        private fun notifyUpdateSnippet(sheet: GenericFormBottomSheet?, position: Int, data: UpdateSnippetActionData) {
            // A sheet that is not added yields no activity, so nothing is notified. The same
            // happens when the activity is finishing or destroyed.
            if (sheet != null) {
                val fragment = if (sheet.isAdded) sheet else null
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                    !sheet.getRecyclerView().isComputingLayout
                ) {
                    // The payload form of notifyItemChanged lets the row's renderer apply the
                    // update in place instead of rebinding the whole row.
                    sheet.getAdapter()?.notifyItemChanged(
                        position,
                        ViewRendererPayloads.Payload.UpdateSnippetPayload(data, false)
                    )
                }
            }
        }

        /**
         * Same guard as notifyUpdateSnippet, but the raw action data is sent as the payload, so
         * the renderer must accept UpdateSnippetActionData itself.
         */
        private fun notifySnippetChanged(sheet: GenericFormBottomSheet?, position: Int, data: UpdateSnippetActionData) {
            if (sheet != null) {
                val fragment = if (sheet.isAdded) sheet else null
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                    !sheet.getRecyclerView().isComputingLayout
                ) {
                    sheet.getAdapter()?.notifyItemChanged(position, data)
                }
            }
        }

        /**
         * The error shows exactly when errorText is non-null. A null state builds a payload that
         * hides the error, with no text and no field id.
         */
        private fun notifyToggleErrorState(sheet: GenericFormBottomSheet?, position: Int, state: ToggleFormFieldType2ErrorState?) {
            if (sheet != null) {
                val fragment = if (sheet.isAdded) sheet else null
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                    !sheet.getRecyclerView().isComputingLayout
                ) {
                    sheet.getAdapter()?.notifyItemChanged(
                        position,
                        ViewRendererPayloads.Payload.ToggleErrorPayload(state?.errorText != null, state?.errorText, state?.inputFieldId)
                    )
                }
            }
        }

        /**
         * Appends a LoaderData2 row at the end while loading, and removes the first loader row
         * otherwise. The loader index is read before any insert, and it is used only on the
         * removing branch.
         */
        private fun toggleLoaderItem(sheet: GenericFormBottomSheet, isLoading: Boolean?) {
            val items = sheet.adapter?.getItems()
            // indexOfFirst gives -1 when there is no loader row, and the whole chain is null when
            // there is no adapter; both cases skip the removal.
            val loaderIndex = items?.indexOfFirst { it is LoaderData2 }
            if (isLoading == true) {
                // Inserting at the current size places the loader last. For example, with 5 rows
                // it goes to index 5.
                sheet.adapter?.addItem(
                    LoaderData2(AtomicUiResources.getDimensionPixelSize(R.dimen.loader_height)),
                    sheet.adapter?.getItems()?.size ?: 0
                )
            } else {
                if (loaderIndex != null && loaderIndex >= 0) {
                    sheet.adapter?.removeItem(loaderIndex)
                }
            }
        }

        // Drops every item from the given position onwards and inserts the new items there.
        private fun replaceItemsFrom(sheet: GenericFormBottomSheet, pair: Pair<Int, List<RecyclerItemData>>) {
            // The count is size minus start. With 8 rows and a start of 3, rows 3 to 7 (five rows)
            // are removed, and then the new list is inserted from index 3.
            sheet.adapter?.removeRange(pair.first, (sheet.adapter?.getItems()?.size ?: 0) - pair.first)
            sheet.adapter?.addItems(pair.second, pair.first)
            // A full refresh follows the range edits, so every visible row is rebound.
            sheet.adapter?.notifyDataSetChanged()
        }

        /**
         * Binds the header view from the header data: visibility, title alignment, title and
         * subtitle texts, right button, back icon and size, background with shadow, and padding. A
         * null header hides the view, but the binds still run with null data, so texts fall back
         * to placeholders or empty.
         */
        private fun bindHeader(sheet: GenericFormBottomSheet, header: GenericFormBottomSheetData.Header?) {
            sheet.getHeader().visibility = if (header == null) View.GONE else View.VISIBLE
            // The title's alignment decides both the text gravity and where the title block sits.
            // Centre gravity gives a horizontal bias of 0.5, and any other value gives 0.0, which
            // pins the block to the start.
            val gravity = ViewUtils2.getGravity(header?.title?.alignment)
            val layoutParams = sheet.titleSubtitleContainer.layoutParams
            if (gravity == Gravity.CENTER) {
                (layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 0.5f
            } else {
                (layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 0.0f
            }
            // Reassigning layoutParams makes the view request a new layout, so the changed bias
            // takes effect.
            sheet.titleSubtitleContainer.layoutParams = layoutParams
            sheet.title.gravity = gravity
            // When the header has no title, the placeholder string from resources is shown.
            ViewUtils2.setTextData(
                sheet.title,
                FormattedTextData.create(26, header?.title, ResourceUtils.getString(R.string.header_title_placeholder))
            )
            sheet.subtitle?.gravity = ViewUtils2.getGravity(header?.subtitle?.alignment)
            ViewUtils2.setTextData(
                sheet.subtitle,
                FormattedTextData.create(13, header?.subtitle, textColorRes = R.color.subtitle_text_color)
            )
            // The right button shows only when the header carries one. Its click is wired
            // separately, in setClickListeners.
            val button = header?.rightButton
            if (button != null) {
                sheet.actionButton?.setButtonData(button)
                sheet.actionButton?.visibility = View.VISIBLE
            } else {
                sheet.actionButton?.visibility = View.GONE
            }
            ViewUtils2.setIconData(sheet.backButton, IconTextData.from(header?.leftIcon))
            // The icon size is leftIcon.size in dp converted to pixels, else the back_icon_size
            // dimension. For example, a size of 20 on a 3x density screen gives 60 px.
            sheet.backButton?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                header?.leftIcon?.size?.let { ViewUtils2.dpToPx(it).toFloat() }
                    ?: ResourceUtils.getDimension(R.dimen.back_icon_size)
            )
            val context = sheet.context
            // The header colour falls back to the sheet's own bgColor. When there is no context,
            // or neither colour resolves, the header_background resource colour is used and the
            // shadow below is shown.
            val headerBgColor = if (context != null) {
                ViewUtils2.getColor(context, header?.bgColor ?: sheet.bottomSheetData?.bgColor)
            } else {
                null
            }
            sheet.getHeader().setBackgroundColor(
                headerBgColor ?: ResourceUtils.getColor(sheet.context, R.color.header_background)
            )
            // The shadow is shown only when the header has no background color of its own.
            sheet.view?.findViewById<View>(R.id.header_shadow)?.visibility =
                if (headerBgColor == null) View.VISIBLE else View.GONE
            // A spacing config sets each side from its dp value, falling back to
            // header_config_padding per side. The method then returns, so the default
            // header_padding below never overrides a config.
            val config = header?.headerSpacingConfig
            if (config != null) {
                sheet.titleSubtitleContainer.setPadding(
                    config.startPadding?.let { ViewUtils2.dpToPx(it) }
                        ?: ResourceUtils.getDimensionPixelOffset(R.dimen.header_config_padding),
                    config.topPadding?.let { ViewUtils2.dpToPx(it) }
                        ?: ResourceUtils.getDimensionPixelOffset(R.dimen.header_config_padding),
                    config.endPadding?.let { ViewUtils2.dpToPx(it) }
                        ?: ResourceUtils.getDimensionPixelOffset(R.dimen.header_config_padding),
                    config.bottomPadding?.let { ViewUtils2.dpToPx(it) }
                        ?: ResourceUtils.getDimensionPixelOffset(R.dimen.header_config_padding)
                )
                return
            }
            // With no spacing config, all four sides get the same header_padding dimension.
            val padding = R.dimen.header_padding
            sheet.titleSubtitleContainer.setPadding(
                ResourceUtils.getDimensionPixelOffset(padding),
                ResourceUtils.getDimensionPixelOffset(padding),
                ResourceUtils.getDimensionPixelOffset(padding),
                ResourceUtils.getDimensionPixelOffset(padding)
            )
        }

        /**
         * Observer body for the items LiveData. It applies draggability, shows the list and header
         * container, fills the adapter, resizes the sheet when its height mode changed, applies
         * the focus config and finally calls the onContentVisible hook.
         */
        private fun onItemsLoaded(sheet: GenericFormBottomSheet, list: List<RecyclerItemData>?) {
            // The sheet arguments win over the loaded form data, both for draggability and for the
            // focus config.
            val isDraggable = sheet.bottomSheetData?.isDraggable ?: sheet.viewModel?.formData?.isDraggable
            val consumeFocusConfig = sheet.bottomSheetData?.consumeFocusConfig
                ?: sheet.viewModel?.formData?.consumeFocusConfig
            // Draggability is changed only when some value is set. Then only an explicit false
            // disables dragging; true keeps it enabled.
            if (isDraggable != null) {
                sheet.view?.let { view ->
                    val behavior = BottomSheetBehavior.from(view.parent as View)
                    behavior.setDraggable((sheet.bottomSheetData?.isDraggable ?: sheet.viewModel?.formData?.isDraggable) != false)
                }
            }
            sheet.getRecyclerView().visibility = View.VISIBLE
            sheet.headerContainer?.visibility = View.VISIBLE
            // The bindHeader observer calls this only inside it?.let, so the list is non-null
            // here.
            sheet.adapter?.setItems(list!!)
            // The sheet height is recomputed only when the height mode changes.
            sheet.heightMode()?.takeIf { it != sheet.lastHeightMode }?.let {
                // The chosen mode is remembered, so a later load with the same mode leaves the
                // sheet height alone. readArguments seeds lastHeightMode from the data's type
                // before the first load.
                sheet.lastHeightMode = it
                sheet.view?.let { view -> sheet.setupBottomSheetBehavior(view, sheet.getMaxHeight()) }
            }
            // A fixed sheet paints its header container with the form's bgColor and takes the full
            // max height as its minimum height. For example, on a 2000 px screen with no ratio
            // set, the container stays at least 1760 px tall even for short content.
            if (sheet.heightMode() == "fixed") {
                sheet.context?.let { context ->
                    ViewUtils2.getColor(context, sheet.viewModel?.formData?.bgColor)?.let { color ->
                        sheet.headerContainer?.setBackgroundColor(color)
                    }
                }
                sheet.headerContainer?.minimumHeight = sheet.getMaxHeight()
            }
            // The focus is applied in a posted runnable, so the rows bound by setItems exist
            // before the focus payload is sent.
            if (consumeFocusConfig != null && consumeFocusConfig.shouldConsumeFocus == true) {
                sheet.getRecyclerView().post { sheet.applyConsumeFocus(consumeFocusConfig) }
            }
            sheet.onContentVisible()
        }

        /**
         * Returns the contact number stored for an add_contact action. It is empty until such an
         * action arrives. onActivityResult uses it as a tag in the location payload.
         */
        @JvmStatic
        fun getSheetTag(sheet: GenericFormBottomSheet): String = sheet.contactNumber

        @JvmStatic
        fun getPeekHeight(sheet: GenericFormBottomSheet): Int = sheet.peekHeight

        @JvmStatic
        fun getTopProgressView(sheet: GenericFormBottomSheet): ZProgressView? =
            sheet.progressView

        @JvmStatic
        fun getBottomProgressView(sheet: GenericFormBottomSheet): ZProgressView? =
            sheet.bottomProgressView


        private fun GenericFormBottomSheet.onRecyclerAttached(it: RecyclerView) {
            updateAnimationState(adapter, Lifecycle.State.RESUMED)
        }

        /**
         * Fills in size large and type solid when they are unset, then binds the button. These
         * defaults are written into the passed ButtonData itself. The button is disabled exactly
         * when isActionDisabled is 1.
         */
        private fun GenericFormBottomSheet.bindLeftButton(data: ButtonData?) {
            if (data != null) {
                data.size = data.size ?: "large"
                data.type = data.type ?: "solid"

                getLeftButton().setButtonData(data)
                getLeftButtonContainer().visibility = View.VISIBLE
                getLeftButton().isEnabled = data.isActionDisabled != 1

            } else {
                // A null button hides both the button and its parent container, so no empty slot
                // is left in the row.
                getLeftButton().visibility = View.GONE
                getLeftButtonContainer().visibility = View.GONE
            }

            // onSheetOpened runs after every bind, with or without data.
            onSheetOpened()
        }

        /**
         * Dismiss the sheet if it is still attached to a live activity.
         */
        private fun dismissIfAttached(sheet: GenericFormBottomSheet?) {
            // Returns early when the sheet is not added or its activity is finishing or destroyed.
            // Past this chain, the smart cast keeps sheet non-null.
            sheet?.takeIf { it.isAdded }
                ?.activity
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?: return

            // This is the close callback given to configureDialog in initViews. Every close from
            // that path runs the dismiss action, and only draggable sheets also go through
            // handleNoData to dismiss.
            sheet.executeDismissAction()

            if (sheet.isDraggable) {
                sheet.handleNoData()
            }
        }
    }

    /**
     * Drives the animations of visible items. onResume and onPause forward lifecycle events to it
     * through updateAnimationState, and notifyVisibleItems asks it to animate.
     */
    private val animController = CommonsBaseAnimControllerImpl()
    /**
     * Observes the fragment lifecycle from onCreate until onDestroy, and is handed to the timer
     * renderer so timers follow the lifecycle.
     */
    private var lifecycleObserver: ZLifecycleObserver = ZLifecycleObserver()
    /**
     * Filled from an add_contact payload in handleActionItemClick, together with contactNumber.
     */
    private var contactName: String = ""
    private  var contactNumber: String = ""
    private val maxHeight = 1001
    private val cornerRadius = ResourceUtils.getDimensionPixelOffset(com.zomato.android.zcommons.R.dimen.sushi_spacing_verylarge)
    internal val peekHeight = ResourceUtils.getDimensionPixelOffset(com.zomato.android.zcommons.R.dimen.sushi_spacing_large)
    private var backgroundColor = ResourceUtils.getColor(context, com.zomato.android.zcommons.R.color.sushi_white)
    private val dismissOnTouch = true
    /**
     * Visible items are re-evaluated only when scrolling settles to idle, not on every scrolled
     * frame.
     */
    private val actionListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyVisibleItems()
            }
        }
    }
    /**
     * This channel is registered on the EventBus under GenericFormEventKey in onViewCreated, and
     * also observed for FORCE_DISMISS_CRYSTAL_NITRO in initViews. Every event goes to
     * handleSheetDataEvent.
     */
    private val events: LiveEvent<Event> = LiveEvent { handleSheetDataEvent(it) }
    /**
     * Given to the error overlay, so its buttons run through the sheet's normal action handling.
     */
    private val errorListener = object: ActionItemClickListener {
        override fun onActionItemClick(data: ActionItemData?) {
            handleActionClick(data)
        }
    }
    private var audioPlayerViewModel: AudioPlayerViewModel? = null
    private var audioRecordingViewModel: AudioRecordingViewModel? = null
    private var lastHeightMode: String? = null
    /**
     * actionClicked, actionPending and bottomButtonsRequest together decide which button loses its
     * label and shows a spinner while a request runs, and which label finishProgress later
     * restores. Click handlers set them, and the request code reads them.
     */
    private var actionClicked: Boolean = false
    private var actionPending: Boolean = false
    private var bottomButtonsRequest: Boolean = false
    /**
     * An add_contact action that waits for the contacts permission. onRequestPermissionsResult
     * resolves it after a grant and clears it either way.
     */
    private var actionItemData: ActionItemData? = null
    /**
     * A fetch_and_sync_contacts action that waits for the contacts permission. When the permission
     * is not granted, its payload's failureAction runs instead.
     */
    private var actionData: ActionItemData? = null
    /**
     * The sticky container's entry animation. onDismiss cancels it and drops its listeners.
     */
    private var currentAnimator: Animator? = null
    /**
     * Only one visible-items pass runs at a time; notifyVisibleItems cancels a still-active job
     * before it starts a new one.
     */
    private var notifyJob: Job? = null
    private lateinit var crossButton: ZIconFontTextView
    private var crossButtonContainer: FrameLayout? = null
    protected lateinit var contentView: View
    protected lateinit var primaryButton: ZButton
    protected lateinit var secondaryButton: ZButton
    protected lateinit var contentContainer: FrameLayout
    protected lateinit var footerContainer: FrameLayout
    private var divider: View? = null
    protected lateinit var bottomContainer: LinearLayout
    private var errorView: GenericFormErrorView? = null
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    protected lateinit var header: View
    private var buttonsContainer: LinearLayout? = null
    private var progressView: ZProgressView? = null
    private var bottomProgressView: ZProgressView? = null
    /**
     * The data read from the arguments. It is set in getInteractionListener and again in
     * readArguments, and heightMode, backgrounds and button state read it first.
     */
    private var bottomSheetData: GenericFormBottomSheetData? = null
    protected lateinit var recyclerView: RecyclerView
    /**
     * Created in initViews, so it is null before that and stays null when there is no view model.
     */
    internal var adapter: ItemListAdapter? = null
    private var headerContainer: FrameLayout? = null
    /**
     * Created in getInteractionListener and scoped to this fragment. It stays null when the
     * arguments hold no items, form data or API url.
     */
    internal var viewModel: GenericFormViewModel? = null
    private var backButton: ZIconFontTextView? = null
    private var closeButton: ZIconFontTextView? = null
    private var subtitle: ZTextView? = null
    private var subtitleText: ZTextView? = null
    internal var actionButton: ZButton? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var tabSnippet: ZTabSnippetType5? = null
    private var rootLayout: ConstraintLayout? = null
    private var footerView: View? = null
    private var stickyContainer: FrameLayout? = null
    private var bottomContainer2: FrameLayout? = null
    private var checkBoxView: CheckBoxSnippetType4? = null
    private  var secondarySnippet: ZTextViewHolder? = null
    protected lateinit var bottomLayout: LinearLayout
    protected lateinit var leftBottomButton: ZButton
    protected lateinit var loadingView: View
    private var locationProvider: LocationProvider? = null
    protected lateinit var bottomLayout2: LinearLayout

    protected lateinit var separator: NitroZSeparator

    protected lateinit var pageLoaderContainer: FrameLayout

     /**
      * Called at the end of onViewCreated. The first visible-items pass is posted after the first
      * layout, so the list's children exist when they are measured.
      */
     private fun setupRecyclerView() {
        recyclerView.addOnScrollListener(actionListener)
        runAfterLayout(recyclerView) { it.post { notifyVisibleItems() } }
    }

    /**
     * The layout manager gets an item provider over this sheet, and prefetch lets it bind upcoming
     * rows ahead of scrolling.
     */
    private fun getLayoutManager(): RecyclerView.LayoutManager {
        val itemProvider = ItemAtPositionProvider(this@GenericFormBottomSheet)
        return SheetLayoutManager(itemProvider, context).apply {
            isItemPrefetchEnabled = true
        }
    }

    private fun noOpClick(view: View) {}

    private fun invokeOnDataChange(listener: (Any?) -> Unit, value: Any?) {
        listener(value)
    }

    /**
     * Cancel listener set in initViews. Only draggable sheets run the dismiss action when the
     * dialog is cancelled.
     */
    private fun onDialogDismiss(di: DialogInterface) {
        if (isDraggable) {
            executeDismissAction()
        }
    }

    // The sheet's own background colour takes precedence over the one received
    private fun onBackgroundColorChanged(data: ColorData?) {
        // There are three outcomes. With a sheet bgColor, that colour is used. Otherwise a
        // received colour gives the styled card. With neither, the flat default background is used
        // and the separator is shown.
        if (bottomSheetData?.bgColor == null) {
            if (data != null) {
                applyBackgroundColor(data)
            } else {
                applyBackgroundColor()
            }
        } else {
            applyBackgroundColor(bottomSheetData?.bgColor)
        }
    }

    /**
     * Runs each secondary click action in order through handleActionClick. A null or empty list
     * does nothing.
     */
    private fun addActionItems(items: List<ActionItemData>?) {
        if (ListUtils.isEmpty(items)) return

        if (items != null) {
            for (item in items) handleActionClick(item)
        }
    }

    private fun invokeOnItemsChange(listener: (Any?) -> Unit, value: Any?) {
        listener(value)
    }

    /**
     * Hands the current type-7 radio items to the view model when it is a RadioGroupViewModel.
     * Without an adapter it returns at once.
     */
    private fun resetState() {
        val radioItems =
            adapter?.getItems()?.
                filterIsInstance<RadioButtonDataType7>()
                ?.toMutableList() ?: return
        (viewModel as? RadioGroupViewModel)?.setRadioButtonItems(radioItems)
    }

    /**
     * Only GenericFormBottomSheetData payloads are acted on, and other event data is ignored. Data
     * with a refreshConfig reloads the whole form; any other data patches the current sheet.
     */
    private fun handleSheetDataEvent(event: Event) {
        when (val data = event.data) {
            is GenericFormBottomSheetData -> {
                when {
                    data.refreshConfig != null -> viewModel?.loadData(data)
                    else -> {
                        // Keep a copy of the current header, items and button before the update is applied
                        if (viewModel?.bottomSheetData?.originalData == null) {
                            viewModel?.bottomSheetData?.originalData =
                                GenericFormBottomSheetData(
                                    viewModel?.bottomSheetData?.header,
                                    viewModel?.bottomSheetData?.items,
                                    bottomButton = viewModel?.bottomSheetData?.bottomButton
                                )

                        }
                        viewModel?.updateSheetData(data)
                    }
                }
            }
        }
    }

    /**
     * The primary button follows the view model's enabled state unless shouldUpdateButtonState is
     * explicitly false; null counts as true.
     */
    private fun onEnabledChanged(enabled: Boolean) {
        if (bottomSheetData?.shouldUpdateButtonState != false) {
            getPrimaryActionButton().isEnabled = enabled
        }
    }

    private fun trackImpression() {
        bottomSheetData?.let {
            AtomicLibInit.getTrackingProvider()?.trackEvent(it, "impression")
        }
    }

    /**
     * onDestroy calls this, and it can run when onViewCreated never assigned the RecyclerView; the
     * isInitialized check keeps that case from throwing.
     */
    private fun removeScrollListener() {
        if (::recyclerView.isInitialized) {
            recyclerView.removeOnScrollListener(actionListener)
        }
    }

    private fun invokeOnSelection(listener: (Any?) -> Unit, value: Any?) {
        listener(value)
    }

    /**
     * A state of 3 fades the cross button in (alpha 0 to 1), and any other state fades it out (1
     * to 0), over 300 ms with ease-in-out.
     */
    private fun updateCrossIconVisibility(state: Int = 3) {
        val animator = if (state == 3)
            ValueAnimator.ofFloat(0f, 1f)
        else
            ValueAnimator.ofFloat(1f, 0f)

        animator.apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener ( ::updateCrossAlpha )
            start()
        }
    }

    /**
     * Slides the sticky container up from sushi_spacing_40 below its place to its resting
     * position. The animator is kept so that onDismiss can cancel it.
     */
    private fun animateStickyContainer() {
        currentAnimator = stickyContainer?.let {
            AnimatorUtil.animateTranslationY(
                it, values = floatArrayOf(resources.getDimension(com.zomato.android.zcommons.R.dimen.sushi_spacing_40), 0f)
            )
        }
        currentAnimator?.start()
    }

    /**
     * Collects every adapter item whose id matches one of itemIds, removes them and then runs
     * onComplete. Ids with no match remove nothing, and null ids remove nothing, but onComplete
     * still runs.
     */
    private fun removeItemsAndScroll(itemIds: List<String>?, onComplete: (() -> Any?)?) {
        val allItems = adapter?.getItems()
        val itemsToRemove = itemIds?.flatMap { id ->
            allItems?.filter {
                (it as? Identifiable)?.id == id
            } ?: emptyList()
        } ?: emptyList()

        itemsToRemove.forEach { adapter?.removeElement(it) }

        // The callback is posted after the next layout, so it sees the list without the removed
        // rows.
        runAfterLayout(recyclerView) { recyclerView.postDelayed({
            onComplete?.invoke()
        }, 0L) }
    }

    /**
     * Marks only the radio item with the chosen id as selected, then refreshes the whole list.
     */
    private fun handleSelectionPair(selectedPair: Pair<RadioButtonData, Int>?) {
        updateRadioSelection(selectedPair!!)
    }

    /**
     * Returns the sheet bgColor as an int. When there is no context or the colour does not
     * resolve, backgroundColor is used.
     */
    private fun resolveBackgroundColor(): Int {
        return context?.let {
            getColorFromData(it, bottomSheetData?.bgColor)
        } ?: backgroundColor
    }

    private fun invokeOnBoundsChange(listener: (Any?) -> Unit, value: Any?) {
        listener(value)
    }

    private fun updateCrossAlpha(animator: ValueAnimator) {
        val alpha = animator.animatedValue as Float

        crossButton.alpha = alpha

    }

    /**
     * Dark mode drops the footer drawable, and light mode uses footer_background. The root, footer
     * and sticky container all get the same top corner radius, so their top edges line up.
     */
    private fun applyFooterStyling() {
        if (AppearanceProvider.isDarkMode()) {
            footerView?.background = null
        } else {
            footerView?.setBackgroundResource(com.zomato.android.zcommons.R.drawable.footer_background)
        }
        setTopCornerRadius(rootLayout, ResourceUtils.getDimensionPixelOffset(
            com.zomato.ui.lib.R.dimen.sushi_spacing_huge))
        setTopCornerRadius(footerView, ResourceUtils.getDimensionPixelOffset(
            com.zomato.ui.lib.R.dimen.sushi_spacing_huge))
        setTopCornerRadius(stickyContainer, ResourceUtils.getDimensionPixelOffset(
            com.zomato.ui.lib.R.dimen.sushi_spacing_huge))
    }

    private fun handleRadioButton6Selected(model: RadioButton6Model) {
        updateRadioType6(model)
    }


    protected lateinit var linearLayout: LinearLayout
    private var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    private var constraintLayout: ConstraintLayout? = null

    // Selects the item matching dataObject in the first nested selectable list that contains it
    // and deselects the other items of that list.
    private fun onDataChanged(dataObject: Any?) {
        // Each pill gets a payload with its own position inside the horizontal row at adapter
        // index. For example, if pill 2 of 4 in row 5 is chosen, row 5 receives selected-true for
        // position 2 and selected-false for positions 0, 1 and 3. The chosen pill index is also
        // written to the matching snippet's layoutData.scrollToPosition, so a rebind scrolls to
        // it.
        adapter
            ?.getItems()
            ?.forEachIndexed { index, it ->
                if (it is NestedListData && it is NestedSnippetContainer) {
                    val items = it.getNestedItems()
                    val firstItem = ListUtils2.getItemAt(items, 0)
                    if (firstItem is SelectableData) {
                        val contains = it.getNestedItems()?.any {
                            (it as? Identifiable)?.id == (dataObject as? Identifiable)?.id
                        } ?: false
                        if (contains) {
                            it.getNestedItems()?.forEachIndexed { pillIndex, pillItem ->
                                if ((dataObject as? Identifiable)?.id == (pillItem as? Identifiable)?.id) {
                                    (pillItem as? SelectableData)?.isSelected = true
                                    adapter?.notifyItemChanged(
                                        index, HorizontalListVR.HorizontalVRPayload.UpdatePayload(
                                            position = pillIndex,
                                            value = SelectionPayload(true)
                                        )
                                    )
                                    viewModel
                                        ?.bottomSheetData
                                        ?.snippets
                                        ?.let { ListUtils2.getItemAt(it, index) }
                                        ?.layoutData
                                        ?.scrollToPosition = pillIndex
                                } else {
                                    (pillItem as? SelectableData)?.isSelected = false
                                    adapter?.notifyItemChanged(
                                        index, HorizontalListVR.HorizontalVRPayload.UpdatePayload(
                                            position = pillIndex,
                                            value = SelectionPayload(false)
                                        )
                                    )
                                }
                            }
                            return
                        }
                    }
                }
            }
    }

    /**
     * Does nothing when the context is not inside a live activity. Otherwise the keyboard is
     * hidden for this sheet's view.
     */
    private fun hideKeyboard(context: Context?) {
        context?.let {
            ViewUtils2.getActivity(it)?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                KeyboardHelper.hideKeyboard(it, view)
            }
        }
    }

    /**
     * Clears every pill tag selection. When a previous data snapshot exists, it also restores the
     * snippets, action button and selected data from it. It runs from handleNoData, from onDismiss
     * and after layout in onResume.
     */
    private fun resetSelections() {
        adapter?.getItems()?.forEachIndexed { index, item ->
            (item as? PillSnippetType2Data)?.tags?.let { pillTags ->
                pillTags.forEach { pillTag ->
                    pillTag.isSelected = false
                }
            }
        }
        viewModel?.bottomSheetData?.previousData?.let { oldSnippet ->
            viewModel?.bottomSheetData?.snippets = oldSnippet.snippets
            viewModel?.bottomSheetData?.actionButtonData = oldSnippet.actionButtonData
            viewModel?.bottomSheetData?.selectedData = oldSnippet.selectedData
        }
    }

    /**
     * A tap on the list scrolls to position 250 ms later.
     */
    private fun bindRecyclerClick(position: Int) {
        ViewUtils2.setClickListener(recyclerView) {
            recyclerView.postDelayed({
                scrollToPosition(position)
            }, 250)
        }
    }

    // The button stays enabled unless the list is empty and its action is disabled.
    private fun updateButtonEnabled(items: List<RecyclerItemData?>?) {
        // For example, an empty list with isActionDisabled of 1 gives false, while any non-empty
        // list gives true whatever the flag says.
        actionButton?.isEnabled = items.isNullOrEmpty().not() || viewModel?.bottomSheetData
            ?.actionButtonData
            ?.isActionDisabled != 1
    }

    // The view model's actions (a field's error state, a success action) go through the sheet's
    // action handling.
    private fun onActionItemClicked(data: ActionItemData?) {
        handleActionClick(data)
    }

    /**
     * Sends a select payload to selectedIndex and a deselect payload to deselectedIndex. It does
     * nothing when the sheet is detached, its activity is dying or the list is laying out.
     */
    private fun notifySelectionChanged(
        sheet: GenericFormBottomSheet?,
        selectedIndex: Int,
        deselectedIndex: Int,
    ) {
        sheet ?: return
        if (sheet.isAdded.not()) return
        val activity = sheet.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed && !sheet.getRecyclerView().isComputingLayout) {
            sheet.getAdapter()?.notifyItemChanged(selectedIndex, SelectionPayload(true))
            sheet.getAdapter()?.notifyItemChanged(deselectedIndex, SelectionPayload(false))
        }
    }

    // Updates the selection inside the first nested horizontal list of the adapter.
    private fun notifyNestedSelectionChanged(
        sheet: GenericFormBottomSheet,
        selectedIndex: Int,
        deselectedIndex: Int,
    ) {
        // Three payloads go to the same row: one scrolls the inner list to the new pick, one marks
        // the pick selected and one unmarks the old pick. The indices are positions inside the
        // horizontal list, not adapter positions.
        if (!sheet.getRecyclerView().isComputingLayout) {
            val items = sheet.adapter?.getItems() ?: return
            val index = items.indexOfFirst { it is NestedListData }
            sheet.adapter?.notifyItemChanged(
                index,
                HorizontalListVR.HorizontalVRPayload.ScrollToPositionPayload(
                    selectedIndex,
                    true
                )
            )
            sheet.adapter?.notifyItemChanged(
                index,
                HorizontalListVR.HorizontalVRPayload.UpdatePayload(
                    selectedIndex,
                    SelectionPayload(true)
                )
            )
            sheet.adapter?.notifyItemChanged(
                index,
                HorizontalListVR.HorizontalVRPayload.UpdatePayload(
                    deselectedIndex,
                    SelectionPayload(false)
                )
            )
        }
    }

    /**
     * A smooth scroll guarded against a detached sheet or a dying activity. Delayed callbacks use
     * it because they may run after the sheet has gone.
     */
    private fun scrollToPositionIfActive(sheet: GenericFormBottomSheet?, index: Int) {
        sheet ?: return
        if (sheet.isAdded.not()) return
        val activity = sheet.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            val layoutManager = sheet.getRecyclerView().layoutManager
            layoutManager?.smoothScrollToPosition(sheet.getRecyclerView(), null, index)
        }
    }

    private fun GenericFormBottomSheet.smoothScrollToItem(index: Int) {
        getRecyclerView().layoutManager?.smoothScrollToPosition(getRecyclerView(), null, index)
    }

    /**
     * The tab strip shows only for TabSnippetType5Data. Any other tab data, or none, hides it.
     */
    private fun onSearchTabDataChanged(data: SearchTabData?) {
        val snippetData = data?.tabSnippet?.snippetData as? TabSnippetType5Data
        if (snippetData != null) {
            tabSnippet?.visibility = View.VISIBLE
            tabSnippet?.setData(snippetData)
            return
        }
        tabSnippet?.visibility = View.GONE
    }

    /**
     * A non-null sticky snippet first builds the location provider, because bindStickySnippet
     * needs it to attach the result. The container is then animated in, and the button and footer
     * are restyled. A null snippet hides the container.
     */
    private fun onBottomStickySnippetChanged(data: BottomStickySnippetData?) {
        if (data != null) {
            setupLocationProvider()
            bindStickySnippet(data)
            animateStickyContainer()
            tintButton()
            applyFooterStyling()
        } else {
            stickyContainer?.visibility = View.GONE
        }
    }

    /**
     * Routes a selection by flow type. train_flow and everyday_schedule choose among top-level
     * list items; cinema_flow and everyday_edit_schedule choose within the first nested horizontal
     * list. Other flows ignore the selection.
     */
    private fun onItemSelected(data: Any?) {
        when (viewModel?.bottomSheetData?.flowType) {
            "train_flow", "everyday_schedule" -> handleTrainFlow(data)
            "cinema_flow", "everyday_edit_schedule" -> handleCinemaFlow(data)
        }
    }

    /**
     * Reads the first timer snippet's title text as an integer, which buildRequestJson sends as
     * remaining_seconds. It is null when there is no timer.
     */
    private fun getTimerDuration(): Int? =
        (adapter?.getItems()?.filterIsInstance<TimerSnippetDataType2>()?.getOrNull(0))?.timerData?.title?.text?.toInt()

    /**
     * Disabled, already selected or id-less options are ignored, so tapping the current pick again
     * does nothing.
     */
    private fun handleCinemaFlow(data: Any?) {
        if (data is SelectableOption) {
            if (data.isDisabled() == true || data.isSelected() == true || data.getId() == null) return
            val adapterData = adapter?.getItems()?.firstOrNull {
                it is NestedListData
            } as? NestedListData
            val horizontalListItems =
                adapterData?.getHorizontalListItems()?.filterIsInstance<SelectableOption>()

            // Both indices stay -1 until a selected option is found. They are later sent in nested
            // payloads.
            var prevSelectedIndex = -1
            var currentSelectedIndex = -1

            horizontalListItems?.forEachIndexed { index, itemData ->
                if (itemData.isSelected() == true) prevSelectedIndex = index
                // Selection is by id: every option whose id equals the tapped id ends up selected,
                // and all others are cleared.
                itemData.setSelected(itemData.getId() == data.getId())

                if (itemData.isSelected() == true) {
                    currentSelectedIndex = index

                    // Outside cinema_flow, which here means everyday_edit_schedule, the bottom
                    // button takes the picked option's click action, so the CTA acts on the
                    // current pick.
                    if (isCinemaFlow().not()) {
                        viewModel?.bottomSheetData?.bottomButton?.apply {
                            clickAction = (itemData as? ClickActionProvider)?.clickAction
                        }
                    }
                }
            }

            // cinema_flow revalidates every type-2 form field through the view model. The other
            // flow simply enables the button.
            if (isCinemaFlow()) {
                adapter?.getItems()?.filterIsInstance<FormFieldDataType2>()?.forEach {
                    viewModel?.onFormFieldType2SnippetInteracted(it, null, null)
                }
            } else {
                viewModel?.updateButtonState(true)
            }

            // The payloads are posted, so they are not sent in the middle of the current layout or
            // bind.
            getRecyclerView().post {
                notifyNestedSelectionChanged(
                    this,
                    currentSelectedIndex,
                    prevSelectedIndex
                )
            }
        } else if (data is ActionItemData) {
            // Action data, rather than an option, is run as an action.
            handleActionClick(data)
        }
    }

    /**
     * In train and schedule flows, selections are top-level adapter items. Input that is not an
     * option, such as the CTA's click action, instead acts on the current pick.
     */
    internal fun handleTrainFlow(data: Any?) {
        if (data is SelectableOption) {
            if (data.isDisabled() == true || data.isSelected() == true) return
            var prevSelectedIndex = -1
            var currentSelectedIndex = -1

            adapter?.getItems()?.forEachIndexed { index, item ->
                if (item is SelectableOption) {
                    if (item.isSelected() == true) {
                        prevSelectedIndex = index
                    }

                    // Every option is re-marked by id. The picked one also clears the selection of
                    // its type-25 child items, so a new parent starts with no child chosen.
                    item.setSelected(item.getId() == data.getId())

                    if (item.isSelected() == true) {
                        currentSelectedIndex = index
                        (item as? CheckableData)?.getChildItems()?.forEach {
                            (it as? ZV3ImageTextSnippetDataType25)?.isSelected = false
                        }
                        // The scroll is delayed 10 ms and goes through the guarded helper, since
                        // the sheet may be gone by then.
                        getRecyclerView().postDelayed({ scrollToPositionIfActive(this, index) }, 10)
                    }

                    // The tab id comes from the strip's current tab position. Position -1 is
                    // passed when there is no tab strip.
                    val parentData = viewModel?.getTabs()?.value?.tabSnippet?.snippetData as? TabSnippetType5Data

                    if (item.isSelected() == true) {
                        // The view model is told the pair of selected tab id and selected item id.
                        viewModel?.onTabSelected(
                            TabSelectedInfo(
                                parentData?.items?.let { items ->
                                    ListUtils2.getSafely(
                                        items,
                                        tabSnippet?.getSelectedTabPosition() ?: (-1)
                                    )?.id
                                },
                                item.getId(),
                            )
                        )
                    }
                }
            }

            getRecyclerView().post {
                notifySelectionChanged(
                    this,
                    currentSelectedIndex,
                    prevSelectedIndex
                )
            }
            // resetState passes the updated radio items to a RadioGroupViewModel.
            resetState()
        } else {
            // The parent is the first selected top-level item. For flows other than train_flow,
            // its selected child that is not excluded decides which action runs.
            val parentSelectedItem =
                adapter?.getItems()?.firstOrNull { (it is SelectionStateData && it.isSelected() == true) || (it is SelectableItem && it.isSelected() == true) }
            val selectedChild =
                findSelectedItem((parentSelectedItem as? CheckableData)?.getChildItems())

            // train_flow hands the action to processActionItem, which by default only returns it.
            // Other flows resolve the click action of the selected child.
            if (viewModel?.bottomSheetData?.flowType.equals("train_flow")) {
                val action = data as? ActionItemData
                if (action != null) {
                    processActionItem(action)
                }
            } else {
                startActionResolver((selectedChild as? ClickActionProvider)?.clickAction)
            }
        }
    }
    private lateinit var gbsCustomErrorOverlay: GenericFormErrorView
    private lateinit var progress: ZProgressView

    /**
     * Keeps the current enabled tint and adds button_disabled_background for the disabled state,
     * and the text gets button_text in every state. ColorStateList uses the first matching state
     * set, so the enabled entry must come before the empty catch-all; a disabled button therefore
     * falls to the second colour.
     */
    private fun tintButton() {
        getActionButton().backgroundTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled), IntArray(0)),
            intArrayOf(getActionButton().backgroundTintList?.defaultColor ?: 0, ResourceUtils.getColor(context, R.color.button_disabled_background))
        )
        getActionButton().setTextColor(
            ColorStateList(arrayOf(IntArray(0)), intArrayOf(ResourceUtils.getColor(context, R.color.button_text)))
        )
    }

    /**
     * Clears the second bottom container and both view references first, so switching between a
     * checkbox and a text snippet never leaves both on screen. Any other item type leaves the
     * container empty.
     */
    private fun onBottomSnippetChanged(item: RecyclerItemData?) {
        bottomContainer2?.removeAllViews()
        checkBoxView = null
        secondarySnippet = null
        if (item is CheckBoxSnippetType4Data) {
            showCheckBoxSnippet(item)
        } else if (item is ZTextViewItemData) {
            bindTopSnippet(ZTextViewData(item))
        }
    }

    private fun onSnippetFocused(view: View) {
        getRecyclerView().post { scrollToView(view) }
    }

    /**
     * Tries sources in order and keeps the first id found: radio items, type-6 radios, selected
     * pills in horizontal lists, the type-5 text field, and then train_flow selections. The
     * cinema_flow step is the exception, because it runs whatever was found before it.
     */
    private fun findSelectedId(): String? {
        val items = adapter?.getItems()
        var id: String? = items?.filterIsInstance<RadioButtonItemData>()
            ?.firstOrNull { it.isSelected }
            ?.getRadioButtonData()
            ?.id
        if (id == null) {
            id = items?.filterIsInstance<RadioButtonType6Data>()
                ?.firstOrNull { it.isSelected }
                ?.id
        }
        if (id == null && items != null) {
            for (item in items) {
                if (item is HorizontalListItemData && item is ListItemsHolder) {
                    // Only horizontal lists whose first child is a PillSnippetType1Data are
                    // searched for a selected pill.
                    if (ListUtils2.getOrNull((item as ListItemsHolder).getChildItems(), 0) is PillSnippetType1Data) {
                        val childItems = (item as HorizontalListItemData).getChildItems()
                        if (childItems != null) {
                            for (child in childItems) {
                                if ((child as? PillSnippetType1Data)?.isSelected == true) {
                                    id = (child as PillSnippetType1Data).id
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        // In cinema_flow this result replaces any earlier id, even with null. A null here lets the
        // text field and train steps below try again.
        if (isCinemaFlow()) {
            val listItem = items?.firstOrNull { it is HorizontalListItemData } as? HorizontalListItemData
            id = listItem?.getChildItems()
                ?.filterIsInstance<ZV3ImageTextSnippetDataType25>()
                ?.firstOrNull { it.isSelected == true }
                ?.id
        }
        if (id == null) {
            val textField = items?.firstOrNull { it is TextFieldType5Data } as? TextFieldType5Data
            id = textField?.id
        }
        if (id == null) {
            val flowType = viewModel?.formData?.flowType
            if (flowType == "train_flow") {
                val selectedItem = adapter?.getItems()
                    ?.filter { it is SelectionStateHolder || it is SelectableData }
                    ?.firstOrNull {
                        (it as? SelectionStateHolder)?.isSelected == true || (it as? SelectableData)?.isSelected == true
                    }
                id = (selectedItem as? IdentifiableData)?.id
            }
        }
        return id
    }

    /**
     * The position comes from the grid layout manager. A view that is not a child, or a different
     * manager, gives -1 and no scroll; otherwise ScrollToPositionTask scrolls 250 ms later.
     */
    private fun scrollToView(view: View) {
        val fragment: Fragment? = if (isAdded) this else null
        val activity = fragment?.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val manager = getRecyclerView().layoutManager as? SpanLayoutConfigGridLayoutManager
        val position = manager?.getPosition(view) ?: -1
        if (position >= 0) {
            getRecyclerView().postDelayed(ScrollToPositionTask(this, position), 250L)
        }
    }

    // First selected item that is not excluded from selection
    private fun findSelectedItem(list: List<RecyclerItemData>?): Any? {
        if (list == null) {
            return null
        }
        // Items that are not ExcludableSelectableData are skipped, and a null isExcluded counts as
        // not excluded.
        return list.filter { it is ExcludableSelectableData }.firstOrNull { item ->
            val selectable = item as? ExcludableSelectableData
            selectable != null && selectable.isSelected == true && selectable.isExcluded() != true
        }
    }

    /**
     * The sticky container stays visible only when an ActionListener context builds a result and a
     * location provider already exists. In every other case the container ends up hidden.
     */
    private fun bindStickySnippet(data: BottomStickySnippetData?) {
        if (data != null) {
            val listener = context as? ActionListener
            val result = listener?.createStickySnippetHelper(data)
            // The container is shown before the checks; the line at the end hides it again when
            // either check fails.
            stickyContainer?.visibility = View.VISIBLE
            if (result != null) {
                val provider = locationProvider
                if (provider != null) {
                    provider.setStickySnippet(result)
                    return
                }
            }
        }
        stickyContainer?.visibility = View.GONE
    }

    private fun onClickActionReceived(pair: Pair<ActionItemData, ActionSourceData>) {
        handleActionItemClick(pair.first, pair.second)
    }

    /**
     * Null data, a detached sheet or a dying activity mean nothing happens. Otherwise the action
     * goes to the base resolver with the item-resolver flow type.
     */
    private fun startActionResolver(data: ActionItemData?) {
        val fragment: Fragment? = if (isAdded) this else null
        val activity = fragment?.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed && data != null) {
            resolveClickAction(data, ActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
    }

    /**
     * There are three layouts. A null colour with a page spacing config applies dp margins and
     * padding from that config. A null colour without one draws a fully rounded, sheet-coloured
     * card. A colour draws a card with its own top radius and a stroke, and adds bottom spacing
     * padding.
     */
    open fun applyBackgroundColor(colorData: ColorData?) {
        val radius = ResourceUtils.getDimension(DimenRes.sheetCornerRadius)
        val topRadius = ResourceUtils.getDimension(DimenRes.sheetTopCornerRadius)

        if (colorData == null) {
            // Each missing side in the config counts as 0 px, and the bottom container loses its
            // padding.
            if (bottomSheetData?.pageSpacingConfig != null) {
                headerContainer?.clipChildren = true
                headerContainer?.clipToPadding = true
                headerContainer?.let { container ->
                    ViewUtils2.setMargins(
                        container,
                        bottomSheetData?.pageSpacingConfig?.spacing?.start?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        bottomSheetData?.pageSpacingConfig?.spacing?.top?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        bottomSheetData?.pageSpacingConfig?.spacing?.end?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        bottomSheetData?.pageSpacingConfig?.spacing?.bottom?.let { ViewUtils2.dpToPx(it) } ?: 0
                    )
                }
                headerContainer?.let { container ->
                    ViewUtils2.setPadding(
                        container,
                        bottomSheetData?.pageSpacingConfig?.padding?.start?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        bottomSheetData?.pageSpacingConfig?.padding?.top?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        bottomSheetData?.pageSpacingConfig?.padding?.end?.let { ViewUtils2.dpToPx(it) } ?: 0,
                        bottomSheetData?.pageSpacingConfig?.padding?.bottom?.let { ViewUtils2.dpToPx(it) } ?: 0
                    )
                }
                bottomContainer.setPadding(
                    0,
                    0,
                    0,
                    0
                )
            } else {
                // The card uses sheetCornerRadius on every corner, with margins of the same size
                // and sheetBottomSpacing below.
                headerContainer?.clipChildren = true
                headerContainer?.clipToPadding = true
                bottomContainer.setRoundedBackground(
                    ResourceUtils.getColor(
                        context,
                        ColorRes.sheetBackgroundColor
                    ),
                    floatArrayOf(
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius,
                        radius
                    ),
                    ResourceUtils.getColor(
                        context,
                        ColorRes.sheetBackgroundColor
                    ),
                    ResourceUtils.getDimensionPixelOffset(DimenRes.sheetCornerRadius)
                )

                headerContainer?.let {
                    ViewUtils2.setMarginsFromDimens(
                        it,
                        DimenRes.sheetCornerRadius,
                        DimenRes.sheetCornerRadius,
                        DimenRes.sheetCornerRadius,
                        DimenRes.sheetBottomSpacing
                    )
                }

                headerContainer?.setPadding(
                    0,
                    0,
                    0,
                    0
                )
            }
        } else {
            // Children may draw outside the container's padding here, unlike in both null-colour
            // layouts.
            headerContainer?.clipChildren = false
            headerContainer?.clipToPadding = false
            bottomContainer.setRoundedBackground(
                context?.let {
                    ViewUtils2.getColorFromData(it, colorData)
                } ?: backgroundColor,
                floatArrayOf(
                    topRadius,
                    topRadius,
                    topRadius,
                    topRadius,
                    radius,
                    radius,
                    radius,
                    radius
                ),
                ResourceUtils.getColor(
                    context,
                    ColorRes.sheetStrokeColor
                ),
                ResourceUtils.getDimensionPixelOffset(DimenRes.sheetStrokeWidth)
            )

            headerContainer?.let {
                ViewUtils2.setMarginsFromDimens(
                    it,
                    DimenRes.sheetCornerRadius,
                    DimenRes.sheetCornerRadius,
                    DimenRes.sheetCornerRadius,
                    DimenRes.sheetCornerRadius
                )
            }

            headerContainer?.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelOffset(DimenRes.sheetBottomSpacing)
            )
        }
    }

    /**
     * Skipped while the primary button's spinner is showing. Null data hides the overlay.
     */
    private fun showErrorOverlay(data: ErrorType1Data?) {
        if (progress.visibility == View.VISIBLE) {
            return
        }
        if (data != null) {
            gbsCustomErrorOverlay.visibility = View.VISIBLE
            gbsCustomErrorOverlay.bindData(data, errorListener)
        } else {
            gbsCustomErrorOverlay.visibility = View.GONE
        }
    }

    private fun onDismissRequested(shouldDismiss: Boolean?) {
        if (shouldDismiss == true) {
            closeSheet()
        }
    }

    private lateinit var titleSubtitleContainer: LinearLayout

    private lateinit var title: ZTextView

    /**
     * The flat default: the separator is shown, and the header and bottom container are painted
     * with backgroundColor.
     */
    private fun applyBackgroundColor() {
        getSeparator().visibility = View.VISIBLE
        getHeader().setBackgroundColor(backgroundColor)
        bottomContainer.setBackgroundColor(backgroundColor)
    }
    private lateinit var shadowView: View

    /**
     * onViewCreated applies this once, and onItemsLoaded applies it again when the height mode
     * changes.
     */
    private fun fixDialogHeight() {
        view?.let { setupBottomSheetBehavior(it, getMaxHeight()) }
    }

    /**
     * Notifies each type-2 form field row that has an input with the configured id, compared
     * case-sensitively, so its renderer takes focus. It does nothing once the sheet is detached or
     * its activity is dying.
     */
    private fun applyConsumeFocus(config: GenericFormBottomSheetData.ConsumeFocusConfig) {
        if (!isAdded) return
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return

        val rv = getFormAdapter()?.getItems()
        rv?.forEachIndexed { index, t ->
            if (t is FormFieldDataType2) {
                val textFieldData = t.inputFields?.firstOrNull { it.id.equals(config.inputFieldId, false) }
                textFieldData?.let {
                    getFormAdapter()?.notifyItemChanged(index, FormFieldViewRenderer.Payload.ConsumeFocus(config.inputFieldId))
                }
            }

        }
    }

    private fun handleErrorData(data: ErrorType1Data) {
        showErrorOverlay(data)
    }

    /**
     * The click listener is attached only when the button has a click action. Without one, any
     * earlier listener on the view stays.
     */
    private fun bindButton(
        buttonData: ButtonData,
        view: View
    ) {
        buttonData.clickAction?.let {
            view.setOnClickListener {
                handleButtonClick(buttonData)
            }
        }
    }

    private fun updateAdapterList(
        items: List<RvItemData>
    ) {
        adapter?.addItems(items)
    }

    private fun triggerRefreshAction(
        clickedAction: ActionItemData?,
        value: Int,
        id: String?
    ) {
        // The app's click handler runs a refresh action like any other.
        startActionResolver(clickedAction)
    }

    /**
     * The shadow shows unless ShadowConfig hides shadows globally or the sheet data sets
     * hideShadow.
     */
    private fun finishSetup() {
        val isSheetData__ = (bottomSheetData?.hideShadow == true)

        shadowView.visibility = if (!ShadowConfig.isShadowHidden() && !isSheetData__) View.VISIBLE else View.GONE
    }

    /**
     * Adds or removes one from the stepper count and updates its row. For example, count 2 with
     * unit price 50 and add gives 3 and the subtitle prefix followed by the formatted 150. A count
     * that reaches 0 or below, or a stepper without an UpdatePriceActionData payload, resets the
     * price.
     */
    internal fun applyStepperChange(
        item: Any?,
        add: Boolean
    ) {
        // The item must be both a stepper provider and identifiable, because its row is found by
        // id.
        if (item !is StepperDataProvider || item !is IdentifiableData) return

        val stepperData = item.getStepperData()
        val updatePriceActionData = stepperData?.clickAction?.payload

        val quantity = item.getStepperData()?.count ?: 0
        val newQuantity =
            if (add) {
            quantity.plus(1)
        } else {
            quantity.minus(1)
        }

        val resetPrice: Boolean
        var newPrice = 0.0
        var subtitleText = " "

        if (updatePriceActionData is UpdatePriceActionData && newQuantity > 0) {
            newPrice = (updatePriceActionData.unitPrice ?: 0.0).times(newQuantity)
            subtitleText = updatePriceActionData.prefixText.orEmpty() + CurrencyUtils.formatPrice(newPrice)
            resetPrice = false
        } else {
            resetPrice = true
        }

        val currentAdapter = adapter ?: return
        val pos =
            currentAdapter.getItems().indexOfFirst {
            it is IdentifiableData &&
                it is StepperDataProvider &&
                it.id != null &&
                it.id == item.id
        }

        if (pos > -1) {
            // A zero price sends a null subtitle, so the row clears its price line; only the count
            // changes.
            if (newPrice <= 0.0) {
                currentAdapter.notifyItemChanged(
                    pos,
                    StepperUpdatePayload(null, newQuantity)
                )
            } else {
                currentAdapter.notifyItemChanged(
                    pos,
                    StepperUpdatePayload(subtitleText, newQuantity)
                )
            }

            // The click action and its tracking fire only on a reset, while secondary actions fire
            // on every change. Refresh actions go to the resolver; all others go to
            // handleActionClick.
            if (resetPrice) {
                // Refresh actions go through the refresh flow, the rest are handled directly
                if (RefreshActionHelper.isRefreshAction(stepperData?.clickAction)) {
                    triggerRefreshAction(stepperData?.clickAction, newQuantity, item.id)
                } else {
                    stepperData?.clickAction?.let { handleActionClick(it) }
                }

                UiLibInit.getProvider()?.getTracker()?.trackClick(stepperData)
            }

            // Secondary actions run in list order after the row update.
            stepperData?.secondaryClickActions?.forEach { action ->
                if (RefreshActionHelper.isRefreshAction(action)) {
                    triggerRefreshAction(action, newQuantity, item.id)
                } else {
                    handleActionClick(action)
                }
            }
        }
    }

    private fun scrollToPosition(pos: Int) {
        if (!isAdded) return
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        recyclerView.layoutManager?.smoothScrollToPosition(recyclerView, null, pos)
    }

    /**
     * Train flow only. It scrolls to each selected row 10 ms later, then refreshes the last
     * selected position; pos stays -1 when nothing is selected.
     */
    private fun scrollToSelectedItem(data: Any?) {
        if (viewModel?.bottomSheetData?.flowType == "train_flow") {
            if (data is SelectableItemData) {
                var pos = -1
                adapter?.getItems()?.forEachIndexed { index, t ->
                    if (t is SelectableItemData && t.isSelected() == true) {
                        pos = index
                        recyclerView.postDelayed(
                            { scrollToPosition(index) }, 10L
                        )
                    }
                }
                recyclerView.post { refreshSelectedItem(pos) }
                resetState()
            }
        }
    }

    /**
     * The payload is skipped while the list is laying out, and when the sheet is detached or its
     * activity is dying.
     */
    private fun refreshSelectedItem(pos: Int) {
        if (!isAdded) return
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        if (recyclerView.isComputingLayout) {
            return
        }
        getFormAdapter()?.notifyItemChanged(pos, SelectionPayload(true))
    }
    /**
     * A "fixed" height type uses maxHeightRatio, falling back to 0.88. Every other type uses the
     * opener's heightOverride, else 0.8.
     * On a 2000 px screen that gives 1760 px or 1600 px.
     */
    private fun getMaxHeight() =
        (
            ScreenUtils.getScreenHeight() *
                when {
                    heightMode() == "fixed" -> {
                        bottomSheetData?.maxHeightRatio?.toDouble() ?: 0.88
                    }

                    else -> {
                        bottomSheetData?.heightOverride?.toDouble() ?: 0.8
                    }
                }
        ).toInt()

    private fun onOverlayDataChanged(data: NitroOverlayData) {
        updateOverlay(data, true)
    }

    private fun updateCrossButtonVisibility(isVisible: Boolean) {
        if (isVisible) {
            crossButtonContainer?.visibility = View.VISIBLE
            crossButton.visibility = View.VISIBLE
        } else {
            crossButtonContainer?.visibility = View.GONE
            crossButton.visibility = View.GONE
        }
    }

    /**
     * Builds a new provider on each call. Its click runs the action, tracks the current sticky
     * snippet, and then closes the sheet if the host is still alive.
     */
    private fun setupLocationProvider() {
        rootLayout?.let {
            locationProvider = LocationProvider(
                it,
                object : LocationProvider.Listener {
                    override fun onActionClick(data: ActionItemData?) {
                        val sheet = this@GenericFormBottomSheet
                        sheet.handleActionClick(data)
                        AtomicLibInit.getTrackingProvider()?.trackClick(sheet.viewModel?.bottomStickySnippetLiveData?.value)
                        if (!sheet.isAdded) return
                        val act = sheet.activity ?: return
                        if (act.isFinishing || act.isDestroyed) return
                        sheet.closeSheet(6)
                    }
                }
            )
        }
    }
    private lateinit var rightButtonProgress: ZProgressView

    /**
     * Submit path for the horizontal bottom buttons. It blanks the pressed button's label and
     * removes its listener, shows a spinner, merges the instruction params into the request body,
     * and runs the request.
     */
    private fun submitApiCall(clickAction: ActionItemData?) {
        val viewModel = viewModel ?: return
        val data = viewModel.formData ?: return
        val text: CharSequence
        // onRightButtonClicked sets actionClicked and onLeftButtonClicked clears it, so here it
        // tells which bottom button was pressed.
        if (actionClicked) {
            text = rightBottomButton.text
            rightBottomButton.text = ""
            rightBottomButton.setOnClickListener(null)
        } else {
            text = leftBottomButton.text
            leftBottomButton.text = ""
            leftBottomButton.setOnClickListener(null)
        }
        // rightButtonProgress belongs to the right button. progress is shown only when actionPending is set,
        // and neither spinner shows otherwise.
        if (actionClicked) {
            rightButtonProgress.visibility = View.VISIBLE
        } else if (actionPending) {
            progress.visibility = View.VISIBLE
        } else {
            progress.visibility = View.GONE
            rightButtonProgress.visibility = View.GONE
        }
        val API_Call_Data = (clickAction?.payload) as? ApiCallActionData ?: return
        // Merges the instruction snippet's delivery params into the request body
        data.snippets?.firstOrNull {
            it.type.equals("instruction_snippet_type_4")
        }?.let {
            // Keys from the instruction snippet overwrite same-named keys of the existing body.
            // For example, body {a:1,b:2} plus {b:3} gives {a:1,b:3}.
            val currentMap = TimelineHelper.jsonToMap(API_Call_Data.postBody)
            val updatedMap = TimelineHelper.jsonToMap(((it.snippetData as? InstructionsV4Data)
                ?.deliveryInstructionPostParams))
            currentMap.putAll(updatedMap)
            API_Call_Data.postBody = JSONObject(currentMap).toString()
        }
        // This makes finishProgress restore the left or right bottom button rather than the
        // primary and secondary pair.
        bottomButtonsRequest = true
        executeApiCallAction(API_Call_Data, text)
    }

    private fun isCinemaFlow(): Boolean = viewModel?.formData?.flowType == "cinema_flow"
    internal fun isTableReservationFlow(): Boolean = viewModel?.formData?.flowType == "table_reservation_flow"

    /**
     * Flows whose selections this sheet handles itself. A null or any other flow type returns
     * false.
     */
    private fun isSupportedFlow(): Boolean {
        val flowType = viewModel?.formData?.flowType ?: return false
        return when (flowType) {
            "train_flow",
            "cinema_flow",
            "everyday_edit_schedule",
            "table_reservation_flow",
            "everyday_schedule" -> true

            else -> false
        }
    }

    /**
     * Builds a type-4 checkbox view, adds it to the second bottom container with padding and
     * spacing, and pads the header container so the checkbox does not overlap the list.
     */
    private fun showCheckBoxSnippet(checkBoxType4Data: CheckBoxSnippetType4Data) {
        bottomContainer2?.visibility = View.VISIBLE
        checkBoxView = context?.let {
            CheckBoxSnippetType4View(it)
        }
        checkBoxView?.setData(checkBoxType4Data)
        headerContainer?.setPaddingDimens(bottom = DimenRes.headerBottomPadding)
        bottomContainer2?.setMarginDimens(bottom = DimenRes.checkBoxSpacing)
        bottomContainer2?.addView(checkBoxView)
        checkBoxView?.setPaddingDimens(
            left = DimenRes.checkBoxSpacing,
            right = DimenRes.checkBoxSpacing
        )
        onSheetOpened()
    }

    /**
     * Called during setup, and again by finishProgress to re-attach the left and right bottom
     * button listeners that submitApiCall removes. The back button steps back to previousFormData
     * when there is one, and the close button dismisses.
     */
    private fun setClickListeners() {
        backButton?.setOnClickListener {
            viewModel
                ?.formData?.previousFormData?.let { data -> viewModel?.updateFormData(data) }
        }
        closeButton?.setOnClickListener { handleNoData() }
        actionButton?.setOnClickListener { onActionButtonClicked(it) }

        leftBottomButton.setOnClickListener { onLeftButtonClicked(this, it) }
        rightBottomButton.setOnClickListener { onRightButtonClicked(this, it) }
    }

    // A horizontal button runs its own data's actions; actionClicked tells which of the two was pressed.
    private fun onLeftButtonClicked(sheet: GenericFormBottomSheet, view: View) {
        // The view model's own left button takes priority over the left button of the horizontal
        // pair. The right button handler works the same way.
        sheet.actionClicked = false
        (viewModel?.getLeftButton()?.value ?: viewModel?.getHorizontalButtons()?.value?.leftButtonData)?.let { handleButtonClick(it) }
    }

    private fun onRightButtonClicked(sheet: GenericFormBottomSheet, view: View) {
        sheet.actionClicked = true
        (viewModel?.getRightButton()?.value ?: viewModel?.getHorizontalButtons()?.value?.rightButtonData)?.let { handleButtonClick(it) }
    }

    // A collapsible sheet is one of the flows whose selections the sheet handles itself.
    internal fun canCollapse(): Boolean = isSupportedFlow()

    internal fun dispatchObject(data: Any?) = onItemSelected(data)

    internal fun isDismissible(): Boolean = isCancelable

    internal fun handleSelectSnippet(data: Any?) = onDataChanged(data)

    // A chosen slot makes the form ready to submit.
    internal fun handleSlotSelection() = viewModel?.updateButtonState(true) ?: Unit

    /**
     * Negative positions are ignored. Others scroll 250 ms later, so the row can be laid out
     * first.
     */
    internal fun focusInputField(position: Int) {
        if (position >= 0) recyclerView.postDelayed(ScrollToPositionTask(this, position), 250L)
    }

    private fun dismissPage(data: ActionItemData) = closeSheet()


    /**
     * Adds the OTP snippet's current text as params to the request body. When there are no snippet
     * items or no OTP snippet, the body is left unchanged. executeApiCallAction runs this before
     * every request.
     */
    private fun submitOtpAction(apiCallData: ApiCallActionData) {
        val snippetItems = viewModel?.snippetItems?.value ?: return
        val otpSnippetData = snippetItems.firstOrNull {
            it is OtpFieldSnippetType1Data
        } ?: return
        (otpSnippetData as OtpFieldSnippetType1Data).apply {
            val map: MutableMap<String, Any?> = JsonUtils.jsonToMap(
                apiCallData.postBody,
                commonsTag
            ).toMutableMap()
            // OTP params override body keys with the same name.
            map.putAll(createOtpParams(currentText))
            apiCallData.postBody = BaseGsonParser.toJson(map, commonsTag)
        }
    }

    /**
     * The fixed renderers come first, followed by the defaults from getInitialSnippets. The audio
     * view models must already exist; onViewCreated creates them, and it runs before readArguments
     * calls initViews.
     */
    private fun createSnippetRenderers(viewModel: GenericFormViewModel): List<Any> {
        return mutableListOf<Any>(

            TimerType2VR(viewModel, lifecycleObserver),
            RadioButtonVRType7(viewModel),
            AudioInstructionsVR(
                audioRecordingViewModel = audioRecordingViewModel,
                audioPlayerViewModel = audioPlayerViewModel,
                lifecycleOwner = viewLifecycleOwner,
                instructionsActionListener = object : InstructionsActionListener {
                    // Recording is allowed only while the microphone permission is granted.
                    override fun isActionEnabled(): Boolean = PermissionChecks.checkMicrophonePermission(
                        activity
                    )

                    override fun onActionSelected(actionName: String?) {}
                },
                this.viewModel,
                audioObserverCallbacks = object : AudioObserverCallbacks {

                    override fun observePlayerState(
                        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,
                        callback: (Int) -> Unit,
                    ) {
                        // The owner is held weakly; when it is gone, nothing is observed.
                        viewLifecycleOwnerWR.get()?.let { viewLifecycleOwner ->
                            audioPlayerViewModel
                                ?.playerStateEvent?.observeEvent(viewLifecycleOwner) {
                                    callback(it)
                                }
                        }
                    }

                    override fun observeRecordingText(
                        viewLifecycleOwnerWR: WeakReference<LifecycleOwner>,

                        callback: (String?) -> Unit,
                    ) {
                        viewLifecycleOwnerWR.get()?.let { viewLifecycleOwner ->
                            audioRecordingViewModel
                                ?.recordingTextEvent?.observeEvent(viewLifecycleOwner) {
                                    callback(it)
                                }
                        }
                    }
                }
            ),
            EmptySnippetVR(),
            V3ImageTextViewRendererType75(),
            TextFieldType5VR(viewModel, mutableListOf(InfoRailType4VR(viewModel, 2))),
            GenericLoaderVR(),
            OnboardingVR(interaction = viewModel),
            OtpSnippetTypeFieldsVR(interactionListener = viewModel),
            TextSnippetTypeFieldsVR()
        ).apply {
            addAll(getInitialSnippets() ?: emptyList())
        }
    }

    /**
     * Runs the visibility pass on Dispatchers.Default inside lifecycleScope, so it is cancelled
     * with the fragment. The empty exception handler keeps errors from crashing the app.
     */
    private fun notifyVisibleItems() {
        notifyJob
            ?.takeIf { it.isActive }
            ?.cancel()

        val coroutineContext = Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }

        notifyJob = lifecycleScope.launch(context = coroutineContext) {
            val visibleRecycler = recyclerView
            adapter?.let {
                // Every view reports header position 0, and both index callbacks do nothing here.
                onRecyclerUpdate(visibleRecycler, it, null, { 0 }, ::getVisibleFraction, {}, null)
            }
        }
    }

    /**
     * Runs the header right button's action without opening it in the current sheet, then tracks
     * the click.
     */
    private fun onActionButtonClicked(view: View) {
        handleActionClick(viewModel?.formData?.header?.rightButton?.clickAction, false)

        ExceptionLoggerProvider.getProvider()
            ?.getTracker()
            ?.let { trackingProvider ->
                trackingProvider.trackButtonClick(
                    viewModel?.formData?.header?.rightButton
                )
            }
    }

    private fun onButtonBound(data: ButtonData?) {
        data?.let {
            val view = bodyView as? ViewGroup
            applyButtonData(view, it)
            bindButton(it, bodyView)
        }
        onSheetOpened()
    }

    private fun onHeaderClick(view: View) {
        onCtaClicked()
    }

    /**
     * The bottom button's click. It tracks the click, marks the secondary side as pressed, clears
     * the pending flag and runs the action. Without an action, the sheet is closed.
     */
    private fun onActionClicked(view: View) {
        val clickAction = viewModel?.formData?.bottomButton?.clickAction

        if (clickAction != null) {
            ExceptionLoggerProvider.getProvider()
                ?.getTracker()
                ?.let { trackingProvider ->
                    trackingProvider.trackButtonClick(
                        viewModel?.formData?.bottomButton
                    )
                }
            actionClicked = true
            actionPending = false
            handleActionClick(clickAction)
        } else {
            handleNoData()
        }
    }

    /**
     * Observer of the footer button. It hides the primary spinner, points the header action button
     * at the CTA, fills in the same size and type defaults as bindLeftButton, and hides the button
     * when data is null.
     */
    private fun onButtonUpdated(data: ButtonData?) {
        progress.visibility = View.GONE
        actionButton?.setOnClickListener { onCtaViewClicked(it) }
        data?.let {
            it.size = it.size ?: "large"
            it.type = it.type ?: "solid"
            actionButton?.setButtonData(it)
            actionButton?.isEnabled = it.isActionDisabled != 1
        } ?: run {
            actionButton?.visibility = View.GONE
        }
        onSheetOpened()
    }

    /**
     * The sheet opens fully expanded when shown, rather than at its peek height.
     */
    private fun onSheetShown(dialogInterface: DialogInterface) {
        (dialogInterface as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onCtaViewClicked(view: View) {
        onCtaClicked()
    }

    /**
     * Setup order: read the data, apply the background and dim, and then either close for missing
     * data or set the listeners, views, LiveData observers and data load. initViews must come
     * before bindHeader, because the observers fill the adapter that initViews creates.
     */
    private fun readArguments(bundle: Bundle?) {
        bottomSheetData = bundle
            ?.getSerializable("init_model")
            ?.let { it as? GenericFormBottomSheetData }

        lastHeightMode = bottomSheetData?.type

        val bgColor: ColorData? = bottomSheetData?.bgColor
        bgColor?.let { applyBackgroundColor(it) } ?: run { applyBackgroundColor() }

        // Dimming applies only when requested, with an amount of 0.9 when none is given.
        if (bottomSheetData?.shouldDimBackground == true) {
            (dialog)?.window?.setDimAmount(bottomSheetData?.dimAmount ?: 0.9f)
        }

        // A null bottomSheetData also takes this branch, so past it bottomSheetData is non-null
        // for the call below. With neither items, inline form data nor an API url, views and the
        // header are never bound; finishSetup still runs on both paths.
        if (bottomSheetData?.items == null && bottomSheetData?.formData == null && bottomSheetData?.apiData?.url == null) {
            handleNoData()

            ExceptionLoggerProvider.getProvider()?.logException(
                Throwable("Generic form bottom sheet opened with no data where type is ${bottomSheetData?.type} and header title is ${bottomSheetData?.header?.title?.text}")
            )
            finishSetup()
            return
        }
        setClickListeners()
        initViews()
        bindHeader()
        viewModel?.loadData(bottomSheetData!!)
        finishSetup()
    }

    /**
     * Builds a text view holder in the second bottom container, gives it a rounded background from
     * the data and adds it. Without a bgColor, the view is bound but never added.
     */
    private fun bindTopSnippet(data: ZTextViewData) {
        sheetContainer.setMarginsDimen(top = DimenRes.snippetTopSpacing)
        headerContainer?.setMarginsDimen(bottom = DimenRes.snippetBottomSpacing)
        bottomContainer.setPaddingsDimen(top = DimenRes.bottomContainerTopSpacing)

        val textViewItemVr = ZTextViewItemVR()

        secondarySnippet =
            bottomContainer2?.let { textViewItemVr.createViewHolder(it) }
        textViewItemVr.bindView(data, secondarySnippet)

        secondarySnippet?.itemView?.let { secondaryView ->
            val radius = floatArrayOf(
                (data.topRadius ?: 0f),
                (data.topRadius ?: 0f),
                (data.topRadius ?: 0f),
                (data.topRadius ?: 0f),
                (data.bottomRadius ?: 0f), (data.bottomRadius
                    ?: 0f), (data.bottomRadius ?: 0f), (data.bottomRadius
                    ?: 0f)
            )
            val borderColor =
                getColorOrNull(
                    secondaryView.context,
                    safeGet(data.border?.colors, 0)
                )
            // The border width is truncated, so 1.8 becomes 1. The border colour falls back to the
            // background colour.
            val bgBorderThickness = data.border?.width
                ?.let { it.toInt() } ?: 0
            val bgColor = getColorOrNull(secondaryView.context, data.bgColor)

            bgColor?.let {
                secondaryView.setRoundedBackground(it, radius, borderColor ?: it, bgBorderThickness)
                bottomContainer2?.addView(secondaryView)
            }
        }
        onSheetOpened()
    }

    // Collects the entered values of every form snippet, one JSON section per chained sheet data
    private fun buildRequestJson(data: GenericFormBottomSheetData): JsonObject {

        val json = JsonObject()
        // For example, data with key k1 whose nextData has key k2 gives {k1:{...}, k2:{...}}. Data
        // without a key is still walked, but its section is dropped.
        var currentData: GenericFormBottomSheetData? = data

        while (currentData != null) {
            val sectionJson = JsonObject()

            val snippets = mutableListOf<SnippetResponseData>()
            currentData.snippets?.let { snippets.addAll(it) }
            // The view model's extra snippets are added to every chained section.
            viewModel?.extraSnippets?.let { snippets.addAll(it) }

            snippets.forEach { snippet ->

                var selectedData: Identifiable? = null
                var selectedId: String? = null

                // The first when writes values that need the whole snippet. The second when writes
                // the picked id and value, chosen by the picked item's type. Only text field
                // snippets and item lists set selectedId.
                when (val sData = snippet.snippetData) {
                    is TextFieldSnippetData -> {
                        selectedData = sData
                        selectedId = sData.id
                    }

                    is SnippetItemListResponse<*> -> {
                        // findSelectedId is evaluated again for each item while the list is
                        // searched.
                        selectedData = sData.itemList?.filterIsInstance<Identifiable>()?.find { it.id == findSelectedId() }
                        selectedId = selectedData?.id

                        sData.itemList?.filterIsInstance<V2ImageTextSnippetType67Data>()?.find { it.selected == true }?.let {
                            // A selected type-67 item is stored under the snippet's id.
                            sectionJson.addProperty(snippet.id, it.id)
                        }

                        // All checked type-6 boxes become an id array under the list's id. An
                        // empty array is still written when no box is checked.
                        sData.itemList?.filterIsInstance<CheckBoxSnippetType6Data>()?.let { checkBoxes ->

                            val array = JsonArray()

                            checkBoxes.forEach { checkbox ->

                                val isChecked = checkbox.checkBoxData?.checkedState == true || checkbox.isChecked == true
                                if (isChecked) {
                                    checkbox.id?.let { id ->
                                        array.add(id)
                                    }
                                }
                            }

                            sData.id?.let { id ->
                                sectionJson.add(id, array)
                            }
                        }
                    }

                    is PillSnippetType2Data -> {
                        // Missing values become empty strings and a missing field id becomes the
                        // key no_id, so both keys are always present.
                        sectionJson.addProperty("selected_id", sData.selectedItemId ?: "")
                        sectionJson.addProperty(sData.selectedField?.id ?: "no_id", sData.selectedText ?: "")
                    }

                    is TimerSnippetDataType2 -> {
                        sectionJson.addProperty("remaining_seconds", getTimerDuration())
                    }

                    is FormFieldDataType2 -> {
                        sData.inputFields?.forEach { item ->
                            val itemData = item.itemData
                            // The selected multi-checkbox ids are stored as a JSON string under
                            // the checkbox id. For example, {a:true,b:false} gives ["a"].
                            if (itemData is MultiCheckboxDataType1) {
                                val extras = sData.extras
                                if (extras != null) {
                                    val key = itemData.id ?: "no_id"
                                    val keys = itemData.itemSelections.filterValues { it }.keys
                                    extras[key] = BaseGsonParser.getGson(CommonsHandlerRegistry.getGsonParser(commonsTag))
                                        .toJson(keys)

                                }
                            }
                        }

                        // Both branches store extras as a JSON text value under the snippet id;
                        // they differ only in which Gson instance serialises it.
                        if (viewModel?.bottomSheetData?.shouldClearField == true) {
                            sectionJson.add(
                                sData.id ?: "no_id",
                                getGson().toJsonTree(getGson().toJsonTree(sData.extras).toString())
                            )
                        } else {
                            sectionJson.addProperty(
                                sData.id ?: "no_id",
                                BaseGsonParser.toJson(
                                    sData.extras,
                                    CommonsHandlerRegistry.getGsonParser(
                                        commonsTag
                                    )
                                )
                            )
                        }
                    }

                    is FormFieldDataType3 -> {

                        val extras = HashMap<String, String>()

                        sData.inputFields?.forEach { item ->

                            val itemData = item.itemData as? TextFieldData

                            // Only inputs with both an id and a text value are sent; the others
                            // are left out.
                            if (item.id != null && itemData?.value?.text != null) {
                                extras[item.id!!] = itemData.value!!.text!!
                            }
                        }

                        sectionJson.addProperty(
                            sData.id ?: "no_id",
                            BaseGsonParser.toJson(extras, CommonsHandlerRegistry.getGsonParser(commonsTag))
                        )
                    }

                    is UploadPhotosSnippetType1Data -> {
                        val photoIds = JsonArray()
                        sData.uploadedPhotosId?.forEach { entry ->
                            photoIds.add(entry.value)
                        }
                        // The key is written only when there is at least one photo id.
                        if (photoIds.size() > 0) {
                            sectionJson.add("uploaded_photo_ids", photoIds)
                        }
                    }
                }

                // Snippets with no picked id stop here; the return only skips to the next snippet.
                if (selectedId == null)
                    return@forEach

                when (selectedData) {
                    is TextFieldType5Snippet -> {

                        sectionJson.addProperty(
                            selectedId,
                            selectedData.textField?.value?.text
                        )
                    }

                    is RadioButton7Data -> {
                        // Also records the first enabled, selected item of the radio's first
                        // result list, under that list's id.
                        sectionJson.addProperty("selected_id", selectedId)

                        val results = selectedData.getResults()
                        if (results != null && !ListUtils.isEmpty(results)) {
                            val id = (selectedData.getResults()?.getSafely(0)?.snippetData as? SnippetItemListResponse<*>)?.id
                            val selectedItem = (selectedData.getResults()?.getSafely(0)?.snippetData as? SnippetItemListResponse<*>)?.itemList?.filterIsInstance<ItemStateData>()?.firstOrNull {
                                it.isDisabled == false && (it as? SelectionStateData)?.isSelected() == true
                            } as? Identifiable

                            sectionJson.addProperty(id, selectedItem?.id)
                        }
                    }

                    is PillSnippetType1Data -> {
                        sectionJson.addProperty("selected_id", selectedId)
                    }

                    is CheckboxData -> {
                        sectionJson.addProperty(selectedId, selectedData.isSelected)
                    }

                    is TextFieldType2Data -> {
                        sectionJson.addProperty(selectedId, selectedData.text?.text ?: "")
                    }

                    is RadioButtonData -> {
                        sectionJson.addProperty("selected_id", selectedId)
                    }

                    is RadioButton6Data -> {
                        sectionJson.addProperty("selected_id", selectedId)
                    }

                    is TextFieldData -> {
                        sectionJson.addProperty(selectedId, selectedData.value?.text ?: "")
                    }

                    is ZV3ImageTextSnippetDataType25 -> {
                        // Type-25 picks go under the snippet's id rather than under selected_id.
                        sectionJson.addProperty(snippet.id, selectedId)
                    }
                }
            }

            // Add section if not null
            currentData.key?.let { json.add(it, sectionJson) }
            // Moves to the chained data; the loop ends when nextData is null.
            currentData = currentData.nextData
        }

        return json
    }

    /**
     * Hook called at the end of each items load.
     */
    open fun onContentVisible() {
        // no-op
    }

    protected lateinit var rightBottomButton: ZButton

    protected open val isDraggable: Boolean = false

    /**
     * Receives upload_photo_click_action parameters in order: max count, title, min count, request
     * code and postback params. The base implementation does nothing with them.
     */
    open fun onGenericEvent(
        type: Int,
        key: String?,
        subKey: Int,
        index: Int,
        interaction: String?,
    ) = Unit

    /**
     * Reads the arguments and applies cancelable, then creates the view model with a factory bound
     * to this sheet and its activity. The view model is scoped to this fragment.
     */
    override fun getInteractionListener(): CommonsFragmentCallbacks? {
        bottomSheetData = arguments?.getSerializable("init_model") as? GenericFormBottomSheetData
        bottomSheetData?.cancelable?.let { isCancelable = it }

        // A sheet needs inline items, inline form data or an API url to have anything to show.
        // With none, it closes itself, and the current viewModel is returned, which is still null
        // unless an earlier call created one.
        if (bottomSheetData?.items == null && bottomSheetData?.formData == null && bottomSheetData?.apiData?.url == null) {
            handleNoData()
            return viewModel
        }

        val viewModelFactory = createViewModelFactory(BottomSheetInteractionListener(this, commonsTag, requireActivity()),
            object : TabSnippetListener {
                override fun onTabSnippetItemClicked(
                    baseTabSnippetData: TabSnippetData, tabItemData: TabItemData?, index: Int?
                ) {
                    // Tab switches animate the list only in supported flows while the tab strip is
                    // visible. The direction flag compares the old and new index, so moving from
                    // tab 0 to tab 2 passes true.
                    if (canCollapse()) {
                        tabSnippet?.takeIf { it.visibility == View.VISIBLE }?.let {
                            if (getFormViewModel()?.getSelectedTabPosition() != null) {
                                recyclerView.layoutAnimation =
                                    LayoutAnimationHelper(null).getLayoutAnimation(
                                        (getFormViewModel()?.getSelectedTabPosition() ?: 0) < (index ?: 0)
                                    )
                                recyclerView.startLayoutAnimation()
                            }
                        }
                    }
                }
            }
        )

        // The factory supplies GenericFormViewModelImpl, which the rest of the sheet uses through
        // GenericFormViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory).get(GenericFormViewModelImpl::class.java)
        return viewModel
    }

    open fun getEventChannel(): LiveEvent<Event> {
        return events
    }

    /**
     * Open so subclasses can change the set of renderers the adapter is built with.
     */
    open fun buildSnippets(vm: GenericFormViewModel): ArrayList<Any> = FormSnippetsBuilder.getSnippets(vm, createSnippetRenderers(vm))

    /**
     * Delegates item animations to the anim controller.
     */
    override suspend fun onRecyclerUpdate(
        recyclerView: RecyclerView?,
        adapter: AdapterViewTypes?,
        itemView: View?,
        positionOfHeader: ((View) -> Int)?,
        alphaOfView: ((View) -> Float)?,
        onLastAnimatedItemIndexChanged: ((Int) -> Unit)?,
        onLastVisibleItemIndexChanged: ((Boolean) -> Unit)?
    ) = animController.animateVisibleItems(
        recyclerView!!,
        adapter!!,
        itemView,
        positionOfHeader!!,
        alphaOfView!!,
        onLastAnimatedItemIndexChanged!!,
        onLastVisibleItemIndexChanged
    )

    /**
     * The common close path: it hides the keyboard, restores previous selections, and then
     * dismisses while the activity is still valid.
     */
    protected open fun handleNoData() {
        hideKeyboard()
        resetSelections()
        if (!ListUtils2.isActivityInvalid(activity)) {
            dismiss()
        }
    }

    /**
     * The behaviour is taken from the root view's parent container. Callers pass getMaxHeight(),
     * so a fixed sheet gets that height as both peek height and expanded offset; for example, 1760
     * px on a 2000 px screen.
     */
    protected open fun setupBottomSheetBehavior(rootView: View, peekHeight: Int) {
        (rootView.parent as View).let { parent ->
            BottomSheetBehavior.from(parent).apply {
                setPeekHeight(peekHeight)

                // Every sheet gets the peek height. Only the "fixed" type also gets the extra
                // calls and is forced to STATE_EXPANDED.
                if (heightMode() == "fixed") {
                    setExpandedOffset(peekHeight)
                    setState(BottomSheetBehavior.STATE_EXPANDED)
                    setSkipCollapsed(true)
                }
            }
        }
    }

    /**
     * Hook that returns the action unchanged by default. It is used for the train_flow CTA and
     * before a dismiss action of type api_call_on_tap.
     */
    open fun processActionItem(actionItemData: ActionItemData?): ActionItemData? {
        return actionItemData
    }

    open fun showAlertPopup(actionItemData: ActionItemData) {
        (actionItemData.payload as? AlertData)?.let {
            AlertPopupUtils.showAlert(
                tag = commonsTag,
                context = context,
                parentClass = activity,
                alertData = it
            )
        }
    }

    open fun createSpacingHelper(): SpacingConfigurationProvider {
        return BaseSpacingConfigurationProvider(
            adapter = adapter
        )
    }

    open fun getInitialSnippets(): List<Any>? {
        return ZCommonsInit.getCommunicator().getDefaultSnippets(
            object : SnippetListTypeToken() {}
        )
    }
    private var initModel: GenericFormBottomSheetData? = null

    // Returns false only when a form field's error state is toggled; every other action counts as handled.
    open fun handleActionClick(data: ActionItemData?, openInCurrentSheet: Boolean = false): Boolean {
        // Null data goes to startActionResolver, which ignores it, and the call still counts as
        // handled.
        if (data == null) {
            startActionResolver(data)
            return true
        }
        // Dispatch is by exact actionType, and any unknown type falls through to the generic
        // resolver.
        when (data.actionType) {

            "toggle_form_field_type_2_error_state"-> {
                val errorState = data.payload as? ToggleFormFieldType2ErrorState
                val snippetItem = adapter?.getItems()?.find {
                    (it as? Identifiable)?.id == errorState?.snippetId
                }

                // A missing snippet gives index -1. Only a valid row holding FormFieldDataType2
                // receives the error payload.
                val pos = adapter?.getItems()?.indexOf(snippetItem)
                if (pos != -1 && pos != null && pos >= 0 && pos < (adapter?.getItemCount() ?: 0)) {
                    if (snippetItem is FormFieldDataType2) {
                        recyclerView.post {
                            recyclerView.adapter?.notifyItemChanged(pos, ViewRendererPayloads.Payload.ToggleErrorPayload(
                                errorState?.errorText != null, errorState?.errorText, errorState?.inputFieldId))
                        }
                    }
                }
                return false
            }

            "update_snippet" -> {
                val parsedData: UpdateSnippetActionData? =
                    data.payload as? UpdateSnippetActionData
                val snippetItem: RecyclerItemData? = adapter?.getItems()?.find {
                    (it as? Identifiable)?.id == parsedData?.id
                } as? RecyclerItemData
                val pos = adapter?.getItems()?.indexOf(snippetItem)

                if (pos != -1 && pos != null && pos >= 0 && pos < (adapter?.getItemCount() ?: 0)) {
                    if (snippetItem is FormFieldDataType2) {
                        // Only the bottom container's title and subtitle are copied into the
                        // existing type-2 item before its row is notified. Other item types are
                        // just notified with the new snippet data as the payload.
                        snippetItem.bottomContainerData?.titleData =
                            (parsedData?.data?.snippetData as? FormFieldDataType2)
                                ?.bottomContainerData?.titleData

                        snippetItem.bottomContainerData?.subtitleData =
                            (parsedData?.data?.snippetData as? FormFieldDataType2)
                                ?.bottomContainerData?.subtitleData
                        recyclerView.post {
                            recyclerView.adapter
                                ?.notifyItemChanged(pos, parsedData?.data?.snippetData)
                        }
                    } else {
                        recyclerView.post {
                            recyclerView.adapter
                                ?.notifyItemChanged(pos, parsedData?.data?.snippetData)
                        }
                    }
                }
            }

            "show_custom_error_state" -> {
                if (data.payload is ErrorType1Data) {
                    showErrorOverlay(data.payload as ErrorType1Data)
                }
            }

            "open_photo_upload_flow" -> {
                // Outside the current sheet, the resolver takes over. Inside it, the new data
                // inherits this form's context when it has none, and the view model opens it in
                // place.
                if (!openInCurrentSheet) {
                    startActionResolver(data)
                } else {
                    (data.payload as? GenericFormBottomSheetData)?.let {
                        if (it.getFormContext() == null) {
                            it.setFormContext(viewModel?.getFormContext())
                        }
                        viewModel?.openForm(it)
                    }
                }
            }

            "open_generic_form_bottom_sheet" -> {
                if (!openInCurrentSheet) {
                    // Child sheets open in this fragment's child manager, and only while the host
                    // activity is alive. A payload that is not sheet data returns true and does
                    // nothing.
                    if ((data.payload as? GenericFormBottomSheetData)?.shouldOpenInChildSheet() == true) {
                        newInstance((data.payload as? GenericFormBottomSheetData) ?: return true, this@GenericFormBottomSheet.commonsTag).let {
                            (if (isAdded) this else null)?.let { fragment ->
                                if (fragment.activity?.let { (if(!it.isFinishing.and(!it.isDestroyed))
                                                it else null) } != null) {
                                    it.show(fragment.childFragmentManager, "GenericFormBottomSheet")
                                }
                            }
                        }
                    } else {
                        startActionResolver(data)
                    }
                } else {
                    (data.payload as? GenericFormBottomSheetData)?.let {
                        if (it.getFormContext() == null) {
                            it.setFormContext(viewModel?.getFormContext())
                        }
                        viewModel?.openForm(it)
                    }
                }
            }

            "custom_alert" -> {
                showAlertPopup(data)
            }

            "remove_snippets" -> {
                val parsedData: RemoveSnippetItemActionData? =
                    data.payload as? RemoveSnippetItemActionData

                parsedData?.run {
                    removeItemsAndScroll(snippetIds, callback)
                }
            }

            "dismiss_page" -> dismissPage(data)

            "submit_delivery_instructions" -> submitApiCall(data)

            "api_call_on_tap" -> handleActionItemWithProgress(data)

            "send_back_result"->{
                // The result goes to the parent fragment, or else to the activity. With neither,
                // the inner action runs here. The sheet closes afterwards in every case.
                val listener: ActionListener? =
                    ((parentFragment as? ActionListener) ?: (activity as? ActionListener))
                listener?.run {
                    onActionItemClick(data.payload as? ActionItemData)
                } ?: run {
                    (data.payload as? ActionItemData)?.let { handleActionClick(it) }
                }
                handleNoData()
            }

            "fetch_and_sync_contacts"->{
                handleActionItemClick(data, null)
            }

            "open_table_reservation_page"->{
                // Adds one query param per selected nested item, keyed by its list's id. The sheet
                // then closes before the action is resolved. A null query param list stays null.
                val bottomSheetData = (data.payload as? OpenTableReservationPageData)
                val queryParamsData = bottomSheetData?.getQueryParams() as? MutableList<QueryParamItem>
                adapter?.getItems()?.forEach { item ->
                    if(item is NestedListData) {
                        item?.getNestedItems()?.forEach { nestedItem->
                            if(nestedItem is SelectableData && nestedItem.isSelected == true) {
                                queryParamsData?.add(QueryParamItem(item.id, (nestedItem as? Identifiable)?.id))
                            }
                        }
                    }
                }
                bottomSheetData?.setQueryParams(queryParamsData)
                handleNoData()
                startActionResolver(data)
            }

            "upload_photo_click_action" ->{
                // The upload parameters go to onGenericEvent, for a subclass to start the upload.
                val payload = data.payload as UploadPhotoActionData

                onGenericEvent(
                    payload.getMaxCount(),
                    payload.getTitle(),
                    payload.getMinCount(),
                    payload.getRequestCode(),
                    payload.getPostbackParams()
                )
            }

            "show_bottom_snackbar" -> {
                // The activity, when it implements ActionListener, receives the whole snackbar
                // action.
                data.payload.let {
                    val snackBarData = it as? ZSnackBarData
                    val parent = activity as? ActionListener
                    parent?.let {
                        parent.onActionItemClick(data)
                    }
                }
                return true
            }

            "dismiss" -> {
                // The sheet closes first, and then the success action runs.
                val dismissData = data.payload as? DismissActionData
                handleNoData()
                dismissData?.successAction?.let {
                    handleActionClick(it)
                }
            }

            else -> startActionResolver(data)
        }
        return true
    }
    protected lateinit var bottomButton: ZButton

    /**
     * Gives each row its background: the item's own bgColor when it has one, else the sheet's
     * colour. The corner radii come from interactive items.
     */
    open fun createSnippetDecoration(): RecyclerView.ItemDecoration =
        BackgroundItemDecoration(
            object : BackgroundItemDecoration.BackgroundDataProvider {
                override fun getBackgroundColor(position: Int): Int? {
                    val item = adapter?.getItems()?.let { ListUtils2.safeGet(it, position) } as? BackgroundColorable
                    return if (item?.bgColor != null) {
                        val bgColor = (adapter?.getItems()?.let { ListUtils2.safeGet(it, position) } as? BackgroundColorable)?.bgColor
                        context?.let { ViewUtils2.getColorFromData(it, bgColor) }!!
                    } else {
                        resolveBackgroundColor()
                    }
                }

                override fun getTopCornerRadius(position: Int): Float? {
                    val item = adapter?.getItems()?.let { ListUtils2.safeGet(it, position) } as? RvInteractiveItem
                    return item?.topRadius
                }

                override fun getBottomCornerRadius(position: Int): Float? {
                    val item = adapter?.getItems()?.let { ListUtils2.safeGet(it, position) } as? RvInteractiveItem
                    return item?.bottomRadius
                }

                override fun getBackgroundMarginLookup() = ItemSpacingLookup(this@GenericFormBottomSheet)
            }
        )

    /**
     * Uses the adapter, so it must be called after initViews has created it.
     */
    protected open fun createSnippetHelper() =
        BorderItemDecoration(
            BorderConfigProvider(
                adapterViewTypes = adapter!!,
                context = WeakReference(requireContext()),
                sideSpacing = 0
            )
        )

    /**
     * Shared request path for submitApiCall and handleActionItemWithProgress. It adds the OTP
     * params, sends the request, and then runs the success or failure actions and restores the
     * buttons.
     */
    protected fun executeApiCallAction(
        apiCallActionData: ApiCallActionData,
        buttonText: CharSequence
    ) {
        submitOtpAction(apiCallActionData)
        ClickActionApiOnTapExecutionHelper.performRequest(
            commonsTag,
            apiCallActionData,
            object : NetworkCallback<Any> {

                override fun onSuccess(response: Any) {
                    try {
                        finishProgress()
                        // The response is turned into a JSON tree and parsed as
                        // SubmitResponseData. A parse error lands in the catch and goes through
                        // onFailure.
                        val responseJsonObject = getGson().toJsonTree(response).asJsonObject
                        val responseData = getGson().fromJson(
                            responseJsonObject,
                            GenericFormBottomSheetData.SubmitResponseData::class.java
                        )

                        // The success branch runs when the response has a successAction or reports
                        // no snippets. Otherwise the response's failureAction runs, or the
                        // request's own failureAction.
                        if (responseData?.successAction != null || responseData?.isSnippetsEmpty() == true) {
                            // With a successActionList, every action runs in order and the fold
                            // keeps only the last result; for example, [dismiss,
                            // toggle_form_field_type_2_error_state] gives false. Without a list,
                            // the single success action's result is used.
                            val shouldShowEmptyState = responseData.successActionList?.fold(initial = true) {
                                _, it -> handleActionClick(it)
                            } ?: handleActionClick(
                                responseData.successAction ?: apiCallActionData.successAction,
                                false
                            )

                            // handleNoData closes the sheet only when the last result was true and
                            // the current form does not report itself empty.
                            if (shouldShowEmptyState && viewModel?.bottomSheetData?.isSnippetsEmpty() != true) {
                                handleNoData()
                            }

                        } else {
                            handleActionClick(
                                responseData.failureAction ?: apiCallActionData.failureAction
                            )
                        }

                    } catch (e: Exception) {
                        ExceptionLoggerProvider.analyticsProvider?.logException(e)
                        onFailure(null)
                    }
                }

                override fun onFailure(error: Throwable?) {
                    // The error's own message is preferred. Otherwise a default message is chosen
                    // by a locale check, and it is shown as a toast.
                    val message = error?.message
                        ?: if (UrlUtils.isDesiLocale()) ResourceUtils.getString(StringRes.errorMessageAlternate)
                        else ResourceUtils.getString(StringRes.errorMessage)

                    handleActionClick(
                        ActionItemData(
                            "show_toast",
                            ToastActionData(message)
                        )
                    )
                    finishProgress()
                }

                // This restores the label on whichever button started the request: for a delivery
                // instruction submit the right bottom button while actionClicked is set, otherwise
                // the left one; for other requests secondaryButton while actionClicked is set,
                // otherwise bottomButton. Both spinners are hidden either way. It may run twice
                // when onSuccess falls into onFailure, and repeating it leaves the same state.
                private fun finishProgress() {
                    if (bottomButtonsRequest) {
                        if (actionClicked) rightBottomButton.text = buttonText else leftBottomButton.text = buttonText
                    } else if (actionClicked) {
                        secondaryButton.text = buttonText
                    } else {
                        bottomButton.text = buttonText
                    }
                    progress.visibility = View.GONE
                    rightButtonProgress.visibility = View.GONE
                    // The bottom buttons take taps again.
                    setClickListeners()
                }

            })
    }

    protected lateinit var loaderContainer: FrameLayout
        private set


    /**
     * Observes all view model LiveData with the view lifecycle, so it must run after the view
     * exists and after initViews. Each observer forwards to the matching bind method.
     */
    open fun bindHeader() {
        //Header Data
        viewModel?.getHeader()?.observeLiveData(viewLifecycleOwner) {
            it?.let {
                bindHeader(this, it)
            }
        }
        viewModel?.getItems()?.observeLiveData(viewLifecycleOwner) {
            it?.let {
                // The footer button item is recomputed from every loaded list.
                onItemsLoaded(this, it)
                viewModel?.updateFooterButtonItem(it)
            }
        }
        viewModel?.getOverlay()?.observeLiveData(viewLifecycleOwner) {
            it?.let { onOverlayDataChanged(it) }
        }
        viewModel?.getAddedItems()?.observeLiveData(viewLifecycleOwner) {
            updateAdapterList(it)
        }
        viewModel?.getError()?.observeLiveData(viewLifecycleOwner) {
            handleErrorData(it)
        }
        viewModel?.getOverlayCross()?.observeLiveData(viewLifecycleOwner) {
            updateCrossButtonVisibility(it)
        }
        viewModel?.getCloseButton()?.observeLiveData(viewLifecycleOwner) {
            setCloseButtonVisible(it)
        }
        viewModel?.getHorizontalButtons()?.observeLiveData(viewLifecycleOwner) {
            updateHorizontalButtons(it)
        }
        viewModel?.getFooterButton()?.observeLiveData(viewLifecycleOwner) {
            onButtonUpdated(it)
        }
        viewModel?.getRightButton()?.observeLiveData(viewLifecycleOwner) {
            bindRightButton(it)
        }
        viewModel?.getSecondaryButton()?.observeLiveData(viewLifecycleOwner) {
            onButtonBound(it)
        }
        viewModel?.getLeftButton()?.observeLiveData(viewLifecycleOwner) {
            bindLeftButton(it)
        }
        viewModel?.getButtonTint()?.observeLiveData(viewLifecycleOwner) {
            applyTintColor(it)
        }
        viewModel?.getButtonEnabled()?.observeLiveData(viewLifecycleOwner) {
            onEnabledChanged(it)
        }
        viewModel?.getTopText()?.observeLiveData(viewLifecycleOwner) {
            bindTopSnippet(it)
        }
        viewModel?.getRadioSelection()?.observeLiveData(viewLifecycleOwner) {
            handleSelectionPair(it)
        }
        // updateButtonEnabled treats a null list as empty.
        viewModel?.getButtonItems()?.observe(viewLifecycleOwner) {
            updateButtonEnabled(it)
        }
        viewModel?.resolveClickAction?.observeLiveData(viewLifecycleOwner) {
            onActionItemClicked(it)
        }
        viewModel?.getTabs()?.observeLiveData(viewLifecycleOwner) {
            onSearchTabDataChanged(it)
        }
        viewModel?.getStickySnippet()?.observeLiveData(viewLifecycleOwner) {
            bindStickySnippet(it)
        }
        viewModel?.getBottomSnippet()?.observe(viewLifecycleOwner) {
            onBottomSnippetChanged(it)
        }
        viewModel?.getScrollTarget()?.observeLiveData(viewLifecycleOwner) {
            it?.let { onSnippetFocused(it) }
        }
        viewModel?.getSourcedAction()?.observeLiveData(viewLifecycleOwner) {
            onClickActionReceived(it)
        }
        viewModel?.getBackground()?.observeLiveData(viewLifecycleOwner) {
            onBackgroundColorChanged(it)
        }
        viewModel?.getDismiss()?.observeLiveData(viewLifecycleOwner) {
            onDismissRequested(it)
        }
        viewModel?.getLoading()?.observeLiveData(viewLifecycleOwner) {
            toggleLoaderItem(this, it)
        }
        viewModel?.getReplacedItems()?.observeLiveData(viewLifecycleOwner) {
            replaceItemsFrom(this, it)
        }
    }

    override fun onActionItemClick(actionItem: ActionItemData?) {
        handleActionClick(actionItem)
    }

    private fun setCloseButtonVisible(isVisible: Boolean) {
        closeButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun updateHorizontalButtons(data: GenericBottomSheetData.HorizontalBottomButtons?) {
        horizontalButtonsLinearLayout.visibility = if (data == null) View.GONE else View.VISIBLE
        bindLeftButton(data?.leftButtonData)
        bindRightButton(data?.rightButtonData)
    }

    private fun bindRightButton(data: ButtonData?) {
        data?.let { rightBottomButton.setButtonData(it) }
        rightBottomButton.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    private fun applyTintColor(data: ColorData?) {
        context?.let { getColorFromData(it, data) }?.let {
            getActionButton().backgroundTintList = ColorStateList.valueOf(it)
        }
    }




    /**
     * Contacts actions wait for the permission in actionItemData or actionData until
     * onRequestPermissionsResult. Other actions need a live activity. Crystal API actions show the
     * page loader until the request succeeds or fails.
     */
    open fun handleActionItemClick(actionItem: ActionItemData, actionSource: ActionSourceData?) {
        // The type is matched by substring, so any type that contains add_contact goes this way.
        if (actionItem.actionType.orEmpty().contains("add_contact")) {
            contactName = (actionItem.payload as? AddContactActionItemData)?.nameId ?: ""
            contactNumber = (actionItem.payload as? AddContactActionItemData)?.phoneId ?: ""
            if(!PermissionChecks.checkContactsPermissionWithSnackbar(this, coordinatorLayout)) {
                actionItemData = actionItem
                return
            }
            else
                actionItemData = null
        }
        else if (actionItem.actionType.orEmpty().contains("fetch_and_sync_contacts")) {
            if(!PermissionChecks.checkContactsPermissionWithRationale(this, coordinatorLayout))
                actionData = actionItem
            else {
                startActionResolver(actionItem)
                actionData = null
            }
            return
            }

        // Stops here when the sheet is detached or its activity is finishing or destroyed.
        this.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing and !it.isDestroyed } ?: return

        // A caller's source is used when given; otherwise a local one hides the loader on either
        // outcome.
        if (actionItem.actionType.orEmpty().contains("call_crystal_actions_api")) {
            loaderContainer.visibility = View.VISIBLE
            resolveClickAction(
                actionItem,
                ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                actionSource ?: object : ActionSourceData {
                    override fun onFailure(
                        response: ApiCallActionResponse?, request: Request?
                    ) {
                        loaderContainer.visibility = View.GONE
                    }

                    override fun onSuccess(
                        response: ApiCallActionResponse?
                    ) {
                        loaderContainer.visibility = View.GONE
                    }
                })
        } else if (actionItem.actionType.orEmpty().contains("remove_snippets")) {
            handleActionClick(actionItem)
        } else if (actionItem.actionType.orEmpty().contains("open_generic_form_bottom_sheet")) {
            handleActionClick(actionItem, false)
        } else {
            resolveClickAction(
                actionItem, ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, actionSource
            )
        }
    }

    protected lateinit var headerView: View

    protected lateinit var bottomButton2Container: FrameLayout

    protected lateinit var bottomButtonContainer: FrameLayout

    protected lateinit var bottomButton2: ZButton

    protected lateinit var container: LinearLayout

    private var genericFormBottomSheetData: GenericFormBottomSheetData? = null

    // Request code of the map location picker
    private val locationRequestCode: Int = 1010

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TrueTransparentDialogTheme)
        lifecycleObserver.observe(lifecycle)
    }

    /**
     * readArguments runs here, after onViewCreated has found the views it binds.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setup runs only while attached to an activity, and reads the original arguments.
        activity?.let {
            readArguments(arguments)
        }
    }

    /**
     * Inflates the layout with the sheet theme applied to the activity. The root is made
     * transparent, so only the inner containers draw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        var view: View = View.inflate(activity.applyTheme(R.style.GenericBottomSheetTheme),
            R.layout.layout_dialog_generic_bottom_sheet,
            container)

        view.bg(ResourceUtils.getColor(R.color.color_transparent))

        dialog?.setOnShowListener { di ->
            onSheetShown(di)
        }
        return view
    }

    /**
     * Handles the map location result, request code 6969 with or without data, request code 111,
     * and the country code picker result. Each branch is checked in order, and the first match
     * wins.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == locationRequestCode && resultCode == Activity.RESULT_OK) {
            (if (isAdded) this else null)?.activity?.takeIf { !(it.isFinishing || it.isDestroyed) }?.let { activity ->
                val mapModel = MapLocationHelper.getLocationFromResult(data, WeakReference(activity))
                // Both parts of the location pair must be non-empty. The payload goes to the first
                // type-2 form field row, tagged with the contact number and the fragment tag.
                if (mapModel.first.isNotEmpty() && mapModel.second.isNotEmpty()) {
                    getAdapter()?.notifyItemChanged(getAdapter()?.getItems()?.indexOfFirst { it is FormFieldDataType2 }
                        ?: 0,
                        FormFieldType2VR.Payloads.LocationData(mapModel,
                            getSheetTag(this@GenericFormBottomSheet),
                            this@GenericFormBottomSheet.tag))
                }
            }
        } else if (requestCode == 6969 && data != null && resultCode == Activity.RESULT_OK) {
            context?.let {
                ZCommonsInit.getCommunicator().handleImageUploadResult(
                data,
                adapter,
                    it,
                viewModel?.bottomSheetData?.snippets,
                object : ImageUploadCallback() {
                })
            }
        } else if (requestCode == 6969 && resultCode == Activity.RESULT_OK) {
            activity?.onBackPressed()
        } else if (requestCode == 111) {
            // The reload runs for any result code. The sticky snippet is bound again only on
            // RESULT_OK.
            if (isAdded) activity?.takeIf { !(it.isFinishing || it.isDestroyed) }?.let { bottomSheetData?.let { viewModel?.loadData(it) } }
            val stickySnippetLocation = viewModel?.bottomStickySnippetLiveData?.value
            if (resultCode == Activity.RESULT_OK) {
                stickySnippetLocation?.let {
                    bindStickySnippet(stickySnippetLocation)
                }
            }
        } else if (requestCode == SelectCountryCodeActionData.requestCode && resultCode == Activity.RESULT_OK) {
            var result: Serializable? = null
            data?.extras?.apply {
                result = getSerializable(SelectCountryCodeActionData.resultKey)
            }
            (result as? SelectCountryCodeActionResultData)?.countryIsdCode
        }
    }

    /**
     * Undoes what onCreate and onViewCreated set up: the scroll listener, the lifecycle observer
     * and the event bus registration. It then tells an ActionListener context that the sheet has
     * closed.
     */
    override fun onDestroy() {
        removeScrollListener()
        lifecycleObserver.unobserve(lifecycle)
        EventBus.getInstance().unregister(GenericFormEventKey, getEventChannel())
        val host = context as? ActionListener
        host?.onSheetClosed()
        super.onDestroy()
    }

    /**
     * Overlay type 1 hides the list and header container and removes the action button. Type 2
     * keeps their space, using INVISIBLE. Any other type hides the overlay and restores the views
     * only when isOverlayOpened is true.
     */
    open fun updateOverlay(overlayData: NitroOverlayData, isOverlayOpened: Boolean) {
        overlayData.setBackgroundColor(getBackgroundColor())
        overlay?.setItem(overlayData)
        when (overlayData.overlayType) {
            1 -> {
                recyclerView.visibility = View.INVISIBLE
                headerContainer?.visibility = View.INVISIBLE
                stickyContainer?.visibility = View.GONE
                tabSnippet?.visibility = View.GONE
                getActionButton().visibility = View.GONE
                getHeader().visibility = View.GONE
                overlay?.visibility = View.VISIBLE
            }
            2 -> {
                recyclerView.visibility = View.INVISIBLE
                headerContainer?.visibility = View.INVISIBLE
                stickyContainer?.visibility = View.GONE
                tabSnippet?.visibility = View.GONE
                getHeader().visibility = View.INVISIBLE
                getActionButton().visibility = View.INVISIBLE
                overlay?.visibility = View.VISIBLE
            }
            else -> {
                if (isOverlayOpened) {
                    headerContainer?.visibility = View.VISIBLE
                    recyclerView.visibility = View.VISIBLE
                    getActionButton().visibility = View.VISIBLE
                    getHeader().visibility = View.VISIBLE
                }
                overlay?.visibility = View.GONE
            }
        }
    }

    fun getType(): String? {
        if (viewModel?.bottomSheetData?.type != null) {
            return viewModel?.bottomSheetData?.type
        }
        return genericFormBottomSheetData?.type
    }

    /**
     * Tracks page_dismiss, then runs the dismiss action. An api_call_on_tap action sends its
     * request directly after processActionItem; anything else goes through handleActionClick.
     */
    open fun executeDismissAction() {
        viewModel?.bottomSheetData?.let {
            ExceptionLoggerProvider.provider.getTrackingProvider()?.trackEvent(it, "page_dismiss")
        }
        val dismissActionData = genericFormBottomSheetData?.dismissAction ?: viewModel?.bottomSheetData?.dismissAction
        dismissActionData?.let { actionItemData ->
            if ("api_call_on_tap" == actionItemData.actionType) {
                ClickActionApiOnTapExecutionHelper.performRequest(commonsTag,
                    processActionItem(actionItemData)?.payload as? ApiCallActionData,
                    null,
                    false,
                    WeakReference(activity),
                    null,
                    null,
                    null,
                    null,
                    false)
            } else {
                handleActionClick(actionItemData)
            }
        }
    }

    /**
     * Marks radio items as selected by id across the whole list, then refreshes every row.
     */
    fun updateRadioSelection(selectedPair: Pair<RadioButtonData, Int>) {
        adapter?.getItems()?.filterIsInstance<RadioButtonInterface>()?.apply {
            forEach { radioButtonItem ->
                radioButtonItem.setSelected(selectedPair.first.id == radioButtonItem.radioButtonData?.id)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Type-6 items are re-marked by id and set back into the adapter one at a time.
     */
    fun updateRadioType6(radioButton6Model: RadioButton6Model?) {
        adapter?.getItems()?.forEachIndexed { itemIndex, item ->
            (item as? RadioButton6Model)?.apply {
                setSelected(id == radioButton6Model?.id)
                adapter?.setItem(itemIndex, this)
            }
        }
    }

    /**
     * For api_call_on_tap, the form's values are sent as the body {feedbacks: ...}. A location is
     * added only when the location kit is in accurate-only mode and has a location.
     */
    protected open fun handleActionItemWithProgress(actionItemData: ActionItemData) {
        viewModel?.bottomSheetData?.let { genericFormBottomSheetData ->

            val previousText: CharSequence = if (actionClicked) {
                // When actionClicked is set, the secondary button loses its label and listener;
                // otherwise the primary button does.
                bottomButton2.text.apply {
                    bottomButton2.text = ""
                    bottomButton2.setOnClickListener(null)
                }
            } else {
                getActionButton().text.apply {
                    getActionButton().text = ""
                    getActionButton().setOnClickListener(null)
                }
            }
            // rightButtonProgress belongs to bottomButton2 and progress to the main action button; with
            // neither flag set, both spinners are hidden.
            if (actionClicked) {
                rightButtonProgress.visibility = View.VISIBLE
            } else if (actionPending) {
                progress.visibility = View.VISIBLE
            } else {
                progress.visibility = View.GONE
                rightButtonProgress.visibility = View.GONE
            }
            val formDataList = buildRequestJson(genericFormBottomSheetData)
            (actionItemData.payload as? ApiCallActionData)?.let { apiCallData ->
                val body = JsonObject()
                body.add("feedbacks", formDataList)
                with(LocationKitHelper) {
                    if (isAccurateLocationOnly) {
                        location?.let {
                            body.add("location", getEventChannelLocationJson().toJsonTree(it))
                        }
                    }

                }
                // The new body replaces any postBody the action came with.
                apiCallData.postBody = body.toString()

                // Adds the checkbox state, keyed by its id, to the post params
                checkBoxView?.let {
                    try {
                        val jsonObj = JsonUtils.jsonToMap(apiCallData.postParams, "").apply {
                            // The checkbox state goes under its data id, or under an empty key
                            // when the id is null. A malformed postParams is logged, and the
                            // params are then left unchanged.
                            put(this@GenericFormBottomSheet.checkBoxView?.dataId.orEmpty(), this@GenericFormBottomSheet.checkBoxView?.isChecked)
                        }
                        apiCallData.postParams = JSONObject(jsonObj).toString()
                    } catch (ex: Exception) {
                        ZCommonsInitAtomic.logAndPrintException(ex)
                    }
                }

                // Cleared, so finishProgress restores the primary or secondary button rather than
                // the bottom pair.
                bottomButtonsRequest = false
                executeApiCallAction(apiCallData, previousText)
            }
        }
    }

    /**
     * Closes the sheet first, then runs the wrapped action. refresh_pages goes straight to the
     * resolver.
     */
    protected open fun handleActionItemClick(actionItemData: ActionItemData) {
        handleNoData()
        val childActionItem = actionItemData.payload as? ActionItemData
        childActionItem?.let {
            if (it.actionType == "refresh_pages") {
                // The app's click handler runs the pages' refresh.
                startActionResolver(it)
            } else {
                handleActionClick(it)
            }
        }
    }

    override fun getVisibleFraction(child: View): Float {
        return animController.getVisibleFraction(child)
    }


    private var audio_player_viewModel: AudioPlayerActions? = null
    protected lateinit var dataContainer: View
    private var bottomStickyContainer: FrameLayout? = null
    private var overlayContainer: FrameLayout? = null
    private var overlayView: View? = null
    private var bottomBar: View? = null
    private var buttonContainer: FrameLayout? = null
    private var bottomButtonsLayout: View? = null
    private lateinit var sheetContainer: View
    private lateinit var bodyView: View
    protected lateinit var horizontalButtonsLinearLayout: LinearLayout
    private var sheetBackgroundColor = 0

    open fun onSheetOpened() {}

    /**
     * Tells an Interaction activity, then restores selections and stops the sticky container
     * animation.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (activity as? Interaction)?.onDismissed()
        super.onDismiss(dialog)
        resetSelections()
        currentAnimator?.cancel()
        currentAnimator?.removeAllListeners()
    }

    override fun onPause() {
        super.onPause()
        updateAnimationState(adapter, Lifecycle.State.STARTED)
    }

    /**
     * Request code 9 with READ_CONTACTS granted resumes the pending add_contact and fetch actions
     * while the activity is alive. Any other outcome that involves READ_CONTACTS runs the fetch
     * action's failureAction. Both pending actions are then cleared.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val contactsPermissionIndex = permissions.indexOfFirst { it == android.Manifest.permission.READ_CONTACTS }
        if (contactsPermissionIndex != Integer.MIN_VALUE && contactsPermissionIndex != -1) {
            if (requestCode == 9 && grantResults[contactsPermissionIndex] == PackageManager.PERMISSION_GRANTED) {
                if (isAdded) {
                    val hostActivity = activity
                    if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                        resolveClickAction(actionItemData, ActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
                    }
                }
                if (isAdded) {
                    val hostActivity = activity
                    if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                        actionData?.let { startActionResolver(it) }
                    }
                }
            } else {
                val failureData =
                    (actionData?.payload as? FetchContactsActionItemData)?.failureAction
                startActionResolver(failureData)
            }
            actionItemData = null
            actionData = null
        }
    }

    /**
     * Item animations resume, and selections are restored after the next layout while the sheet is
     * still added.
     */
    override fun onResume() {
        super.onResume()
        updateAnimationState(adapter, Lifecycle.State.RESUMED)
        runAfterLayout(recyclerView) { if (isAdded) resetSelections() }
    }

    /**
     * Finds every view, sizes the dialog, creates the audio view models, registers the event
     * channel and hooks up the scroll listener. It runs before onActivityCreated, whose setup
     * needs these views.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ConstraintLayout>(R.id.top_container)?.elevation =
            ResourceUtils.getDimension(R.dimen.top_container_elevation)

        crossButton = view.findViewById(R.id.cross_button)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        dataContainer = view.findViewById(R.id.data_container)

        primaryButton = dataContainer.findViewById(R.id.primary_button)
        buttonsContainer = dataContainer.findViewById(R.id.buttons_layout)
        secondaryButton = dataContainer.findViewById(R.id.secondary_button)
        bottomContainer = dataContainer.findViewById(R.id.bottom_container)
        contentContainer = dataContainer.findViewById(R.id.content_container)
        divider = dataContainer.findViewById(R.id.divider)
        buttonContainer = dataContainer.findViewById(R.id.button_container)

        errorView = dataContainer.findViewById(R.id.error_view)
        overlay = dataContainer.findViewById(R.id.overlay)
        header = dataContainer.findViewById(R.id.header)

        progressView = dataContainer.findViewById(R.id.progress_view)
        recyclerView = dataContainer.findViewById(R.id.recycler_view)
        stickyContainer = dataContainer.findViewById(R.id.sticky_container)
        backButton = header.findViewById(R.id.back_button)
        closeButton = header.findViewById(R.id.close_button)
        subtitle = header.findViewById(R.id.subtitle)
        subtitleText = header.findViewById(R.id.subtitle_text)
        actionButton = header.findViewById(R.id.action_button)

        bottomProgressView = dataContainer.findViewById(R.id.bottom_progress_view)
        coordinatorLayout = view.findViewById(R.id.coordinator_layout)
        bottomLayout = dataContainer.findViewById(R.id.bottom_layout)
        separator = dataContainer.findViewById(R.id.separator)
        overlayContainer = dataContainer.findViewById(R.id.overlay_container)
        tabSnippet = view.findViewById(R.id.tab_snippet)

        rootLayout = view.findViewById(R.id.root_layout)
        footerView = view.findViewById(R.id.footer_view)
        bottomStickyContainer = view.findViewById(R.id.bottom_sticky_container)
        bottomContainer2 = view.findViewById(R.id.bottom_container_2)
        horizontalButtonsLinearLayout = view.findViewById(R.id.horizontal_buttons_layout)
        overlayView = view.findViewById(R.id.overlay_view)
        bottomBar = view.findViewById(R.id.bottom_bar)
        // The views below are used by the sheet but were looked up nowhere.
        headerContainer = view.findViewById(R.id.header_container)
        titleSubtitleContainer = header.findViewById(R.id.title_subtitle_container)
        title = header.findViewById(R.id.title)
        shadowView = dataContainer.findViewById(R.id.shadow_view)
        leftBottomButton = dataContainer.findViewById(R.id.left_button)
        rightBottomButton = dataContainer.findViewById(R.id.right_button)
        progress = dataContainer.findViewById(R.id.primary_button_progress)
        rightButtonProgress = dataContainer.findViewById(R.id.right_button_progress)
        pageLoaderContainer = dataContainer.findViewById(R.id.page_loader_container)
        // Several fields are aliases for the same views. For example, loaderContainer is
        // pageLoaderContainer, and bottomButton is primaryButton.
        loaderContainer = pageLoaderContainer
        gbsCustomErrorOverlay = dataContainer.findViewById(R.id.error_view)
        bottomButton = primaryButton
        bottomButton2 = secondaryButton
        bottomButtonsLayout = buttonsContainer
        sheetContainer = dataContainer
        bodyView = dataContainer.findViewById(R.id.button_container)

        fixDialogHeight()
        sheetBackgroundColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)

        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
        audio_player_viewModel = audioPlayerViewModel

        val absolutePath = context?.externalCacheDir?.absolutePath
        val api = InstructionServiceApi.createApi(commonsTag)
        val factory = AudioRecordingViewModel.Factory(absolutePath, api)
        // Recordings are written under the external cache directory, and the API is built for this
        // sheet's commons tag.
        audioRecordingViewModel = ViewModelProvider(this, factory).get(AudioRecordingViewModel::class.java)

        // An empty click listener makes the loader take the taps, so rows underneath cannot be
        // pressed while it shows.
        pageLoaderContainer.setOnClickListener { }

        bottomButtonsLayout?.elevation = ResourceUtils.getDimension(R.dimen.bottom_buttons_elevation)

        // The sheet hears the events posted to the form's channel until it is destroyed.
        EventBus.getInstance().register(GenericFormEventKey, getEventChannel())

        setupRecyclerView()
    }

    protected open fun getBackgroundColor(): Int = sheetBackgroundColor

    /**
     * Any fragment already added under the fixed tag GenericFormBottomSheet is removed in the same
     * transaction. commit is asynchronous, so the sheet is added later on the main thread.
     */
    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        with(manager.beginTransaction()) {
            val prevFragment = manager.findFragmentByTag("GenericFormBottomSheet")
            prevFragment?.let { remove(it) }
            add(this@GenericFormBottomSheet, tag)
            commit()
        }
    }

    protected open fun createViewModelFactory(
        snippetInteractionProvider: SnippetInteractionProvider,
        tabSnippetListener: TabSnippetListener?,
    ): GenericFormViewModelImpl.Factory =
        GenericFormViewModelImpl.Factory(snippetInteractionProvider, tabSnippetListener)

    /**
     * RESUMED maps to ON_RESUME, and every other state maps to ON_PAUSE.
     */
    open fun updateAnimationState(
        adapter: AdapterViewTypes?,
        type: Lifecycle.State,
    ) {
        animController.onLifecycleEvent(adapter, if (type == Lifecycle.State.RESUMED) Lifecycle.Event.ON_RESUME else Lifecycle.Event.ON_PAUSE)
    }

    protected fun getFormViewModel(): GenericFormViewModel? = viewModel

    // The sheet's views and adapter under the names its helpers call.
    @JvmName("sheetRecyclerView")
    fun getRecyclerView(): RecyclerView = recyclerView

    fun getAdapter(): ItemListAdapter? = adapter

    private fun getFormAdapter(): ItemListAdapter? = adapter

    @JvmName("sheetHeader")
    private fun getHeader(): View = header

    private fun getActionButton(): ZButton = primaryButton

    private fun getPrimaryActionButton(): ZButton = primaryButton

    private fun getLeftButton(): ZButton = leftBottomButton

    private fun getLeftButtonContainer(): View = leftBottomButton.parent as View

    private fun getSeparator(): View = separator

    // The source tells who closed the sheet; every source dismisses it.
    private fun closeSheet(source: Int = 0) {
        dismissAllowingStateLoss()
    }

    /**
     * The arguments take priority over the loaded form data.
     */
    private fun heightMode(): String? = bottomSheetData?.heightType ?: viewModel?.formData?.heightType

    /**
     * Marks the primary button as pending and clears actionClicked. Supported flows other than
     * cinema and table reservation route the action through onItemSelected, and the rest handle it
     * directly. Without a click action, the sheet closes.
     */
    open fun onCtaClicked() {
        viewModel?.bottomSheetData
            ?.bottomButton
            ?.clickAction
            ?.let {
                ExceptionLoggerProvider.analytics?.getTracker()
                    ?.trackButtonClick(viewModel?.bottomSheetData?.bottomButton)
                actionClicked = false
                actionPending = true
                if (isSupportedFlow() && !isCinemaFlow() && !isTableReservationFlow()) {
                    onItemSelected(it)
                } else {
                    handleActionClick(it)
                }
                hideKeyboard(context)
                return
            }
        handleNoData()
    }

    open fun handleButtonClick(buttonData: ButtonData) {
        ExceptionLoggerProvider.analytics?.getTracker()?.trackButtonClick(buttonData)
        handleActionClick(buttonData.clickAction)
        addActionItems(buttonData.secondaryClickActions)
    }

    /**
     * Runs only when there is a view model. It creates the adapter and adds its decorations in
     * order: item spacing, helper spacing, backgrounds, then borders. It then configures the
     * dialog and listens for force-dismiss events.
     */
    open fun initViews() {
        closeButton?.visibility = View.GONE
        viewModel?.let { vm ->

            adapter = AdapterViewTypes(buildSnippets(vm = vm))

            adapter?.setRecycledViewPool(RecyclerView.RecycledViewPool())
            recyclerView.layoutManager = getLayoutManager()
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    object : SpacingItemDecoration.SpacingConfigurationProvider {
                        override fun getSpacingConfiguration(
                            position: Int,
                            view: View,
                            parent: RecyclerView,
                        ): SpacingConfiguration? {
                            val item = getFormAdapter()?.getItem(position)
                            return (item as? SpacingProvider)?.spacingConfiguration
                        }
                    },
                ),
            )
            // Decorations draw in the order they were added, so the background decoration paints
            // before the border decoration.
            recyclerView.addItemDecoration(SpacingItemDecoration(createSpacingHelper()))
            recyclerView.addItemDecoration(createSnippetDecoration())
            recyclerView.addItemDecoration(createSnippetHelper())
            recyclerView.adapter = adapter
            AnimationHelper.runLayoutAnimation(R.anim.recycler_layout_animation, recyclerView)

            // With addRecyclerViewPadding, every side except the top gets recycler_view_padding.
            if (bottomSheetData?.addRecyclerViewPadding == true) {
                val padding = R.dimen.recycler_view_padding
                ViewUtils2.setPaddingDimens(recyclerView, padding, 0, padding, padding)
            }

            val dialogContainer = dialog
            configureDialog(
                dialogInstance = dialogContainer,
                contentLayout = dataContainer,
                cancelButtonContainer = crossButtonContainer,
                cancelButton = crossButton,
                bgColor = context?.let { ViewUtils2.getColorFromData(it, bottomSheetData?.bgColor) },
                closeCallback = { dismissIfAttached(this) },
            )
            tabSnippet?.interaction = vm as? TabSnippetListener

            dialog?.setOnCancelListener { onDialogDismiss(it) }

            EventsHandler.getInstance()
                .observe(CommonsEvents.FORCE_DISMISS_CRYSTAL_NITRO, getEventChannel())
        }
    }

    /**
     * Activity-side hooks. onDismissed is called from onDismiss.
     */
    interface Interaction {
        fun onActionItemClicked(actionItemData: ActionItemData?) {}

        fun onDismissed() {}

        fun resolveStickySnippetLocation(bottomStickySnippetData: BottomStickySnippetData): StickySnippetResult? = null
    }

}
