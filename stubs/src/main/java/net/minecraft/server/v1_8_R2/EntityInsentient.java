// Stand-in of the Minecraft server internals (v1_8_R2) for the plug-in's runs and tests; not the real EntityInsentient.
package net.minecraft.server.v1_8_R2;

/** Compile-only: a mob with navigation. */
public abstract class EntityInsentient extends EntityLiving {

	public NavigationAbstract getNavigation() {
		throw new UnsupportedOperationException("stand-in: only v1_8_R3 runs here");
	}
}
