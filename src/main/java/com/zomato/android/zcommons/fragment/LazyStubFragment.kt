/*
 * Delays inflating the subclass layout until the fragment has a view and its userVisibleHint is
 * true. onCreateView inflates a wrapper holding a ViewStub and sets an inflate listener. Either
 * onViewCreated or a later setUserVisibleHint(true) then triggers inflation. The listener stores
 * the view and binding, then calls onStubViewCreated and onStubReady in that order. Later visible
 * hints on an already inflated stub first run any pending invalidation and then call onStubReady
 * again. onDestroyView clears every view reference, so a recreated view inflates its stub afresh.
 */
package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.zomato.android.zcommons.databinding.LazyStubBinding
import com.zomato.android.zcommons.fragment.helper.FragmentVisibilityCallback
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.kits.zcommonscore.base.views.fragments.BaseFragment
import com.zomato.ui.lib.utils.VisibilityLiveDataHolder

/**
 * A Fragment which inflates its stub view once it is visible to the user
 *
 * The subclasses must implement the following methods:
 * [getStubLayoutResId] Layout resource id
 * [onStubViewCreated] An inflated method callback
 * [createBinding] Create binding if applicable
 *
 */
abstract class LazyStubFragment : BaseFragment() {

    private var stubView: ViewStub? = null
    private var inflatedView: View? = null
    private var binding: ViewBinding? = null

    /**
     * Set by markInvalidateRequired and cleared on the next visible hint after inflation, so
     * onInvalidated runs at most once per mark.
     */
    private var invalidateRequired = false
    /**
     * Loaded in onCreate and written to saved state under the same key; defaults to 0 when absent.
     */
    var stubHashCode = 0L
        set(value) {
            field = value
            ZCommonsInit.getCommunicator().log("Setting stubHashCode for $field ${this@LazyStubFragment.javaClass.simpleName}")
        }

    private fun checkInvalidateRequired() {
        ZCommonsInit.getCommunicator().log("${this@LazyStubFragment.javaClass.simpleName}checkIfInvalidateRequired $invalidateRequired")
        if (invalidateRequired) {
            invalidateRequired = false
            onInvalidated()
        }
    }

    private fun inflateStubIfVisible() {
        // A ViewStub inflates only once, hence the guard. stubView is null before onCreateView and
        // after onDestroyView, so the call is skipped then.
        if (!isStubInflated() && userVisibleHint) {
            ZCommonsInit.getCommunicator().log("${this@LazyStubFragment.javaClass.simpleName}")
            stubView?.inflate()
        }
    }

    open fun onInvalidated() {
        // Dummy method
    }

    open fun onStubReady() {
        // Dummy method
    }

    abstract fun onStubViewCreated(stubView: View, savedInstanceState: Bundle?)

    @LayoutRes
    abstract fun getStubLayoutResId(): Int

    abstract fun createBinding(inflatedView: View): ViewBinding?

    private fun isStubInflated(): Boolean {
        return inflatedView != null
    }

    fun markInvalidateRequired() {
        invalidateRequired = true
    }

    protected open fun prepareInflater(inflater: LayoutInflater): LayoutInflater {
        return inflater
    }

    /**
     * Subclasses may override this and return [false]
     * if they don't want to track the visibility data of their parent.
     * Defaults to true.
     */
    protected open fun shouldTrackParentVisibility(): Boolean {
        return true
    }

    protected fun <T : ViewBinding> getBinding(): T? = binding as? T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments win over saved state: if arguments exist but lack the key, a saved value is
        // ignored and 0 is used.
        val bundle = arguments ?: savedInstanceState
        stubHashCode = bundle?.getLong("STUB_HASH_CODE_KEY", 0) ?: 0
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ZCommonsInit.getCommunicator().log("${this@LazyStubFragment.javaClass.simpleName}")
        // prepareInflater is called twice, for the wrapper and for the stub, so an override should
        // return an equivalent inflater each time.
        val binding = LazyStubBinding.inflate(prepareInflater(inflater))
        stubView = binding.stub
        stubView?.layoutInflater = prepareInflater(inflater)
        stubView?.let {
            it.setLayoutResource(getStubLayoutResId())
            it.setOnInflateListener { _, inflated ->
                inflatedView = inflated
                // The binding is created before onStubViewCreated, so subclasses can call
                // getBinding inside that callback.
                this@LazyStubFragment.binding = createBinding(inflatedView!!)
                // Passes the savedInstanceState captured by onCreateView, even when inflation
                // happens later on a visibility change.
                onStubViewCreated(inflated, savedInstanceState)
                ZCommonsInit.getCommunicator().log("${this@LazyStubFragment.javaClass.simpleName}")
                onStubReady()
            }
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("STUB_HASH_CODE_KEY", stubHashCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stubView = null
        // Clearing this makes isStubInflated false again, so the next view creation inflates the
        // stub anew.
        inflatedView = null
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ZCommonsInit.getCommunicator().log("${this@LazyStubFragment.javaClass.simpleName}")
        inflateStubIfVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        ZCommonsInit.getCommunicator().log("${this@LazyStubFragment.javaClass.simpleName}isVisibleToUser $isVisibleToUser")
        if (isVisibleToUser) {
            // When already inflated, onStubReady repeats on every visible hint; otherwise the
            // inflate listener calls it once inflation happens.
            if (isStubInflated()) {
                checkInvalidateRequired()
                onStubReady()
            } else {
                inflateStubIfVisible()
            }
        }

        // Runs for both true and false hints. When tracking, the parent callback hears
        // onVisibilityDisabled only if the parent's live data is false; when not tracking, it
        // hears onVisibilityEnabled only if that data is true; a null value triggers neither.
        if (shouldTrackParentVisibility()) {
            getFromParent(VisibilityLiveDataHolder::class.java)?.getVisibilityLiveData()?.let {
                if (it.value == false) {
                    getFromParent(FragmentVisibilityCallback::class.java)?.onVisibilityDisabled()
                }
            }
        } else {
            getFromParent(VisibilityLiveDataHolder::class.java)?.getVisibilityLiveData()?.let {
                if (it.value == true) {
                    getFromParent(FragmentVisibilityCallback::class.java)?.onVisibilityEnabled()
                }
            }
        }
    }
}
