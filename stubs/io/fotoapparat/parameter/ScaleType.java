// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): how the preview fills its CameraView (without one it fits inside).
package io.fotoapparat.parameter;

public enum ScaleType { CENTER_CROP }
