package entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mimedex.TestHost;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** J22: the carrier launches its planes, which strafe and bomb. */
class EntityCarrymiTest {
    @Test
    void wildCarrierLaunchesPlanesThatAttackThePlayer() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 40.5, 0.5);
        EntityCarrymi carrier = ModEntities.CARRYMI.get().m_20592_(level, ItemStack.f_41583_, null, new BlockPos(0, 64, 0), MobSpawnType.SPAWN_EGG, false, false);
        assertEquals(3, carrier.m_20197_().size());
        TestHost.tick(level, 230);
        assertTrue(carrier.m_20197_().isEmpty());
        assertEquals(3, level.entities().stream().filter(e -> e instanceof EntityPlane p && p.Flying).count());
        for (int i = 0; i < 300 && player.m_21223_() == player.m_21233_(); i++) {
            TestHost.tick(level, 1);
        }
        assertTrue(player.m_21223_() < player.m_21233_());
    }
}
