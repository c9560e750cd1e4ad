// Stand-in of the Minecraft server internals (v1_8_R3) for the plug-in's runs and tests; not the real Packet.
package net.minecraft.server.v1_8_R3;

/** A packet sent to a client. */
public interface Packet<T> {
}
