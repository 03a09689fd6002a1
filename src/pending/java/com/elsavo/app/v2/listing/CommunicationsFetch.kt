/*
 * Requests communications for the current listing context through the repository and returns the
 * inner response, or null if there is no data.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.v2.beans.CommunicationsResponse
import com.elsavo.app.v2.beans.CommunicationsPOJO

suspend fun HPListingVM.fetchCommunications(): CommunicationsResponse? {
    val repo = repository as HPListingRepository

    val sourceName = getCategoryTrackingId()
    // The recipe category id is sent only when the interactor's section id is "DISH". Otherwise it
    // is null.
    val response = repo.getCommunications(
        sourceName,
        categoryId = selectedCategory?.categoryId,
        subCategoryId = selectedSubCategory?.id,
        selectedRecipeCategoryId = if ((interactor as HPListingInteractor).getSectionId() == "DISH") selectedCategory?.categoryId else null,
        selectedRecipeTag = searchKeyword
    )

    return (response.data as CommunicationsPOJO?)?.response
}
