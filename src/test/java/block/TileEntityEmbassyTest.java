/*
 * Spawns a leading and an escorting Diplomacy Mi near a player and ticks until the envoy's
 * ObjectiveProgress leaves zero, then takes the diplomatic letter from the ground. The player
 * shift-uses that letter on a block to mark a site and then uses it on the envoy. After 300 ticks
 * the escort must be at progress 4, an embassy letter must lie on the ground, and the block entity
 * at the site must be staffed. Two honor letters and a truce letter are then used on the envoy,
 * and the embassy's pri and truce state are checked.
 */
package block;

import static org.junit.jupiter.api.Assertions.*;

import com.mimedex.TestHost;
import entities.EntityMi;
import entities.ModEntities;
import item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** J13: diplomats bring a letter, build and staff an embassy where the player marks; letters buy honor and a truce. */
class TileEntityEmbassyTest {
    /**
     * Sets both MissionType and Objective to "Diplomacy" and the leader flag, runs m_6518_ with
     * the PATROL spawn type, and only then adds the Mi to the level.
     */
    static EntityMi diplomat(ServerLevel level, boolean leader, double x, double z) {
        EntityMi mi = ModEntities.MI.get().m_20615_(level);
        mi.MissionType = "Diplomacy";
        mi.Objective = "Diplomacy";
        mi.setPatrolLeader(leader);
        mi.m_6034_(x, 64, z);
        mi.m_6518_(level, level.m_6436_(mi.m_142538_()), MobSpawnType.PATROL, null, null);
        level.m_7967_(mi);
        return mi;
    }

    /**
     * Takes the first ItemEntity whose stack holds the given item. orElseThrow throws
     * NoSuchElementException when no such drop exists, which fails the test.
     */
    static ItemStack dropped(ServerLevel level, Item item) {
        return level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_())
                .filter(s -> s.m_41720_() == item).findFirst().orElseThrow();
    }

    @Test
    void diplomatsBuildEmbassyThatTakesLetters() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        EntityMi envoy = diplomat(level, true, 20, 0), escort = diplomat(level, false, 21, 2);
        // Ticks at most 200 times and stops on the first tick where the envoy's progress is
        // nonzero. The lookup below fails if no letter has dropped by then.
        for (int i = 0; i < 200 && envoy.ObjectiveProgress == 0; i++) TestHost.tick(level, 1);
        ItemStack letter = dropped(level, ModItems.DIPLOMATIC_LETTER.get());

        BlockPos site = new BlockPos(10, 63, 10);
        player.m_8061_(EquipmentSlot.MAINHAND, letter);
        // Shift is held only for the onItemUseFirst call on the site block and released before the
        // letter is used on the envoy, so the two uses run in different shift states.
        player.setShiftKeyDown(true);
        letter.m_41720_().onItemUseFirst(letter, new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, site)));
        player.setShiftKeyDown(false);
        letter.m_41720_().m_6880_(letter, player, envoy, InteractionHand.MAIN_HAND);
        TestHost.tick(level, 300);
        assertEquals(4, escort.ObjectiveProgress);
        // The result is not kept: the call serves as an assertion, because it throws when no
        // embassy letter was dropped.
        dropped(level, ModItems.EMBASSY_LETTER.get());
        // The cast fails the test unless the block entity at the marked site is a
        // TileEntityEmbassy.
        TileEntityEmbassy embassy = (TileEntityEmbassy) level.m_7702_(site);
        assertTrue(embassy.isStaffed);

        // Each letter gets a fresh one-item stack in the main hand. The assertion after the use
        // passes only if the use empties that stack.
        for (Item item : new Item[] {ModItems.LETTER_OF_HONOR.get(), ModItems.LETTER_OF_HONOR.get(), ModItems.LETTER_OF_TRUCE.get()}) {
            ItemStack stack = new ItemStack(item);
            player.m_8061_(EquipmentSlot.MAINHAND, stack);
            item.m_6880_(stack, player, envoy, InteractionHand.MAIN_HAND);
            assertTrue(stack.m_41619_());
        }
        assertEquals(400, embassy.pri); // 50 + 500 + 500, less the truce at 700 with 50 off
        assertTrue(embassy.isTruce());
    }
}
