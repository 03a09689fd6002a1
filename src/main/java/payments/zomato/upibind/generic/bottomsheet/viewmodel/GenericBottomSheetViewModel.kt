/*
 * The sheet reads each part of its state from the getters below as LiveData it can observe. A null
 * return leaves that part without a source. fetchData fills the LiveData from the sheet's data,
 * and updateData replaces that data.
 */
package payments.zomato.upibind.generic.bottomsheet.viewmodel

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData

/** What [payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet] shows and asks. */
interface GenericBottomSheetViewModel {
    fun getSnippetsLD(): LiveData<List<RecyclerItemData>>?
    /** 1 for buttons one above the other, 0 for side by side. */
    fun getButtonOrientationLD(): LiveData<Int?>?
    fun getRightIconLD(): LiveData<IconData?>?
    fun getHeaderLD(): LiveData<UpiGenericBottomSheetData.Header?>?
    fun getBgColor(): LiveData<ColorData?>?
    fun getEmptyStateLD(): LiveData<Boolean>?
    fun getPrimaryButtonLD(): LiveData<ButtonData?>?
    fun getSecondaryButtonLD(): LiveData<ButtonData?>?
    fun getSnackBarLD(): LiveData<UpiGenericBottomSheetData.SnackBarData?>?
    fun getBottomTextLD(): LiveData<ZTextData?>?
    fun getInitModel(): UpiGenericBottomSheetData?
    fun isFlipped(): Boolean?
    fun isLoading(): Boolean
    fun isProcessing(): Boolean
    /**
     * Publishes the current data into the LiveData above. updateData gives new data that then
     * takes the place of the old.
     */
    fun fetchData()
    fun updateData(data: UpiGenericBottomSheetData)
    /**
     * Called when the sheet goes away.
     */
    fun onDismissed()
}
