// Stand-in for Architectury API's EventResult: whether a listener lets the event go on, and how it ends it.
package dev.architectury.event;

public final class EventResult {
    private static final EventResult PASS = new EventResult(false, null);
    private static final EventResult TRUE = new EventResult(true, true);
    private static final EventResult FALSE = new EventResult(true, false);

    private final boolean interrupts;
    private final Boolean value;

    private EventResult(boolean interrupts, Boolean value) {
        this.interrupts = interrupts;
        this.value = value;
    }

    public static EventResult pass() {
        return PASS;
    }

    public static EventResult interruptTrue() {
        return TRUE;
    }

    public static EventResult interruptFalse() {
        return FALSE;
    }

    /** Later listeners are not asked. */
    public boolean interruptsFurtherEvaluation() {
        return interrupts;
    }

    /** The outcome cancels what the event announced. */
    public boolean isFalse() {
        return Boolean.FALSE.equals(value);
    }
}
