// Stand-in for Minecraft's WorldAccess (yarn: world.WorldAccess): what spawning and sounds need of a world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public interface class_1936 extends class_1922 {
    /** getDifficulty */
    class_1267 method_8407();

    /** getLocalDifficulty */
    class_1266 method_8404(class_2338 pos);

    /** getLightLevel */
    int method_8314(class_1944 type, class_2338 pos);

    /** getBaseLightLevel */
    int method_22335(class_2338 pos, int ambientDarkness);

    /** getRandom */
    class_5819 method_8409();

    /** getServer */
    @Nullable
    MinecraftServer method_8503();

    /** spawnEntity */
    boolean method_8649(class_1297 entity);

    /** playSound */
    void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    /** addParticle */
    void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ);
}
