/*
 * Drives EntityMi through three scenarios. A rifle Mi at 30 blocks attacks, calls a nearby beacon
 * for help and drops loot. Each weapon name attacks from 8 blocks in its own fresh level. Hurt
 * rules are checked between wild Mi, tamed Mi, the owner and a patrol leader. The spawn helper
 * sets Weapon before m_6518_ runs, and the held item and Objective are asserted right after spawn.
 */
package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import block.ModBlocks;
import item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** J8: Mi combat: loadout from Weapon, attacks, damage rules, reinforcements from beacons, drops. */
class EntityMiTest {
    /** A wave Mi as the squad spawner makes it: mission and weapon set, then finalizeSpawn as a patrol. */
    static EntityMi spawn(ServerLevel level, String weapon, double x, double z) {
        EntityMi mi = ModEntities.MI.get().m_20615_(level);
        mi.MissionType = "Hunt";
        mi.Weapon = weapon;
        mi.m_6034_(x, 64, z);
        mi.m_6518_(level, level.m_6436_(mi.m_142538_()), MobSpawnType.PATROL, null, null);
        level.m_7967_(mi);
        return mi;
    }

    @Test
    void sniperShootsFromRangeCallsReinforcementsWhenHurtAndDropsLoot() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        EntityMi mi = spawn(level, "Rifle", 30, 0);
        assertSame(ModItems.MIRIDIUM_RIFLE.get(), mi.m_21205_().m_41720_());
        assertEquals("Snipers", mi.Objective);
        // Ticks until the player's m_21223_ leaves 20 or 300 ticks pass. The assertions below fail
        // if no hit landed.
        for (int i = 0; i < 300 && player.m_21223_() == 20; i++) {
            TestHost.tick(level, 1);
        }
        assertSame(mi, player.m_21225_().m_7639_());
        // Checked after the hit, so the Mi, which started 30 blocks away, must have attacked from
        // more than 20 blocks.
        assertTrue(mi.m_20270_(player) > 20);

        // The beacon goes 3 blocks east of the Mi's block and one block down.
        BlockPos beacon = mi.m_142538_().m_142082_(3, -1, 0);
        level.m_7731_(beacon, ModBlocks.MI_BEACON.get().m_49966_(), 3);
        assertTrue(mi.m_6469_(DamageSource.m_19344_(player), 5));
        // Within 12 ticks the beacon must turn into MI_BEACON_INACTIVE. The 8-block box around the
        // Mi must then hold two EntityMi: the sniper and one newcomer.
        TestHost.tick(level, 12);
        assertSame(ModBlocks.MI_BEACON_INACTIVE.get(), level.m_8055_(beacon).m_60734_());
        assertEquals(2, level.m_45976_(EntityMi.class, mi.m_142469_().m_82400_(8)).size());

        // specialLeaderID 1 is set before the 100-point blow, and the drop must then include
        // HAMMIBAL_FERTILIZER.
        mi.specialLeaderID = 1;
        mi.m_6469_(DamageSource.m_19344_(player), 100);
        assertTrue(mi.m_146910_());
        assertTrue(level.m_45976_(ItemEntity.class, mi.m_142469_().m_82400_(2)).stream()
                .anyMatch(e -> e.m_32055_().m_41720_() == ModItems.HAMMIBAL_FERTILIZER.get()));
    }

    /** The mortar counts once its shell is fired: where the lob lands is up to the flight. */
    @Test
    void eachWeaponGoalAttacksThePlayer() {
        // Each weapon gets a fresh level and player, so damage from one run cannot carry into the
        // next.
        for (String weapon : new String[] {"Sword", "Bow", "Pistol", "Gem", "Flamethrower", "Mortimi"}) {
            ServerLevel level = TestHost.level();
            ServerPlayer player = TestHost.player(level, 0, 0);
            EntityMi mi = spawn(level, weapon, 8, 0);
            assertEquals(weapon, mi.Weapon);
            AABB around = player.m_142469_().m_82400_(40);
            // Ends on the first change of the player's m_21223_, or once any EntityBombimi is
            // within 40 blocks of the player, or after 400 ticks.
            for (int i = 0; i < 400 && player.m_21223_() == 20 && level.m_45976_(EntityBombimi.class, around).isEmpty(); i++) {
                TestHost.tick(level, 1);
            }
            // A hit counts only when m_7639_ is this Mi. For Mortimi, a shell in the box is enough
            // even if nothing has hit yet.
            assertTrue(player.m_21223_() < 20 && player.m_21225_().m_7639_() == mi || weapon == "Mortimi" && !level.m_45976_(EntityBombimi.class, around).isEmpty(), weapon);
        }
    }

    @Test
    void hurtSparesTheMiSideQuartersOwnerHitsAndOfficersSurviveOnce() {
        ServerLevel level = TestHost.level();
        ServerPlayer owner = TestHost.player(level, 0, 0);
        EntityMi wild = spawn(level, "Sword", 5, 0);
        // A wild Mi hit by another wild Mi returns false, so it takes no damage.
        assertFalse(wild.m_6469_(DamageSource.m_19370_(spawn(level, "Sword", 6, 0)), 5));
        EntityMi tame = spawn(level, "Sword", 7, 0);
        EntityMi friend = spawn(level, "Sword", 8, 0);
        tame.tame(owner);
        friend.tame(owner);
        assertFalse(tame.m_6469_(DamageSource.m_19370_(friend), 5));
        // The owner's hit of 8 leaves 18 of 20, so a quarter, 2, goes through.
        assertTrue(tame.m_6469_(DamageSource.m_19344_(owner), 8));
        assertEquals(18, tame.m_21223_());
        friend.setPatrolLeader(true);
        // As a patrol leader, a 100-point hit returns false but leaves m_21223_ at 1 and sets
        // Tactic to OfficerDeath.
        assertFalse(friend.m_6469_(DamageSource.m_19370_(wild), 100));
        assertEquals(1, friend.m_21223_());
        assertEquals("OfficerDeath", friend.Tactic);
    }
}
