package com.elsavo.app.v2.listing

// Loads a page of products for the selected sub-category, falling back to the selected category.
private suspend fun HPListingVM.loadProducts(
    skipCount: Int
): Resource<HPProductResponse> {
    // Sub-category query wins even over a category query; with neither selected, the query passed
    // is null.
    val query =
        selectedSubCategory?.searchQuery ?: selectedCategory?.searchQuery
    // Throws ClassCastException unless repository is an HPListingRepository.
    return (repository as HPListingRepository).getProductsV3(
        searchSource = searchSource,
        skipCount = skipCount,
        requestParams = interactor.requestParams,
        searchQuery = query,
        extraParams = interactor.extraParams,
        sectionTitle = interactor.sectionTitle
    )
}
