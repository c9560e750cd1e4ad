// Stand-in of the Minecraft server internals (v1_8_R2) for the plug-in's runs and tests; not the real NavigationAbstract.
package net.minecraft.server.v1_8_R2;

/** Compile-only: a mob's path finder. */
public abstract class NavigationAbstract {

	/** Walks toward (x, y, z) at the given speed; false when no path is found. */
	public boolean a(double x, double y, double z, double speed) {
		throw new UnsupportedOperationException("stand-in: only v1_8_R3 runs here");
	}
}
