/*
 * Holds the texts, image and colour resources for an empty-state view. Title and description can
 * be set only through the resource setters, which look each id up in the given Resources. An id
 * equal to -2147483647 leaves the text empty instead.
 */
package payments.zomato.ui.android.emptyStates

import android.content.res.Resources

class NoContentViewData {
    var title: String = ""
        private set
    var description: String = ""
        private set
    var imageResId: Int = -1
    var buttonText: String = ""

    var titleColorRes: Int = -2147483647
    var subtitleColorRes: Int = -2147483647

    fun setTitleFromResource(titleResId: Int, resources: Resources){
        title = if (titleResId == -2147483647) "" else resources.getString(titleResId)
    }

    fun setDescriptionFromResource(descriptionResId: Int, resources: Resources){
        description = if (descriptionResId == -2147483647) "" else resources.getString(descriptionResId)
    }
}
