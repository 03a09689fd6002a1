/*
 * Shows one ordered product so the user can report an issue with it: a quantity, a reason, a
 * comment when needed, photos, and Next or dismiss actions. It shares an activity-scoped
 * OrderDetailsViewModel2 with the host, sends every user input to it and redraws the whole form
 * from each ReportIssueItemInfo it emits, so the view model holds the form state and the fragment
 * renders it. Text watchers are attached only between onResume and onPause, and the isQtyUpdating
 * and isCommentUpdating flags stop the fragment's own setText calls from being sent back to the
 * view model. Photo and gallery requests arrive as view-model events, pass through the camera
 * permission check and an external activity, and return through onActivityResult.
 */
package app.orderdetails

import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.R
import app.base.BaseHPFragment
import app.elsavo.utilities.DialogHelper
import com.elsavo.app.hpuikit.utilities.UiUtils
import app.elsavo.utilities.formatPrice
import app.networking.AppLogger
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import app.model2.CTA
import com.elsavo.app.v2.beans.ProductDetailsForOrder
import com.elsavo.app.v2.beans.Reason
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.atom.HPTextInputLayout
import androidx.core.content.ContextCompat as PermissionCompat
import orderdetails.OrderDetailsViewModel2
import java.io.File

class ReportIssueFragment : BaseHPFragment() {

  companion object {
    /**
     * Stores the product id under "BUNDLE_PRODUCT_ID"; getProductId reads it back, and
     * bindIssueItemInfo ignores emissions for any other product, so this id must equal the
     * product's productId.
     */
    fun newInstance(firstProduct: Int): ReportIssueFragment {
      return ReportIssueFragment().also {
        val bundle = Bundle()
        bundle.putInt("BUNDLE_PRODUCT_ID", firstProduct)
        it.arguments = bundle
      }
    }
  }

  /**
   * Backs the photo grid in iss_image_rv and is refilled from issueImageConfigList on every bind.
   */
  private val issueItemAdapter = HPWidgetAdapter()
  private lateinit var viewModel: OrderDetailsViewModel2
  /**
   * Set to true only around the fragment's own setText calls; the watchers fire synchronously
   * inside setText, so they see the flag and return early.
   */
  private var isQtyUpdating = false
  private var isCommentUpdating = false
  /**
   * Holds the capture target between requestCameraPermission and launchCamera, so the file is
   * still available when the permission result arrives.
   */
  private var pendingPhotoFile: File? = null

  /**
   * Each getter calls requireView and looks the view up again on every access, so touching one
   * before the view exists or after it is destroyed throws.
   */
  private val backHiv get() = requireView().findViewById<HPImageView>(R.id.backHiv)
  private val iss_top_rta get() = requireView().findViewById<HPIconTextView>(R.id.iss_top_rta)
  private val iss_top_rta_subtitle get() = requireView().findViewById<HPIconTextView>(R.id.iss_top_rta_subtitle)
  private val orderDetailImage get() = requireView().findViewById<ImageView>(R.id.orderDetailImage)
  private val orderDetailTitle get() = requireView().findViewById<HPIconTextView>(R.id.orderDetailTitle)
  private val userQuantityPrice get() = requireView().findViewById<HPIconTextView>(R.id.userQuantityPrice)
  private val iss_delivered_qty_title get() = requireView().findViewById<HPIconTextView>(R.id.iss_delivered_qty_title)
  private val iss_delivered_qty_value get() = requireView().findViewById<HPIconTextView>(R.id.iss_delivered_qty_value)
  private val iss_free_qty_value get() = requireView().findViewById<HPIconTextView>(R.id.iss_free_qty_value)
  private val iss_price_title get() = requireView().findViewById<HPIconTextView>(R.id.iss_price_title)
  private val iss_price_value get() = requireView().findViewById<HPIconTextView>(R.id.iss_price_value)
  private val iss_wt_diff get() = requireView().findViewById<HPIconTextView>(R.id.iss_wt_diff)
  private val issueQtyEt get() = requireView().findViewById<EditText>(R.id.issueQtyEt)
  private val issueQtyHtil get() = requireView().findViewById<HPTextInputLayout>(R.id.issueQtyHtil)
  private val iss_unit_title get() = requireView().findViewById<HPIconTextView>(R.id.iss_unit_title)
  private val issueQtyErrorHitv get() = requireView().findViewById<TextView>(R.id.issueQtyErrorHitv)
  private val iss_qty_title get() = requireView().findViewById<HPIconTextView>(R.id.iss_qty_title)
  private val iss_qty_price get() = requireView().findViewById<HPIconTextView>(R.id.iss_qty_price)
  private val iss_select_reason_et get() = requireView().findViewById<EditText>(R.id.iss_select_reason_et)
  private val reasonToReturnHtil get() = requireView().findViewById<HPTextInputLayout>(R.id.reasonToReturnHtil)
  private val commentEt get() = requireView().findViewById<EditText>(R.id.commentEt)
  private val commentHtil get() = requireView().findViewById<HPTextInputLayout>(R.id.commentHtil)
  private val addCommentsHitv get() = requireView().findViewById<HPIconTextView>(R.id.addCommentsHitv)
  private val addCommentsOptionalHitv get() = requireView().findViewById<HPIconTextView>(R.id.addCommentsOptionalHitv)
  private val addPhotoOrVideoOptionalHitv get() = requireView().findViewById<HPIconTextView>(R.id.addPhotoOrVideoOptionalHitv)
  private val iss_image_rv get() = requireView().findViewById<RecyclerView>(R.id.iss_image_rv)
  private val iss_cancel_container get() = requireView().findViewById<ConstraintLayout>(R.id.iss_cancel_container)
  private val iss_cancel get() = requireView().findViewById<HPIconTextView>(R.id.iss_cancel)
  private val nextCl get() = requireView().findViewById<ConstraintLayout>(R.id.nextCl)
  private val iss_next_cta get() = requireView().findViewById<HPIconTextView>(R.id.iss_next_cta)

  private val issueQtyWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
      if (isQtyUpdating) return // Prevent re-triggering updates when we set text
      // Numeric text becomes a Double, and blank or non-numeric text becomes null. For example
      // "2.5" sends 2.5, and clearing the box sends null.
      val value = when {
        s != null && !s.parseQuantityText().isNullOrEmpty() -> {
          s.parseQuantityText().toString().toDouble()
        }
        else -> {
          null
        }
      }
      viewModel.onReportIssueProductQuantityEntered(value)
    }
  }

  private val commentWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
      if (isCommentUpdating) return
      // A null Editable is sent as an empty comment, so the view model always receives a string.
      viewModel.onReportIssueProductCommentEntered(s?.toString() ?: "")
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return cloneInflater(inflater).inflate(R.layout.fragment_report_issue, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * setupListeners only touches views, and its click lambdas read viewModel when clicked, so it
   * can run before viewModel is assigned. Observers are attached before the load so its first
   * emission is not missed.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setupListeners()
    viewModel = ViewModelProvider(requireActivity()).get(OrderDetailsViewModel2::class.java)
    observeViewModel()
    viewModel.loadReportIssueProduct(getProductId())
  }

  override fun onPause() {
    super.onPause()
    // Edits made while the fragment is not resumed are not reported to the view model.
    issueQtyEt.removeTextChangedListener(issueQtyWatcher)
    commentEt.removeTextChangedListener(commentWatcher)
  }

  override fun onResume() {
    super.onResume()
    issueQtyEt.addTextChangedListener(issueQtyWatcher)
    commentEt.addTextChangedListener(commentWatcher)
  }

  fun getProductId(): Int {
    // Returns -1 when there are no arguments or the key is missing, and then no product can match
    // in bindIssueItemInfo.
    return arguments?.getInt("BUNDLE_PRODUCT_ID", -1) ?: -1
  }

  private fun observeViewModel() {
    // All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
    // are attached again with a new view.
    viewModel.getReportIssueItemInfoLiveData().observe(viewLifecycleOwner, Observer { reportIssueItemInfo ->
      bindIssueItemInfo(reportIssueItemInfo)
    })
    viewModel.getReasonsLiveData().observe(viewLifecycleOwner, Observer { reasons ->
      showReasonsPopup(reasons)
    })
    viewModel.getTakePhotoEvent().observe(viewLifecycleOwner, Observer {
      requestCameraPermission(it)
    })
    viewModel.getPickImageEvent().observe(viewLifecycleOwner, Observer {
      launchGalleryPicker()
    })
  }

  /**
   * Redraws the entire form from one emission and decides whether the issue is complete. The four
   * checks (quantity, reason, comment, media) set the error styling and together enable or disable
   * Next.
   */
  private fun bindIssueItemInfo(productInfo: HPOrderDetailsInteractor.ReportIssueItemInfo) {
    // Drops emissions with no product or for another product, because the view model is shared
    // across the activity.
    val product: ProductDetailsForOrder = productInfo.product ?: return
    if (product.productId != getProductId()) return
    backHiv.visibility = UiUtils.toVisibility(productInfo.isBackEnabled ?: false)
    iss_top_rta.applyStyle(productInfo.toolbarTitle?.text)
    iss_top_rta_subtitle.applyStyle(productInfo.toolbarSubtitle?.text)
    Glide.with(requireActivity())
        .load(product.imagePath)
        .placeholder(R.drawable.ic_placeholder_final)
        .into(orderDetailImage)
    orderDetailTitle.applyStyle(text = product.productName, visible = !product.productName.isNullOrBlank())
    userQuantityPrice.applyStyle(text = product.issueNudgeMessage, visible = !product.issueNudgeMessage.isNullOrBlank())

    // Missing detail values fall back to 0.0, so a product without detailsV2 has zero eligible
    // quantity and fails the quantity check.
    val deliveredQuantity = product.detailsV2?.qtyDelivered?.qty ?: 0.0
    val eligibleQuantity = product.detailsV2?.qtyEligible?.qty ?: 0.0
    val eligiblePrice = product.detailsV2?.qtyEligible?.price ?: 0.0
    val unit = product.detailsV2?.unit
    val unitPrice = product.detailsV2?.pricePerUnit ?: 0.0

    // The doubles are compared exactly. Delivered 5.0 with eligible 3.0 gives "Eligible for
    // refunds:", yet qtyValue shows the eligible quantity in both cases.
    val qtyHeader = if (deliveredQuantity == eligibleQuantity) "Qty delivered:" else "Eligible for refunds:"
    val qtyValue = "${eligibleQuantity.formatPrice()} $unit"

    //regarding quantity and price
    iss_delivered_qty_title.applyStyle(text = qtyHeader)
    iss_delivered_qty_value.applyStyle(text = qtyValue)
    iss_free_qty_value.applyStyle("")


    val priceHeader = "Price:"
    // The top price is the total for the eligible quantity, and bottomPrice shows the per-unit
    // rate in the form "(symbol + price / unit)".
    val priceValue = DialogHelper.getResourceString(R.string.currency_symbol) + eligiblePrice.formatPrice()
    val bottomPrice = "(" + DialogHelper.getResourceString(R.string.currency_symbol) + unitPrice.formatPrice() + " / $unit)"
    iss_price_title.applyStyle(text = priceHeader)
    iss_price_value.applyStyle(text = priceValue)
    iss_wt_diff.applyStyle(text = bottomPrice)

    //regarding item quant
    val qtyInput = product.issueInQuantity?.formatPrice()
    val qtyBoxValue = issueQtyEt.text?.parseQuantityText()?.toString()?.toDouble()?.formatPrice()
    val isContentChaged = qtyInput != qtyBoxValue

    if(isContentChaged) {
      // Double.toString is used, so 2.0 is written as "2.0". The cursor is moved to the end so
      // typing continues after the new text.
      val qtyText = product.issueInQuantity?.toString().orEmpty()
      isQtyUpdating = true
      issueQtyEt.setText(qtyText)
      issueQtyEt.setSelection(qtyText.length)
      isQtyUpdating = false
    }

    // Decimal input is allowed only when isSubUomReturn is true; null or false allows whole
    // numbers only.
    issueQtyEt.inputType = when (product.detailsV2?.isSubUomReturn) {
      true -> InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
      else -> InputType.TYPE_CLASS_NUMBER
    }

    iss_unit_title.applyStyle(text = unit)

    val quantityValue = product.issueInQuantity ?: 0.0
    // A missing quantity counts as 0.0 and shows the zero error. With eligible 3.0, entering 4
    // shows the exceeded error, and entering 3 is valid.
    val isQuantityInvalid = quantityValue <= 0.0 || quantityValue > eligibleQuantity
    issueQtyErrorHitv.visibility = UiUtils.toVisibility(isQuantityInvalid)
    if (isQuantityInvalid) {
      issueQtyErrorHitv.text = getString(if (quantityValue <= 0.0) {
        R.string.issue_qty_zero_error
      } else {
        R.string.issue_qty_exceeded_error
      })
      setErrorDesign(issueQtyHtil)
    }else{
      removeErrorDesign(issueQtyHtil)
    }

    // The per-quantity title and price appear only for a positive quantity. For example, unit
    // price 40.0 and quantity 2.5 show the currency symbol followed by 100.0 formatted by
    // formatPrice.
    val price = if (quantityValue > 0.0) {
      "Price for ${quantityValue.formatPrice()} $unit:"
    } else
      null
    iss_qty_title.applyStyle(text = price, visible = !price.isNullOrBlank())

    val updatePrice = if (quantityValue > 0.0) {
      DialogHelper.getResourceString(R.string.currency_symbol) + (unitPrice * quantityValue).formatPrice()
    } else
      null
    iss_qty_price.applyStyle(text = updatePrice, visible = !updatePrice.isNullOrBlank())

    val issueReason = product.issueReason
    // With no selected reason the reason box gets the error styling and the issue cannot be
    // completed.
    val noReason = issueReason == null
    iss_select_reason_et.setText(issueReason?.text)
    if (noReason) setErrorDesign(reasonToReturnHtil)
    else removeErrorDesign(reasonToReturnHtil)

    val itemComment = product.comment
    // The comment is rewritten only when it differs from the box, which keeps the cursor while the
    // user types. A null comment against an empty box still differs and is set to "".
    if (itemComment != commentEt.text?.toString()){
      val content = itemComment.orEmpty()
      isCommentUpdating = true
      commentEt.setText(content)
      commentEt.setSelection(content.length)
      isCommentUpdating = false
    }
    // This is recomputed on every emission and overrides the visibility that setupListeners and
    // the add-comment tap set. The box is shown when a comment exists or the reason requires one.
    val isCommentVisible = !itemComment.isNullOrBlank() || issueReason?.commentRequired == true
    commentHtil.visibility = UiUtils.toVisibility(isCommentVisible)
    addCommentsHitv.visibility = UiUtils.toVisibility(!isCommentVisible)
    addCommentsOptionalHitv.visibility = UiUtils.toVisibility(!isCommentVisible)


    // A comment is missing only when the reason requires it and the comment is null or blank.
    val isCommentInvalid = issueReason?.commentRequired == true && itemComment.isNullOrBlank()
    when (isCommentInvalid) {
      false -> removeErrorDesign(commentHtil)
      else -> setErrorDesign(commentHtil)
    }

    issueItemAdapter.submitList(productInfo.issueImageConfigList)

    val showHeader = issueReason?.mediaRequired == true
    addPhotoOrVideoOptionalHitv.visibility = UiUtils.toVisibility(!showHeader)

    // When the reason requires media, fewer than two entries in issueImageConfigList counts as
    // incomplete. A null list counts as zero entries.
    val isUploadImageInvalid = showHeader &&
        (productInfo.issueImageConfigList?.size ?: 0) < 2

    val dismissCTA = productInfo.dismissCTA
    iss_cancel.applyStyle(text = dismissCTA?.text, strokeColor = dismissCTA?.borderColor, backgroundColor = dismissCTA?.bgColor, textColor = dismissCTA?.textColor,
        radiusTopLeft = 6f, radiusTopRight = 6f, radiusBottomRight = 6f, radiusBottomLeft = 6f)

    val iscompleteIssue = !isQuantityInvalid && !noReason && !isCommentInvalid && !isUploadImageInvalid

    val nextCTAColor = when(iscompleteIssue){
      true -> "#E03546"
      else -> "#D6D6D6"
    }
    // nextCTA is replaced on productInfo at every bind, so the Next text and colours always come
    // from here. The first colour is used when the issue is complete, the second otherwise.
    productInfo.nextCTA = CTA("Next", "#FFFFFF", bgColor = nextCTAColor, borderColor = nextCTAColor)

    // A disabled nextCl does not deliver clicks, so onReportIssueNextClicked is reached only when
    // all four checks pass.
    nextCl.isEnabled = iscompleteIssue
    val nextCTA = productInfo.nextCTA
    iss_next_cta.applyStyle(text = nextCTA?.text, strokeColor = nextCTA?.borderColor,
        backgroundColor = nextCTA?.bgColor, textColor = nextCTA?.textColor,
        radiusTopLeft = 6f, radiusTopRight = 6f, radiusBottomRight = 6f, radiusBottomLeft = 6f)
  }

  private fun onBackClicked() {
    activity?.supportFragmentManager?.popBackStack()
  }

  /**
   * Sets the initial state: the add-comment prompt is visible and the comment box is hidden until
   * the prompt is tapped or a bind decides otherwise.
   */
  private fun setupListeners() {
    backHiv.setOnClickListener { onBackClicked() }

    iss_select_reason_et.setOnClickListener {
      viewModel.onReasonClicked()
    }

    addCommentsHitv.visibility = View.VISIBLE
    addCommentsHitv.setOnClickListener {
      addCommentsHitv.visibility = View.GONE
      addCommentsOptionalHitv.visibility = View.GONE
      commentHtil.visibility = View.VISIBLE
    }
    commentHtil.visibility = View.GONE

    // The photo grid uses four columns.
    iss_image_rv.layoutManager = GridLayoutManager(iss_image_rv.context, 4)
    iss_image_rv.adapter = issueItemAdapter

    iss_cancel_container.setOnClickListener {
      viewModel.onReportIssueDismissClicked()
    }

    nextCl.setOnClickListener {
      viewModel.onReportIssueNextClicked()
    }
  }

  /**
   * A new popup is built for each reasons emission, so the dismiss call acts on a popup that was
   * never shown. Its width is read from reasonToReturnHtil at that moment. Picking a row sends
   * that Reason to the view model and closes the popup.
   */
  private fun showReasonsPopup(reasons: List<Reason>) {
    val popup = ListPopupWindow(requireContext())
    popup.dismiss()
    popup.setAnchorView(reasonToReturnHtil)
    popup.setDropDownGravity(Gravity.BOTTOM)
    popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    popup.setWidth(reasonToReturnHtil.width)
    popup.setAdapter(ReasonsAdapter(requireContext(), R.layout.status_spinner_item, reasons))
    popup.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
      viewModel.onReportIssueReasonSelected(reasons[position])
      popup.dismiss()
    })
    popup.show()
  }

  /**
   * Code 122 is the camera launch and 123 is the gallery picker. Cancelled results are ignored,
   * and the picked URI may be null when the picker returns no data.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      122 -> {
        if (resultCode == Activity.RESULT_OK) {
          viewModel.onPhotoCaptured()
        }
      }

      123 -> {
        if (resultCode == Activity.RESULT_OK) {
          viewModel.onImagePicked(data?.data)
        }
      }
    }
  }

  private fun requestCameraPermission(uri: File?) {
    // A null file does nothing. The file is stored before the permission check so that
    // onRequestPermissionsResult (code 121) can call launchCamera later.
    uri?.let {
      pendingPhotoFile = uri
      if (PermissionCompat.checkSelfPermission(requireActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(arrayOf("android.permission.CAMERA"), 121)
        return
      }
      launchCamera()
    }
  }

  private fun launchCamera() {
    try {
      val photoFile = pendingPhotoFile ?: return
      // The authority is the package name plus ".provider" and must match a FileProvider that
      // covers photoFile, otherwise getUriForFile throws. The catch below absorbs that error.
      val photoURI = FileProvider.getUriForFile(requireContext().applicationContext, "${requireContext().packageName}.provider", photoFile)
      // The "output" extra tells the camera app to write into photoFile, so the result intent
      // carries no image and onPhotoCaptured is called without data.
      val takePictureIntent = Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", photoURI)
      // If no activity is available or no app handles the intent, nothing is launched and the user
      // gets no feedback.
      if (takePictureIntent.resolveActivity(activity?.packageManager ?: return) != null) {
        startActivityForResult(takePictureIntent, 122)
      }
    } catch (ex: Exception) {
      // Exceptions are swallowed; the stack trace is printed only when AppLogger is enabled.
      if (AppLogger.isEnabled) {
        ex.printStackTrace()
      }
    }
  }

  private fun launchGalleryPicker() {
    try {
      // Requests one openable image through GET_CONTENT, and the result comes back under code 123.
      val pickImageIntent = Intent("android.intent.action.GET_CONTENT").apply {
        addCategory("android.intent.category.OPENABLE")
        type = "image/*"
        putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/*"))
      }
      if (pickImageIntent.resolveActivity(activity?.packageManager ?: return) != null) {
        startActivityForResult(pickImageIntent, 123)
      }
    } catch (ex: Exception) {
      if (AppLogger.isEnabled) {
        ex.printStackTrace()
      }
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    if (requestCode == 121) {
      // An empty grantResults, which happens when the request is interrupted, is treated like a
      // denial and shows the toast. The permission is checked again before the camera is launched.
      if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)  {
        if (PermissionCompat.checkSelfPermission(requireActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
          launchCamera()
        }
      } else showToast("Please grant the camera permission from settings")
    }
  }

  fun removeErrorDesign(inputLayout: HPTextInputLayout) {
    val argbInt = Color.parseColor("#696969")
    // The empty state set matches every view state, so the grey hint and stroke apply whether the
    // field is focused or not. setErrorDesign does the same with the error colour.
    inputLayout.setHintTextColor(ColorStateList(arrayOf(IntArray(0)), intArrayOf(argbInt)))
    inputLayout.setBoxStrokeColor(argbInt)
  }

  fun setErrorDesign(inputLayout: HPTextInputLayout) {
    val argbInt = Color.parseColor("#E86C37")
    inputLayout.setHintTextColor(ColorStateList(arrayOf(IntArray(0)), intArrayOf(argbInt)))
    inputLayout.setBoxStrokeColor(argbInt)
  }

  // Only numeric, non-blank quantities are passed on; anything else yields null
  fun CharSequence?.parseQuantityText(): String? =
      if (isNullOrBlank() || toString().toDoubleOrNull() == null) null else toString()

}
