/*
 * Builds tamed or wild Mi with the mi helper, promotes one tamed Mi with a RECRUIT_OFFICER stack,
 * and drops RECRUIT_INFERMIUM_ARMOR beside it. After 200 ticks the other tamed unit must have the
 * officer as ObjectiveCommander and InfermiumArmor set. Then officer_EXP is set to 7 and a wild Mi
 * is placed 8 blocks away. A second 200-tick stretch must lift officer_LVL to 1 and m_21233_ to
 * 45.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import com.mimedex.TestHost;

import item.ModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ScanOfficerTest {
    static EntityMi mi(ServerLevel level, Player owner, double x, double z) {
        EntityMi mi = ModEntities.MI.get().m_20615_(level);
        mi.m_6034_(x, 64, z);
        mi.m_6518_(level, level.m_6436_(mi.m_142538_()), MobSpawnType.PATROL, null, null);
        // Taming happens before m_7967_. With a null owner the Mi stays wild, and the second half
        // of the test uses such a Mi as the opponent.
        if (owner != null) mi.tame(owner);
        level.m_7967_(mi);
        return mi;
    }

    /** J15: a recruited officer takes in nearby units, arms them with the armour it picks up, and levels up in a fight. */
    @Test
    void officerRecruitsArmsAndLevelsUp() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 0, 0);
        EntityMi officer = mi(level, p, 5, 0), unit = mi(level, p, 0, 5);
        ItemStack rank = new ItemStack(ModItems.RECRUIT_OFFICER.get());
        assertEquals(InteractionResult.SUCCESS, rank.m_41720_().m_6880_(rank, p, officer, InteractionHand.MAIN_HAND));
        assertTrue(officer.isPatrolLeader());
        // The armour lies at (5, 64, 1), one block from the officer at (5, 64, 0).
        level.m_7967_(new ItemEntity(level, 5, 64, 1, new ItemStack(ModItems.RECRUIT_INFERMIUM_ARMOR.get())));
        TestHost.tick(level, 200);
        assertSame(officer, unit.ObjectiveCommander);
        assertEquals("Commander", unit.Objective);
        assertTrue(unit.InfermiumArmor);

        // Preset to 7 so that the single fight that follows is expected to raise officer_LVL to 1.
        officer.officer_EXP = 7;
        mi(level, null, officer.m_20185_() + 8, officer.m_20189_());
        TestHost.tick(level, 200);
        assertEquals(1, officer.officer_LVL);
        assertEquals(45.0F, officer.m_21233_());
    }
}
