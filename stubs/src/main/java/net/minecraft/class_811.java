// Stand-in for Minecraft's ModelTransformationMode (yarn: client.render.model.json.ModelTransformationMode):
// the transforms this mod draws items with; the table names none of them, so each is named by its use here.
package net.minecraft;

public enum class_811 {
    /** - (no transform: Hestu's Gift drawn as a block) */
    field_4315,
    /** - (the ground-like transform of the Hinox's necklace items and the Cooking Pot's ingredients) */
    field_4319,
    /** - (held in the right hand, seen in third person) */
    field_4320,
    /** - (held in the left hand, seen in third person) */
    field_4323
}
