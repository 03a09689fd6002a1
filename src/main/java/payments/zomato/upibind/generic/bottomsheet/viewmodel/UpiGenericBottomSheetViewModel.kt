package payments.zomato.upibind.generic.bottomsheet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData

/**
 * The generic UPI sheet's state, from its data: the rows are the list items of its snippets (as
 * the UI library curates them), the header, icon, buttons, bottom text, snack bar and colour are
 * the data's own. [updateData] shows new data in place of the old.
 */
class UpiGenericBottomSheetViewModel(private var initModel: UpiGenericBottomSheetData?) :
    ViewModel(), GenericBottomSheetViewModel {

    private val snippets = MutableLiveData<List<RecyclerItemData>>()
    private val buttonOrientation = MutableLiveData<Int?>()
    private val rightIcon = MutableLiveData<IconData?>()
    private val header = MutableLiveData<UpiGenericBottomSheetData.Header?>()
    private val bgColor = MutableLiveData<ColorData?>()
    private val emptyState = MutableLiveData<Boolean>()
    private val primaryButton = MutableLiveData<ButtonData?>()
    private val secondaryButton = MutableLiveData<ButtonData?>()
    private val snackBar = MutableLiveData<UpiGenericBottomSheetData.SnackBarData?>()
    private val bottomText = MutableLiveData<ZTextData?>()

    override fun getSnippetsLD(): LiveData<List<RecyclerItemData>> = snippets
    override fun getButtonOrientationLD(): LiveData<Int?> = buttonOrientation
    override fun getRightIconLD(): LiveData<IconData?> = rightIcon
    override fun getHeaderLD(): LiveData<UpiGenericBottomSheetData.Header?> = header
    override fun getBgColor(): LiveData<ColorData?> = bgColor
    override fun getEmptyStateLD(): LiveData<Boolean> = emptyState
    override fun getPrimaryButtonLD(): LiveData<ButtonData?> = primaryButton
    override fun getSecondaryButtonLD(): LiveData<ButtonData?> = secondaryButton
    override fun getSnackBarLD(): LiveData<UpiGenericBottomSheetData.SnackBarData?> = snackBar
    override fun getBottomTextLD(): LiveData<ZTextData?> = bottomText

    override fun getInitModel(): UpiGenericBottomSheetData? = initModel

    /** The sheet's data names no flipped button order. */
    override fun isFlipped(): Boolean? = false

    /** The sheet's rows come with its data, so nothing is ever being fetched. */
    override fun isLoading(): Boolean = false

    override fun isProcessing(): Boolean = false

    override fun fetchData() {
        val data = initModel ?: return
        val rows = ExceptionLoggerProvider.getProvider()?.curateItems(data.items).orEmpty()
        snippets.postValue(rows)
        emptyState.postValue(rows.isEmpty())
        header.postValue(data.header)
        rightIcon.postValue(data.topRightIcon)
        bgColor.postValue(data.bgColor)
        buttonOrientation.postValue(
            when (data.orientation) {
                "VERTICAL" -> 1
                "HORIZONTAL" -> 0
                else -> null
            }
        )
        primaryButton.postValue(data.bottomButton)
        secondaryButton.postValue(data.bottomButton2)
        snackBar.postValue(data.snackBarData)
        // The sheet reads a bottom text that is set as non-null: a sheet without one keeps its own.
        data.bottomText?.let { bottomText.postValue(ZTextData.create(13, it)) }
    }

    override fun updateData(data: UpiGenericBottomSheetData) {
        initModel = data
        fetchData()
    }

    override fun onDismissed() {}

    class Factory(private val data: UpiGenericBottomSheetData?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            UpiGenericBottomSheetViewModel(data) as T
    }
}
