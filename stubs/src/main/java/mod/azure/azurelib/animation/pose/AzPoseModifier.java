// Stand-in for AzureLib's AzPoseModifier: changes the pose of an animatable's bones each frame.
package mod.azure.azurelib.animation.pose;

@FunctionalInterface
public interface AzPoseModifier<T> {
    void apply(AzPoseContext<T> pose);
}
