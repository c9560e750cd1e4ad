// Stand-in of the Minecraft server internals (v1_8_R3) for the plug-in's runs and tests; not the real IChatBaseComponent.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A chat text component: here just its text. */
public interface IChatBaseComponent {

	String getText();

	class ChatSerializer {
		/**
		 * Reads a component from its JSON form: a JSON string or an object with "text". JSON is
		 * read with SnakeYAML (JSON is YAML's flow style); bad JSON throws an unchecked exception.
		 */
		public static IChatBaseComponent a(String json) {
			Object value = new Yaml().load(json);
			if (value instanceof Map) {
				value = ((Map<?, ?>) value).get("text");
			}
			return new ChatComponentText(value == null ? "" : String.valueOf(value));
		}
	}
}
