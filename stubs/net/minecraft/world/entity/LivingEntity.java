// Stand-in for Minecraft's LivingEntity: an entity with health, alive while its health is above 0.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    private final float maxHealth;
    private float health;

    public LivingEntity(String name, double x, float health, float maxHealth) {
        super(name, x);
        this.health = health;
        this.maxHealth = maxHealth;
    }

    public float getHealth() {
        return health;
    }

    /**
     * Stores any value as given, unlike Minecraft, which clamps health between 0 and max health.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public boolean isAlive() {
        return health > 0;
    }
}
