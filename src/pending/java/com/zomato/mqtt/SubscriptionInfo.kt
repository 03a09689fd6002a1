/*
 * Declares access to a subscription's topic info, which can be replaced, and its request type.
 */
package com.zomato.mqtt

interface SubscriptionInfo {
    fun getTopicInfo(): TopicInfo

    fun setTopicInfo(info: TopicInfo)
    fun getRequestType(): RequestType
}
