// Stand-in of the Minecraft server internals (v1_8_R3) for the plug-in's runs and tests; not the real ChatComponentText.
package net.minecraft.server.v1_8_R3;

/** A plain text component. */
public class ChatComponentText implements IChatBaseComponent {
	private final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}

	@Override
	public String getText() {
		return text;
	}
}
