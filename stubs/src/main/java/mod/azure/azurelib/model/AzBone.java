// Stand-in for AzureLib's AzBone: a named bone of a baked model, with its pose and visibility.
package mod.azure.azurelib.model;

import org.joml.Vector3f;

public class AzBone {
    private final String name;
    private final Vector3f position = new Vector3f();
    private final Vector3f rotation = new Vector3f();
    private boolean hidden;

    public AzBone(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    /** Position, changed in place. */
    public Vector3f position() {
        return position;
    }

    /** Rotation in radians, changed in place. */
    public Vector3f rotation() {
        return rotation;
    }
}
