/*
 * Splits footer text at the first t1 opening and closing tags into the part before, the part
 * inside and the part after; null text gives empty parts.
 */
@file:JvmName("SectionFooterViewHolderKt")

package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

fun String?.getColouredPart(): String {
    if (this == null) {
        return ""
    }

    val t1Start = this.indexOf("<t1>")
    val t1End = this.indexOf("</t1>")

    // Both tags must be present, or the coloured part is empty; 4 is the length of the opening
    // tag.
    return if (t1Start != -1 && t1End != -1) {
        this.substring(t1Start + 4, t1End)
    } else {
        ""
    }
}

fun String?.getPreColouredPart(): String {
    if (this == null) {
        return ""
    }

    var preColouredPart = this
    val start = this.indexOf("<t1>")

    // With no opening tag the whole string counts as the pre part, so untagged text shows in full,
    // uncoloured.
    if (start != -1) {
        preColouredPart = this.substring(0, start)
    }

    return preColouredPart
}

fun String?.getPostColouredPart(): String {
    if (this == null) {
        return ""
    }

    var postColouredPart = ""
    val end = this.indexOf("</t1>")

    // With no closing tag, nothing follows; 5 skips past the closing tag.
    if (end != -1) {
        postColouredPart = this.substring(end + 5, this.length)
    }

    return postColouredPart
}
