/*
 * Checks combat and utility items by calling their use, hit and entity-interaction methods
 * directly, with a player in a bare test level. Most cases go through target, which arms the
 * player via arm and sets a wild Mi straight ahead. arm puts three of the ammo item in inventory
 * slot 5, so a shot shows as that count falling to two. Effects are judged only by the Mi's
 * health, a saved tag value, active effects or entities appearing in the level.
 */
package item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import entities.EntityLegacian;
import entities.EntityMi;
import entities.EntityTonk;
import entities.ModEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** J31: player weapons, armour, tools and artifacts. */
class ItemMiridiumPistolTest {
    /** A wild Mi 4 blocks in front of a player who aims at it, holding the item with the ammo in slot 5. */
    static EntityMi target(ServerLevel level, ServerPlayer player, Item held, Item ammo) {
        arm(player, held, ammo);
        EntityMi mi = ModEntities.MI.get().m_20615_(level);
        // Same x as the player gets below, so the gap lies only along z and a single angle is
        // enough to aim.
        mi.m_6034_(0.5, 64, 4.5);
        level.m_7967_(mi);
        player.m_6034_(0.5, 64, 0.5);
        // atan2 of the player-minus-Mi difference over the 4-block gap along z (4.5 - 0.5), in
        // degrees: a difference of 4 would give 45, equal values give 0.
        player.m_146926_((float) Math.toDegrees(Math.atan2(player.m_20188_() - mi.m_20188_(), 4)));
        return mi;
    }

    static void arm(ServerPlayer player, Item held, Item ammo) {
        // Each call puts a new single item in the hand and a new stack of three in slot 5, so
        // switching weapons within one test replaces both.
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(held));
        player.m_150109_().m_6836_(5, new ItemStack(ammo, 3));
    }

    @Test
    void pistolWithBulletsHurtsAimedEntityAndUsesBullet() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        EntityMi mi = target(level, player, ModItems.MIRIDIUM_PISTOL.get(), ModItems.MIRIDIUM_BULLET.get());
        float health = mi.m_21223_();
        ModItems.MIRIDIUM_PISTOL.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(mi.m_21223_() < health);
        // One bullet spent: 3 - 1 = 2 left in slot 5.
        assertEquals(2, player.m_150109_().m_8020_(5).getCount());
    }

    @Test
    void otherGunsFlamesAndDryClicks() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        // The pistol loaded with this vanilla item leaves the Mi's health unchanged, so that item
        // is not taken as pistol ammo.
        EntityMi mi = target(level, player, ModItems.MIRIDIUM_PISTOL.get(), Items.f_42412_);
        float health = mi.m_21223_();
        ModItems.MIRIDIUM_PISTOL.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(health, mi.m_21223_());
        // The rifle's hit is compared with the original baseline, so only the rifle can have
        // lowered it.
        arm(player, ModItems.MIRIDIUM_RIFLE.get(), Items.f_42749_);
        ModItems.MIRIDIUM_RIFLE.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(mi.m_21223_() < health);
        arm(player, ModItems.INFERMIUM_FLAMETHROWER.get(), Items.f_42413_);
        ModItems.INFERMIUM_FLAMETHROWER.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // The flame hit is read from the Mi's saved tag, where Fire must be exactly 100; the slot
        // count of 2 belongs to the flamethrower's fuel, because arm refilled slot 5 to three.
        assertEquals(100, mi.m_20240_(new CompoundTag()).m_128451_("Fire"));
        assertEquals(2, player.m_150109_().m_8020_(5).getCount());
    }

    @Test
    void bladesGiveEffectsAndGreatswordThrowsCompanion() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        EntityMi mi = target(level, player, ModItems.FORGOTTEN_BLADE.get(), Items.f_42412_);
        // The blade hits with the held stack, while the warstaff and greatsword hit with new
        // stacks that are not held.
        ModItems.FORGOTTEN_BLADE.get().m_7579_(player.m_21205_(), mi, player);
        assertTrue(mi.m_21023_(MobEffects.f_19614_));
        ModItems.TUBIAN_WARSTAFF.get().m_7579_(new ItemStack(ModItems.TUBIAN_WARSTAFF.get()), mi, player);
        assertTrue(player.m_21023_(MobEffects.f_19596_) && mi.m_21023_(MobEffects.f_19615_));
        ItemStack sword = new ItemStack(ModItems.MIRIDIUM_GREATSWORD.get());
        // After this hit, the greatsword stack is empty and the player has an effect. The level
        // must also hold a tame Mi carrying a greatsword whose target value is the struck Mi; that
        // Mi is not the wild target, which is untamed.
        ModItems.MIRIDIUM_GREATSWORD.get().m_7579_(sword, mi, player);
        assertTrue(sword.m_41619_() && player.m_21023_(MobEffects.f_19599_));
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof EntityMi c && c.isTame() && c.m_5448_() == mi
                && c.m_21205_().m_41720_() == ModItems.MIRIDIUM_GREATSWORD.get()));
    }

    @Test
    void armourAbsorbsWrenchRecoversHullArtifactsAct() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.METALLIUM_CHESTPLATE.get()));
        player.m_21153_(10);
        TestHost.tick(level, 1);
        // The chestplate alone gives no effect after one tick, and the effect appears only once
        // the boots are added, so it needs the pair.
        assertFalse(player.m_21023_(MobEffects.f_19617_));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.METALLIUM_BOOTS.get()));
        TestHost.tick(level, 1);
        assertTrue(player.m_21023_(MobEffects.f_19617_));

        EntityTonk tonk = ModEntities.TONK.get().m_20615_(level);
        tonk.tame(player);
        level.m_7967_(tonk);
        // The wrench on a tonk tamed by this player succeeds, the tonk's flag checked next turns
        // true, and a tonk hull drops as an item.
        assertEquals(InteractionResult.SUCCESS, ModItems.METALLIUM_WRENCH.get().m_6880_(new ItemStack(ModItems.METALLIUM_WRENCH.get()), player, tonk, InteractionHand.MAIN_HAND));
        assertTrue(tonk.m_146910_());
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ItemEntity drop && drop.m_32055_().m_41720_() == ModItems.TONK_HULL.get()));

        // target re-arms with the prism and spawns a second Mi for it to affect. The broken
        // standard is then used without being held, and at least three Legacians must exist
        // afterwards.
        EntityMi mi = target(level, player, ModItems.TUBIAN_PRISM.get(), Items.f_42412_);
        ModItems.TUBIAN_PRISM.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(mi.m_21023_(MobEffects.f_19613_));
        ModItems.BROKEN_STANDARD.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(level.entities().stream().filter(e -> e instanceof EntityLegacian).count() >= 3);
    }
}
