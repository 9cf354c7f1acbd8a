// Stand-in for Minecraft's BlockStatePropertyLootCondition (yarn: loot.condition.BlockStatePropertyLootCondition):
// the broken block, and the property values its state must have.
package net.minecraft;

public final class class_212 {
    private class_212() {
    }

    /** builder */
    public static class_213 method_900(class_2248 block) {
        return new class_213(block);
    }

    /** Stand-in for BlockStatePropertyLootCondition.Builder. */
    public static class class_213 implements class_5341.class_210 {
        private final class_2248 block;
        private class_4559.class_4560 properties = class_4559.class_4560.method_22523();

        private class_213(class_2248 block) {
            this.block = block;
        }

        /** properties */
        public class_213 method_22584(class_4559.class_4560 properties) {
            this.properties = properties;
            return this;
        }

        @Override
        public class_5341 build() {
            class_4559 predicate = properties.build();
            return context -> context.blockState != null && context.blockState.method_27852(block) && predicate.method_22514(context.blockState);
        }
    }
}
