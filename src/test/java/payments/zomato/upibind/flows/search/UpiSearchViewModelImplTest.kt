/*
 * Feeds UpiSearchViewModelImpl a bank list parsed from JSON and checks the curated-list LiveData
 * after each search text. Results are read back as the titles of the ImageTextSnippetDataType26
 * items it posts.
 */
package payments.zomato.upibind.flows.search

import com.google.gson.Gson
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.Bank
import payments.zomato.upibind.flows.search.viewmodel.UpiSearchViewModelImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpiSearchViewModelImplTest {

    // The bank rows as the bank list's JSON gives them.
    private val banks: ArrayList<Bank> = Gson().fromJson(
        """[{"bank_id":1,"image_text_snippet_item":{"title":{"text":"State Bank of India"}}},
            {"bank_id":2,"image_text_snippet_item":{"title":{"text":"HDFC Bank"}}},
            {"bank_id":3},
            {"bank_id":4,"image_text_snippet_item":{"title":{"text":"Indian Bank"}}}]""",
        object : com.google.gson.reflect.TypeToken<ArrayList<Bank>>() {}.type
    )

    private fun titles(vm: UpiSearchViewModelImpl) =
        vm.curatedListLD.value?.map { (it as ImageTextSnippetDataType26).titleData?.text }

    @Test
    fun aSearchMatchesTitlesWithoutTheirSpacesInAnyCaseAndABlankOneShowsEveryBank() {
        val vm = UpiSearchViewModelImpl()
        vm.handleSearchedText("sbi")
        // Before setBankList there is nothing to search, so the LiveData stays unset.
        assertNull(vm.curatedListLD.value)

        vm.setBankList(banks)
        // Bank 3 has no image_text_snippet_item and is left out of the list.
        assertEquals(listOf("State Bank of India", "HDFC Bank", "Indian Bank"), titles(vm))

        vm.handleSearchedText("BANKOF")
        // Titles are compared lowercased and without spaces. The first title then contains
        // "bankof", while the other two end in "bank" with no "of" before it.
        assertEquals(listOf("State Bank of India"), titles(vm))
        assertEquals(false, vm.overlayVisibilityStateLD.value)

        vm.handleSearchedText("  ")
        // A text of only spaces counts as blank and gives back the full list.
        assertEquals(listOf("State Bank of India", "HDFC Bank", "Indian Bank"), titles(vm))
    }
}
