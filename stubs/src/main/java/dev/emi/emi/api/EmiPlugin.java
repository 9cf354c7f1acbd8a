// Stand-in for EMI's EmiPlugin: an "emi" entry point, handed the registry (EmiRegistry.load) to register into.
package dev.emi.emi.api;

public interface EmiPlugin {
    void register(EmiRegistry registry);
}
