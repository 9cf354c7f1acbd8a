package net.cyvotra.hyrule_terrors;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import standin.Launch;

/**
 * Applies the mod's mixins as the test session opens: JUnit's discovery loads the types that test
 * classes name before any test runs, and each must load with its mixins, as in the game.
 */
public class MixinSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Launch.applyMixins();
    }
}
