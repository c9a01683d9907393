// Stand-in for Firebase Remote Config's old API (firebase-config <= 19, not served): the current
// settings, as FirebaseRemoteConfig.getInfo() reports them.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
