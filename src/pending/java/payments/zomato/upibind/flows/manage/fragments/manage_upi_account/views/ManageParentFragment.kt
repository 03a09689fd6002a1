package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonElement
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.dialog.d
import com.zomato.ui.atomiclib.utils.rv.adapter.base.b
import com.zomato.ui.atomiclib.utils.rv.data.i
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.upibind.Dimens
import payments.zomato.upibind.StringRes
import payments.zomato.upibind.flows.manage.network.ManageApiService
import payments.zomato.upibind.flows.manage.network.ManageRepository
import payments.zomato.upibind.flows.manage.viewmodel.ManageAccountViewModel
import payments.zomato.upibind.generic.emptystates.views.UpiNoContentView
import payments.zomato.upibind.network.ApiCallResponse
import payments.zomato.upibind.network.ApiClient
import payments.zomato.upibind.utils.RootDetectorHolder
import payments.zomato.upibind.utils.UpiLogger
import payments.zomato.upibind.utils.UpiUtils
import retrofit2.Response

class ManageParentFragment : Fragment() {
    private class LoadMoreProvider(
        private val fragment: ManageParentFragment,
    ) : SimpleUniversalLoadMoreProvider() {
        override fun a(context: Context): b? =
            super.a(
                context,
            )

        override fun c(viewData: Any?) {
            val sharedViewModel =
                fragment.sharedViewModel
            sharedViewModel.loadMore(
                fragment.sharedViewModel
                    .getNextPageParams(),
            )
        }

        override fun d(): Boolean =
            fragment.sharedViewModel
                .hasMore()
    }

    private lateinit var sharedViewModel: ManageAccountViewModel

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var noContentView: UpiNoContentView? = null
    private var titleTextView: TextView? = null

    private class CoroutineErrorHandler(
        private val activity: FragmentActivity?,
        private val fragment: ManageParentFragment,
    ) : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            if (exception is CancellationException) {
                return
            }
            UpiLogger.logException(Exception(exception))
            UpiLogger.trackEventWithSource("jailbreak_root_tracking", "0", "coroutine_exception")
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                fragment.requestSmsPermission()
            }
        }
    }

    private class SharedViewModelReset(
        private val fragment: ManageParentFragment,
    ) : () -> Unit {
        override fun invoke() {
            val sharedViewModel =
                fragment.sharedViewModel
            sharedViewModel.reset()
        }
    }

    private class SharedViewModelInvoker(
        private val fragment: ManageParentFragment,
    ) : () -> Unit {
        override fun invoke() {
            val sharedViewModel =
                fragment.sharedViewModel
            sharedViewModel.refresh()
        }
    }

    private class ActivityResultHandler(
        private val fragment: ManageParentFragment,
        private val result: Pair<ActionItemData, Bundle>,
    ) : (Activity) -> Unit {
        override fun invoke(activity: Activity) {
            fragment.handleActionResult(activity, result.second)
        }
    }

    private class DialogActionListener(
        private val fragment: ManageParentFragment,
    ) : d.e {
        override fun a(zCustomDialog: d) {
            if (fragment.activity == null || (fragment.activity?.isFinishing == true || fragment.activity?.isDestroyed == true)) {
                return
            }
            zCustomDialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", fragment.activity?.packageName, null)
            this.fragment.getActivityResultLauncher()?.launch(intent)
        }

        override fun b(zCustomDialog: d) {
            val currentActivity = fragment.activity
            if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                zCustomDialog.dismiss()
                currentActivity.finish()
            }
        }
    }

    private class ResponseHandler(
        private val context: Context,
        private val fragment: ManageParentFragment,
    ) : (Response<JsonElement>, String, ActionItemData?) -> Unit {
        override fun invoke(
            resp: Response<JsonElement>,
            string: String,
            data: ActionItemData?,
        ) {
            this.handleResponse(resp, string, data)
        }

        private fun handleResponse(
            resp: Response<JsonElement>,
            str: String,
            data: ActionItemData?,
        ) {
            val actionData = data
            if (actionData != null) {
                UpiUtils.handleAction(context, actionData)
            }
            val apiCallOnTapResponse: ApiCallResponse =
                ApiClient
                    .getGson()
                    .fromJson(
                        resp.body(),
                        ApiCallResponse::class.java,
                    )
            UpiLogger.trackApiCallResponse(apiCallOnTapResponse)
            val successAction = apiCallOnTapResponse.getActionData()
            if (successAction != null) {
                val activityOrNull = fragment.activity
                if (fragment.isAdded && activityOrNull != null && !activityOrNull.isFinishing && !activityOrNull.isDestroyed) {
                    UpiUtils.handleAction(activityOrNull, successAction)
                }
            }
        }
    }

    private class ContentSpacing : i {
        override fun getTopSpacing(): Int = ResourceUtils.d(Dimens.itemTopSpacing)
    }

    private class ListSpacing : i {
        override fun getTopSpacing(): Int = ResourceUtils.d(Dimens.itemTopSpacing)
    }

    private class SectionSpacing : i {
        override fun getTopSpacing(): Int = ResourceUtils.d(Dimens.itemTopSpacing)
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val apiService: ManageApiService =
                RetrofitHelper.f(
                    ManageApiService::class.java,
                    "upi_gateway",
                )
            val repository = ManageRepository(apiService)
            @Suppress("UNCHECKED_CAST")
            return ManageAccountViewModel(repository) as T
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { fragmentActivity ->
            lifecycleScope.launch(Dispatchers.IO + CoroutineErrorHandler(fragmentActivity, this)) {
                checkRootStatus(fragmentActivity)
            }
        }
    }

    // Blocks the screen on rooted devices, otherwise continues with the normal flow.
    private suspend fun checkRootStatus(activity: FragmentActivity) {
        val isRooted =
            RootDetectorHolder
                .getRootDetector()
                .checkDeviceRooted(activity.applicationContext)
        withContext(Dispatchers.Main) {
            if (isRooted) {
                UpiLogger.trackEvent("jailbreak_root_tracking", "1")
                noContentView?.context?.let { context ->
                    noContentView?.setErrorState(context)
                }
                noContentView?.show()
                titleTextView?.text = activity.getString(StringRes.rootedDeviceError)
                swipeRefreshLayout?.setOnRefreshListener(null)
                swipeRefreshLayout?.isEnabled = false
            } else {
                UpiLogger.trackEvent("jailbreak_root_tracking", "0")
                if (!activity.isFinishing && !activity.isDestroyed) {
                    requestSmsPermission()
                }
            }
        }
    }
}
