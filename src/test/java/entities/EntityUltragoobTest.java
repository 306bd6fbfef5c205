/*
 * The generic spawn helper builds any EntityMi subtype at y 64 and runs m_6518_ as PATROL.
 * firstHitBy gives one Goob or Ultragoob a fresh level with a player at the origin, and ticks
 * until the player's m_21223_ leaves 20. The test reads the exact value and the effects left by
 * that first hit, then tames an Ultragoob and checks that the owner rides it forward along +z.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import com.mimedex.TestHost;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;

import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class EntityUltragoobTest {
    static <T extends EntityMi> T spawn(ServerLevel level, EntityType<T> type, double x, double z) {
        T mi = type.m_20615_(level);
        mi.m_6034_(x, 64, z);
        mi.m_6518_(level, level.m_6436_(mi.m_142538_()), MobSpawnType.PATROL, null, null);
        level.m_7967_(mi);
        return mi;
    }

    /**
     * Returns the player even if no hit landed within 100 ticks. The value then stays at 20 and
     * the exact-value assertions fail.
     */
    static ServerPlayer firstHitBy(Supplier<? extends EntityType<? extends EntityMi>> type) {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0, 0);
        spawn(level, type.get(), 4, 0);
        for (int i = 0; i < 100 && player.m_21223_() == 20; i++) {
            TestHost.tick(level, 1);
        }
        return player;
    }

    /** J17: a Goob's and an Ultragoob's hits are heavy and leave effects; the owner rides and steers a tamed Ultragoob. */
    @Test
    void goobsHitHardWithEffectsAndATamedUltragoobIsRidden() {
        ServerPlayer a = firstHitBy(ModEntities.GOOB), b = firstHitBy(ModEntities.ULTRAGOOB);
        // A Goob hit leaves 14, a 6-point blow, and MobEffects.f_19597_ must be present.
        assertEquals(14.0F, a.m_21223_());
        assertTrue(a.m_21023_(MobEffects.f_19597_));
        // An Ultragoob hit leaves 10, a 10-point blow, and both effects checked below must be
        // present.
        assertEquals(10.0F, b.m_21223_());
        assertTrue(b.m_21023_(MobEffects.f_19604_) && b.m_21023_(MobEffects.f_19610_));

        ServerLevel ride = TestHost.level();
        ServerPlayer owner = TestHost.player(ride, 0, 0);
        EntityUltragoob goob = spawn(ride, ModEntities.ULTRAGOOB.get(), 2, 0);
        goob.tame(owner);
        assertEquals(InteractionResult.SUCCESS, goob.m_6071_(owner, InteractionHand.MAIN_HAND));
        owner.f_20902_ = 1.0F; // forward, facing +z
        TestHost.tick(ride, 40);
        assertSame(goob, owner.m_20202_());
        // Starting at x 2, z 0, after 40 ticks z must pass 8 while x stays within half a block of
        // 2.
        assertTrue(goob.m_20189_() > 8 && Math.abs(goob.m_20185_() - 2) < 0.5, "at " + goob.m_20182_());
    }
}
