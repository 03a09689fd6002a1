/*
 * Decides which visible list item may play its animation and sends the result to the adapter as
 * item-change payloads. animateVisibleItems reads the visible range and keeps items that are
 * DataSerializable, or nested containers whose first child is. It checks each bound view's visible
 * fraction against a per-view threshold and builds an ordered map of AnimPayload flags. A post to
 * the RecyclerView then passes that map to notifyVisibilityChanged, which notifies each position
 * and reports the chosen index. Lifecycle events and visible fractions go through a
 * CommonsLifecycleEventNotifierImpl.
 */
package com.zomato.android.zcommons.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.AnimPayload
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer
import com.zomato.ui.atomiclib.utils.video.toro.getVisibleAreaFraction
import com.zomato.ui.lib.data.interfaces.BaseAnimController
import com.zomato.ui.lib.data.interfaces.LifecycleEventNotifier

class CommonsBaseAnimControllerImpl: BaseAnimController, LifecycleEventNotifier {

    private val notifier = CommonsLifecycleEventNotifierImpl()

    /**
     * Set before the range lookup and cleared once the map is built or on failure; while it is
     * set, new calls return at once.
     */
    private var running: Boolean = false

    override suspend fun animateVisibleItems(
        rv: RecyclerView,
        adapterViewTypes: AdapterViewTypes,
        rvParent: View?,
        offsetProvider: (View) -> Int,
        visibleFractionProvider: (View) -> Float,
        onIndexChange: (Int) -> Unit,
        onCompletion: ((Boolean) -> Unit)?
    ) {

        if (running)
            return

        running = true

        RecyclerViewVisibilityUtils.getVisibleRange(rv, adapterViewTypes) { start, end ->

                try {

                    // LinkedHashMap keeps insertion order, which is ascending adapter position, so
                    // payloads go out top to bottom.
                    val animDataList = LinkedHashMap<Int, AnimPayload>().apply {

                        // subList includes start and excludes end, so index i in entries maps back
                        // to adapter position i + start.
                        val entries = adapterViewTypes.itemList.subList(start, end)
                        val indexList = mutableListOf<Int>()

                        entries.forEachIndexed { i, o ->
                            if (o is DataSerializable || (o is NestedSnippetContainer && ListUtils2.getItemAt(o.getNestedItems(), 0) is DataSerializable)) {
                                indexList.add(i + start)
                            }
                        }

                        // Only the first item that is visible enough gets to animate.
                        var firstVisible = true

                        // Positions without a bound view holder are skipped and get no payload.
                        // Example: positions 3, 4 and 5 at fractions 0.2, 0.8 and 0.9 with
                        // threshold 0.5 give 3 false, 4 true and 5 false.
                        indexList.forEach { i ->

                            val holder = rv.findViewHolderForAdapterPosition(i) ?: return@forEach

                            val offset =
                                if (rvParent != null) RecyclerViewVisibilityUtils.getRelativeOffset(rvParent, holder.itemView)
                                else offsetProvider(holder.itemView)

                            val visibleFraction =
                                holder.itemView.getVisibleAreaFraction(rv, offset)

                            val thresholdValue =
                                visibleFractionProvider(holder.itemView)

                            val canAnimate = visibleFraction >= thresholdValue && firstVisible

                            put(i, AnimPayload(canAnimate))

                            if (visibleFraction >= thresholdValue) {
                                firstVisible = false
                            }
                        }
                    }

                    var currentPlayIndex = -1

                    // Posted to the RecyclerView's queue, so adapter notifications run after this
                    // pass; currentPlayIndex is always -1 when the post is made.
                    rv.post {
                        currentPlayIndex = notifyVisibilityChanged(animDataList, onIndexChange, currentPlayIndex, onCompletion, adapterViewTypes)
                    }

                    // Cleared before the posted work runs, so a new pass may start while
                    // notifications are still pending.
                    running = false

                } catch (e: Exception) {
                    running = false
                    e.printStackTrace()
                }

            }

    }

    /**
     * Sends each payload as an item change, then reports the last position flagged to animate, or
     * -1 when none is; onCompletion gets true only in the -1 case.
     */
    private fun notifyVisibilityChanged(
        animDataList: LinkedHashMap<Int, AnimPayload>,
        onIndexChange: (Int) -> Unit,
        currentPlayIndex: Int,
        onCompletion: ((Boolean) -> Unit)?,
        adapterViewTypes: AdapterViewTypes
    ): Int {

        var playIndex = currentPlayIndex

        for ((index, shouldPlay) in animDataList) {

            adapterViewTypes.notifyItemChanged(index, shouldPlay)

            if (shouldPlay.shouldAnimate) {
                playIndex = index
            }
        }

        onIndexChange.invoke(playIndex)

        onCompletion?.invoke(playIndex == -1)

        return playIndex
    }

    fun onLifecycleEvent(
        adapterViewTypes: AdapterViewTypes?,
        event: Lifecycle.Event
    ) {
        notifier.notifyLifecycleEvent(adapterViewTypes = adapterViewTypes, event = event)
    }


    override fun getVisibleFraction(child: View): Float = notifier.getVisibleFraction(child)
}
