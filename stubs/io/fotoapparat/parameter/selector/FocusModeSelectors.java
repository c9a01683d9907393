// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): focus modes (framework Camera.Parameters values).
package io.fotoapparat.parameter.selector;

import android.hardware.Camera;

public class FocusModeSelectors {
    public static SelectorFunction<String> continuousFocus() {
        return Selectors.ifSupported(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    public static SelectorFunction<String> autoFocus() {
        return Selectors.ifSupported(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    public static SelectorFunction<String> fixed() {
        return Selectors.ifSupported(Camera.Parameters.FOCUS_MODE_FIXED);
    }
}
