/*
 * Shows a placeholder phrase in a shimmer loading text view when no text came from XML. At
 * construction it either loads loader phrases from the AtomicLibInit provider on an IO coroutine
 * and binds a random one on the main thread, or falls straight back to a random string from the
 * provider's phrase array resource. The shared exception handler logs any failure in those
 * coroutines and also applies the fallback array, so the view still gets a phrase whenever the
 * provider supplies one.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2.TextDataBuilder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getSafely
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShimmerChildTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZTextView(context, attrs, defStyleAttr, defStyleRes) {

    // On failure the error is logged and the default phrases are shown
    private fun getCoroutineExceptionHandler(): CoroutineExceptionHandler =
        object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            // Handles uncaught errors from both the IO and the main coroutine. The fallback text
            // is set in a new main-thread coroutine because the failing coroutine may be on the IO
            // dispatcher, and views must be changed on the main thread.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                AtomicLibInit.logException(exception)
                AtomicLibInit.getProvider()?.getShimmerPhrasesArrayRes()?.let {
                    CoroutineScope(Dispatchers.Main).launch {
                        setStringArray(it)
                    }
                }
            }
        }

    init {
        setTextColor(ContextCompat.getColor(context, R.color.shimmer_text_color))
        setTextViewType(24)
        val textValue: CharSequence? = text
        // Text set through XML is kept; only null or blank text starts a phrase lookup.
        if (textValue.isNullOrBlank()) {
            val isLoaderDataEnabled = AtomicLibInit.getProvider()?.isShimmerLoaderDataEnabled()
            val coroutineExceptionHandler = getCoroutineExceptionHandler()
            val loaderKey = AtomicLibInit.getProvider()?.getShimmerLoaderKey()
            // Loader data is used only when the provider enables it and gives a non-blank key. A
            // missing provider makes isLoaderDataEnabled null, which takes the default branch.
            if (isLoaderDataEnabled == true && !loaderKey.isNullOrBlank()) {
                // Loads the phrases in the background and applies them on the main thread
                CoroutineScope(Dispatchers.IO).launch(coroutineExceptionHandler) {
                    // Entries without titleData are dropped. If every item lacks it, the list ends
                    // up empty and the default array is used instead.
                    val phrasesList = AtomicLibInit.getProvider()?.getLoaderDataList(loaderKey)?.map {
                        it?.titleData
                    }?.filterNotNull()
                    CoroutineScope(Dispatchers.Main).launch(coroutineExceptionHandler) {
                        phrasesList?.takeIf {
                            it.isNotEmpty()
                        }?.let {
                            setTextDataArray(it)
                        } ?: setDefaultStringArray()
                    }
                }
            } else {
                setDefaultStringArray()
            }
        }
    }

    private fun setDefaultStringArray() {
        AtomicLibInit.getProvider()?.getShimmerPhrasesArrayRes()?.let { setStringArray(it) }
    }

    private fun setTextDataArray(phrasesList: List<TextData>) {
        // Its only caller passes a non-empty list, so first() on the shuffled indices always finds
        // an element.
        val randomIndex = phrasesList.indices.shuffled().first()
        bindTextData(
            TextDataBuilder.create(
                textData = phrasesList.getSafely(randomIndex),
                type = 24,
                colorResId = R.color.shimmer_text_color
            )
        )
    }

    /**
     * Picks a uniform random entry by shuffling the index range; an empty array makes first()
     * throw NoSuchElementException.
     */
    fun setStringArray(shimmerPhrasesArray: Int) {
        val phrases = resources.getStringArray(shimmerPhrasesArray)
        val randomPhrase = phrases.indices.shuffled().first()
        text = phrases[randomPhrase]
    }

    /**
     * Same random pick over a list; an empty list throws NoSuchElementException.
     */
    fun setStringArray(shimmerPhrasesArray: List<String>) {
        val randomPhrase = shimmerPhrasesArray.indices.shuffled().first()
        text = shimmerPhrasesArray[randomPhrase]
    }
}
