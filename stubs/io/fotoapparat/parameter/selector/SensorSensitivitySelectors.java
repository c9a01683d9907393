// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): sensor sensitivity (ISO) values.
package io.fotoapparat.parameter.selector;

import java.util.Collections;

public class SensorSensitivitySelectors {
    public static SelectorFunction<Integer> highestSensorSensitivity() {
        return options -> options.isEmpty() ? null : Collections.max(options);
    }
}
