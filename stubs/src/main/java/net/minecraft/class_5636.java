// Stand-in for Minecraft's CameraSubmersionType (yarn: client.render.CameraSubmersionType): what the camera is in.
package net.minecraft;

public enum class_5636 {
    /** The camera is in the open air, as the stand-in's always is. */
    field_27888
}
