/*
 * Contract for the splash config source. fetchConfig is a suspending call compiled to take a
 * Continuation, while the cache check, loading flag, local store read and save are plain calls.
 */
package app.splash.repository;

import app.network.Result;
import app.config.model.ConfigDto;
import app.config.model.ConfigResponse;

import kotlin.coroutines.Continuation;

public interface ConfigRepository {

    boolean isCacheValid();

    void setLoading(boolean isLoading);

    Object fetchConfig(Continuation<? super Result<ConfigDto>> continuation);

    ConfigResponse getLocalStore();

    void saveConfig(ConfigDto appConfig);
}
