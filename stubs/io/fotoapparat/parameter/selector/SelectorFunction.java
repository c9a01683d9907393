// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): picks one of the options a camera supports, or null.
package io.fotoapparat.parameter.selector;

import java.util.Collection;

public interface SelectorFunction<T> {
    T select(Collection<T> options);
}
