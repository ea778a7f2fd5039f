package me.elephant1214.paperfixes.util;

/**
 * The paperFixes$ prefix keeps this from clashing with method names on mixin target classes.
 */
public interface MixinUpdateHook {
    /**
     * Called to update this mixin.
     */
    void paperFixes$update();
}
