package evdavia.utils;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * The particles the hub shows, each played through the Spigot effect API.
 */
public enum ParticleEffect {
	CLOUD(Effect.CLOUD),
	CRIT(Effect.CRIT),
	CRIT_MAGIC(Effect.MAGIC_CRIT),
	ENCHANTMENT_TABLE(Effect.FLYING_GLYPH),
	FIREWORKS_SPARK(Effect.FIREWORKS_SPARK),
	FLAME(Effect.FLAME),
	FOOTSTEP(Effect.FOOTSTEP),
	HEART(Effect.HEART),
	LAVA(Effect.LAVA_POP),
	NOTE(Effect.NOTE),
	PORTAL(Effect.PORTAL),
	REDSTONE(Effect.COLOURED_DUST),
	SLIME(Effect.SLIME),
	SMOKE_NORMAL(Effect.PARTICLE_SMOKE),
	SNOWBALL(Effect.SNOWBALL_BREAK),
	SPELL(Effect.SPELL),
	VILLAGER_ANGRY(Effect.VILLAGER_THUNDERCLOUD),
	VILLAGER_HAPPY(Effect.HAPPY_VILLAGER),
	WATER_DROP(Effect.WATERDRIP);

	private final Effect effect;

	ParticleEffect(Effect effect) {
		this.effect = effect;
	}

	/**
	 * Shows amount particles spread by the offsets around center to the players within range
	 * blocks of it. Nothing is shown when the location has no world.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		if (center.getWorld() == null) {
			return;
		}
		center.getWorld().spigot().playEffect(center, effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, (int) Math.ceil(range));
	}
}
