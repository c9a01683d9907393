// Stand-in for Fotoapparat 1.x (io.fotoapparat, not served): which way a camera faces.
package io.fotoapparat.parameter;

public enum LensPosition { FRONT, BACK }
