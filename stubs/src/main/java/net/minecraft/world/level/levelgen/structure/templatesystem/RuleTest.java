// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest.
package net.minecraft.world.level.levelgen.structure.templatesystem;

// Which blocks an ore may replace, by name.
public class RuleTest {
    private final String name;

    public RuleTest(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
