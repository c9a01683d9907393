// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): combining selectors.
package io.fotoapparat.parameter.selector;

public class Selectors {
    /** The first selector's choice that isn't null. */
    @SafeVarargs
    public static <T> SelectorFunction<T> firstAvailable(SelectorFunction<T>... functions) {
        return options -> {
            for (SelectorFunction<T> function : functions) {
                T selected = function.select(options);
                if (selected != null) return selected;
            }
            return null;
        };
    }

    /** The value if it is among the options. */
    static <T> SelectorFunction<T> ifSupported(T value) {
        return options -> options.contains(value) ? value : null;
    }
}
