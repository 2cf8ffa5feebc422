/*
 * Stand-in for the loading-spinner library that can't be had here: this style draws the same
 * still circle as every other.
 */
package app.widget.progress.spin.kit.styles;

import app.widget.progress.spin.kit.sprite.Sprite;

/**
 * The MultiplePulse spinner style; looks like a plain {@link Sprite}.
 */
public class MultiplePulse extends Sprite {

    public MultiplePulse() {
        super();
    }
}
