/*
 * Builds and reads back the list of widget configs for an order feedback screen: a rating widget
 * first, then, once a positive rating exists, an optional group of reasons for that rating and a
 * free-text comment widget. buildConfigList creates the list in display order, with each config's
 * list position as its sortOrder and the view model as its owner. The apply helpers copy user
 * edits into matching configs of that list. isFeedbackComplete checks the list against
 * lowRatingThreshold, and buildFeedbackRequest turns it into a submit request, so the threshold
 * should be set before either is called.
 */
package app.feedback

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.ixnenex.HPIxneNexConfig as IxneNexConfig
import kotlinx.coroutines.CoroutineScope
import app.model2.Rating
import app.model2.SubmitReviewReasonRequest
import app.model2.SubmitReviewRequestPOJO
import orderrating.OrderRatingWidgetConfig
import widget.orderreason.OrderReasonWidgetConfig
import app.widget.orderreasons.OrderReasonsWidgetConfig
import app.widgets.BaseConfig

class OrderFeedbackFormBuilder(scope: CoroutineScope) : ItemListBuilder(
    scope
) {
    // input fields
    var rating: Int? = null
    var ratingResponse: Rating? = null
    var lowRatingThreshold: Int = 0 // at this rating or below, a reason or a comment is required

    var orderedTime: String? = null
    var deliveryTime: String? = null
    var imageList: ArrayList<String>? = null
    var imageString: String? = null

    var selectedReasonId: Int? = null
    var source: String? = null

    /**
     * Takes the heading and subheading from the first meta entry whose rating equals the given
     * one, and gives null when no entry matches or the meta list is null or empty.
     */
    private fun findRatingItem(rating: Int?, ratingResponse: Rating): Pair<String?, String?>? {
        return ratingResponse.orderRatingMeta.orEmpty().firstOrNull { it.rating == rating }?.let {
            Pair(it.ratingReasonHeading, it.ratingReasonSubHeading)
        }
    }

    private fun buildRatingItems(
        rating: Int?,
        ratingResponse: Rating,
        baseViewModel: BaseViewModel<*, *>
    ): List<BaseConfig> {
        // match all the reasons for a rating
        val ratingItems: MutableList<BaseConfig> = mutableListOf()
        // sortOrder is the index in the whole reasons list, not among the matches, so for entries
        // rated 1, 2, 1 and a rating of 1 the items get sortOrder 0 and 2.
        ratingResponse.orderRatingReasonsMeta.orEmpty()
            .withIndex().forEach { (index, orderRatingReasonsMeta) ->
                if (orderRatingReasonsMeta.rating == rating) {
                    val ratingItem = OrderReasonWidgetConfig(orderRatingReasonsMeta)
                    ratingItem.sortOrder = index
                    ratingItem.owner = baseViewModel
                    ratingItems.add(ratingItem)
                }
            }
        return ratingItems
    }

    /**
     * A null list is ignored, while an index outside the list makes the set call throw
     * IndexOutOfBoundsException.
     */
    fun replaceConfig(index: Int, config: BaseConfig, list: MutableList<BaseConfig>?) {
        if (list == null) {
            return
        }
        list[index] = config
    }

    fun setPlaceholder(placeholderText: String?) {
    }

    /**
     * Elements from index onward move up one position, but their sortOrder fields keep their old
     * values.
     */
    fun insertConfig(index: Int, config: BaseConfig, list: MutableList<BaseConfig>?) {
        if (list == null) {
            return
        }
        list.add(index, config)
    }

    fun createCommentConfig(
        index: Int,
        baseViewModel: BaseViewModel<*, *>,
    ): IxneNexConfig {
        val commentConfig =
            IxneNexConfig("Anything else you would like to tell us?", "Your feedback", "")
        commentConfig.owner = baseViewModel
        commentConfig.sortOrder = index
        return commentConfig
    }

    fun createReasonGroup(
        index: Int,
        rating: Int?,
        ratingResponse: Rating,
        scrollto: Boolean,
        baseViewModel: BaseViewModel<*, *>
    ): OrderReasonsWidgetConfig? {
        // A group is built only when the rating has a heading entry and at least one reason, and
        // otherwise null tells the caller to add no group.
        val headTitle = findRatingItem(rating, ratingResponse)
        val ratingItems = buildRatingItems(rating, ratingResponse, baseViewModel)
        if (headTitle == null || ratingItems.isEmpty()) {
            return null
        }
        val ratingWidget = OrderReasonsWidgetConfig(
            headTitle.first,
            headTitle.second,
            ratingItems
        )
        ratingWidget.owner = baseViewModel
        ratingWidget.sortOrder = index
        // The caller passes true here only for ratings at or below lowRatingThreshold.
        ratingWidget.animate = scrollto
        return ratingWidget
    }

    fun buildConfigList(
        orderId: Int,
        rating: Int?,
        ratingResponse: Rating,
        orderedTime: String?,
        deliveryTime: String?,
        imageList: ArrayList<String>?,
        imageString: String?,
        baseViewModel: BaseViewModel<*, *>
    ): List<BaseConfig> {
        val configs: MutableList<BaseConfig> = mutableListOf()

        val orderRatingWidgetConfig = OrderRatingWidgetConfig(
            "How was your order experience?",
            orderId,
            orderedTime,
            deliveryTime,
            imageList,
            imageString,
            "Please give us your rating",
            rating,
            ratingResponse.orderRatingMeta
        )
        orderRatingWidgetConfig.owner = baseViewModel
        // Because sortOrder is the list size before each add, the rating widget gets 0, a reason
        // group 1, and the comment 2, or 1 when no group was built.
        orderRatingWidgetConfig.sortOrder = configs.size
        configs.add(orderRatingWidgetConfig)

        // if we have a rating, show the reasons and comment
        if (rating != null && rating > 0) {
            // With lowRatingThreshold 2, a rating of 2 makes the group animate and a rating of 3
            // does not.
            val ratingReasonGroup =
                createReasonGroup(
                    configs.size,
                    rating,
                    ratingResponse,
                    rating <= lowRatingThreshold,
                    baseViewModel
                )
            ratingReasonGroup?.let { configs.add(it) }
            configs.add(createCommentConfig(configs.size, baseViewModel))
        }

        return configs
    }

    fun isFeedbackComplete(rawConfigList: List<BaseConfig>): Boolean {
        var hasRating = false
        var isHighRating = false
        var hasSelectedReason = false
        var hasComment = false

        // For rating and comment configs a later match overwrites the flags from an earlier one,
        // while hasSelectedReason stays true once any group has a selection.
        rawConfigList.forEach { config ->
            when (config) {
                is OrderRatingWidgetConfig -> {
                    // Elvis binds tighter than the comparison, so a null selectedRating counts as
                    // 0 and gives no rating.
                    hasRating = config.selectedRating ?: 0 > 0
                    // With lowRatingThreshold 2, a rating of 3 counts as high and a rating of 2
                    // does not.
                    isHighRating = config.selectedRating ?: 0 > lowRatingThreshold
                }
                is OrderReasonsWidgetConfig -> {
                    for (reason in config.orderReasonConfigs.orEmpty()) {
                        // Every entry of a reason group must be an OrderReasonWidgetConfig, or
                        // this cast throws ClassCastException.
                        if ((reason as OrderReasonWidgetConfig).isSelected) {
                            hasSelectedReason = true
                            break
                        }
                    }
                }
                is IxneNexConfig -> {
                    // Null or whitespace-only text counts as no comment.
                    hasComment = !config.text.isNullOrBlank()
                }
            }
        }

        // A rating is always required; a high rating is enough on its own,
        // otherwise a selected reason or a comment is needed
        return hasRating && (isHighRating || hasSelectedReason || hasComment)
    }

    fun buildFeedbackRequest(
        orderId: Int,
        rawConfigList: List<BaseConfig>,
        source: String?
    ): SubmitReviewRequestPOJO {
        var orderRating: Int? = null
        var comment: String? = null
        var reasonRequest: ArrayList<SubmitReviewReasonRequest>? = null

        rawConfigList.forEach { config ->
            when (config) {
                is OrderRatingWidgetConfig -> {
                    // orderRating stays null when the list holds no rating widget.
                    orderRating = config.selectedRating
                }
                is OrderReasonsWidgetConfig -> {
                    // Each reason group replaces the list, so only the last group's selections are
                    // sent. With no group, reasonRequest stays null, and a group with nothing
                    // selected gives an empty list.
                    reasonRequest = arrayListOf()
                    config.orderReasonConfigs.orEmpty().map { it as OrderReasonWidgetConfig }
                        .filter { it.isSelected }.forEach {
                            // A selected reason without orderReason throws NullPointerException
                            // here.
                            val meta = it.orderReason!!
                            reasonRequest!!.add(SubmitReviewReasonRequest(meta.reasonId, meta.ratingType))
                    }
                }
                is IxneNexConfig -> {
                    comment = config.text
                }
            }
        }

        return SubmitReviewRequestPOJO(orderId, orderRating, comment, reasonRequest, source)
    }

    /**
     * Stops at the first comment config, and a null or empty list gives false.
     */
    fun hasCommentConfig(list: List<BaseConfig>?): Boolean {
        list.orEmpty().forEach {
            if (it is IxneNexConfig) {
                return true
            }
        }
        return false
    }

    /**
     * Stops at the first reason group, and a null or empty list gives false.
     */
    fun hasReasonGroup(list: List<BaseConfig>?): Boolean {
        list.orEmpty().forEach {
            if (it is OrderReasonsWidgetConfig) {
                return true
            }
        }
        return false
    }

    /**
     * Only the first comment config gets the text, and the call does nothing when there is none.
     */
    fun applyCommentConfig(commentConfig: IxneNexConfig, list: List<BaseConfig>?) {
        list.orEmpty().forEach {
            if (it is IxneNexConfig) {
                it.text = commentConfig.text
                return
            }
        }
    }

    /**
     * Only the first rating widget gets the selected rating, and the call does nothing when there
     * is none.
     */
    fun applyRatingConfig(orderRatingConfig: OrderRatingWidgetConfig, list: List<BaseConfig>?) {
        list.orEmpty().forEach {
            if (it is OrderRatingWidgetConfig) {
                it.selectedRating = orderRatingConfig.selectedRating
                return
            }
        }
    }

    /**
     * Each reason group is searched, and within a group only the first reason whose reasonId
     * equals the given one is updated. Two null ids compare equal under Kotlin's ==.
     */
    internal fun applyOrderReason(orderReasonConfig: OrderReasonWidgetConfig, list: List<BaseConfig>?) {
        list.orEmpty().forEach {
            if (it is OrderReasonsWidgetConfig) {
                for (reason in it.orderReasonConfigs.orEmpty()) {
                    val reasonConfig = reason as OrderReasonWidgetConfig
                    if (reasonConfig.orderReason?.reasonId == orderReasonConfig.orderReason?.reasonId) {
                        reasonConfig.isSelected = orderReasonConfig.isSelected

                        // no need to animate again
                        it.animate = false
                        break
                    }
                }
            }
        }
    }

}
