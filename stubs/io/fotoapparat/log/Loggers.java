// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): logcat, file and combined loggers.
package io.fotoapparat.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class Loggers {
    public static Logger logcat() {
        return message -> Log.d("Fotoapparat", message);
    }

    /** Appends each message as a line to fotoapparat.log in the app's external (else internal) files dir. */
    public static Logger fileLogger(Context context) {
        File dir = context.getExternalFilesDir(null);
        final File file = new File(dir != null ? dir : context.getFilesDir(), "fotoapparat.log");
        return message -> {
            try (Writer out = new FileWriter(file, true)) {
                out.write(message + "\n");
            } catch (IOException e) {
                Log.w("Fotoapparat", "Cannot write " + file, e);
            }
        };
    }

    public static Logger loggers(Logger... loggers) {
        return message -> {
            for (Logger logger : loggers) logger.log(message);
        };
    }
}
