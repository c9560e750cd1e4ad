// Stand-in of the Minecraft server internals (v1_8_R2) for the plug-in's runs and tests; not the real Packet.
package net.minecraft.server.v1_8_R2;

/** Compile-only: a packet sent to a client. */
public interface Packet<T> {
}
