// Stand-in for naver ImageCropView 2.x (com.naver.android.helloyako:imagecropview, not served): an
// ImageView with a centred crop frame of the given aspect ratio; the image covers the frame, can be
// dragged and (if enabled) pinch-zoomed, and getCroppedImage() cuts out what the frame shows.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ImageCropView extends ImageView {
    private final Matrix matrix = new Matrix();
    private final RectF cropRect = new RectF();
    private final Paint shade = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean scaleEnabled = true;
    private float lastX;
    private float lastY;

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        shade.setColor(0x99000000);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        fitImage();
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Places the largest frame of the aspect ratio in the view's centre and the image, centred, to cover it. */
    private void fitImage() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0) return;
        float w = Math.min(getWidth(), getHeight() * aspectX / (float) aspectY);
        float h = w * aspectY / aspectX;
        cropRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        float scale = Math.max(w / d.getIntrinsicWidth(), h / d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(cropRect.centerX() - d.getIntrinsicWidth() * scale / 2, cropRect.centerY() - d.getIntrinsicHeight() * scale / 2);
        setImageMatrix(matrix);
    }

    private RectF imageBounds() {
        Drawable d = getDrawable();
        RectF bounds = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    /** Zooms back in and moves the image so no part of the frame is left uncovered. */
    private void keepFrameCovered() {
        RectF img = imageBounds();
        float grow = Math.max(cropRect.width() / img.width(), cropRect.height() / img.height());
        if (grow > 1) {
            matrix.postScale(grow, grow, cropRect.centerX(), cropRect.centerY());
            img = imageBounds();
        }
        float dx = img.left > cropRect.left ? cropRect.left - img.left : img.right < cropRect.right ? cropRect.right - img.right : 0;
        float dy = img.top > cropRect.top ? cropRect.top - img.top : img.bottom < cropRect.bottom ? cropRect.bottom - img.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) return false;
        if (scaleEnabled) scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                }
                // fall through
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on the screen becomes the one that drags
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shade);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shade);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shade);
    }

    /** The part of the bitmap inside the frame, at the bitmap's own resolution. */
    public Bitmap getCroppedImage() {
        Drawable d = getDrawable();
        if (!(d instanceof BitmapDrawable)) return null;
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF r = new RectF(cropRect);
        inverse.mapRect(r);
        float toPixels = source.getWidth() / (float) d.getIntrinsicWidth();
        int left = clamp(Math.round(r.left * toPixels), 0, source.getWidth() - 1);
        int top = clamp(Math.round(r.top * toPixels), 0, source.getHeight() - 1);
        int right = clamp(Math.round(r.right * toPixels), left + 1, source.getWidth());
        int bottom = clamp(Math.round(r.bottom * toPixels), top + 1, source.getHeight());
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
