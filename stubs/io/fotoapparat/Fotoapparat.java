// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): one camera of the device, driven through the
// framework android.hardware.Camera (Robolectric shadows it): the builder's selectors pick the lens,
// sizes and modes among what the camera supports, the preview goes into a CameraView.
package io.fotoapparat;

import android.content.Context;
import android.hardware.Camera;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;

import io.fotoapparat.error.CameraErrorCallback;
import io.fotoapparat.hardware.CameraException;
import io.fotoapparat.hardware.provider.CameraProvider;
import io.fotoapparat.hardware.provider.CameraProviders;
import io.fotoapparat.log.Logger;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.parameter.selector.LensPositionSelectors;
import io.fotoapparat.parameter.selector.SelectorFunction;
import io.fotoapparat.parameter.update.UpdateRequest;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class Fotoapparat {
    private final Builder config;
    private Camera camera;

    private Fotoapparat(Builder config) {
        this.config = config;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Index of the device camera at the selected lens position, or -1. */
    private int selectCamera() {
        List<LensPosition> positions = new ArrayList<>();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            positions.add(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? LensPosition.FRONT : LensPosition.BACK);
        }
        LensPosition wanted = config.lensPosition.select(positions);
        return wanted == null ? -1 : positions.indexOf(wanted);
    }

    public boolean isAvailable() {
        return selectCamera() >= 0;
    }

    /** Opens the camera and starts the preview; a failure goes to the camera error callback. */
    public void start() {
        if (camera != null) return;
        try {
            int id = selectCamera();
            if (id < 0) throw new CameraException("No camera at the selected lens position", null);
            camera = config.cameraProvider.open(id);
            configure(id);
            camera.setPreviewDisplay(config.cameraView.getHolder());
            camera.startPreview();
            config.logger.log("Preview started on camera " + id);
        } catch (IOException | RuntimeException e) {
            stop();
            CameraException error = e instanceof CameraException ? (CameraException) e : new CameraException("Camera failed to start", e);
            config.logger.log(error.toString());
            config.cameraErrorCallback.onError(error);
        }
    }

    public void stop() {
        if (camera == null) return;
        camera.stopPreview();
        camera.release();
        camera = null;
        config.logger.log("Camera stopped");
    }

    private void configure(int id) {
        Camera.Parameters p = camera.getParameters();
        String focusMode = config.focusMode.select(orEmpty(p.getSupportedFocusModes()));
        if (focusMode != null) p.setFocusMode(focusMode);
        String flash = config.flash.select(orEmpty(p.getSupportedFlashModes()));
        if (flash != null) p.setFlashMode(flash);
        Size photo = config.photoSize.select(sizes(p.getSupportedPictureSizes()));
        if (photo != null) p.setPictureSize(photo.getWidth(), photo.getHeight());
        Size preview = previewSize(photo, sizes(p.getSupportedPreviewSizes()));
        if (preview != null) p.setPreviewSize(preview.getWidth(), preview.getHeight());
        int[] fps = config.previewFpsRange.select(orEmpty(p.getSupportedPreviewFpsRange()));
        if (fps != null) p.setPreviewFpsRange(fps[0], fps[1]);
        Integer iso = config.sensorSensitivity.select(isoValues(p.get("iso-values")));
        if (iso != null) p.set("iso", iso.toString());
        camera.setParameters(p);

        // the preview turned to the display's orientation, as Camera.setDisplayOrientation documents
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        int display = displayRotationDegrees();
        int rotation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + display) % 360) % 360
                : (info.orientation - display + 360) % 360;
        camera.setDisplayOrientation(rotation);
        Camera.Size shown = camera.getParameters().getPreviewSize();
        if (shown != null) {
            Size size = rotation % 180 == 0 ? new Size(shown.width, shown.height) : new Size(shown.height, shown.width);
            config.cameraView.setPreview(size, config.scaleType);
        }
    }

    private int displayRotationDegrees() {
        WindowManager wm = (WindowManager) config.context.getSystemService(Context.WINDOW_SERVICE);
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
            default: return 0;
        }
    }

    /** The biggest preview size with the photo's aspect ratio, else the biggest one. */
    private static Size previewSize(Size photo, List<Size> sizes) {
        Size best = null;
        for (Size s : sizes) {
            boolean sameRatio = photo == null
                    || Math.abs(s.getWidth() / (float) s.getHeight() - photo.getWidth() / (float) photo.getHeight()) < 0.05f;
            if (sameRatio && (best == null || s.getWidth() * s.getHeight() > best.getWidth() * best.getHeight())) best = s;
        }
        return best != null || photo == null ? best : previewSize(null, sizes);
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    private static List<Size> sizes(List<Camera.Size> cameraSizes) {
        List<Size> sizes = new ArrayList<>();
        for (Camera.Size s : orEmpty(cameraSizes)) sizes.add(new Size(s.width, s.height));
        return sizes;
    }

    /** The numeric values of a vendor's "iso-values" list (such as "auto,100,200,400"). */
    private static List<Integer> isoValues(String values) {
        List<Integer> isos = new ArrayList<>();
        if (values != null) {
            for (String v : values.split(",")) {
                try {
                    isos.add(Integer.valueOf(v.trim().replaceAll("(?i)^iso", "")));
                } catch (NumberFormatException notANumber) {
                    // "auto" and the like
                }
            }
        }
        return isos;
    }

    /** Applies the request's flash mode to the running camera. */
    public void updateParameters(UpdateRequest request) {
        if (camera == null || request.flash() == null) return;
        Camera.Parameters p = camera.getParameters();
        String flash = request.flash().select(orEmpty(p.getSupportedFlashModes()));
        if (flash == null) return;
        p.setFlashMode(flash);
        camera.setParameters(p);
    }

    public void autoFocus() {
        if (camera == null) return;
        try {
            camera.autoFocus((success, cam) -> config.logger.log("Auto focus " + (success ? "done" : "failed")));
        } catch (RuntimeException e) {
            config.logger.log("Auto focus not possible: " + e);
        }
    }

    /** Takes a photo with the running camera; throws IllegalStateException when it isn't started. */
    public PhotoResult takePicture() {
        if (camera == null) throw new IllegalStateException("Camera is not started");
        CompletableFuture<byte[]> jpeg = new CompletableFuture<>();
        camera.takePicture(null, null, (data, cam) -> {
            jpeg.complete(data);
            cam.startPreview();
        });
        return new PhotoResult(jpeg);
    }

    public static class Builder {
        private final Context context;
        private CameraProvider cameraProvider = CameraProviders.v1();
        private CameraView cameraView;
        private ScaleType scaleType;
        private SelectorFunction<Size> photoSize = options -> null;
        private SelectorFunction<LensPosition> lensPosition = LensPositionSelectors.lensPosition(LensPosition.BACK);
        private SelectorFunction<String> focusMode = options -> null;
        private SelectorFunction<String> flash = options -> null;
        private SelectorFunction<int[]> previewFpsRange = options -> null;
        private SelectorFunction<Integer> sensorSensitivity = options -> null;
        private Logger logger = message -> { };
        private CameraErrorCallback cameraErrorCallback = e -> { };

        private Builder(Context context) {
            this.context = context;
        }

        public Builder cameraProvider(CameraProvider cameraProvider) {
            this.cameraProvider = cameraProvider;
            return this;
        }

        public Builder into(CameraView cameraView) {
            this.cameraView = cameraView;
            return this;
        }

        public Builder previewScaleType(ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder photoSize(SelectorFunction<Size> selector) {
            this.photoSize = selector;
            return this;
        }

        public Builder lensPosition(SelectorFunction<LensPosition> selector) {
            this.lensPosition = selector;
            return this;
        }

        public Builder focusMode(SelectorFunction<String> selector) {
            this.focusMode = selector;
            return this;
        }

        public Builder flash(SelectorFunction<String> selector) {
            this.flash = selector;
            return this;
        }

        public Builder previewFpsRange(SelectorFunction<int[]> selector) {
            this.previewFpsRange = selector;
            return this;
        }

        public Builder sensorSensitivity(SelectorFunction<Integer> selector) {
            this.sensorSensitivity = selector;
            return this;
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder cameraErrorCallback(CameraErrorCallback callback) {
            this.cameraErrorCallback = callback;
            return this;
        }

        public Fotoapparat build() {
            return new Fotoapparat(this);
        }
    }
}
