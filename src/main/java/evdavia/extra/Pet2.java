package evdavia.extra;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftLivingEntity;
import org.bukkit.entity.LivingEntity;

import net.minecraft.server.v1_8_R2.EntityInsentient;

public class Pet2 {

	/**
	 * Pets for v1_8_R2: walks the pet toward the location at the given speed through the mob's
	 * own navigation.
	 */
	public static void follow(LivingEntity entity, Location location, float speed) {
		EntityInsentient handle = (EntityInsentient) ((CraftLivingEntity) entity).getHandle();
		handle.getNavigation().a(location.getX(), location.getY(), location.getZ(), speed);
	}
}
