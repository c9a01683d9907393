// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): a camera failure.
package io.fotoapparat.hardware;

public class CameraException extends RuntimeException {
    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
