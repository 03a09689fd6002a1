package com.zomato.android.zcommons.genericForm

/** A loaded form page, handed to the screen to show. */
class FormState(private val response: GenericFormResponse) {
    fun getFormResponse(): GenericFormResponse = response

    fun getGenericFormData(): GenericFormData? = response.formData
}
