// Stand-in for Minecraft's Item: an id and a max use time.
package net.minecraft;

public class class_1792 {
	public final String id;
	public final int maxUseTime;

	public class_1792(String id, int maxUseTime) {
		this.id = id;
		this.maxUseTime = maxUseTime;
	}
}
