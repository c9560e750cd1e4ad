// Stand-in of the Minecraft server internals (v1_9_R2) for the plug-in's runs and tests; not the real EntityLiving.
package net.minecraft.server.v1_9_R2;

/** Compile-only: a living entity. */
public abstract class EntityLiving {
}
