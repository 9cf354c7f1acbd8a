// Stand-in for Minecraft's AbstractBlock (yarn: block.AbstractBlock): only the members this mod calls or overrides.
package net.minecraft;

public abstract class class_4970 {
    private static final class_3610 NO_FLUID = new class_3610(true);

    protected final class_2251 field_23155;

    protected class_4970(class_2251 settings) {
        this.field_23155 = settings;
    }

    /** getFluidState: blocks hold no fluid unless they say so. */
    public class_3610 method_9545(class_2680 state) {
        return NO_FLUID;
    }

    /** Settings */
    public static class class_2251 {
        boolean air;

        /** create */
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** air */
        public class_2251 method_26250() {
            this.air = true;
            return this;
        }
    }

    /** AbstractBlockState */
    public abstract static class class_4971 {
        protected final class_2248 owner;

        protected class_4971(class_2248 owner) {
            this.owner = owner;
        }

        public class_2248 method_26204() {
            return owner;
        }

        /** getFluidState */
        public class_3610 method_26227() {
            return owner.method_9545((class_2680) this);
        }

        /** isAir */
        public boolean method_26215() {
            return owner.field_23155.air;
        }
    }
}
