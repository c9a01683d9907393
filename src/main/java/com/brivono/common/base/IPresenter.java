/*
 * Presenter contract: a start hook, cancellation of service work, and ServiceError handlers that
 * return whether they handled the error.
 */
package com.brivono.common.base;

import com.brivono.common.data.model.ServiceError;

public interface IPresenter {
    void start();

    void cancelServices();

    boolean onServiceError(ServiceError error, boolean errorDialogMode);

    boolean onServiceError(ServiceError serviceError);
}
