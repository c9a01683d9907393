/*
 * Grows a rectangle rightward from x = 0. update(40) spans 0 to 40, and reset() returns it to zero
 * width.
 */
package app.ui.input.geometry;

import android.graphics.RectF;

public final class RightEdgeRectUpdater implements RectUpdater {
    public final RectF rect;

    public RightEdgeRectUpdater(RectF rectF, int offset) {
        this.rect = rectF;
        // The constructor pins both edges at 0; later calls move only the right edge.
        rectF.left = 0.0f;
        rectF.right = 0.0f;
    }

    @Override
    public void update(int value) {
        this.rect.right = (float) value;
    }

    @Override
    public void reset() {
        this.rect.right = 0.0f;
    }
}
