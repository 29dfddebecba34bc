/*
 * Chooses one of a fixed set of built-in Android media effects for the image that BaseRenderer
 * draws, keyed by an int filter code. BaseRenderer calls getEffect on every frame, so setFilter
 * changes the output on the next drawn frame without rebuilding textures. Some effects get a fixed
 * parameter, such as fill-light strength 0.5 or brightness 2.
 */
package kz.landavo.starbanking.util.unique_design.render;

import android.media.effect.Effect;
import android.media.effect.EffectFactory;

public class FabricRenderer extends BaseRenderer {

    /**
     * ORIGINAL, and any code not listed, make getEffect return null, which draws the bitmap
     * untouched.
     */
    public @interface Filter {
        int LIGHT = 1, MONO = 2, VINTAGE = 3, PASTEL = 4, BRIGHT = 5, CONTRAST = 6, RETRO = 7, ORIGINAL = -1;
    }

    int mFilter;

    public FabricRenderer() {
        this(Filter.ORIGINAL);
        // Only the no-argument constructor sets saveBitmap; the constructor that takes a filter
        // leaves it false.
        saveBitmap = true;
    }

    public FabricRenderer(@Filter int filter) {
        mFilter = filter;
    }

    @Override
    Effect getEffect(EffectFactory effectFactory) {
        Effect effect = null;
        switch (mFilter) {
            case Filter.LIGHT: {
                effect = effectFactory.createEffect(EffectFactory.EFFECT_FILLLIGHT);
                effect.setParameter("strength", .5f);
                break;
            }
            case Filter.MONO: {
                effect = effectFactory.createEffect(EffectFactory.EFFECT_DOCUMENTARY);
                break;
            }
            case Filter.VINTAGE: {
                effect = effectFactory.createEffect(EffectFactory.EFFECT_SEPIA);
                break;
            }
            case Filter.PASTEL: {
                effect = effectFactory.createEffect(EffectFactory.EFFECT_CROSSPROCESS);
                break;
            }
            case Filter.BRIGHT: {
                effect = effectFactory.createEffect(EffectFactory.EFFECT_BRIGHTNESS);
                effect.setParameter("brightness", 2f);
                break;
            }
            case Filter.CONTRAST: {
                effect = effectFactory.createEffect(EffectFactory.EFFECT_CONTRAST);
                effect.setParameter("contrast", 2f);
                break;
            }
            case Filter.RETRO: {
                effect = effectFactory.createEffect(EffectFactory.EFFECT_GRAIN);
                effect.setParameter("strength", 1f);
                break;
            }
        }
        return effect;
    }

    public void setFilter(@Filter int filter) {
        mFilter = filter;
    }

}
