/*
 * Repeats a horizontal band of the image by remapping only the y texture coordinate across five
 * ranges. It leaves x untouched and keeps the image below y 0.375 and from 0.625 up as it is. The
 * remap uses constants fixed in the shader. Direction and offset are kept in fields; their uniform
 * locations are fetched by name in onInit, and the values are uploaded through the setters in
 * onInitialized.
 */
package creative.tech.funnycamera.funny.gpuimage;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GPUImageSixEyesFilter extends GPUImageFilter {
    public static final int DIRECTION_HORIZONTAL = 1;
    public static final int DIRECTION_VERTICAL = 2;
    /**
     * Between y 0.375 and 0.625 the source is shown stretched, then flipped, then direct. For
     * example, y 0.45 samples 0.525, y 0.53 samples 0.565 and y 0.6 samples 0.575, so source rows
     * 0.5 to 0.625 appear three times. Each range meets its neighbour at the same source row:
     * 0.625 at y 0.5 and 0.5 at y 0.5625.
     */
    public static final String SHORTLEGS_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform vec2 center;\n" +
            "uniform vec2 center2;\n" +
            "uniform float radius;\n" +
            "uniform float aspectRatio;\n" +
            "uniform float offset;\n" +
            "void main(){\n" +
            "   highp vec2 textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n" +
            "   highp float dist = distance(center, textureCoordinateToUse);\n" +
            "   textureCoordinateToUse = textureCoordinate;\n" +

            "   if (textureCoordinateToUse.y < 0.375) {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y;\n" +
            "   } else if (textureCoordinateToUse.y < 0.5) {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y * 2.0 - 0.375;\n" +
            "   } else if (textureCoordinateToUse.y < 0.5625) {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y * -2.0 + 1.625;\n" +
            "   } else if (textureCoordinateToUse.y < 0.625) {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y * 2.0 - 0.625;\n" +
            "   } else {\n" +
            "     textureCoordinateToUse.y = textureCoordinateToUse.y;\n" +
            "   }\n" +
            "   lowp vec4 outputColor = texture2D (inputImageTexture, textureCoordinateToUse);\n" +
            "   gl_FragColor = outputColor;\n" +
            "}\n";

    private int mDirectionLocation;
    private int mOffsetLocation;
    private float mOffset;
    private int mDirection;

    public GPUImageSixEyesFilter() {

        this(DIRECTION_HORIZONTAL, 0.5f);
    }

    public GPUImageSixEyesFilter(int direction, float offset) {
        super(NO_FILTER_VERTEX_SHADER, SHORTLEGS_FRAGMENT_SHADER);
        mOffset = offset;
        // The constructor stores the direction without a range check. A value other than 1 or 2
        // makes onInitialized throw through setDirection.
        mDirection = direction;
    }

    @Override
    public void onInit() {
        super.onInit();
        mOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "offset");
        mDirectionLocation = GLES20.glGetUniformLocation(getProgram(), "direction");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setDirection(mDirection);
        setOffset(mOffset);
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
    }

    /**
     * Only DIRECTION_HORIZONTAL or DIRECTION_VERTICAL pass. Anything else throws
     * IllegalArgumentException and leaves both the field and the uniform as they were.
     */
    public void setDirection(int direction) {
        if (direction == DIRECTION_HORIZONTAL || direction == DIRECTION_VERTICAL) {
            mDirection = direction;
            setInteger(mDirectionLocation, direction);
        } else {
            throw new IllegalArgumentException("direction must be horizontal or vertical");
        }
    }

    public void setOffset(float offset) {
        mOffset = offset;
        setFloat(mOffsetLocation, offset);
    }
}
