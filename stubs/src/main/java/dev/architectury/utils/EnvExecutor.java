// Stand-in for Architectury API's EnvExecutor. The stand-in game is a client with its integrated server,
// as in single player, so the client branch always runs.
package dev.architectury.utils;

import java.util.function.Supplier;

public final class EnvExecutor {
    private static final Env CURRENT = Env.CLIENT;

    private EnvExecutor() {
    }

    public static void runInEnv(Env env, Supplier<Runnable> task) {
        if (env == CURRENT) {
            task.get().run();
        }
    }
}
