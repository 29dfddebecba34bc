/*
 * Draws a bitmap through an optional android.media.effect filter on a GLSurfaceView, and
 * subclasses choose the effect. setBitmap and setCenterCrop only record state and clear
 * mInitialized. The next onDrawFrame on the GL thread then rebuilds the effect context, the
 * TextureRenderer and two textures, and uploads the bitmap, square-cropped if requested, into the
 * first texture. Each frame asks getEffect for a fresh effect, applies it from the first texture
 * into the second and renders that; a null effect renders the first texture unchanged. A lock on
 * BaseRenderer.class guards this state.
 */
package kz.landavo.starbanking.util.unique_design.render;

import android.graphics.Bitmap;
import android.media.effect.Effect;
import android.media.effect.EffectContext;
import android.media.effect.EffectFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kz.landavo.starbanking.util.unique_design.GLToolbox;
import kz.landavo.starbanking.util.unique_design.TextureRenderer;

public abstract class BaseRenderer implements GLSurfaceView.Renderer {

    private final TextureRenderer mTexRenderer = new TextureRenderer();

    private Bitmap mBitmap;

    /**
     * Index 0 holds the uploaded bitmap; index 1 receives the effect output.
     */
    private final int[] mTextures = new int[2];
    private EffectContext mEffectContext;
    private Effect mEffect;
    private boolean mInitialized = false;
    protected boolean saveBitmap;
    private boolean mCenterCrop = false;

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mTexRenderer.updateViewSize(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The lock is the class object, so drawing and the setters of every renderer instance
        // serialize against each other.
        synchronized (BaseRenderer.class) {
            if (mBitmap == null) {
                return;
            }
            // Center crop uses a square whose side is the shorter edge, so a 1920x1080 bitmap
            // yields a 1080x1080 texture.
            int imageHeight = mCenterCrop ? Math.min(mBitmap.getWidth(), mBitmap.getHeight()) : mBitmap.getHeight();
            int imageWidth = mCenterCrop ? Math.min(mBitmap.getWidth(), mBitmap.getHeight()) : mBitmap.getWidth();
            Bitmap textureBitmap = mCenterCrop ? getCenterCropBitmap(mBitmap) : mBitmap;

            // Rebuilding first tears down the previous effect, context, textures and renderer, so
            // repeated bitmap changes don't pile up GL objects.
            if (!mInitialized) {
                if (mEffectContext != null) {
                    if (mEffect != null) {
                        mEffect.release();
                        mEffect = null;
                    }
                    mEffectContext.release();
                    GLES20.glDeleteTextures(2, mTextures, 0);
                    mTexRenderer.tearDown();
                }
                // Created here rather than in setBitmap because it binds to the GL context current
                // on the drawing thread.
                mEffectContext = EffectContext.createWithCurrentGlContext();
                mTexRenderer.init();
                GLES20.glGenTextures(2, mTextures, 0);
                mTexRenderer.updateTextureSize(imageWidth, imageHeight);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[0]);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, textureBitmap, 0);
                GLToolbox.initTexParams();
                mInitialized = true;
            }

            EffectFactory effectFactory = mEffectContext.getFactory();
            // The previous frame's effect is released and replaced on every frame, which is also
            // how a changed filter takes effect without reinitializing.
            if (mEffect != null) {
                mEffect.release();
            }

            mEffect = getEffect(effectFactory);
            if (mEffect != null) {
                mEffect.apply(mTextures[0], imageWidth, imageHeight, mTextures[1]);
                mTexRenderer.renderTexture(mTextures[1]);
            } else {
                mTexRenderer.renderTexture(mTextures[0]);
            }

        }
    }

    public void setBitmap(final Bitmap bitmap) {
        synchronized (BaseRenderer.class) {
            // An equal bitmap is ignored, so setting the same image again doesn't force a texture
            // re-upload.
            if (bitmap == null || bitmap.equals(mBitmap)) {
                return;
            }
            mBitmap = bitmap;
            mInitialized = false;
        }
    }

    public void setCenterCrop(boolean cropImage) {
        synchronized (BaseRenderer.class) {
            mCenterCrop = cropImage;
            mInitialized = false;
        }
    }

    /**
     * Takes the central square; for example, 1920x1080 starts at x = 960 - 540 = 420.
     */
    private Bitmap getCenterCropBitmap(Bitmap bitmap) {
        Bitmap croppedBitmap;
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            croppedBitmap = Bitmap.createBitmap(bitmap,
                    bitmap.getWidth() / 2 - bitmap.getHeight() / 2,
                    0,
                    bitmap.getHeight(),
                    bitmap.getHeight()
            );
        } else {
            croppedBitmap = Bitmap.createBitmap(bitmap,
                    0,
                    bitmap.getHeight() / 2 - bitmap.getWidth() / 2,
                    bitmap.getWidth(),
                    bitmap.getWidth()
            );
        }
        return croppedBitmap;
    }

    /**
     * Called on every frame; returning null draws the image unfiltered.
     */
    abstract Effect getEffect(EffectFactory effectFactory);
}
