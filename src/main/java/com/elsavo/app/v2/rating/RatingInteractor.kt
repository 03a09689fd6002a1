/*
 * Builds the rating screen's widget list and keeps it in step with what the user picks.
 * buildWidgets always starts with the rating card; once a positive rating is chosen, the reasons
 * card for it and the comment card follow. Each card gets its list index as its position and the
 * view model as its vm. The update methods change the configs in the list they are given, in
 * place. isSubmitEnabled and buildSubmitRequest then read the rating, the selected reasons and the
 * comment back out of that list. commentText carries the typed comment from updateComment to
 * createIxneNex, so a rebuilt comment card keeps its text.
 */
package com.elsavo.app.v2.rating

import app.model2.SubmitReviewReasonRequest
import app.model2.SubmitReviewRequestPOJO
import com.elsavo.app.hpuikit.models.CommentData
import com.elsavo.app.hpuikit.models.OrderDetail
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.Rating
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcomment.HPIxneNexConfig
import com.elsavo.app.v2.widgets.hporderrating.HPOrderRatingWidgetConfig
import com.elsavo.app.v2.widgets.hporderreason.HPOrderReasonWidgetConfig
import com.elsavo.app.v2.widgets.hporderreasons.HPOrderReasonsWidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Builds and updates the rating screen's widgets: the order rating, the reasons card for the
 * chosen rating and the comment card, and turns them into the request that is submitted.
 */
class RatingInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    var orderDetail: OrderDetail? = null
    var commentData: CommentData? = null
    var rating: Rating? = null
    var orderRating: Int? = null
    var orderId: Int? = null
    var entityType: String? = null
    var productId: Int? = null

    // At this rating or below, a reason or a comment is required.
    var compulsoryReasonThreshold: Int = 0

    // The comment as last typed in the comment card.
    var commentText: String? = null

    /**
     * Every card gets actionHandler as its vm, so its events reach the screen's view model.
     */
    fun buildWidgets(
        orderDetail: OrderDetail?,
        commentData: CommentData?,
        orderRating: Int?,
        rating: Rating?,
        actionHandler: BaseHPVM<*, *>
    ): List<HPWidgetConfig> {
        val widgets = mutableListOf<HPWidgetConfig>()
        val ratingConfig = HPOrderRatingWidgetConfig(
            orderDetail = orderDetail,
            selectedRating = orderRating,
            orderRatings = rating?.orderRatingMeta
        )
        // The rating card is always first, so its position is 0.
        ratingConfig.position = widgets.size
        ratingConfig.vm = actionHandler
        widgets.add(ratingConfig)

        // With a rating chosen, the reasons for it and the comment card follow.
        if (orderRating != null && orderRating > 0 && rating != null) {
            // The reasons card shakes when the rating is at or below the threshold. With a
            // threshold of 2, a rating of 2 animates and a rating of 4 does not. When no card can
            // be built, none is added.
            createOrderReasonsWidget(
                position = widgets.size,
                orderRating = orderRating,
                rating = rating,
                showError = orderRating <= compulsoryReasonThreshold,
                actionHandler = actionHandler
            )?.let { widgets.add(it) }
            // The comment card's position is 1 or 2, depending on whether a reasons card came
            // before it.
            widgets.add(createIxneNex(commentData, widgets.size, actionHandler))
        }
        return widgets
    }

    /**
     * The reasons card for a rating needs both a heading for that rating and at least one reason.
     */
    fun createOrderReasonsWidget(
        position: Int,
        orderRating: Int,
        rating: Rating,
        showError: Boolean,
        actionHandler: BaseHPVM<*, *>
    ): HPOrderReasonsWidgetConfig? {
        // The heading comes from the first meta entry whose rating matches.
        val meta = rating.orderRatingMeta.orEmpty().firstOrNull { it.rating == orderRating }
        // Indexes are taken before filtering, so a reason's sortOrder is its place in the whole
        // reasons list. With reasons for ratings [1, 2, 1] and rating 1, the sortOrders are 0 and
        // 2.
        val reasons = rating.orderRatingReasonsMeta.orEmpty().withIndex()
            .filter { it.value.rating == orderRating }
            .map { (index, reason) ->
                HPOrderReasonWidgetConfig(orderReason = reason).apply {
                    sortOrder = index
                    vm = actionHandler
                }
            }
        // With no heading for the rating, or no reason for it, there is no reasons card.
        if (meta == null || reasons.isEmpty()) {
            return null
        }
        return HPOrderReasonsWidgetConfig(
            headerText = meta.ratingReasonHeading,
            subHeaderText = meta.ratingReasonSubHeading,
            orderReasonConfigs = reasons,
            animate = showError
        ).apply {
            this.position = position
            vm = actionHandler
        }
    }

    /**
     * The card's text comes from commentText rather than from commentData, so a rebuilt card shows
     * the comment already typed.
     */
    fun createIxneNex(commentData: CommentData?, position: Int, actionHandler: BaseHPVM<*, *>): HPIxneNexConfig {
        return HPIxneNexConfig(
            headerText = commentData?.headerText,
            hintText = commentData?.hintText,
            text = commentText
        ).apply {
            this.position = position
            vm = actionHandler
        }
    }

    fun hasOrderReasons(widgets: List<HPWidgetConfig>): Boolean = widgets.any { it is HPOrderReasonsWidgetConfig }

    fun hasIxneNex(widgets: List<HPWidgetConfig>): Boolean = widgets.any { it is HPIxneNexConfig }

    /**
     * Changes the caller's list in place; an index outside 0..size throws.
     */
    fun addWidget(index: Int, widget: HPWidgetConfig, widgets: MutableList<HPWidgetConfig>) {
        widgets.add(index, widget)
    }

    fun replaceWidget(index: Int, widget: HPWidgetConfig, widgets: MutableList<HPWidgetConfig>) {
        // The index must already exist in the list.
        widgets[index] = widget
    }

    fun updateOrderRating(config: HPOrderRatingWidgetConfig, widgets: List<HPWidgetConfig>) {
        // Only the first rating card takes the new rating.
        widgets.filterIsInstance<HPOrderRatingWidgetConfig>().firstOrNull()?.selectedRating = config.selectedRating
    }

    fun updateComment(config: HPIxneNexConfig, widgets: List<HPWidgetConfig>) {
        // Kept so that a comment card built later starts with this text.
        commentText = config.text
        widgets.filterIsInstance<HPIxneNexConfig>().firstOrNull()?.text = config.text
    }

    fun updateOrderReason(config: HPOrderReasonWidgetConfig, widgets: List<HPWidgetConfig>) {
        // A reason is matched by reasonId in every reasons card, and only the first match in each
        // card is changed.
        widgets.filterIsInstance<HPOrderReasonsWidgetConfig>().forEach { group ->
            group.orderReasonConfigs.orEmpty().filterIsInstance<HPOrderReasonWidgetConfig>()
                .firstOrNull { it.orderReason?.reasonId == config.orderReason?.reasonId }
                ?.let {
                    it.isSelected = config.isSelected
                    // A reason tap needs no second scroll to the card.
                    group.animate = false
                }
        }
    }

    /**
     * A rating is always needed. Above the threshold it is enough; at or below it, a selected
     * reason or a comment is needed too.
     */
    fun isSubmitEnabled(widgets: List<HPWidgetConfig>): Boolean {
        // With no rating card or no rating chosen, the rating counts as 0 and submission stays
        // off.
        val selectedRating = widgets.filterIsInstance<HPOrderRatingWidgetConfig>().firstOrNull()?.selectedRating ?: 0
        val hasReason = widgets.filterIsInstance<HPOrderReasonsWidgetConfig>().any { group ->
            group.orderReasonConfigs.orEmpty().any { (it as? HPOrderReasonWidgetConfig)?.isSelected == true }
        }
        val hasComment = widgets.filterIsInstance<HPIxneNexConfig>().any { !it.text.isNullOrBlank() }
        // With a threshold of 2, a rating of 3 is enough on its own. A rating of 2 needs a
        // selected reason or a comment that is not blank. At the default threshold of 0, any
        // rating above 0 is enough.
        return selectedRating > 0 && (selectedRating > compulsoryReasonThreshold || hasReason || hasComment)
    }

    /**
     * The comment comes from the parameter, not from the field. Only the first reasons card is
     * read: with no card the reasons are null, and with no selection they are an empty list. With
     * no rating card the rating is null.
     */
    fun buildSubmitRequest(orderId: Int, widgetConfigs: List<HPWidgetConfig>, commentText: String?): SubmitReviewRequestPOJO {
        val selectedRating = widgetConfigs.filterIsInstance<HPOrderRatingWidgetConfig>().firstOrNull()?.selectedRating
        val reasons = widgetConfigs.filterIsInstance<HPOrderReasonsWidgetConfig>().firstOrNull()?.let { group ->
            group.orderReasonConfigs.orEmpty().filterIsInstance<HPOrderReasonWidgetConfig>()
                .filter { it.isSelected }
                .map { SubmitReviewReasonRequest(it.orderReason?.reasonId, it.orderReason?.ratingType) }
        }
        return SubmitReviewRequestPOJO(orderId, selectedRating, commentText, reasons, null)
    }
}
