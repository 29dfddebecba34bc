/*
 * Draws one texture as a quad on the default framebuffer with a pass-through shader pair,
 * letterboxed so the image keeps its proportions. init must run first on the GL thread.
 * updateTextureSize and updateViewSize store sizes and rebuild the quad's positions, which
 * renderTexture then reads as a four-vertex triangle strip. The position buffer is built only by
 * those update calls, so one must run before the first draw.
 */
package kz.landavo.starbanking.util.unique_design;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a 2D texture over the whole view, scaled to fit with its aspect ratio kept.
 */
public class TextureRenderer {

    private static final String VERTEX_SHADER =
            "attribute vec4 a_position;\n" +
            "attribute vec2 a_texcoord;\n" +
            "varying vec2 v_texcoord;\n" +
            "void main() {\n" +
            "  gl_Position = a_position;\n" +
            "  v_texcoord = a_texcoord;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "uniform sampler2D tex_sampler;\n" +
            "varying vec2 v_texcoord;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(tex_sampler, v_texcoord);\n" +
            "}\n";

    /**
     * Texture coordinates in the same corner order as the positions: bottom-left, bottom-right,
     * top-left, top-right. t runs from 1 at the bottom to 0 at the top, so texture row 0 lands at
     * the top of the view.
     */
    private static final float[] TEX_VERTICES = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    /**
     * Quad covering all of clip space, used until both sizes are known.
     */
    private static final float[] POS_VERTICES = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    private static final int FLOAT_SIZE_BYTES = 4;

    private int mProgram;
    private int mTexSamplerHandle;
    private int mTexCoordHandle;
    private int mPosCoordHandle;

    private FloatBuffer mTexVertices;
    private FloatBuffer mPosVertices;

    private int mViewWidth;
    private int mViewHeight;
    private int mTexWidth;
    private int mTexHeight;

    /**
     * Looks up the shader handles by name once, so renderTexture does no lookups per frame.
     */
    public void init() {
        mProgram = GLToolbox.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        mTexSamplerHandle = GLES20.glGetUniformLocation(mProgram, "tex_sampler");
        mTexCoordHandle = GLES20.glGetAttribLocation(mProgram, "a_texcoord");
        mPosCoordHandle = GLES20.glGetAttribLocation(mProgram, "a_position");
        mTexVertices = floatBuffer(TEX_VERTICES);
    }

    public void tearDown() {
        GLES20.glDeleteProgram(mProgram);
    }

    /**
     * Either update may come first. The quad is only fitted once both sizes are positive.
     */
    public void updateTextureSize(int texWidth, int texHeight) {
        mTexWidth = texWidth;
        mTexHeight = texHeight;
        computeOutputVertices();
    }

    public void updateViewSize(int viewWidth, int viewHeight) {
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        computeOutputVertices();
    }

    public void renderTexture(int texId) {
        // Binding framebuffer 0 draws to the window surface even if an earlier pass left an
        // offscreen framebuffer bound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glUseProgram(mProgram);
        GLToolbox.checkGlError("glUseProgram");
        // The stored view size is 0 by 0 until updateViewSize runs.
        GLES20.glViewport(0, 0, mViewWidth, mViewHeight);
        GLToolbox.checkGlError("glViewport");
        GLES20.glDisable(GLES20.GL_BLEND);

        // Each attribute reads two tightly packed floats per vertex (stride 0) straight from the
        // direct buffers.
        GLES20.glVertexAttribPointer(mTexCoordHandle, 2, GLES20.GL_FLOAT, false, 0, mTexVertices);
        GLES20.glEnableVertexAttribArray(mTexCoordHandle);
        GLES20.glVertexAttribPointer(mPosCoordHandle, 2, GLES20.GL_FLOAT, false, 0, mPosVertices);
        GLES20.glEnableVertexAttribArray(mPosCoordHandle);
        GLToolbox.checkGlError("vertex attribute setup");

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        // Sampler value 0 means texture unit 0, the unit made active above.
        GLES20.glUniform1i(mTexSamplerHandle, 0);

        // Opaque black fills the bars left around a letterboxed image.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Compares aspect ratios to shrink one axis of the quad. For a 1000x500 texture (ratio 2) in a
     * 1080x1920 view (0.5625), the relative ratio is 0.28125 ≤ 1. So x spans -1..1 and y spans
     * -0.28125..0.28125, leaving bars above and below. A relative ratio above 1 narrows x instead.
     */
    private void computeOutputVertices() {
        if (mTexWidth > 0 && mTexHeight > 0 && mViewWidth > 0 && mViewHeight > 0) {
            float imgAspectRatio = mTexWidth / (float) mTexHeight;
            float viewAspectRatio = mViewWidth / (float) mViewHeight;
            float relativeAspectRatio = viewAspectRatio / imgAspectRatio;
            float x0, y0, x1, y1;
            if (relativeAspectRatio > 1.0f) {
                x0 = -1.0f / relativeAspectRatio;
                y0 = -1.0f;
                x1 = 1.0f / relativeAspectRatio;
                y1 = 1.0f;
            } else {
                x0 = -1.0f;
                y0 = -relativeAspectRatio;
                x1 = 1.0f;
                y1 = relativeAspectRatio;
            }
            mPosVertices = floatBuffer(new float[]{x0, y0, x1, y0, x0, y1, x1, y1});
        } else if (mPosVertices == null) {
            mPosVertices = floatBuffer(POS_VERTICES);
        }
    }

    /**
     * GL reads the buffer outside the Java heap, so it is direct and in native byte order. The
     * position is reset to 0 so reading starts at the first value.
     */
    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * FLOAT_SIZE_BYTES)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
