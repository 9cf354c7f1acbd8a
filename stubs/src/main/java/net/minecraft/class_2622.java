// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (yarn: network.packet.s2c.play.BlockEntityUpdateS2CPacket):
// a block entity's data for the clients.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    private final class_2338 pos;
    private final class_2487 nbt;

    private class_2622(class_2338 pos, class_2487 nbt) {
        this.pos = pos;
        this.nbt = nbt;
    }

    /** create: carries what the block entity sends on the first sync. */
    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity.method_11016(), blockEntity.method_16887());
    }

    /** getPos */
    public class_2338 method_11293() {
        return pos;
    }

    /** getNbt */
    public class_2487 method_11290() {
        return nbt;
    }
}
