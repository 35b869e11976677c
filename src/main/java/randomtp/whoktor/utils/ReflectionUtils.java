package randomtp.whoktor.utils;

public class ReflectionUtils {
	
	/**
	 * Gives the class of that name, or null when it isn't there (its plugin is not installed).
	 */
	public static Class<?> loadClass(String name) {
		try {
			// forName also initializes the class it finds, running its static initializers.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
	
}
