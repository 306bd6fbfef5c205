/*
 * Exercises riding and recall of a tamed Loon built by the loon helper. One test mounts the owner,
 * sets forward input with yaw -90 and expects travel along +x. It then dismounts the owner and
 * uses a LOON_TRANSCEIVER from far away to bring the Loon back. The other test checks who may not
 * mount, and that a ridden Loon leaves Tactic untouched when the transceiver is used.
 */
package entities;

import static org.junit.jupiter.api.Assertions.*;

import com.mimedex.TestHost;

import item.ModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class EntityLoonTest {
    /**
     * Tames before m_7967_ is called, so the Loon already has its owner when the level first ticks
     * it.
     */
    static EntityLoon loon(ServerLevel level, ServerPlayer owner, double x, double z) {
        EntityLoon loon = ModEntities.LOON.get().m_20615_(level);
        loon.m_6034_(x, 64, z);
        loon.tame(owner);
        level.m_7967_(loon);
        return loon;
    }

    /** J16: the owner mounts the Loon with an empty hand and steers it; the transceiver calls it back. */
    @Test
    void ownerRidesAndSteersTheLoonAndTheTransceiverCallsIt() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 0, 0);
        EntityLoon loon = loon(level, p, 2, 0);
        assertEquals(InteractionResult.SUCCESS, loon.m_6071_(p, InteractionHand.MAIN_HAND));
        assertSame(loon, p.m_20202_());
        p.f_20902_ = 1.0F;
        p.m_146922_(-90.0F); // facing +x
        TestHost.tick(level, 40);
        // After 40 ticks the Loon must be more than 20 blocks along x, over half a block per tick,
        // while drifting under 1 block on z.
        assertTrue(loon.m_20185_() > 20 && Math.abs(loon.m_20189_()) < 1, "at " + loon.m_20182_());
        // The rider's x must equal the Loon's x within 1e-6, which shows the player moves with its
        // mount.
        assertEquals(loon.m_20185_(), p.m_20185_(), 1.0E-6);

        // The owner is moved to (-20, 64, 20) after m_8127_, so the recall has a distant point to
        // head for.
        p.m_8127_();
        p.m_6034_(-20, 64, 20);
        ItemStack call = new ItemStack(ModItems.LOON_TRANSCEIVER.get());
        p.m_8061_(EquipmentSlot.MAINHAND, call);
        call.m_41720_().m_7203_(level, p, InteractionHand.MAIN_HAND);
        // Tactic must read LoonieMove straight after the use, before any tick runs.
        assertEquals("LoonieMove", loon.Tactic);
        TestHost.tick(level, 200);
        // The target is the centre (-19.5, 20.5) of the owner's block, and m_20275_ must come out
        // below 4 after 200 ticks.
        assertTrue(loon.m_20275_(-19.5, 64, 20.5) < 4, "at " + loon.m_20182_());
    }

    /** J16: a stranger, or the owner holding an item, cannot mount; a ridden Loon does not answer the transceiver. */
    @Test
    void onlyTheOwnerWithAnEmptyHandMounts() {
        ServerLevel level = TestHost.level();
        ServerPlayer p = TestHost.player(level, 0, 0), q = TestHost.player(level, 0, 3);
        EntityLoon loon = loon(level, p, 2, 0);
        // q stands 3 blocks along z and is not the owner, so the interaction must give PASS.
        assertEquals(InteractionResult.PASS, loon.m_6071_(q, InteractionHand.MAIN_HAND));
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        assertEquals(InteractionResult.PASS, loon.m_6071_(p, InteractionHand.MAIN_HAND));
        assertNull(p.m_20202_());
        p.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        // The result of this mount is not asserted. The checks that follow rely on p riding the
        // Loon from here on.
        loon.m_6071_(p, InteractionHand.MAIN_HAND);
        assertEquals(InteractionResult.PASS, loon.m_6071_(q, InteractionHand.MAIN_HAND));
        assertNull(q.m_20202_());
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.LOON_TRANSCEIVER.get()));
        p.m_21205_().m_41720_().m_7203_(level, p, InteractionHand.MAIN_HAND);
        // Tactic stays empty because p still rides the Loon from the mount above.
        assertEquals("", loon.Tactic);
    }
}
