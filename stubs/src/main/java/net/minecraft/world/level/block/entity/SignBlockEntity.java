// Stand-in for Minecraft's net.minecraft.world.level.block.entity.SignBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    public static final BlockEntityType<SignBlockEntity> TYPE = new BlockEntityType<>(SignBlockEntity::new, java.util.Set.of()); // host
    /**
     * The lines start as null here, where Minecraft's sign starts all four as empty text.
     */
    private final Component[] messages = new Component[4];

    public SignBlockEntity(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
    }

    // set message on a line
    public void m_59732_(int line, Component message) {
        this.messages[line] = message;
    }

    // host: the line's text
    public Component message(int line) {
        return this.messages[line];
    }
}
