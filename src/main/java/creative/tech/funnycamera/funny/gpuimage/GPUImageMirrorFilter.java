/*
 * Folds or repeats the input image by rewriting each fragment's texture coordinate before
 * sampling. The mode comes from an integer direction uniform. The Java side keeps the chosen mode
 * in a field, looks up the uniform's location in onInit once the program exists, and pushes the
 * stored mode in onInitialized; setDirection can change it later. Direction values other than 1 to
 * 4 match no shader branch, so the image is then sampled unchanged.
 */
package creative.tech.funnycamera.funny.gpuimage;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GPUImageMirrorFilter extends GPUImageFilter {
    /**
     * Mode 1 keeps the right half and shows its mirror on the left: a fragment at x 0.2 samples x
     * 0.8, while x above 0.5 samples itself.
     */
    public static final int DIRECTION_HORIZONTAL = 1;
    /**
     * Mode 2 does the same along y: a fragment at y 0.3 samples y 0.7, while y above 0.5 samples
     * itself.
     */
    public static final int DIRECTION_VERTICAL = 2;
    /**
     * Mode 3 shows the source band y 0.25 to 0.75 in both halves, shifting y by 0.25 and mirroring
     * x in two diagonal quadrants: (0.7, 0.6) samples (0.7, 0.35) and (0.7, 0.3) samples (0.3,
     * 0.55).
     */
    public static final int DIRECTION_HORIZONTAL_TWO = 3;
    /**
     * Mode 4 fits the band y 0.25 to 0.75 into four strips in the order direct, flipped, flipped,
     * direct: y 0.1 samples 0.35, y 0.3 samples 0.45, y 0.6 samples 0.65 and y 0.9 samples 0.65.
     */
    public static final int DIRECTION_VERTICAL_TWO = 4;
    public static final String MIRROR_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform vec2 center;\n" +
            "uniform float radius;\n" +
            "uniform float scale;\n" +
            "uniform float aspectRatio;\n" +
            "uniform int direction;\n" +
            "void main(){\n" +
            "   highp vec2 textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n" +
            "   highp float dist = distance(center, textureCoordinateToUse);\n" +
            "   textureCoordinateToUse = textureCoordinate;\n" +
            "   if (direction == 1) {\n" +
            "       if (textureCoordinateToUse.x > 0.5) {\n" +
            "           textureCoordinateToUse.x = textureCoordinateToUse.x;\n" +
            "       } else {\n" +
            "           textureCoordinateToUse.x =  1.0 - textureCoordinateToUse.x;\n" +
            "       }\n" +
            "   } else if (direction == 2) {\n" +
            "       if (textureCoordinateToUse.y > 0.5) {\n" +
            "           textureCoordinateToUse.y = textureCoordinateToUse.y;\n" +
            "       } else {\n" +
            "           textureCoordinateToUse.y =  1.0 - textureCoordinateToUse.y;\n" +
            "       }\n" +
            "   } else if (direction == 3) {\n" +
            "       if (textureCoordinateToUse.x > 0.5) {\n" +
            "           if (textureCoordinateToUse.y > 0.5) {\n" +
            "               textureCoordinateToUse.x = textureCoordinateToUse.x;\n" +
            "               textureCoordinateToUse.y = textureCoordinateToUse.y - 0.25;\n" +
            "           } else {\n" +
            "               textureCoordinateToUse.x = 1.0 - textureCoordinateToUse.x;\n" +
            "               textureCoordinateToUse.y = textureCoordinateToUse.y + 0.25;\n" +
            "           }\n" +
            "       } else {\n" +
            "           if (textureCoordinateToUse.y > 0.5) {\n" +
            "               textureCoordinateToUse.x = 1.0 - textureCoordinateToUse.x;\n" +
            "               textureCoordinateToUse.y = textureCoordinateToUse.y - 0.25;\n" +
            "           } else {\n" +
            "               textureCoordinateToUse.x = textureCoordinateToUse.x;\n" +
            "               textureCoordinateToUse.y = textureCoordinateToUse.y + 0.25;\n" +
            "           }\n" +
            "       }\n" +
            "   } else if (direction == 4) {\n" +
            "       if (textureCoordinateToUse.y < 0.25) {\n" +
            "           textureCoordinateToUse.x = textureCoordinateToUse.x;\n" +
            "           textureCoordinateToUse.y = textureCoordinateToUse.y + 0.25;\n" +
            "       } else if (textureCoordinateToUse.y < 0.50) {\n" +
            "           textureCoordinateToUse.x = textureCoordinateToUse.x;\n" +
            "           textureCoordinateToUse.y = textureCoordinateToUse.y * -1.0 + 0.75;\n" +
            "       } else if (textureCoordinateToUse.y < 0.75) {\n" +
            "           textureCoordinateToUse.x = textureCoordinateToUse.x;\n" +
            "           textureCoordinateToUse.y = textureCoordinateToUse.y * -1.0 + 1.25;\n" +
            "       } else {\n" +
            "           textureCoordinateToUse.x = textureCoordinateToUse.x;\n" +
            "           textureCoordinateToUse.y = textureCoordinateToUse.y - 0.25;\n" +
            "       }\n" +
            "   }\n" +
            "   lowp vec4 outputColor = texture2D (inputImageTexture, textureCoordinateToUse);\n" +
            "   gl_FragColor = outputColor;\n" +
            "}\n";

    /**
     * Last mode requested; onInitialized resends it, so a mode given to the constructor reaches
     * the shader once the program is ready.
     */
    private int mDirection;
    /**
     * Location of the "direction" uniform, valid only after onInit has run against the linked
     * program.
     */
    private int mDirectionLocation;



    public GPUImageMirrorFilter() {
        this(DIRECTION_HORIZONTAL);
    }

    public GPUImageMirrorFilter(int direction) {
        super(NO_FILTER_VERTEX_SHADER, MIRROR_FRAGMENT_SHADER);
        mDirection = direction;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Must follow super.onInit, which builds the program that getProgram returns.
        mDirectionLocation = GLES20.glGetUniformLocation(getProgram(), "direction");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setDirection(mDirection);

    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
    }



    /**
     * Accepts any int and keeps a copy in mDirection so onInitialized can replay it after the
     * program is created.
     */
    public void setDirection(int direction) {
        mDirection = direction;
        setInteger(mDirectionLocation, direction);
    }
}
