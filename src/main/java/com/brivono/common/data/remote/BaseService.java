package com.brivono.common.data.remote;

import com.google.gson.Gson;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.model.ServiceError;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs one Retrofit call per request: cached data first (loadLocal), then the network. A success
 * is stored (storeLocal) and delivered; an error body is mapped to ServiceError. Failures with no
 * server answer get client codes: 1 no connection, 2 timeout, 3 unreadable error body, 4 other.
 */
public abstract class BaseService<T, R> implements Service<T, R> {

    public enum FetchingState {IDLE, LOADING, LOADED}

    protected FetchingState dbFetchingState = FetchingState.IDLE;
    protected FetchingState dbStoringState = FetchingState.IDLE;

    private LocalStorage localStorage;
    private ServiceCallback<R> callback;
    private Call<R> currentCall;
    private final Map<String, String> headerItems = new HashMap<>();

    protected abstract Call<R> getRetrofitCall(T request, Map<String, String> headers, Map<String, String> data, String... additionalEndPoints);

    protected abstract String getAppVersion();

    protected abstract String getMerchantName();

    protected void storeLocal(R response) {
    }

    public void loadLocal() {
    }

    public void call(T request, ServiceCallback<R> callback) {
        call(request, null, null, callback);
    }

    public void call(T request, Map<String, String> headers, Map<String, String> data, final ServiceCallback<R> callback, String... additionalEndPoints) {
        this.callback = callback;
        Map<String, String> allHeaders = new HashMap<>(headerItems);
        allHeaders.put("App-Version", getAppVersion());
        allHeaders.put("Merchant-Name", getMerchantName());
        if (headers != null) allHeaders.putAll(headers);
        final Call<R> call = getRetrofitCall(request, allHeaders, data, additionalEndPoints);
        currentCall = call;
        loadLocal();
        call.enqueue(new Callback<R>() {
            @Override
            public void onResponse(Call<R> c, Response<R> response) {
                if (call.isCanceled()) return;
                if (response.isSuccessful()) {
                    storeLocal(response.body());
                    if (callback != null) callback.loadSuccess(response.body());
                } else if (callback != null) {
                    ServiceError error = null;
                    try {
                        error = new Gson().fromJson(response.errorBody().string(), ServiceError.class);
                    } catch (Exception ignored) {
                    }
                    callback.errorHappened(error != null ? error : new ServiceError(3, response.message()));
                }
            }

            @Override
            public void onFailure(Call<R> c, Throwable t) {
                if (call.isCanceled() || callback == null) return;
                int code = t instanceof SocketTimeoutException ? 2 : t instanceof IOException ? 1 : 4;
                callback.errorHappened(new ServiceError(code, t.getMessage()));
            }
        });
    }

    public void cancel() {
        if (currentCall != null) currentCall.cancel();
    }

    protected void addHeaderItem(String key, String value) {
        headerItems.put(key, value);
    }

    public ServiceCallback<R> getCallback() {
        return callback;
    }

    public LocalStorage getLocalStorage() {
        return localStorage;
    }

    public void setLocalStorage(LocalStorage localStorage) {
        this.localStorage = localStorage;
    }
}
