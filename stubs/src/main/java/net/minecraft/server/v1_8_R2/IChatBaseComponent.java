// Stand-in of the Minecraft server internals (v1_8_R2) for the plug-in's runs and tests; not the real IChatBaseComponent.
package net.minecraft.server.v1_8_R2;

/** Compile-only: a chat text component. */
public interface IChatBaseComponent {

	class ChatSerializer {
		/** Reads a component from its JSON form. */
		public static IChatBaseComponent a(String json) {
			throw new UnsupportedOperationException("stand-in: only v1_8_R3 runs here");
		}
	}
}
