/*
 * Warps the image on the GPU so a region around a chosen center is magnified while the outer area
 * stays in place. The center is kept in a field and pushed to the shader's center uniform once the
 * program exists. Each output size change recomputes a height-to-width ratio and sends it as well.
 */
package creative.tech.funnycamera.funny.gpuimage;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GPUImageStretchDistortionFilter extends GPUImageFilter {

    public static final String STRETCH_FRAGMENT_SHADER = "precision mediump float;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform vec2 center;\n" +
            "void main(){\n" +
            "\thighp vec2 normCoord = 2.0 * textureCoordinate - 1.0;\n" +
            "\thighp vec2 normCenter = 2.0 * center - 1.0;\n" +
            "\tnormCoord -= normCenter;\n" +
            "\tmediump vec2 s = sign(normCoord);\n" +
            "\tnormCoord = abs(normCoord);\n" +
            "\tnormCoord = 0.5 * normCoord + 0.5 * smoothstep(0.25, 0.5, normCoord) * normCoord;\n" +
            "\tnormCoord = s * normCoord;\n" +
            "\tnormCoord += normCenter;\n" +
            "\tmediump vec2 textureCoordinateToUse = normCoord / 2.0 + 0.5;\n" +
            "\tgl_FragColor = texture2D(inputImageTexture, textureCoordinateToUse );\n" +
            "}\n";

    private PointF mCenter;
    private int mCenterLocation;
    private float mAspectRatio;
    private int mAspectRatioLocation;

    public GPUImageStretchDistortionFilter() {
        this(new PointF(0.5f, 0.5f));
    }

    public GPUImageStretchDistortionFilter(final PointF center) {
        super(NO_FILTER_VERTEX_SHADER, STRETCH_FRAGMENT_SHADER);
        mCenter = center;
    }

    private void setAspectRatio(final float aspectRatio) {
        mAspectRatio = aspectRatio;
        setFloat(mAspectRatioLocation, mAspectRatio);
    }

    @Override
    public void onInit() {
        super.onInit();
        mCenterLocation = GLES20.glGetUniformLocation(getProgram(), "center");
        mAspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
    }

    @Override
    public void onInitialized() {
        // Runs after onInit has looked up the uniform location, so the stored center lands in the
        // right slot.
        super.onInitialized();
        setCenter(mCenter);
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        // Float division: a 1080x1920 output gives 1920/1080 ≈ 1.78.
        mAspectRatio = (float) height / width;
        setAspectRatio(mAspectRatio);
        super.onOutputSizeChanged(width, height);
    }

    public void setCenter(final PointF center) {
        mCenter = center;
        setPoint(mCenterLocation, mCenter);
    }

}
