/*
 * Gives each of five navigation tabs its own fixed integer, read back through getRawVale.
 */
package app.enums;

public enum NavigationTab {
	HOME(1000),
	WALLET(1001),
	PROFILE(1002),
	CURRENCY(1003),
	GROUP(1004);
	
	private final int rawVale;
	
	NavigationTab(int rawVale) {
		this.rawVale = rawVale;
	}
	
	public final int getRawVale() {
		return this.rawVale;
	}
}
