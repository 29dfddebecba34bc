/*
 * Compiles GLSL shaders, links them into a program, checks the GL error flag and sets sampling
 * parameters, all through static GLES20 calls. createProgram builds on loadShader and
 * checkGlError. Every method acts on the GL context current on the calling thread, so callers must
 * run on that thread. Compile and link failures delete the failed object and throw a
 * RuntimeException carrying the driver's info log.
 */
package kz.landavo.starbanking.util.unique_design;

import android.opengl.GLES20;

/**
 * Small OpenGL ES 2.0 helpers for the texture renderer.
 */
public class GLToolbox {

    /**
     * Returns 0 without throwing when glCreateShader cannot create a shader. A source that fails
     * to compile is deleted before the throw, so no shader object is left behind.
     */
    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                String info = GLES20.glGetShaderInfoLog(shader);
                GLES20.glDeleteShader(shader);
                throw new RuntimeException("Could not compile shader " + shaderType + ":" + info);
            }
        }
        return shader;
    }

    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        int pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (pixelShader == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            checkGlError("glAttachShader");
            GLES20.glAttachShader(program, pixelShader);
            checkGlError("glAttachShader");
            GLES20.glLinkProgram(program);
            // Deleting right after linking only flags the shaders. They stay alive while attached
            // and are freed with the program.
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(pixelShader);
            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
            if (linkStatus[0] != GLES20.GL_TRUE) {
                String info = GLES20.glGetProgramInfoLog(program);
                GLES20.glDeleteProgram(program);
                throw new RuntimeException("Could not link program: " + info);
            }
        }
        return program;
    }

    /**
     * glGetError reports one recorded error and clears it, so a call reports whatever went wrong
     * since the previous check, named after op.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    /**
     * Linear filtering and edge clamping for the texture bound to GL_TEXTURE_2D.
     */
    public static void initTexParams() {
        // Acts on the texture bound to GL_TEXTURE_2D on the active unit, so call it after
        // glBindTexture. Edge clamping with no mipmapped filter also lets non-power-of-two
        // textures sample in ES 2.0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }
}
