// Stand-in of the Minecraft server internals (v1_8_R3) for the plug-in's runs and tests; not the real EntityLiving.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.LivingEntity;

/** A living entity. */
public abstract class EntityLiving extends Entity {

	protected EntityLiving(LivingEntity entity) {
		super(entity);
	}
}
