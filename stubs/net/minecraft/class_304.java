// Stand-in for Minecraft's KeyBinding: counts the presses of one key.
package net.minecraft;

public class class_304 {
	/** Host members: what the Controls screen shows, and the presses not yet taken. */
	public final String translationKey;
	public final int code;
	public final class_11900 category;
	public int presses;

	public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
	}

	public boolean method_1436() {
		if (presses == 0) {
			return false;
		}
		presses--;
		return true;
	}

	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}

		/** Host: the label's translation key. */
		public String labelKey() {
			return "key.category." + id.namespace() + "." + id.path();
		}
	}
}
