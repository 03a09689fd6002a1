package app.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import app.action.ActionNavigator;
import app.action.PopupHandler;
import app.elsavo.utilities.AnalyticsTracker;
import app.elsavo.utilities.RequestError;
import app.elsavo.utilities.SingleLiveEvent;
import app.model2.FireBaseData;
import app.model2.ProductV2;
import app.telvidor.TelviDorConfig;
import widgets.TelteVioWidgetConfig;

/**
 * Base of the app's screen view models: each holds the repository that fetches its data and the
 * interactor (a list builder or tab manager) that turns it into widget configs. Widget configs
 * hand their clicks back through handleHorizontalAction, as their owner.
 */
public class BaseViewModel<REPO, INTER> extends AndroidViewModel {

    private REPO repository;
    private INTER interactor;

    /*
     * What the screen reports to the activity that shows it (BaseActivity2 observes them): the
     * cart count, the badge count, the chosen product, a cart change, the source of the screen, an
     * event and its parameters (a "tab" entry selects that tab).
     */
    private final MutableLiveData<Integer> count = new MutableLiveData<>();
    private final MutableLiveData<Integer> badgeCount = new MutableLiveData<>();
    private final MutableLiveData<ProductV2> selectedProduct = new MutableLiveData<>();
    private final MutableLiveData<Void> cartState = new MutableLiveData<>();
    private final MutableLiveData<String> sourceText = new MutableLiveData<>();
    private final MutableLiveData<Void> events = new MutableLiveData<>();
    private final MutableLiveData<Map<String, Object>> eventParams = new MutableLiveData<>();

    /*
     * What the screen itself shows: the loading dialog while a request runs, an error message and
     * a plain message, a refresh of its content, and the result of its action (the screen closes
     * on it).
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<String> snackbarMessage = new MutableLiveData<>();
    private final MutableLiveData<Void> refresh = new MutableLiveData<>();
    private final MutableLiveData<Boolean> actionResult = new MutableLiveData<>();

    /*
     * Requests that the screen carries out once each: a failed request (the screen offers a
     * retry), a pop-up or action and a move to another screen (both through ActionNavigator), a
     * notification's redirection, and a call to fetch what its tracking needs (the value is not
     * read).
     */
    private final SingleLiveEvent<RequestError> error = new SingleLiveEvent<>();
    private final SingleLiveEvent<ActionNavigator.ActionRequest> popupEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ActionNavigator.ActionRequest> navigation = new SingleLiveEvent<>();
    private final SingleLiveEvent<FireBaseData> productState = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> trackingData = new SingleLiveEvent<>();
    /* A pop-up that the server asked the screen to show (PopupHandler builds and shows it). */
    private final SingleLiveEvent<PopupHandler.PopupAction> resultState = new SingleLiveEvent<>();

    /*
     * Rows of product cards to be sized before they are shown: the host measures their tallest
     * card, gives every card of a row that height and then has the measurer refresh the list
     * (cartUpdate for the bought-together rows, horizontalItems for the product rails).
     */
    private final MutableLiveData<TelteVioWidgetConfig.HeightMeasurer> cartUpdate = new MutableLiveData<>();
    private final MutableLiveData<TelviDorConfig.ConfigMeasurer> horizontalItems = new MutableLiveData<>();

    public BaseViewModel(Application application) {
        super(application);
    }

    public REPO getRepository() {
        return repository;
    }

    public void setRepository(REPO repository) {
        this.repository = repository;
    }

    public INTER getInteractor() {
        return interactor;
    }

    public void setInteractor(INTER interactor) {
        this.interactor = interactor;
    }

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    public MutableLiveData<Integer> getBadgeCount() {
        return badgeCount;
    }

    public MutableLiveData<ProductV2> getSelectedProduct() {
        return selectedProduct;
    }

    public MutableLiveData<Void> getCartState() {
        return cartState;
    }

    public MutableLiveData<String> getSourceText() {
        return sourceText;
    }

    public MutableLiveData<Void> getEvents() {
        return events;
    }

    public MutableLiveData<Map<String, Object>> getEventParams() {
        return eventParams;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<String> getSnackbarMessage() {
        return snackbarMessage;
    }

    public MutableLiveData<Void> getRefresh() {
        return refresh;
    }

    public MutableLiveData<Boolean> getActionResult() {
        return actionResult;
    }

    public MutableLiveData<RequestError> getError() {
        return error;
    }

    public MutableLiveData<ActionNavigator.ActionRequest> getPopupEvent() {
        return popupEvent;
    }

    public MutableLiveData<ActionNavigator.ActionRequest> getNavigation() {
        return navigation;
    }

    public MutableLiveData<FireBaseData> getProductState() {
        return productState;
    }

    public MutableLiveData<Void> getTrackingData() {
        return trackingData;
    }

    public MutableLiveData<PopupHandler.PopupAction> getResultState() {
        return resultState;
    }

    public MutableLiveData<TelteVioWidgetConfig.HeightMeasurer> getCartUpdate() {
        return cartUpdate;
    }

    public MutableLiveData<TelviDorConfig.ConfigMeasurer> getHorizontalItems() {
        return horizontalItems;
    }

    /**
     * Sends an event with its properties to CleverTap alone.
     */
    public void trackCleverTapEvent(String eventName, Map<String, Object> data) {
        AnalyticsTracker.INSTANCE.logEvent(eventName, null, data, true, false, false);
    }

    /**
     * Whether the name is one of the tags that the screen's list builder handles (the action
     * types it reacts to, such as "SWITCH_OUTLET").
     */
    public boolean isItemInList(String item) {
        if (!(interactor instanceof ItemListBuilder)) return false;
        java.util.List<String> tags = ((ItemListBuilder) interactor).getTags();
        return tags != null && tags.contains(item);
    }

    /**
     * The context that the view model's coroutines are launched in: an uncaught failure is logged
     * and ends only its own coroutine.
     */
    public CoroutineContext getScopeContext() {
        return ScopeContextKt.getScopeErrorHandler();
    }

    /**
     * Reads what the screen was started with; the screens that take arguments override it.
     */
    public void readScreenSource(Bundle bundle) {
    }

    /**
     * Receives a result that the screen's fragment was given; returns true when this view model
     * took it (one that starts activities for a result overrides it).
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Receives a widget's action; a view model that shows clickable widgets overrides it.
     */
    public <T> void handleHorizontalAction(String action, T data) {
    }
}
