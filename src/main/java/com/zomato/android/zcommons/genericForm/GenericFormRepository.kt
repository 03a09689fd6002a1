package com.zomato.android.zcommons.genericForm

/** Fetches a form screen's page from [url] with its query params. */
class GenericFormRepository(private val service: BaseGenericFormService) {
    suspend fun fetchForm(url: String, params: Map<String, String>): GenericFormResponse = service.getData(url, params)
}
