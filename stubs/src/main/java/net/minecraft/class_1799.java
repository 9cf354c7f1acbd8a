// Stand-in for Minecraft's ItemStack (yarn: item.ItemStack): an item, a count, damage and NBT.
package net.minecraft;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

public final class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private static final String DAMAGE_KEY = "Damage";
    private static final String MODIFIERS_KEY = "AttributeModifiers";

    private final class_1792 item;
    private int count;
    @Nullable
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? class_1802.field_8162 : item.method_8389();
        this.count = count;
    }

    /** getItem */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    /** getCount */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** setCount */
    public void method_7939(int count) {
        this.count = count;
    }

    /** increment */
    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    /** decrement */
    public void method_7934(int amount) {
        method_7939(count - amount);
    }

    /** isEmpty */
    public boolean method_7960() {
        return this == field_8037 || item == class_1802.field_8162 || count <= 0;
    }

    /** getMaxCount */
    public int method_7914() {
        return method_7909().method_7882();
    }

    /** copy */
    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) {
            copy.nbt = nbt.method_10553();
        }
        return copy;
    }

    /** copyWithCount */
    public class_1799 method_46651(int count) {
        class_1799 copy = method_7972();
        if (!copy.method_7960()) {
            copy.method_7939(count);
        }
        return copy;
    }

    /** isOf */
    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    /** isIn */
    public boolean method_31573(class_6862<class_1792> tag) {
        return class_7923.field_41178.isIn(tag, method_7909());
    }

    /** getNbt */
    @Nullable
    public class_2487 method_7969() {
        return nbt;
    }

    /** hasNbt */
    public boolean method_7985() {
        return nbt != null && !nbt.method_33133();
    }

    /** setNbt */
    public void method_7980(@Nullable class_2487 nbt) {
        this.nbt = nbt;
    }

    /** getOrCreateNbt */
    public class_2487 method_7948() {
        if (nbt == null) {
            nbt = new class_2487();
        }
        return nbt;
    }

    /** getOrCreateSubNbt */
    public class_2487 method_7911(String key) {
        if (!method_7948().method_10545(key)) {
            nbt.method_10566(key, new class_2487());
        }
        return nbt.method_10562(key);
    }

    /** removeSubNbt */
    public void method_7983(String key) {
        if (nbt != null && nbt.method_10545(key)) {
            nbt.method_10551(key);
            if (nbt.method_33133()) {
                nbt = null;
            }
        }
    }

    /** isDamageable */
    public boolean method_7963() {
        return !method_7960() && item.method_7846();
    }

    /** getMaxDamage */
    public int method_7936() {
        return method_7909().method_7841();
    }

    /** getDamage */
    public int method_7919() {
        return nbt == null ? 0 : nbt.method_10550(DAMAGE_KEY);
    }

    /** setDamage */
    public void method_7974(int damage) {
        method_7948().method_10569(DAMAGE_KEY, Math.max(0, damage));
    }

    /**
     * damage: wears the stack on the server unless a creative player holds it; a stack worn out
     * calls the break callback and is used up.
     */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if (entity.method_37908().method_8608() || !method_7963()) {
            return;
        }
        if (entity instanceof class_1657 player && player.method_31549().field_7477) {
            return;
        }
        // Unlike the game, the Unbreaking enchantment never lowers the amount here, and no
        // durability criterion or broken-item stat is triggered.
        int damage = method_7919() + amount;
        method_7974(damage);
        if (damage >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    /** getEnchantments */
    public class_2499 method_7921() {
        return nbt == null ? new class_2499() : nbt.method_10554("Enchantments", 10);
    }

    /** hasEnchantments */
    public boolean method_7942() {
        return !method_7921().isEmpty();
    }

    /** getName */
    public class_2561 method_7964() {
        // The game returns a custom name stored in the stack's display NBT first; this stub always
        // gives the item's name.
        return method_7909().method_7848();
    }

    /** isFood */
    public boolean method_19267() {
        return method_7909().method_19263();
    }

    /** use */
    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    /** useOnBlock */
    public class_1269 method_7981(class_1838 context) {
        // The game first returns pass for an adventure-mode player when the stack may not be
        // placed on the clicked block, and counts a use stat on success; this stub hands the
        // context straight to the item.
        return method_7909().method_7884(context);
    }

    /** finishUsing */
    public class_1799 method_7910(class_1937 world, class_1309 user) {
        return method_7909().method_7861(this, world, user);
    }

    /** onStoppedUsing */
    public void method_7930(class_1937 world, class_1309 user, int remainingUseTicks) {
        method_7909().method_7840(this, world, user, remainingUseTicks);
    }

    /** getUseAction */
    public class_1839 method_7976() {
        return method_7909().method_7853(this);
    }

    /** getMaxUseTime */
    public int method_7935() {
        return method_7909().method_7881(this);
    }

    /** inventoryTick */
    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!method_7960()) {
            method_7909().method_7888(this, world, entity, slot, selected);
        }
    }

    /** postHit */
    public void method_7979(class_1309 target, class_1657 attacker) {
        method_7909().method_7873(this, target, attacker);
    }

    /** getAttributeModifiers: those written on the stack, or else the item's own. */
    public Multimap<class_1320, class_1322> method_7926(class_1304 slot) {
        if (nbt == null || !nbt.method_10545(MODIFIERS_KEY)) {
            return method_7909().method_7844(slot);
        }
        Multimap<class_1320, class_1322> modifiers = HashMultimap.create();
        class_2499 list = nbt.method_10554(MODIFIERS_KEY, 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            if (entry.method_10545("Slot") && !entry.method_10558("Slot").equals(slot.method_5923())) {
                continue;
            }
            class_1320 attribute = class_7923.field_41190.method_10223(new class_2960(entry.method_10558("AttributeName")));
            class_1322 modifier = class_1322.method_26859(entry);
            if (attribute != null && modifier != null) {
                modifiers.put(attribute, modifier);
            }
        }
        return modifiers;
    }

    /** addAttributeModifier: written on the stack, replacing the item's own for every slot. */
    public void method_7916(class_1320 attribute, class_1322 modifier, @Nullable class_1304 slot) {
        method_7948();
        if (!nbt.method_10545(MODIFIERS_KEY)) {
            nbt.method_10566(MODIFIERS_KEY, new class_2499());
        }
        class_2487 entry = modifier.method_26860();
        entry.method_10582("AttributeName", class_7923.field_41190.method_10221(attribute).toString());
        if (slot != null) {
            entry.method_10582("Slot", slot.method_5923());
        }
        nbt.method_10554(MODIFIERS_KEY, 10).add(entry);
    }

    /** writeNbt: the item's id, the count and the stack's own NBT. */
    public class_2487 method_7953(class_2487 nbt) {
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
        nbt.method_10567("Count", (byte) method_7947());
        if (this.nbt != null) {
            nbt.method_10566("tag", this.nbt.method_10553());
        }
        return nbt;
    }

    /** fromNbt: empty for an unknown item. */
    public static class_1799 method_7915(class_2487 nbt) {
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(nbt.method_10558("id")));
        if (item == null || item == class_1802.field_8162) {
            return field_8037;
        }
        class_1799 stack = new class_1799(item, nbt.method_10571("Count"));
        if (nbt.method_10545("tag")) {
            stack.nbt = nbt.method_10562("tag").method_10553();
        }
        return stack;
    }

    @Override
    public String toString() {
        // The game prints the count and only the path of the item's id; here the whole id is
        // printed.
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909());
    }
}
