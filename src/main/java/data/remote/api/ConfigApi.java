/*
 * Retrofit interface whose suspending GET call returns the service configuration as a ConfigDto.
 */
package data.remote.api;

import app.config.model.ConfigDto;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface ConfigApi {
    @GET("/v1.0/services/android/config")
    Object getConfig(Continuation<? super ConfigDto> continuation);
}
