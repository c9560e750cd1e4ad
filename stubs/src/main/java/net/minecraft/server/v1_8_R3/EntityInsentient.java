// Stand-in of the Minecraft server internals (v1_8_R3) for the plug-in's runs and tests; not the real EntityInsentient.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.LivingEntity;

/** A mob that finds its own way. */
public class EntityInsentient extends EntityLiving {
	private final NavigationAbstract navigation;

	public EntityInsentient(LivingEntity entity) {
		super(entity);
		this.navigation = new NavigationAbstract(entity);
	}

	public NavigationAbstract getNavigation() {
		return navigation;
	}
}
