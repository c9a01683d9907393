/*
 * Suspending fetch of the remote config, resumed with a Result that holds a ConfigDto.
 */
package app.config.storage;

import app.config.model.ConfigDto;
import app.network.Result;

import kotlin.coroutines.Continuation;

public interface ConfigFetcher {
    Object fetchConfig(Continuation<? super Result<ConfigDto>> continuation);
}
