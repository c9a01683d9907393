// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): where camera events are logged.
package io.fotoapparat.log;

public interface Logger {
    void log(String message);
}
