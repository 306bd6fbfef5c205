// Stand-in for Minecraft's net.minecraft.world.level.GameRules.
package net.minecraft.world.level;

public class GameRules {
}
