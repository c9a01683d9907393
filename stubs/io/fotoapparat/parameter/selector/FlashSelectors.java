// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): flash modes (framework Camera.Parameters values).
package io.fotoapparat.parameter.selector;

import android.hardware.Camera;

public class FlashSelectors {
    public static SelectorFunction<String> autoRedEye() {
        return Selectors.ifSupported(Camera.Parameters.FLASH_MODE_RED_EYE);
    }

    public static SelectorFunction<String> autoFlash() {
        return Selectors.ifSupported(Camera.Parameters.FLASH_MODE_AUTO);
    }

    public static SelectorFunction<String> torch() {
        return Selectors.ifSupported(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public static SelectorFunction<String> off() {
        return Selectors.ifSupported(Camera.Parameters.FLASH_MODE_OFF);
    }
}
