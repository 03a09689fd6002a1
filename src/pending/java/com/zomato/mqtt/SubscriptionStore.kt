/*
 * Keeps in-memory bookkeeping for topic subscriptions: each topic's qos and latest timestamp,
 * which subscribers follow each topic, which topics each subscriber follows, and per-subscriber
 * time values. subscribe records a topic before addSubscriber links it, and addSubscriber refuses
 * topics not yet recorded. removeTopics and unsubscribeAll unlink a subscriber and report topics
 * left with no subscribers, which are then dropped. Subscribers are held weakly in the two link
 * maps but strongly in subscriberTimes.
 */
package com.zomato.mqtt

import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.math.max

class SubscriptionStore {
    /**
     * Topic to (qos, timestamp); a topic must be here before addSubscriber accepts it.
     */
    private val topics: HashMap<String, Pair<Int, Long>> by lazy { HashMap() }
    private val topicSubscribers: HashMap<String, HashSet<WeakReference<MqttSubscriber>>> by lazy { HashMap() }
    private val subscriberTopics: WeakHashMap<MqttSubscriber, HashSet<String>> by lazy { WeakHashMap() }
    private val subscriberTimes: HashMap<MqttSubscriber, Long> by lazy { HashMap() }

    fun addSubscriber(topic: String, subscriber: MqttSubscriber) {
        if (!topics.containsKey(topic))
            throw IllegalStateException("Topic not subscribed already")
        val mTopics = subscriberTopics.getOrPut(subscriber) { HashSet() }
        val mSubscribers = topicSubscribers.getOrPut(topic) { HashSet() }
        mTopics.add(topic)
        // Compares referents so the same subscriber is never added twice to one topic.
        if (mSubscribers.none { it.get() == subscriber }) mSubscribers.add(WeakReference(subscriber))
    }

    fun subscribe(subscription: AeroBarItem, subscriber: MqttSubscriber) {
        topics[subscription.topic] = Pair(subscription.qos, subscription.timestamp)
        addSubscriber(subscription.topic, subscriber)
    }

    fun setSubscriberTime(subscriber: MqttSubscriber, l: Long?) {
        if (l != null) subscriberTimes[subscriber] = l
    }

    /**
     * Reports each subscriber's stored value plus baseTime minus now, floored at 0: stored 30000,
     * baseTime 1000 and now 20000 give 11000.
     */
    fun updateRemainingTime(baseTime: Long) {
        subscriberTimes.keys.forEach { h ->
            subscriberTimes[h]?.let { number ->
                h.onTimeRemaining(max(number + baseTime - System.currentTimeMillis(), 0L))
            }
        }
    }

    /**
     * subscriberTimes is left as is; only removeSubscriberTime removes its entries.
     */
    fun clear() {
        topics.clear()
        topicSubscribers.clear()
        subscriberTopics.clear()
    }

    fun dump(log: (String) -> Unit) {
        topics.forEach { (topic, entry) ->
            log("topic: $topic qos: ${entry.first} timestamp: ${entry.second}")
        }
        topicSubscribers.forEach { (topic, subscribers) ->
            log("subscribers for topic $topic: $subscribers")
        }
        subscriberTopics.forEach { (subscriber, topics) ->
            log("topics for subscriber $subscriber: $topics")
        }
    }

    /**
     * Builds one SubscriberSubscriptions per subscriber, rebuilding each topic as an AeroBarItem
     * with its stored qos and timestamp, or 0 when the topic is not recorded.
     */
    fun getSubscriptions(): List<SubscriptionInfo> {

        if (subscriberTopics.isEmpty()) return emptyList()
        val list = mutableListOf<SubscriptionInfo>()
        subscriberTopics.forEach { (s, hashSet) ->
            list.add(SubscriberSubscriptions(hashSet.map { key ->
                AeroBarItem(key, topics[key]?.first?:0, topics[key]?.second?:0L)
            }, s))
        }
        return list
    }

    fun getTopicsOf(subscriber: MqttSubscriber) = subscriberTopics[subscriber] ?: emptySet<String>()

    fun getSubscribers(topic: String) =
        topicSubscribers[topic] ?: emptySet<WeakReference<MqttSubscriber>>()

    /**
     * Keeps only newer timestamps and returns whether it changed plus the prior value: stored 100
     * with l = 150 stores 150 and returns (true, 100); an unknown topic returns (false, l).
     */
    fun updateTimestamp(topic: String, l: Long): Pair<Boolean, Long> {

        val localStore: Pair<Int, Long>? = topics[topic]
        localStore?.let {
            if (l > localStore.second) {
                topics[topic] = Pair(localStore.first, l)
                return Pair(true, localStore.second)
            } else {
                return Pair(false, localStore.second)
            }
        }
        return Pair(false,l)
    }

    fun hasSubscribers(topic: String): Boolean = topicSubscribers.containsKey(topic)

    fun removeTopics(
        subscriber: MqttSubscriber,
        topicsToUnsubscribe: List<String>
    ): List<String> {
        val toBeUnsubscribed = mutableListOf<String>()
        topicsToUnsubscribe.forEach { topic ->
            subscriberTopics[subscriber]?.remove(topic)
            val iterator = topicSubscribers[topic]?.iterator()
            iterator?.run {
                while (hasNext()) {
                    val s = next()
                    if (s.get() == subscriber) {
                        remove()
                        break
                    }
                }
            }
            // Only a topic whose subscriber set emptied is dropped and returned; a topic with no
            // subscriber set at all stays in topics.
            if (topicSubscribers[topic]?.size == 0) {
                topicSubscribers.remove(topic)
                topics.remove(topic)
                toBeUnsubscribed.add(topic)
            }
        }

        if (subscriberTopics[subscriber]?.size == 0) {
            subscriberTopics.remove(subscriber)
        }

        return toBeUnsubscribed
    }

    fun removeSubscriberTime(subscriber: MqttSubscriber) {
        subscriberTimes.remove(subscriber)
    }

    /**
     * Copies the subscriber's topics to a list first, since removeTopics removes from that same
     * set while looping.
     */
    fun unsubscribeAll(subscriber: MqttSubscriber): List<String> = removeTopics(subscriber, (subscriberTopics[subscriber] ?: emptySet<String>()).toList())
}
