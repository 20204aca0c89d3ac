// Stand-in for Minecraft's RenderPipelines: a plain constant handed to the draw calls.
package net.minecraft;

public final class class_10799 {
	public static final String field_56883 = "GUI_TEXTURED";
}
