package evdavia.extra;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.entity.LivingEntity;

import net.minecraft.server.v1_8_R3.EntityInsentient;

public class Pet3 {

	/**
	 * Pets for v1_8_R3 up to v1_8_R8: walks the pet toward the location at the given speed through the mob's
	 * own navigation.
	 */
	public static void follow(LivingEntity entity, Location location, float speed) {
		EntityInsentient handle = (EntityInsentient) ((CraftLivingEntity) entity).getHandle();
		handle.getNavigation().a(location.getX(), location.getY(), location.getZ(), speed);
	}
}
