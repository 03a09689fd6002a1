package app.base;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the app's screen view models: each holds the repository that fetches its data and the
 * interactor (a list builder or tab manager) that turns it into widget configs. Widget configs
 * hand their clicks back through handleHorizontalAction, as their owner.
 */
public class BaseViewModel<REPO, INTER> extends AndroidViewModel {

    private REPO repository;
    private INTER interactor;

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

    /**
     * Reads what the screen was started with; the screens that take arguments override it.
     */
    public void readScreenSource(Bundle bundle) {
    }

    /**
     * Receives a widget's action; a view model that shows clickable widgets overrides it.
     */
    public <T> void handleHorizontalAction(String action, T data) {
    }
}
