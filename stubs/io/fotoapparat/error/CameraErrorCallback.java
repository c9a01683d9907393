// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): receives camera failures.
package io.fotoapparat.error;

import io.fotoapparat.hardware.CameraException;

public interface CameraErrorCallback {
    void onError(CameraException e);
}
