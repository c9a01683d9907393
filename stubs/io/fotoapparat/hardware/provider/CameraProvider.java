// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): opens a device camera by index.
package io.fotoapparat.hardware.provider;

import android.hardware.Camera;

public interface CameraProvider {
    Camera open(int cameraId);
}
