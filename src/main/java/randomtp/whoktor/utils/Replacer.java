package randomtp.whoktor.utils;

/**
 * A placeholder and the text that takes its place in a message.
 */
public class Replacer {
	
	private String key;
	private String value;
	
	/**
	 * Both fields are set only here, so a Replacer never changes.
	 */
	public Replacer(String key, String value) {
		this.key = key;
		this.value = value;
	}
	
	public String getKey() {
		return this.key;
	}
	
	public String getValue() {
		return this.value;
	}
	
}
