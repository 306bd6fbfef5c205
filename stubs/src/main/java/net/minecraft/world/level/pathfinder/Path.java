// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.Path.
package net.minecraft.world.level.pathfinder;

// A straight path: only its end node is kept.
public class Path {
    private final Node end;

    public Path(Node end) {
        this.end = end;
    }

    // end node
    public Node m_77395_() {
        return this.end;
    }
}
