/*
 * Places an MI_EMBASSY with pri 600 at (0, 64, -30), spawns a Hunt patrol leader and one follower
 * near a player, and sets the leader's m_21153_ to 15. The leader's scan must then bring both to
 * DefiniteSurrender. The PRISONER_LETTER dropped by the surrender is used on the embassy while
 * sneaking, then on the follower. The follower must then disappear within 600 ticks, setting
 * stronk to 1 and adding 40 to pri.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import com.mimedex.TestHost;
import block.ModBlocks;
import block.TileEntityEmbassy;
import item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** J12: a beaten leader's tactic scan makes its squad surrender; the prisoner letter sends a prisoner to the embassy. */
class ExecuteTacticTest {
    static EntityMi hunter(ServerLevel level, boolean leader, double x, double z) {
        EntityMi mi = ModEntities.MI.get().m_20615_(level);
        mi.MissionType = "Hunt";
        mi.Weapon = "Sword";
        mi.setPatrolLeader(leader);
        mi.m_6034_(x, 64, z);
        mi.m_6518_(level, level.m_6436_(mi.m_142538_()), MobSpawnType.PATROL, null, null);
        level.m_7967_(mi);
        return mi;
    }

    @Test
    void squadSurrendersAndPrisonerGoesToEmbassy() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        BlockPos site = new BlockPos(0, 64, -30);
        level.m_7731_(site, ModBlocks.MI_EMBASSY.get().m_49966_(), 3);
        TileEntityEmbassy embassy = (TileEntityEmbassy) level.m_7702_(site);
        embassy.pri = 600; // over 500 honor a retreat is always a surrender
        EntityMi leader = hunter(level, true, 15, 0), prisoner = hunter(level, false, 16, 2);
        leader.m_21153_(15);
        // Ticks until the leader's Tactic is DefiniteSurrender, at most 200 ticks. The follower
        // must have reached the same Tactic by then.
        for (int i = 0; i < 200 && leader.Tactic != "DefiniteSurrender"; i++) TestHost.tick(level, 1);
        assertEquals("DefiniteSurrender", leader.Tactic);
        assertEquals("DefiniteSurrender", prisoner.Tactic);
        // orElseThrow fails the test here if no PRISONER_LETTER item entity exists after the
        // surrender.
        ItemStack letter = level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_())
                .filter(s -> s.m_41720_() == ModItems.PRISONER_LETTER.get()).findFirst().orElseThrow();

        player.m_8061_(EquipmentSlot.MAINHAND, letter);
        // The letter is used on the embassy block while sneaking, then on the prisoner without
        // sneaking, and the test depends on this order.
        player.setShiftKeyDown(true);
        letter.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, site)));
        player.setShiftKeyDown(false);
        letter.m_41720_().m_6880_(letter, player, prisoner, InteractionHand.MAIN_HAND);
        // Waits up to 600 ticks for the prisoner's m_146910_ to turn true.
        for (int i = 0; i < 600 && !prisoner.m_146910_(); i++) TestHost.tick(level, 1);
        assertTrue(prisoner.m_146910_());
        assertEquals(1, embassy.stronk);
        // pri rises from the 600 set above to 640, a gain of 40 for one delivered prisoner.
        assertEquals(640, embassy.pri);
    }
}
