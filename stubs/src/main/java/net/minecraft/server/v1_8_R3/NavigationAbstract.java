// Stand-in of the Minecraft server internals (v1_8_R3) for the plug-in's runs and tests; not the real NavigationAbstract.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

/** A mob's path finder on the flat stand-in world. */
public class NavigationAbstract {
	private final LivingEntity entity;

	NavigationAbstract(LivingEntity entity) {
		this.entity = entity;
	}

	/**
	 * Walks toward (x, y, z): each call moves the mob one step of speed blocks along the ground
	 * (its own height kept), facing the target, and stops 1.5 blocks short of it. False when
	 * the mob is dead or the move fails.
	 */
	public boolean a(double x, double y, double z, double speed) {
		if (entity.isDead()) {
			return false;
		}
		Location from = entity.getLocation();
		double dx = x - from.getX();
		double dz = z - from.getZ();
		double distance = Math.sqrt(dx * dx + dz * dz);
		double step = Math.min(speed, distance - 1.5);
		if (step <= 0) {
			return true;
		}
		Location to = from.clone().add(dx / distance * step, 0, dz / distance * step);
		to.setYaw((float) Math.toDegrees(Math.atan2(-dx, dz)));
		return entity.teleport(to);
	}
}
