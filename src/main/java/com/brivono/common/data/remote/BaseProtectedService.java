/*
 * Before handing each call to BaseService, sets the Authorization header to "Bearer" plus the
 * access token loaded from local storage. The short call overload forwards with null cargo and
 * headers, so it also goes through this path and gets the header.
 */
package com.brivono.common.data.remote;

import java.util.Map;

public abstract class BaseProtectedService<T, R> extends BaseService<T, R> {

    @Override
    public void call(T request, ServiceCallback<R> callback) {
        call(request, null, null, callback);
    }

    @Override
    public void call(T request, Map<String, String> cargo, Map<String, String> headers, final ServiceCallback<R> callback, String... additionalEndPoints) {
        addHeaderItem("Authorization", 
        "Bearer " + getLocalStorage().loadToken().getAccessToken());
        super.call(request, cargo, headers, callback, additionalEndPoints);
    }
}
