// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): the view the preview is shown in; the
// preview surface keeps the camera's aspect ratio, cropped to fill the view or fitted inside it.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import io.fotoapparat.parameter.ScaleType;

public class CameraView extends FrameLayout {
    private final SurfaceView surfaceView;
    private Size previewSize;
    private ScaleType scaleType;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView);
    }

    public SurfaceHolder getHolder() {
        return surfaceView.getHolder();
    }

    /** The preview's size as shown (already turned to the display). */
    public void setPreview(Size previewSize, ScaleType scaleType) {
        this.previewSize = previewSize;
        this.scaleType = scaleType;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left, h = bottom - top;
        if (previewSize == null) {
            surfaceView.layout(0, 0, w, h);
            return;
        }
        float sx = w / (float) previewSize.getWidth(), sy = h / (float) previewSize.getHeight();
        float scale = scaleType == ScaleType.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        int sw = Math.round(previewSize.getWidth() * scale), sh = Math.round(previewSize.getHeight() * scale);
        surfaceView.layout((w - sw) / 2, (h - sh) / 2, (w + sw) / 2, (h + sh) / 2);
    }
}
