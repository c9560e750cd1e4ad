// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.help;

import java.util.Collection;

public interface HelpMap {
    HelpTopic getHelpTopic(String topicName);
    Collection<HelpTopic> getHelpTopics();
}
