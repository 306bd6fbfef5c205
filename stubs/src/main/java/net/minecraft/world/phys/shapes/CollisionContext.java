// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    // host: a context with no entity
    static CollisionContext empty() {
        return new CollisionContext() {
        };
    }
}
