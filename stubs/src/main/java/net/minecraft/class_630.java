// Stand-in for Minecraft's ModelPart (yarn: client.model.ModelPart): a part of an entity model; the stand-in
// draws nothing.
package net.minecraft;

public class class_630 {
}
