// Stand-in for AzureLib's AzPoseBone: a bone's position and rotation (radians) as a pose modifier sees them.
package mod.azure.azurelib.animation.pose;

import mod.azure.azurelib.model.AzBone;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public class AzPoseBone {
    @Nullable
    private final AzBone bone;

    public AzPoseBone(@Nullable AzBone bone) {
        this.bone = bone;
    }

    public boolean exists() {
        return bone != null;
    }

    public Vector3fc animatedPosition() {
        return bone == null ? new Vector3f() : new Vector3f(bone.position());
    }

    public Vector3fc animatedRotation() {
        return bone == null ? new Vector3f() : new Vector3f(bone.rotation());
    }

    public void setPosition(float x, float y, float z) {
        if (bone != null) {
            bone.position().set(x, y, z);
        }
    }

    public void setRotation(float x, float y, float z) {
        if (bone != null) {
            bone.rotation().set(x, y, z);
        }
    }

    public void rotate(float x, float y, float z) {
        if (bone != null) {
            bone.rotation().add(x, y, z);
        }
    }

    public void rotateDegrees(float x, float y, float z) {
        rotate((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }
}
