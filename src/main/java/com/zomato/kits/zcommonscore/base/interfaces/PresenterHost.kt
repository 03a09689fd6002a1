package com.zomato.kits.zcommonscore.base.interfaces

/**
 * An activity started with a commons kit tag; BaseAppCompactActivity hands the tag to its presenter.
 */
interface PresenterHost {
    fun getPresenter(): CommonsFragmentCallbacks?
}
