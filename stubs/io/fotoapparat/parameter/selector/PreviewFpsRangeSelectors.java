// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): preview frame-rate ranges ({min, max} as the framework camera gives them).
package io.fotoapparat.parameter.selector;

public class PreviewFpsRangeSelectors {
    /** The range with the highest maximum, of those the one with the highest minimum. */
    public static SelectorFunction<int[]> rangeWithHighestFps() {
        return options -> {
            int[] best = null;
            for (int[] r : options)
                if (best == null || r[1] > best[1] || (r[1] == best[1] && r[0] > best[0])) best = r;
            return best;
        };
    }
}
