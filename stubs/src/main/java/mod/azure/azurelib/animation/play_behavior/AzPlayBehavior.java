// Stand-in for AzureLib's AzPlayBehavior: how an animation plays out (loop, once, hold).
package mod.azure.azurelib.animation.play_behavior;

public record AzPlayBehavior(String name) {
}
