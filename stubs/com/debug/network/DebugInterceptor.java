package com.debug.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for the app's debug-build network inspector (an OkHttp interceptor that only records
 * traffic). Nothing is recorded here: each request goes on down the chain unchanged.
 */
public final class DebugInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
