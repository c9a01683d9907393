// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): a photo being taken, as JPEG bytes.
package io.fotoapparat.result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.concurrent.CompletableFuture;

public class PhotoResult {
    private final CompletableFuture<byte[]> jpeg;

    public PhotoResult(CompletableFuture<byte[]> jpeg) {
        this.jpeg = jpeg;
    }

    /** Writes the JPEG to the file off the main thread. */
    public PendingResult<Void> saveToFile(File file) {
        return new PendingResult<>(jpeg.thenApplyAsync(bytes -> {
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
                return null;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }));
    }
}
