// Stand-in for Minecraft's PlayerEntity (yarn: entity.player.PlayerEntity): an inventory that holds the
// equipment, abilities, hunger, item cooldowns and melee attacks. Only the members this mod calls or overrides.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1702 hungerManager = new class_1702();
    private final class_1796 itemCooldownManager = new class_1796();
    private int screenHandlerSyncId;
    /** currentScreenHandler: the open screen, or null when none is. */
    @Nullable
    public class_1703 field_7512;

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    /** createPlayerAttributes */
    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23721, 1.0)
                .method_26868(class_5134.field_23719, 0.1)
                .method_26867(class_5134.field_23723);
    }

    /** tick: then the player's tick listeners hear of it. */
    @Override
    public void method_5773() {
        itemCooldownManager.method_7903();
        super.method_5773();
        inventory.method_7381();
        dev.architectury.event.events.common.TickEvent.PLAYER_POST.invoker().tick(this);
    }

    /** tickMovement: entities the player walks into are told. */
    @Override
    public void method_6007() {
        super.method_6007();
        for (class_1297 entity : method_37908().method_8333(this, method_5829().method_1009(1.0, 0.5, 1.0), e -> !e.method_31481())) {
            entity.method_5694(this);
        }
    }

    @Override
    public float method_5751() {
        return method_18276() ? 1.27F : 1.62F;
    }

    /** getInventory */
    public class_1661 method_31548() {
        return inventory;
    }

    /** getAbilities */
    public class_1656 method_31549() {
        return abilities;
    }

    /** isCreative */
    public boolean method_7337() {
        return abilities.field_7477;
    }

    /** getHungerManager */
    public class_1702 method_7344() {
        return hungerManager;
    }

    /** canConsume */
    public boolean method_7332(boolean ignoreHunger) {
        return abilities.field_7480 || ignoreHunger || hungerManager.method_7587();
    }

    @Override
    public class_1799 method_18866(class_1937 world, class_1799 stack) {
        hungerManager.method_7579(stack.method_7909(), stack);
        return super.method_18866(world, stack);
    }

    /** getItemCooldownManager */
    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    /** incrementStat: the stand-in host keeps no statistics. */
    public void method_7259(class_3445<?> stat) {
    }

    /** sendMessage: shown on the client's chat or action bar, which the stand-in does not draw. */
    public void method_7353(class_2561 message, boolean overlay) {
    }

    /** sendMessage */
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    // ── Equipment lives in the inventory ─────────────────────────────

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.method_7391();
            case field_6171 -> inventory.field_7544.get(0);
            default -> inventory.field_7548.get(slot.method_5927());
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        switch (slot) {
            case field_6173 -> inventory.field_7547.set(inventory.field_7545, stack);
            case field_6171 -> inventory.field_7544.set(0, stack);
            default -> inventory.field_7548.set(slot.method_5927(), stack);
        }
    }

    /** interact: uses the hand on an entity. */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        return entity.method_5688(this, hand);
    }

    /** openHandledScreen: closes any open screen and opens the factory's. */
    public java.util.OptionalInt method_17355(@Nullable class_3908 factory) {
        if (factory == null) {
            return java.util.OptionalInt.empty();
        }
        if (field_7512 != null) {
            method_7346();
        }
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        field_7512 = factory.createMenu(screenHandlerSyncId, inventory, this);
        return field_7512 == null ? java.util.OptionalInt.empty() : java.util.OptionalInt.of(screenHandlerSyncId);
    }

    /** closeHandledScreen */
    public void method_7346() {
        if (field_7512 != null) {
            field_7512.method_7595(this);
            field_7512 = null;
        }
    }

    /** giveItemStack */
    public boolean method_7270(class_1799 stack) {
        return inventory.method_7394(stack);
    }

    /** dropItem: the stack lands in the world as an item entity. */
    @Nullable
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }

    /** getProjectileType: arrows in a hand first, then the first in the inventory; creative players always have one. */
    @Override
    public class_1799 method_18808(class_1799 weapon) {
        if (!(weapon.method_7909() instanceof class_1811 ranged)) {
            return class_1799.field_8037;
        }
        for (class_1268 hand : class_1268.values()) {
            class_1799 held = method_5998(hand);
            if (ranged.method_19268().test(held)) {
                return held;
            }
        }
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (ranged.method_19268().test(stack)) {
                return stack;
            }
        }
        return abilities.field_7477 ? new class_1799(class_1802.field_8107) : class_1799.field_8037;
    }

    /** attack: a melee hit with the main hand at full strength. */
    public void method_7324(class_1297 target) {
        float damage = (float) method_26825(class_5134.field_23721);
        if (target.method_5643(method_48923().method_48802(this), damage) && target instanceof class_1309 living) {
            class_1799 weapon = method_6047();
            weapon.method_7979(living, this);
            if (weapon.method_7960()) {
                method_6122(class_1268.field_5808, class_1799.field_8037);
            }
        }
    }
}
