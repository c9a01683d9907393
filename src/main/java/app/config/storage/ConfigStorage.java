/*
 * Persists and reads the ConfigResponse, and exposes login and tutorial flags alongside it.
 */
package app.config.storage;

import app.config.model.ConfigResponse;

public interface ConfigStorage {
    ConfigResponse getConfig();

    boolean hasLogin();

    void setConfig(ConfigResponse configResponse);

    void setRequireTutorial(boolean z);
}
