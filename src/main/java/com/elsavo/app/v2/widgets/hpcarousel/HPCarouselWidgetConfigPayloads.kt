/*
 * Defines a closed set of payload kinds for the carousel: a RecyclerView, a weakly held Fragment,
 * pause and play signals, an item id and an auto-scroll setup signal, which a when over the sealed
 * class must each handle.
 */
package com.elsavo.app.v2.widgets.hpcarousel

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

sealed class HPCarouselWidgetConfigPayloads {
    class RecyclerViewPayload(val recyclerView: RecyclerView) : HPCarouselWidgetConfigPayloads()
    class FragmentPayload(val fragment: WeakReference<Fragment>) : HPCarouselWidgetConfigPayloads()
    class PausePlayerPayload : HPCarouselWidgetConfigPayloads()
    class PlayPlayerPayload() : HPCarouselWidgetConfigPayloads()
    class IdPayload(val itemId: Long) : HPCarouselWidgetConfigPayloads()
    class SetupAutoScrollPayload : HPCarouselWidgetConfigPayloads()
}
