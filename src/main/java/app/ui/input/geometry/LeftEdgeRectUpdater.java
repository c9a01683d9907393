/*
 * Moves a rectangle's left edge leftward from a fixed offset while the right edge stays at that
 * offset. For example, with offset 100, update(30) gives left 70 and reset() returns it to 100.
 */
package app.ui.input.geometry;

import android.graphics.RectF;

public final class LeftEdgeRectUpdater implements RectUpdater {
    public final int offset;
    public final RectF rect;

    public LeftEdgeRectUpdater(RectF rectF, int offset) {
        this.rect = rectF;
        this.offset = offset;
        // Both edges start at the offset, so the rectangle begins with zero width.
        rectF.left = (float) offset;
        rectF.right = (float) offset;
    }

    @Override
    public void update(int value) {
        RectF rectF = this.rect;
        rectF.left = ((float) this.offset) - ((float) value);
    }

    @Override
    public void reset() {
        RectF rectF = this.rect;
        rectF.left = (float) this.offset;
    }
}
