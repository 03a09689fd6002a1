/*
 * Renders error rows as ErrorType1View, passing the optional interaction into the view.
 * ErrorType1RVData wraps the error data together with a mutable background color. Its equality,
 * hashing and text form are all built from those two fields, so two wrappers with equal fields
 * compare equal.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.utils.rv.ErrorType1View
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

class ErrorType1Renderer(
    private val interaction: ErrorType1Interaction? = null
) : BaseViewRenderer<ErrorType1Renderer.ErrorType1RVData>(
    ErrorType1RVData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ErrorType1RVData> {
        val context = parent.context
        val view = ErrorType1View(context, interaction = interaction)
        return ViewHolder(view, view)
    }

    /**
     * bgColor is a var, so changing it after the item has been put into a hashed collection
     * changes its hash and equality there.
     */
    class ErrorType1RVData(
        val errorData: ErrorType1Data,
        override var bgColor: ColorData? = null
    ) : BaseSnippetData(), RecyclerItemData, BackgroundColorable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An instance of another type is never equal, even one with the same fields.
            if (other !is ErrorType1RVData) return false

            if (errorData != other.errorData) return false
            if (bgColor != other.bgColor) return false

            return true
        }

        override fun hashCode(): Int {
            var result = errorData.hashCode()
            // Uses the usual multiply-by-31 combination. A null bgColor contributes 0, which
            // agrees with equals treating two null colors as equal.
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ErrorType1RVData(errorData=$errorData, bgColor=$bgColor)"
        }


    }

}
