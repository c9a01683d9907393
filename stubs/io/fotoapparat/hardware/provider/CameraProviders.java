// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): the framework camera API (v1) provider.
package io.fotoapparat.hardware.provider;

import android.hardware.Camera;

public class CameraProviders {
    public static CameraProvider v1() {
        return Camera::open;
    }
}
