/*
 * Sets one rectangle edge from an int value, and reset restores it.
 */
package app.ui.input.geometry;

public interface RectUpdater {
    void reset();

    void update(int value);
}
