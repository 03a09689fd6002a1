/*
 * Offers the tag size names large, medium, small, extra_large, nano and tiny as read-only
 * companion properties. Each getter returns a private backing string that nothing here reassigns.
 */
package com.zomato.ui.atomiclib.data

class TagDataSize {
    companion object {

        val large: String
            get() = TagDataSize.largeValue

        val medium: String
            get() = TagDataSize.mediumValue

        val small: String
            get() = TagDataSize.smallValue

        val extraLarge: String
            get() = TagDataSize.extraLargeValue

        val nano: String
            get() = TagDataSize.nanoValue

        val tiny: String
            get() = TagDataSize.tinyValue

        private var largeValue = "large"

        private var mediumValue = "medium"

        private var smallValue = "small"

        private var tinyValue = "tiny"

        private var nanoValue = "nano"

        /**
         * extraLarge reads as extra_large, with an underscore.
         */
        private var extraLargeValue = "extra_large"
    }
}
