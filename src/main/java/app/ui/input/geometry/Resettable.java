/*
 * Declares one no-argument reset operation for implementing classes.
 */
package app.ui.input.geometry;

public interface Resettable {
    void reset();
}
