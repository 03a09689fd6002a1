/*
 * Turns category sections into one flat list of widget configs for a search screen, and also
 * supplies a fixed set of loading placeholders and an optional not-found prompt. buildItems walks
 * the sections in order and picks a widget for each section type. Every config it makes gets
 * baseHPVM as its owner. List and cta rows take their sortOrder from their position in the shared
 * list. Tab items are numbered inside their own list and wrapped in a single tabs config.
 */
package app.search

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.search.cta.DrareNoConfig
import app.searchtab.SearchTabWidgetConfig
import app.widgets.BaseConfig
import kotlinx.coroutines.CoroutineScope
import app.model2.CategorySections
import app.model2.Suggestions
import app.widget.searchfilter.SearchFilterWidgetConfig as SearchHeadingWidgetConfig
import search.suggestion.SearchSuggestionWidgetConfig
import search.tabs.HPSearchTabsWidgetConfig
import unnamed.ProductRequestConfig
import widget.searchproduct.SearchProductWidgetConfig

class SuggestionBuilder(scope: CoroutineScope):ItemListBuilder(scope) {

    var product: Suggestions? = null
    var query: String? = null
     var label: String?=null

    /**
     * A section whose type is not one of the three handled strings adds nothing. The comparison is
     * case-sensitive, so "List" is skipped.
     */
    fun buildItems(suggestions:List<CategorySections>,baseHPVM: BaseViewModel<*, *>):List<BaseConfig>{
        val items=ArrayList<BaseConfig>()
        suggestions.forEachIndexed { i, categorySections ->
            if(categorySections.type.equals("list")){
                items.add(
                    SearchHeadingWidgetConfig(categorySections.heading).also {
                        // A heading's sortOrder is its position in the flat list, as are the rows
                        // below it. For example, section 0 with two
                        // suggestions gives heading 0 and rows 1 and 2.
                        it.sortOrder=items.size
                        it.owner=baseHPVM
                        it.sticky=true
                    }
                )
                // The !! throws if a list section's suggestions are null. An empty list adds the
                // heading with no rows.
                categorySections.suggestions?.withIndex()!!.forEach(){
                    items.add(
                        SearchProductWidgetConfig(it.value,categorySections.type,categorySections.referenceType).also {search->
                            search.sortOrder=items.size
                            search.owner=baseHPVM
                        }
                    )
                }
            }else if(categorySections.type.equals("tabs")){
                // Tab sortOrder counts from zero within this section, so two tab sections each
                // start at 0. The wrapping tabs config keeps its default sortOrder but still takes
                // one slot in items.
                val tabs=ArrayList<BaseConfig>()
                categorySections.suggestions?.withIndex()!!.forEach(){
                    tabs.add(
                        SearchTabWidgetConfig(it.value,categorySections.type,categorySections.referenceType).also {tab->
                            tab.sortOrder=tabs.size
                            tab.owner=baseHPVM
                        }
                    )
                }
                items.add(HPSearchTabsWidgetConfig(categorySections.heading,categorySections.showClearHistoryCTA,tabs).also {
                    it.owner=baseHPVM
                })
            }else if(categorySections.type.equals("ctas")){
                // Cta rows get no heading and continue the flat numbering. For example, after a
                // heading and two rows they take 3 and 4.
                categorySections.suggestions?.withIndex()!!.forEach(){
                    items.add(
                        DrareNoConfig(it.value,categorySections.type,categorySections.referenceType).also { search->
                            search.sortOrder=items.size
                            search.owner=baseHPVM
                        }
                    )
                }
            }
        }
        return items
    }

    /**
     * Returns thirteen separate enabled suggestion configs, each a new instance.
     */
    fun createPlaceholders():List<BaseConfig>{
        return listOf(
            SearchSuggestionWidgetConfig().also { it.enabled=true },
            SearchSuggestionWidgetConfig().also { it.enabled=true },
            SearchSuggestionWidgetConfig().also { it.enabled=true },
            SearchSuggestionWidgetConfig().also { it.enabled=true },
            SearchSuggestionWidgetConfig().also { it.enabled=true },
            SearchSuggestionWidgetConfig().also { it.enabled=true },
            SearchSuggestionWidgetConfig().also { it.enabled=true },
            SearchSuggestionWidgetConfig().also { it.enabled=true },
            SearchSuggestionWidgetConfig().also { it.enabled=true },
            SearchSuggestionWidgetConfig().also { it.enabled=true },
            SearchSuggestionWidgetConfig().also { it.enabled=true },
            SearchSuggestionWidgetConfig().also { it.enabled=true },
            SearchSuggestionWidgetConfig().also { it.enabled=true }
        )
    }

    /**
     * Null, empty or whitespace-only text gives null. Otherwise the text is quoted into the first
     * string, so milk gives Can’t find "milk"?.
     */
    fun createNotFoundItem(text:String?,baseHPVM: BaseViewModel<*, *>?): ProductRequestConfig? {
            return if(text.isNullOrBlank())null else ProductRequestConfig(
                "Can’t find \"${text}\"?",
                "Tell us and we’ll add it to the shop",
                "Request this product"
            ).also {
                it.owner=baseHPVM
            }
        }

}
