package app.model2

/** Returns a new list holding an unchanged copy of every element. */
fun List<AlternateProductSuggestion>.copy():List<AlternateProductSuggestion>{
    // The result is a separate list, and an empty receiver yields an empty list.
    val list=ArrayList<AlternateProductSuggestion>()
    this.forEach{
        list.add(it.copy())
    }
    return list
}
