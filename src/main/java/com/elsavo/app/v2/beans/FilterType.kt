package com.elsavo.app.v2.beans

/** How a filter offers its options, from FilterCapsule's type string. */
sealed class FilterType {
    object SelectableOption : FilterType()
    object SelectOptionsDropdown : FilterType()
    object SelectRadioOptionsDropdown : FilterType()
}
