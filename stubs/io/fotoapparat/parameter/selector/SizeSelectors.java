// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): picture sizes.
package io.fotoapparat.parameter.selector;

import android.util.Size;

public class SizeSelectors {
    public static SelectorFunction<Size> biggestSize() {
        return options -> {
            Size biggest = null;
            for (Size s : options)
                if (biggest == null || (long) s.getWidth() * s.getHeight() > (long) biggest.getWidth() * biggest.getHeight()) biggest = s;
            return biggest;
        };
    }
}
