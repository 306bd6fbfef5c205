// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Node.
package net.minecraft.world.level.pathfinder;

/**
 * Keeps only coordinates; Minecraft's also keeps path costs.
 */
public class Node {
    public final int f_77271_;
    public final int f_77272_;
    public final int f_77273_;

    public Node(int x, int y, int z) {
        this.f_77271_ = x;
        this.f_77272_ = y;
        this.f_77273_ = z;
    }
}
