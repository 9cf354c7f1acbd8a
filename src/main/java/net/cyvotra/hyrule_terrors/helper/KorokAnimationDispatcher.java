/*
 * Follows the same pattern as the other dispatchers but is bound to a KorokEntity, so fly and
 * struggle can consult its variant. Either falls back to the idle loop when the variant reports it
 * lacks that animation.
 */
package net.cyvotra.hyrule_terrors.helper;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.cyvotra.hyrule_terrors.entity.mobs.KorokEntity;

public class KorokAnimationDispatcher {

    private static final String CTRL = "base_controller";

    private static final AzCommand IDLE = AzCommand.create(CTRL, "idle", AzPlayBehaviors.LOOP);
    private static final AzCommand WALK = AzCommand.create(CTRL, "walk", AzPlayBehaviors.LOOP);
    private static final AzCommand CHEER = AzCommand.create(CTRL, "cheer", AzPlayBehaviors.LOOP);
    private static final AzCommand HIDE = AzCommand.create(CTRL, "hide", AzPlayBehaviors.LOOP);
    private static final AzCommand FLY = AzCommand.create(CTRL, "fly", AzPlayBehaviors.LOOP);
    private static final AzCommand STRUGGLE = AzCommand.create(CTRL, "struggle", AzPlayBehaviors.LOOP);

    /**
     * Needs the KorokEntity type because fly and struggle call getVariant.
     */
    private final KorokEntity entity;

    public KorokAnimationDispatcher(KorokEntity entity) {
        this.entity = entity;
    }

    public void idle() { IDLE.sendForEntity(entity); }
    public void walk() { WALK.sendForEntity(entity); }
    public void cheer() { CHEER.sendForEntity(entity); }
    public void hide() { HIDE.sendForEntity(entity); }

    /**
     * The variant is checked on every call, so the choice follows whatever variant the entity has
     * then.
     */
    public void fly() {
        (entity.getVariant().hasFlyAnim() ? FLY : IDLE).sendForEntity(entity);
    }

    public void struggle() {
        (entity.getVariant().hasStruggleAnim() ? STRUGGLE : IDLE).sendForEntity(entity);
    }
}
