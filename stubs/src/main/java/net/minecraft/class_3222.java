// Stand-in for Minecraft's ServerPlayerEntity (yarn: server.network.ServerPlayerEntity): a player on the stand-in server.
package net.minecraft;

public class class_3222 extends class_1657 {
    /** interactionManager */
    public final class_3225 field_13974 = new class_3225(this);

    private final java.util.List<ShownMessage> shownMessages = new java.util.ArrayList<>();
    private final String name;
    private final class_2985 advancementTracker;

    public class_3222(class_3218 world, String name) {
        super(world);
        this.name = name;
        this.advancementTracker = new class_2985(this);
    }

    /** sendMessage: sent to the player's client, which shows it in chat or on the action bar. */
    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        shownMessages.add(new ShownMessage(message, overlay));
    }

    /** What this player's client has been shown, oldest first. */
    public java.util.List<ShownMessage> shownMessages() {
        return shownMessages;
    }

    /** A message and whether it went to the action bar rather than the chat. */
    public record ShownMessage(class_2561 text, boolean actionBar) {
    }

    /** getCommandSource: at the permission level the server grants this player. */
    public class_2168 method_5671() {
        return new class_2168(method_5682(), this, method_5682().permissionLevel(this));
    }

    /** getServerWorld */
    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** getAdvancementTracker */
    public class_2985 method_14236() {
        return advancementTracker;
    }

    @Override
    public String toString() {
        return "ServerPlayer[" + name + "]";
    }
}
