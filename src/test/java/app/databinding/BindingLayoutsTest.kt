/*
 * Inflates the app's real layouts under Robolectric and builds each data binding class directly
 * through its public (DataBindingComponent, View) constructor, without going through
 * DataBindingUtil. For every pair it checks that the binding's root is the inflated view, and the
 * first two tests also check that specific binding fields hold the views with the matching ids.
 * After construction and one pass of pending bindings, no view in the tree may still carry a
 * layout or binding tag. inflate resolves layouts by name at run time, bind does the reflective
 * construction, and untagged walks the view tree.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the app's own class, so none of the app's startup runs; these tests
 * need only the packaged resources and the theme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {

    /**
     * Wrapping the application in AppTheme lets layouts that read theme attributes resolve them as
     * they would inside the app. The same context supplies the resources and the package name that
     * inflate looks layouts up in.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Resolves a layout by its resource name, so a name that is not in the build fails this
     * assertion with the name in the message. The view is inflated with no parent and is not
     * attached, so the returned view is the layout's own top view, which is what each binding's
     * root is compared against. Layout parameters on that top view are not applied.
     */
    private fun inflate(layout: String): View {
        // Resources.getIdentifier returns 0 when no resource of that name and type exists in the
        // package.
        val id = context.resources.getIdentifier(layout, "layout", context.packageName)
        assertTrue("no layout $layout", id != 0)
        return LayoutInflater.from(context).inflate(id, null, false)
    }

    /**
     * Checks a single binding end to end: the root tag before binding, then the root, one field
     * and the cleared tag after it.
     */
    @Test
    fun bindingTakesTheViewsOfItsLayoutByIdAndClearsTheRootTag() {
        // view_offer_item is the layout bound by IconLabelBinding, as in the pair for it in the
        // list below.
        val root = inflate("view_offer_item")
        // The root tag has the form layout/<name>_<n> that the data binding build writes onto a
        // processed layout's top view. Checking it first shows the view came from a binding layout
        // and the binding has not yet run on it.
        assertEquals("layout/view_offer_item_0", root.tag)

        // Called the way the reflective helper calls it: no DataBindingComponent, and the root
        // view that was just inflated.
        val binding = IconLabelBinding(null, root)

        assertSame(root, binding.root)
        // The field must be the very view found by id in the same tree, not a new one, so the
        // binding resolved its views from the root it was given.
        assertSame(root.findViewById<View>(R.id.iconText), binding.iconText)
        // Whatever the field's declared type, the view behind it must be the kit's HPIconTextView.
        assertTrue(binding.iconText is HPIconTextView)
        // Constructing the binding clears the root's layout tag, so after this the root no longer
        // carries the marker checked above.
        assertNull(root.tag)
    }

    /**
     * Both layouts hold several views of the same type, so the type alone cannot tell which view a
     * field should get. Each assertion ties a field to the view with the id it is mapped from. The
     * field names need not match the ids: in the settings row, titleText goes to labelText and
     * subtitleText goes to valueText.
     */
    @Test
    fun sameTypedTextViewsGoToTheFieldsNamedForThem() {
        val card = inflate("adapter_item_hp_loyalty")
        // bind builds the binding reflectively and returns it typed, so its fields can be read
        // without casts.
        val cardBinding = bind(LottieCardBinding::class.java, card)
        assertSame(card.findViewById<View>(R.id.titleText), cardBinding.titleView)
        assertSame(card.findViewById<View>(R.id.subtitleText), cardBinding.subtitleView)
        assertSame(card.findViewById<View>(R.id.actionText), cardBinding.actionView)

        val row = inflate("adapter_item_hp_notification_setting")
        val rowBinding = bind(SwitchRowBinding6::class.java, row)
        assertSame(row.findViewById<View>(R.id.titleText), rowBinding.labelText)
        // The same ids titleText and subtitleText map to different field names here than in the
        // card binding above.
        assertSame(row.findViewById<View>(R.id.subtitleText), rowBinding.valueText)
    }

    /**
     * Layouts with includes, or with kit views that inflate their own binding (HPAddItemView,
     * HPMediaView), are left out here: they inflate through DataBindingUtil's mapper.
     */
    @Test
    fun everyBindingInTheBuildBindsItsOwnLayout() {
        // Each pair names a layout and the binding class expected to bind it. Class names do not
        // follow layout names, for example view_offer_item pairs with IconLabelBinding and
        // activity_splash pairs with ConstraintBindingImpl, so the match is spelled out per entry.
        // Most classes sit in app.databinding, but some live in app.ui.binding,
        // com.elsavo.app.databinding or bindings. A listed layout that is missing from the build
        // fails inside inflate with its name, and a class without the two-argument constructor
        // fails in the loop.
        val bindings = listOf(
            "activity_change_account_row" to app.databinding.RadioItemBinding2::class.java,
            "activity_credit_management_active_credit_row" to app.databinding.CardItemBinding::class.java,
            "activity_credit_management_detail" to app.databinding.TextGridBinding::class.java,
            "activity_credit_management_v2" to app.databinding.ActivityCreditManagementV2Binding::class.java,
            "activity_credit_note_details_v2" to app.databinding.ImageTwoTextItemBinding::class.java,
            "activity_hp_cart_error_v2" to app.databinding.ActivityHpCartErrorV2Binding::class.java,
            "activity_hp_checkout_delivery_details" to app.databinding.CartCheckoutBinding::class.java,
            "activity_hp_checkout_v2" to app.databinding.CartBinding::class.java,
            "activity_hp_city_search_v2" to app.databinding.SearchBindingImpl::class.java,
            "activity_hp_debug" to app.databinding.RadioOptionsBindingImpl::class.java,
            "activity_hp_delivery_details" to app.databinding.FrameBinding2::class.java,
            "activity_hp_faq" to app.databinding.ImageListBinding3::class.java,
            "activity_hp_home" to app.databinding.ContainerBindingImpl::class.java,
            "activity_hp_login" to app.databinding.SearchFormBinding::class.java,
            "activity_hp_notification" to app.databinding.HpNotificationListBinding::class.java,
            "activity_hp_order_listing_v3" to app.databinding.FragmentContainerBindingImpl::class.java,
            "activity_hp_product_details" to app.databinding.FrameBindingImpl::class.java,
            "activity_hp_product_request" to app.databinding.ActivityHpProductRequestBinding::class.java,
            "activity_hp_profile" to app.databinding.FragmentContainerBindingImpl2::class.java,
            "activity_hp_switch_account" to app.databinding.FrameLayoutBinding::class.java,
            "activity_hp_wallet" to app.databinding.FragmentHostBinding2::class.java,
            "activity_hp_web_page" to app.databinding.WebPageBinding3::class.java,
            "activity_hp_web_page_v2" to app.databinding.FragmentHostBindingImpl::class.java,
            "activity_nps" to app.databinding.FragmentHostBindingImpl2::class.java,
            "activity_onboarding_success_v2" to app.databinding.ButtonRowBinding::class.java,
            "activity_referral" to app.databinding.CartSummaryBinding3::class.java,
            "activity_splash" to app.databinding.ConstraintBindingImpl::class.java,
            "activity_step_four_v2" to app.databinding.ActivityStepFourV2Binding::class.java,
            "activity_step_one_v2" to app.databinding.EditFormBindingImpl::class.java,
            "activity_step_two_v2" to app.databinding.CheckoutFormBindingImpl::class.java,
            "adaper_item_hp_banners" to app.databinding.ShimmerListBindingImpl::class.java,
            "adaper_item_hp_categories" to app.databinding.ShimmerMediaBindingImpl::class.java,
            "adaper_item_hp_category" to app.databinding.CardItemBinding4::class.java,
            "adaper_item_hp_exigency_banner" to app.databinding.ShimmerBinding2::class.java,
            "adapter_hp_item_prev_orders" to app.databinding.ShimmerListBinding11::class.java,
            "adapter_item_aero_bar" to app.databinding.AdapterItemAeroBarBinding::class.java,
            "adapter_item_checkout_delivery_header" to app.databinding.ProductTileBinding::class.java,
            "adapter_item_checkout_delivery_package" to app.databinding.IconListBinding::class.java,
            "adapter_item_checkout_delivery_product" to app.databinding.ImageTitleRowBinding::class.java,
            "adapter_item_checkout_payment_header" to app.databinding.ImageTextBinding3::class.java,
            "adapter_item_fp_faq_header" to app.databinding.PriceCardBindingImpl::class.java,
            "adapter_item_hp_cart_item_category" to app.databinding.TextBindingImpl::class.java,
            "adapter_item_hp_cart_item_summary" to app.databinding.AdapterItemHpCartItemSummaryBinding::class.java,
            "adapter_item_hp_choose_outlets" to app.databinding.CheckoutFormBindingImpl2::class.java,
            "adapter_item_hp_comment" to app.databinding.InputFieldBinding::class.java,
            "adapter_item_hp_cta" to app.databinding.IconTextBindingImpl::class.java,
            "adapter_item_hp_delivery_reason" to app.databinding.ConstraintTextBinding::class.java,
            "adapter_item_hp_delivery_reasons" to app.databinding.TwoTextRecyclerBinding::class.java,
            "adapter_item_hp_dynamic_banner" to app.databinding.CardItemBinding3::class.java,
            "adapter_item_hp_faq" to app.databinding.AdapterItemHpFaqBinding::class.java,
            "adapter_item_hp_fbt_products" to app.databinding.MediaListBinding::class.java,
            "adapter_item_hp_feature_ticker" to app.databinding.ProductListBinding2::class.java,
            "adapter_item_hp_feature_ticker_item" to app.databinding.MediaItemBinding3::class.java,
            "adapter_item_hp_filter_categories" to app.databinding.ShimmerRecyclerBinding2::class.java,
            "adapter_item_hp_filter_category" to app.databinding.AdapterItemHpFilterCategoryBinding::class.java,
            "adapter_item_hp_filter_order" to app.databinding.SplitItemBindingImpl::class.java,
            "adapter_item_hp_filter_sub_category" to app.databinding.SectionHeaderBinding::class.java,
            "adapter_item_hp_generic_banner_type1" to app.databinding.MediaBindingImpl::class.java,
            "adapter_item_hp_home_banner_type1" to app.databinding.MediaCardBinding3::class.java,
            "adapter_item_hp_home_banner_type2" to app.databinding.MediaCardBinding5::class.java,
            "adapter_item_hp_horizontal_product_see_all" to app.databinding.AdapterItemHpHorizontalProductSeeAllBinding::class.java,
            "adapter_item_hp_horizontal_products" to app.databinding.ShimmerListBinding9::class.java,
            "adapter_item_hp_listing_product_shimmer" to app.databinding.ProductShimmerItemBinding::class.java,
            "adapter_item_hp_loyalty" to app.databinding.LottieCardBinding::class.java,
            "adapter_item_hp_notification" to app.databinding.AdapterItemHpNotificationBinding::class.java,
            "adapter_item_hp_notification_setting" to app.databinding.SwitchRowBinding6::class.java,
            "adapter_item_hp_offer_products" to app.databinding.ShimmerListBinding4::class.java,
            "adapter_item_hp_order_detail_payment_status" to app.databinding.TextGridBinding2::class.java,
            "adapter_item_hp_order_number_pay_status" to app.databinding.ImageLabelBinding::class.java,
            "adapter_item_hp_order_rating" to app.databinding.AdapterItemHpOrderRatingBinding::class.java,
            "adapter_item_hp_ordered_item_category" to app.databinding.IconTextBinding6::class.java,
            "adapter_item_hp_ordered_item_category_separator" to app.databinding.SimpleCardBinding::class.java,
            "adapter_item_hp_ordered_item_header" to app.databinding.IconRowBinding3::class.java,
            "adapter_item_hp_pay_options" to app.databinding.AdapterItemHpPayOptionsBinding::class.java,
            "adapter_item_hp_pay_status_rating" to app.databinding.CardItemBinding7::class.java,
            "adapter_item_hp_payment_due_amount" to app.databinding.MediaCardBinding::class.java,
            "adapter_item_hp_payment_failed" to app.databinding.MediaCardBindingImpl::class.java,
            "adapter_item_hp_previous_order" to app.databinding.CardTextBinding::class.java,
            "adapter_item_hp_print_hard_invoice_status" to app.databinding.SwitchRowBinding2::class.java,
            "adapter_item_hp_product_request" to app.databinding.AdapterItemHpProductRequestBinding::class.java,
            "adapter_item_hp_regular_buys_header" to app.databinding.OfferTagBinding::class.java,
            "adapter_item_hp_report_issues_item" to app.databinding.CheckableItemBinding::class.java,
            "adapter_item_hp_report_issues_rule_item" to app.databinding.IconActionBinding::class.java,
            "adapter_item_hp_report_issues_summary_item" to app.databinding.OrderSummaryBinding5::class.java,
            "adapter_item_hp_report_issues_summary_note" to app.databinding.AdapterItemHpWelveLiaSummaryNoteBinding::class.java,
            "adapter_item_hp_report_issues_ticket_product" to app.databinding.CartSummaryBinding::class.java,
            "adapter_item_hp_review" to app.databinding.CircleImageBindingImpl::class.java,
            "adapter_item_hp_reviews" to app.databinding.ShimmerRecyclerBinding::class.java,
            "adapter_item_hp_reward" to app.databinding.AdapterItemHpRewardBinding::class.java,
            "adapter_item_hp_rewards" to app.databinding.AdapterItemHpRewardsBinding::class.java,
            "adapter_item_hp_search_cta" to app.databinding.CardImageBinding3::class.java,
            "adapter_item_hp_search_header" to app.databinding.TitleBinding2::class.java,
            "adapter_item_hp_search_product" to app.databinding.CardItemBinding6::class.java,
            "adapter_item_hp_search_tab" to app.databinding.CardImageBinding5::class.java,
            "adapter_item_hp_search_tabs" to app.databinding.TextListBinding2::class.java,
            "adapter_item_hp_select_account" to app.databinding.AdapterItemHpSelectAccountBinding::class.java,
            "adapter_item_hp_select_outlet" to app.databinding.RadioOptionBinding2::class.java,
            "adapter_item_hp_shop_cat" to app.databinding.ShimmerListBinding2::class.java,
            "adapter_item_hp_shop_cat_row" to app.databinding.RecyclerTextBinding::class.java,
            "adapter_item_hp_super_saver_banner" to app.databinding.AdapterItemHpSyreTraBannerBinding::class.java,
            "adapter_item_hp_super_saver_categories" to app.databinding.ShimmerListBinding6::class.java,
            "adapter_item_hp_super_saver_category" to app.databinding.AdapterItemHpSyreTraCategoryBinding::class.java,
            "adapter_item_hp_wallet_filter" to app.databinding.CardTextBinding3::class.java,
            "adapter_item_hp_wallet_freq_amount" to app.databinding.ShimmerCardBinding2::class.java,
            "adapter_item_hp_wallet_v2" to app.databinding.OrderSummaryBinding4::class.java,
            "adapter_item_hp_whatsapp_notification_status" to app.databinding.SwitchRowBinding4::class.java,
            "adapter_item_order_success_anim" to app.databinding.MediaHeaderBinding::class.java,
            "adapter_item_order_success_delivery_item" to app.databinding.AdapterItemOrderSuccessDeliveryItemBinding::class.java,
            "adapter_item_order_success_header" to app.databinding.InfoItemBinding::class.java,
            "adapter_item_order_success_help" to app.databinding.ItemActionsBinding::class.java,
            "adapter_item_search_suggestion" to app.databinding.ShimmerBinding::class.java,
            "adapter_order_history_item" to app.databinding.FilterOptionsBinding::class.java,
            "adapter_placed_order_header_item" to app.databinding.AdapterPlacedOrderHeaderItemBinding::class.java,
            "adapter_shimmer" to app.databinding.ShimmerGridBinding::class.java,
            "announcement_view" to app.ui.binding.CartItemBindingImpl::class.java,
            "dialog_download_statement" to app.databinding.DialogDownloadStatementBinding::class.java,
            "dialog_hp_media_picker" to app.databinding.ItemCardBinding::class.java,
            "dialog_pin" to app.ui.binding.PinEntryBindingImpl::class.java,
            "dispatch_frame" to app.databinding.DispatchFrameBindingImpl::class.java,
            "fragment_dialog_full_image" to app.databinding.ZoomImageBinding2::class.java,
            "fragment_hp_account" to app.databinding.ScrollContentBinding2::class.java,
            "fragment_hp_base_full_screen_dialog" to com.elsavo.app.databinding.FullScreenDialogBinding::class.java,
            "fragment_hp_edit_profile" to app.databinding.CheckoutFormBinding2::class.java,
            "fragment_hp_nps" to app.databinding.FragmentHpNpsBinding::class.java,
            "fragment_hp_order_details" to app.databinding.TabbedPagerBinding::class.java,
            "fragment_hp_order_details_delivery" to app.databinding.FragmentHpOrderDetailsDeliveryBinding::class.java,
            "fragment_hp_order_details_items" to app.databinding.OrderStatusListBinding::class.java,
            "fragment_hp_product_big_image" to app.databinding.HomeBannerBinding::class.java,
            "fragment_hp_product_request" to app.databinding.SearchBarBinding::class.java,
            "fragment_hp_regular_buys" to app.databinding.FragmentHpRenneNorBinding::class.java,
            "fragment_hp_report_issues" to app.databinding.ScrollableListBinding::class.java,
            "fragment_hp_report_issues_item" to app.databinding.AddressFormBinding2::class.java,
            "fragment_hp_report_issues_summary" to app.databinding.HomeSectionBinding::class.java,
            "fragment_hp_semi_serviceable" to app.databinding.NoProductsBinding::class.java,
            "fragment_hp_serviceable_tabs" to app.databinding.HomeBinding::class.java,
            "fragment_hp_serviceable_v2" to app.databinding.RefreshListBinding4::class.java,
            "fragment_hp_similar_products" to app.databinding.ItemActionBarBinding::class.java,
            "fragment_hp_switch_account" to app.databinding.FragmentHpSwitchAccountBinding::class.java,
            "fragment_hp_tabs" to app.databinding.TabPagerBinding2::class.java,
            "fragment_hp_web_page" to app.databinding.FragmentHpWebPageBinding::class.java,
            "fragment_merchant_promotion" to app.databinding.ActionButtonBinding::class.java,
            "fragment_side_nav" to app.databinding.ConstraintRecyclerBindingImpl::class.java,
            "hp_categories_list_popup_window_item" to app.databinding.IconTextBinding7::class.java,
            "hp_full_screen_progress_dialog" to app.ui.binding.ContainerBindingImpl::class.java,
            "hp_print_hard_invoice_consent_popup" to app.ui.binding.IconGridBindingImpl::class.java,
            "hp_print_hard_invoice_success_popup" to app.ui.binding.IconRowBindingImpl::class.java,
            "layout_hp_add_to_cart_v2" to app.ui.binding.LayoutHpAddToCartV2Binding::class.java,
            "layout_hp_nps" to app.databinding.GroupRowBindingImpl::class.java,
            "layout_hp_nps_item" to app.databinding.MediaItemBinding4::class.java,
            "layout_hp_stepper" to app.ui.binding.LayoutHpStepperBinding::class.java,
            "layout_hp_stepper_drop_down" to app.ui.binding.LayoutHpStepperDropDownBinding::class.java,
            "layout_order_details_order_status" to app.databinding.FilterPanelBinding::class.java,
            "layout_order_details_redirection_tag" to app.databinding.LayoutOrderDetailsRedirectionTagBinding::class.java,
            "layout_outlet_item_contact" to app.databinding.HeaderIconsBinding::class.java,
            "layout_outlet_item_contact_edit" to app.databinding.LayoutOutletItemContactEditBinding::class.java,
            "layout_password_rule" to app.databinding.IconTextBinding3::class.java,
            "layout_profile_outlets" to app.databinding.OrderSummaryBinding::class.java,
            "layout_refund_item" to app.databinding.IconPairBindingImpl::class.java,
            "pop_up_hp_confirmation" to app.databinding.ItemSummaryBinding::class.java,
            "pop_up_hp_report_issues_exit" to app.databinding.ItemSummaryBinding2::class.java,
            "pop_up_hp_verify_otp" to app.databinding.AddressFormBinding3::class.java,
            "popup_hp_refund_details" to app.databinding.ProductCardBinding4::class.java,
            "popup_hp_report_issues_ticket_raised_success" to app.databinding.PopupHpWelveLiaTicketRaisedSuccessBinding::class.java,
            "serviceable_tab_item" to app.databinding.HeaderIconBinding::class.java,
            "snack_bar_hp" to app.ui.binding.ImageTextBindingImpl::class.java,
            "t_and_c_web_view_v2" to app.databinding.TAndCWebViewV2Binding::class.java,
            "tab_item" to app.databinding.ItemPlaceholderBinding::class.java,
            "view_bulk_offer_item" to app.databinding.ViewBulkOfferItemBinding::class.java,
            "view_hp_add_item" to app.ui.binding.OrderSummaryBindingImpl::class.java,
            "view_hp_cart_accept_item" to app.ui.binding.ButtonBindingImpl::class.java,
            "view_hp_cart_remove_item" to app.ui.binding.ViewHpCartRemoveItemBinding::class.java,
            "view_hp_checkout_item" to app.databinding.CheckoutItemBinding::class.java,
            "view_hp_credit_management" to app.databinding.ScrollContentBinding::class.java,
            "view_hp_delivery_slot" to app.ui.binding.ViewGarreLiaSlotBinding::class.java,
            "view_hp_delivery_slots_pop_up" to app.ui.binding.ViewGarreLiaSlotsPopUpBinding::class.java,
            "view_hp_empty_cart" to app.databinding.SpacedBindingImpl::class.java,
            "view_hp_media" to app.ui.binding.LottieHeaderBindingImpl::class.java,
            "view_hp_no_cart_items_found" to app.ui.binding.ScrollCardBindingImpl::class.java,
            "view_hp_no_notification_found" to app.ui.binding.ViewHpNoNotificationFoundBinding::class.java,
            "view_hp_no_orders_found" to app.ui.binding.ViewHpNoOrdersFoundBinding::class.java,
            "view_hp_no_products_found" to app.ui.binding.ViewHpNoProductsFoundBinding::class.java,
            "view_hp_order_status" to app.ui.binding.IconTextBindingImpl::class.java,
            "view_hp_pincode_pop_up" to app.ui.binding.ViewHpPincodePopUpBinding::class.java,
            "view_hp_place_order" to bindings.HomeBanner::class.java,
            "view_hp_submit_review" to app.ui.binding.CardProgressBindingImpl::class.java,
            "view_hp_toolbar" to app.databinding.OrderSummaryBinding3::class.java,
            "view_hp_wallet_management" to app.databinding.SettingsBinding::class.java,
            "view_menu_item" to app.databinding.BannerBinding::class.java,
            "view_menu_item_debug_app_info" to app.databinding.TitleSubtitleBinding::class.java,
            "view_menu_item_header" to app.databinding.CheckoutFooterBinding::class.java,
            "view_menu_item_logout" to app.databinding.ViewMenuItemLogoutBinding::class.java,
            "view_menu_section" to app.databinding.RecyclerListBinding::class.java,
            "view_menu_separator" to app.databinding.ConstraintBinding::class.java,
            "view_offer_item" to app.databinding.IconLabelBinding::class.java,
            "view_order_delivery_status_aero_bar" to app.databinding.ViewOrderDeliveryStatusAeroBarBinding::class.java,
            "walkthrough_fragment_one_v2" to app.databinding.SpacedRowBinding::class.java,
            "walkthrough_fragment_three_v2" to app.databinding.ImageRowBinding::class.java,
            "walkthrough_fragment_two_v2" to app.databinding.ImageCardBindingImpl::class.java
        )
        // Every pair gets a freshly inflated tree, so a binding that clears tags on one tree
        // leaves nothing behind that could mask a failure for the next pair.
        for ((layout, type) in bindings) {
            val root = inflate(layout)
            // getConstructor finds only a public constructor whose parameters are exactly
            // DataBindingComponent and View, and throws NoSuchMethodException otherwise. Passing
            // null for the component matches the direct construction in the first test. An
            // exception thrown inside the binding's constructor surfaces from newInstance wrapped
            // in an InvocationTargetException, which fails the test at that pair.
            val binding = type.getConstructor(DataBindingComponent::class.java, View::class.java)
                .newInstance(null, root)
            // The layout name is the assertion message, so a failing pair is identified by its
            // layout.
            assertSame(layout, root, binding.root)
            // Evaluates the binding's pending expressions right away instead of waiting for a
            // frame. No variables have been set, so every expression runs with its variables
            // unset, and a binding that fails in that state fails here. Any tags the binding pass
            // touches are settled before the tree is checked.
            binding.executePendingBindings()
            // untagged checks the whole tree, not only the root, so a child view the binding left
            // tagged fails this pair with the layout named in the message.
            assertTrue("$layout keeps a binding tag", untagged(root))
        }
    }

    /**
     * Does the same reflective construction as the loop, but typed by the class passed in, so
     * callers get the concrete binding and can read its fields. It also fails with
     * NoSuchMethodException if the class lacks that public constructor.
     */
    private fun <T : ViewDataBinding> bind(type: Class<T>, root: View): T =
        type.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(null, root)

    /** A bound view keeps its layout or binding tag only if its binding missed it. */
    private fun untagged(view: View): Boolean {
        // A view's tag can be any object, so a null tag and any tag that is not a String both
        // count as untagged here.
        val tag = view.tag as? String
        // layout/ is the form checked on the root in the first test, and binding_ is the other
        // prefix data binding gives the tags it places on views it needs to find. Either one still
        // present fails the whole tree.
        if (tag != null && (tag.startsWith("layout/") || tag.startsWith("binding_"))) return false
        // A leaf view passes once its own tag is clear. A ViewGroup passes only if every child
        // passes, checked recursively. all stops at the first failing child, and a group with no
        // children passes. The recursion goes one call deeper per nesting level, so a layout's
        // depth bounds it.
        return view !is ViewGroup || (0 until view.childCount).all { untagged(view.getChildAt(it)) }
    }
}
