/*
 * Maps each Style constant to a new instance of its matching Sprite subclass through one switch in
 * create. Fifteen styles have a case here. No instance is cached, so two calls with the same style
 * give two separate sprites.
 */
package app.spinner.factory;

import app.widget.progress.spin.kit.sprite.Sprite;
import app.widget.progress.spin.kit.styles.ChasingDots;
import app.widget.progress.spin.kit.styles.Circle;
import app.widget.progress.spin.kit.styles.CubeGrid;
import app.widget.progress.spin.kit.styles.DoubleBounce;
import app.widget.progress.spin.kit.styles.FadingCircle;
import app.widget.progress.spin.kit.styles.FoldingCube;
import app.widget.progress.spin.kit.styles.MultiplePulse;
import app.widget.progress.spin.kit.styles.MultiplePulseRing;
import app.widget.progress.spin.kit.styles.Pulse;
import app.widget.progress.spin.kit.styles.PulseRing;
import app.widget.progress.spin.kit.styles.RotatingCircle;
import app.widget.progress.spin.kit.styles.RotatingPlane;
import app.widget.progress.spin.kit.styles.ThreeBounce;
import app.widget.progress.spin.kit.styles.WanderingCubes;
import app.widget.progress.spin.kit.styles.Wave;

public class SpinKitFactory {

    /**
     * You receive your Sprite based on the enumerated {@link Style}
     *
     * @param style - The style of Sprite
     * @return The desired Sprite
     */
    public static Sprite create(Style style) {
        // Stays null when the style has no case below, so callers must be ready for a null result.
        Sprite sprite = null;
        // A switch on a null enum throws NullPointerException, so passing null fails here instead
        // of returning null.
        switch (style) {
            // Each case builds one sprite with its no-argument constructor and then breaks, so no
            // case falls through to the next.
            case ROTATING_PLANE:
                sprite = new RotatingPlane();
                break;
            case DOUBLE_BOUNCE:
                sprite = new DoubleBounce();
                break;
            case WAVE:
                sprite = new Wave();
                break;
            case WANDERING_CUBES:
                sprite = new WanderingCubes();
                break;
            case PULSE:
                sprite = new Pulse();
                break;
            case CHASING_DOTS:
                sprite = new ChasingDots();
                break;
            case THREE_BOUNCE:
                sprite = new ThreeBounce();
                break;
            case CIRCLE:
                sprite = new Circle();
                break;
            case CUBE_GRID:
                sprite = new CubeGrid();
                break;
            case FADING_CIRCLE:
                sprite = new FadingCircle();
                break;
            case FOLDING_CUBE:
                sprite = new FoldingCube();
                break;
            case ROTATING_CIRCLE:
                sprite = new RotatingCircle();
                break;
            case MULTIPLE_PULSE:
                sprite = new MultiplePulse();
                break;
            case PULSE_RING:
                sprite = new PulseRing();
                break;
            case MULTIPLE_PULSE_RING:
                sprite = new MultiplePulseRing();
                break;
        }
        // For example, create(Style.WAVE) returns a new Wave, while a constant missing from the
        // switch returns null.
        return sprite;
    }

}
