package com.brivono.common.data.remote;

import com.brivono.common.base.IPresenter;
import com.brivono.common.data.model.ServiceError;

/**
 * Base class for callbacks from a service call.
 *
 * @param <T> type of the delivered data
 */
public abstract class ServiceCallback<T> {
    /**
     * May be null, in which case errors are dropped unless a subclass overrides errorHappened.
     */
    private IPresenter presenter;

    public ServiceCallback(IPresenter presenter) {
        this.presenter = presenter;
    }

    public void loadSuccess(T t) {
        // Does nothing by default; subclasses override
    }

    public void localDataLoaded(T t) {
        // Does nothing by default; subclasses override
    }

    public void storeDataDone() {
        // Does nothing by default; subclasses override
    }

    /**
     * Overrides that skip super no longer reach the presenter.
     */
    public void errorHappened(ServiceError serviceError) {
        // Forwards the error to the presenter, if there is one
        if (presenter != null) {
            presenter.onServiceError(serviceError);
        }
    }
}
