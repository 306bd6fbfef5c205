// Stand-in for Minecraft's net.minecraft.world.food.FoodData.
package net.minecraft.world.food;

// A player's hunger: food level (up to 20) and saturation (never above the food level).
public class FoodData {
    private int foodLevel = 20;
    private float saturation = 5.0F;

    public void eat(int nutrition, float saturationModifier) {
        this.foodLevel = Math.min(20, this.foodLevel + nutrition);
        this.saturation = Math.min(this.foodLevel, this.saturation + nutrition * saturationModifier * 2.0F);
    }

    public int getFoodLevel() {
        return this.foodLevel;
    }

    public float getSaturationLevel() {
        return this.saturation;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
