/*
 * Pairs each of the two media kinds with a constant string key, read through getKey.
 */
package app.enums;

public enum MediaType {
	IMAGE("https://androidimg/"),
	VIDEO("https://androidvid/");
	
	private final String key;
	
	MediaType(String key) {
		this.key = key;
	}
	
	public final String getKey() {
		return this.key;
	}
}
