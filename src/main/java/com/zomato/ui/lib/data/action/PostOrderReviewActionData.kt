package com.zomato.ui.lib.data.action

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class PostOrderReviewActionData
