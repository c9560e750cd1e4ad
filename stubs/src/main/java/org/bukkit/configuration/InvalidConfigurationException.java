// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String msg) { super(msg); }
    public InvalidConfigurationException(Throwable cause) { super(cause); }
}
