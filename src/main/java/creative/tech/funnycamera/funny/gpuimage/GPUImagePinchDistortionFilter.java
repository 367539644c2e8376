/*
 * Scales texture coordinates radially inside a circle, so the image is pulled toward or pushed
 * from a centre point, with a strength that fades to none at the rim. Distance is measured after
 * stretching y by the output's height-to-width ratio, which keeps the circle round on a non-square
 * output. Radius, scale and centre are held in fields; their uniform locations are looked up in
 * onInit and the values are pushed in onInitialized. The aspect ratio is computed and sent each
 * time the output size changes.
 */
package creative.tech.funnycamera.funny.gpuimage;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GPUImagePinchDistortionFilter extends GPUImageFilter {
    /**
     * Inside the radius, the offset from the centre is multiplied by 1 + (radius - dist) / radius
     * * scale. With the defaults, radius 0.25 and scale 0.5, a fragment 0.125 from the centre
     * samples 1.25 times as far out, and one on the rim samples itself.
     */
    public static final String BULGE_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform vec2 center;\n" +
            "uniform float radius;\n" +
            "uniform float scale;\n" +
            "uniform float aspectRatio;\n" +
            "void main(){\n" +
            "   highp vec2 textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n" +
            "   highp float dist = distance(center, textureCoordinateToUse);\n" +
            "   textureCoordinateToUse = textureCoordinate;\n" +

            "   if (dist < radius) {\n" +
            "     textureCoordinateToUse -= center;\n" +
            "     highp float percent = 1.0 + (radius - dist) / radius * scale;\n"+
            "     textureCoordinateToUse = textureCoordinateToUse * percent;\n"+
            "     textureCoordinateToUse += center;\n" +
            "   }\n"+
            "   gl_FragColor = texture2D(inputImageTexture, textureCoordinateToUse);\n" +
            "}\n";

    private float mRadius;
    private int mRadiusLocation;
    private float mScale;
    private int mScaleLocation;
    private PointF mCenter;
    private int mCenterLocation;
    /**
     * Height divided by width. The shader maps y to y * ratio + 0.5 - 0.5 * ratio, which leaves y
     * 0.5 fixed: at ratio 2, y 0.6 becomes 0.7.
     */
    private float mAspectRatio;
    private int mAspectRatioLocation;


    public GPUImagePinchDistortionFilter() {
        this(0.25f, 0.5f, new PointF(0.5f, 0.5f));
    }

    public GPUImagePinchDistortionFilter(float radis, float scale, PointF center) {
        super(NO_FILTER_VERTEX_SHADER, BULGE_FRAGMENT_SHADER);
        mRadius = radis;
        mScale = scale;
        mCenter = center;
    }

    private void setAspectRatio(final float aspectRatio) {
        mAspectRatio = aspectRatio;
        setFloat(mAspectRatioLocation, aspectRatio);
    }


    @Override
    public void onInit() {
        super.onInit();
        mScaleLocation = GLES20.glGetUniformLocation(getProgram(), "scale");
        mRadiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
        mCenterLocation = GLES20.glGetUniformLocation(getProgram(), "center");
        mAspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setRadius(mRadius);
        setScale(mScale);
        setCenter(mCenter);

    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        // The division is done in float, so a zero width gives an infinite or NaN ratio rather
        // than an exception.
        mAspectRatio = (float) height / width;
        setAspectRatio(mAspectRatio);
        super.onOutputSizeChanged(width, height);
    }

    public void setCenter(PointF center) {
        this.mCenter = center;
        setPoint(mCenterLocation, center);
    }

    public void setRadius(float radius) {
        this.mRadius = radius;
        setFloat(mRadiusLocation, radius);
    }

    public void setScale(float scale) {
        this.mScale = scale;
        setFloat(mScaleLocation, scale);
    }
}
