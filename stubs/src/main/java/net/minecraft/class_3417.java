// Stand-in for Minecraft's SoundEvents (yarn: sound.SoundEvents): the vanilla sounds this mod plays, known
// by their field names; the stand-in host plays nothing.
package net.minecraft;

/**
 * Each sound here is registered under its field name, used as is for both the registry key and the
 * sound's own id, so the ids these sounds report differ from vanilla's dotted sound names.
 */
public final class class_3417 {
    public static final class_3414 field_14548 = register("field_14548");
    public static final class_3414 field_14549 = register("field_14549");
    public static final class_3414 field_14559 = register("field_14559");
    public static final class_3414 field_14562 = register("field_14562");
    public static final class_3414 field_14574 = register("field_14574");
    public static final class_3414 field_14581 = register("field_14581");
    public static final class_3414 field_14599 = register("field_14599");
    public static final class_3414 field_14600 = register("field_14600");
    public static final class_3414 field_14610 = register("field_14610");
    public static final class_6880.class_6883<class_3414> field_14622 = registerReference("field_14622");
    public static final class_6880.class_6883<class_3414> field_14624 = registerReference("field_14624");
    public static final class_3414 field_14639 = register("field_14639");
    public static final class_3414 field_14649 = register("field_14649");
    public static final class_3414 field_14677 = register("field_14677");
    public static final class_3414 field_14703 = register("field_14703");
    public static final class_3414 field_14706 = register("field_14706");
    public static final class_6880.class_6883<class_3414> field_14708 = registerReference("field_14708");
    public static final class_3414 field_14709 = register("field_14709");
    public static final class_6880.class_6883<class_3414> field_14725 = registerReference("field_14725");
    public static final class_3414 field_14733 = register("field_14733");
    public static final class_3414 field_14746 = register("field_14746");
    public static final class_3414 field_14763 = register("field_14763");
    public static final class_6880.class_6883<class_3414> field_14776 = registerReference("field_14776");
    public static final class_3414 field_14782 = register("field_14782");
    public static final class_3414 field_14784 = register("field_14784");
    public static final class_3414 field_14785 = register("field_14785");
    public static final class_6880.class_6883<class_3414> field_14793 = registerReference("field_14793");
    public static final class_3414 field_14815 = register("field_14815");
    public static final class_3414 field_14822 = register("field_14822");
    public static final class_3414 field_14833 = register("field_14833");
    public static final class_3414 field_14856 = register("field_14856");
    public static final class_3414 field_14858 = register("field_14858");
    public static final class_3414 field_14862 = register("field_14862");
    public static final class_3414 field_14869 = register("field_14869");
    public static final class_3414 field_14877 = register("field_14877");
    public static final class_3414 field_14879 = register("field_14879");
    public static final class_3414 field_14908 = register("field_14908");
    public static final class_3414 field_14911 = register("field_14911");
    public static final class_3414 field_14919 = register("field_14919");
    public static final class_3414 field_14921 = register("field_14921");
    public static final class_3414 field_14928 = register("field_14928");
    public static final class_3414 field_14941 = register("field_14941");
    public static final class_3414 field_14956 = register("field_14956");
    public static final class_3414 field_14959 = register("field_14959");
    public static final class_3414 field_14970 = register("field_14970");
    public static final class_6880.class_6883<class_3414> field_14989 = registerReference("field_14989");
    public static final class_3414 field_15001 = register("field_15001");
    public static final class_3414 field_15007 = register("field_15007");
    public static final class_3414 field_15013 = register("field_15013");
    public static final class_3414 field_15014 = register("field_15014");
    public static final class_3414 field_15026 = register("field_15026");
    public static final class_6880.class_6883<class_3414> field_15047 = registerReference("field_15047");
    public static final class_3414 field_15055 = register("field_15055");
    public static final class_3414 field_15069 = register("field_15069");
    public static final class_3414 field_15081 = register("field_15081");
    public static final class_3414 field_15095 = register("field_15095");
    public static final class_3414 field_15102 = register("field_15102");
    public static final class_3414 field_15103 = register("field_15103");
    public static final class_6880.class_6883<class_3414> field_15114 = registerReference("field_15114");
    public static final class_3414 field_15139 = register("field_15139");
    public static final class_3414 field_15145 = register("field_15145");
    public static final class_3414 field_15146 = register("field_15146");
    public static final class_3414 field_15150 = register("field_15150");
    public static final class_3414 field_15152 = register("field_15152");
    public static final class_3414 field_15183 = register("field_15183");
    public static final class_3414 field_15193 = register("field_15193");
    public static final class_3414 field_15197 = register("field_15197");
    public static final class_3414 field_15200 = register("field_15200");
    public static final class_6880.class_6883<class_3414> field_15204 = registerReference("field_15204");
    public static final class_3414 field_15215 = register("field_15215");
    public static final class_3414 field_15226 = register("field_15226");
    public static final class_3414 field_15233 = register("field_15233");
    public static final class_3414 field_15239 = register("field_15239");
    public static final class_3414 field_15240 = register("field_15240");
    public static final class_6880.class_6883<class_3414> field_17266 = registerReference("field_17266");
    public static final class_6880.class_6883<class_3414> field_18309 = registerReference("field_18309");
    public static final class_6880.class_6883<class_3414> field_18310 = registerReference("field_18310");
    public static final class_6880.class_6883<class_3414> field_18312 = registerReference("field_18312");
    public static final class_3414 field_19147 = register("field_19147");
    public static final class_3414 field_19149 = register("field_19149");
    public static final class_3414 field_20614 = register("field_20614");
    public static final class_3414 field_21077 = register("field_21077");
    public static final class_3414 field_21866 = register("field_21866");
    public static final class_3414 field_22256 = register("field_22256");
    public static final class_3414 field_22257 = register("field_22257");
    public static final class_3414 field_24065 = register("field_24065");
    public static final class_3414 field_26979 = register("field_26979");
    public static final class_3414 field_26980 = register("field_26980");
    public static final class_3414 field_27848 = register("field_27848");
    public static final class_3414 field_28033 = register("field_28033");
    public static final class_3414 field_28290 = register("field_28290");
    public static final class_3414 field_28558 = register("field_28558");
    public static final class_3414 field_28565 = register("field_28565");
    public static final class_3414 field_33433 = register("field_33433");
    public static final class_3414 field_38075 = register("field_38075");
    public static final class_3414 field_40061 = register("field_40061");
    public static final class_3414 field_42597 = register("field_42597");
    public static final class_3414 field_42602 = register("field_42602");

    /** GOAT_HORN_SOUNDS: one sound for each goat horn. */
    public static final com.google.common.collect.ImmutableList<class_6880.class_6883<class_3414>> field_39028 = com.google.common.collect.ImmutableList.of(
            registerReference("goat_horn_0"), registerReference("goat_horn_1"), registerReference("goat_horn_2"), registerReference("goat_horn_3"),
            registerReference("goat_horn_4"), registerReference("goat_horn_5"), registerReference("goat_horn_6"), registerReference("goat_horn_7"));
    /** The Bokoblin's voice and step sounds. */
    public static final class_3414 field_22265 = register("field_22265");
    public static final class_3414 field_22268 = register("field_22268");
    public static final class_3414 field_22269 = register("field_22269");
    public static final class_3414 field_22272 = register("field_22272");

    /**
     * The same name-based id serves as the key in the sound-event registry and as the id inside
     * the sound, so a sound looked up by a vanilla sound name will not be one of these.
     */
    private static class_3414 register(String name) {
        return class_2378.method_10230(class_7923.field_41172, new class_2960(name), class_3414.method_47908(new class_2960(name)));
    }

    /**
     * The reference is built directly around the registered sound, not taken from the registry as
     * vanilla does, so each call yields a new reference object; the goat horn list's ids are
     * goat_horn_0 to goat_horn_7, not vanilla's item.goat_horn.sound ids.
     */
    private static class_6880.class_6883<class_3414> registerReference(String name) {
        return new class_6880.class_6883<>(register(name));
    }

    private class_3417() {
    }
}
