// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): lens position.
package io.fotoapparat.parameter.selector;

import io.fotoapparat.parameter.LensPosition;

public class LensPositionSelectors {
    public static SelectorFunction<LensPosition> lensPosition(LensPosition position) {
        return Selectors.ifSupported(position);
    }
}
