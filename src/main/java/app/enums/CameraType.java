/*
 * Lists the two camera choices, each with a fixed string label read through getLabel.
 */
package app.enums;

public enum CameraType {
	FRONT_CAMERA("frontCamera"),
	BACK_CAMERA("backCamera");
	
	private final String label;
	
	CameraType(String label) {
		this.label = label;
	}
	
	public final String getLabel() {
		return this.label;
	}
}
