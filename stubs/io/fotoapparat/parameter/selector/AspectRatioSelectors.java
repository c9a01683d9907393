// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): sizes of one aspect ratio.
package io.fotoapparat.parameter.selector;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public class AspectRatioSelectors {
    /** Applies the size selector to the 4:3 sizes only. */
    public static SelectorFunction<Size> standardRatio(SelectorFunction<Size> sizeSelector) {
        return options -> {
            List<Size> standard = new ArrayList<>();
            for (Size s : options) {
                float ratio = Math.max(s.getWidth(), s.getHeight()) / (float) Math.min(s.getWidth(), s.getHeight());
                if (Math.abs(ratio - 4f / 3f) < 0.05f) standard.add(s);
            }
            return sizeSelector.select(standard);
        };
    }
}
