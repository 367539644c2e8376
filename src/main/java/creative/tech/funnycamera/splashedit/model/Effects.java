package creative.tech.funnycamera.splashedit.model;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The colour effects of the editor. Each one replaces the colour filter of the photo with its own
 * 4x5 ColorMatrix, so effects do not stack, and the brightness filter is replaced too.
 */
public class Effects {

    /**
     * Removes any effect or brightness filter from the photo.
     */
    public static void applyEffectNone(ImageView imageView) {
        imageView.clearColorFilter();
    }

    /**
     * Grey: saturation 0.
     */
    public static void applyEffect1(ImageView imageView) {
        setSaturation(imageView, 0.0f);
    }

    /**
     * Sepia.
     */
    public static void applyEffect2(ImageView imageView) {
        // Sepia rows sum to 1.351, 1.203 and 0.937, and results are clamped to 0..255. So white
        // becomes (255, 255, 239), and mid tones warm more than they brighten.
        setMatrix(imageView, new float[]{0.393f, 0.769f, 0.189f, 0.0f, 0.0f, 0.349f, 0.686f, 0.168f, 0.0f, 0.0f, 0.272f, 0.534f, 0.131f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * Warm: more red, less blue.
     */
    public static void applyEffect4(ImageView imageView) {
        // Red is 1.2 * R + 10, so any red of 205 or more clips at 255. Blue is 0.8 * B, so 255
        // drops to 204.
        setMatrix(imageView, new float[]{1.2f, 0.0f, 0.0f, 0.0f, 10.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.8f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * Cool: less red, more blue.
     */
    public static void applyEffect5(ImageView imageView) {
        setMatrix(imageView, new float[]{0.8f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.2f, 0.0f, 10.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * High contrast around mid grey.
     */
    public static void applyEffect6(ImageView imageView) {
        // 1.5 * x - 64 leaves 128 fixed. Channels at 42 or below go to 0 and those at 214 or above
        // go to 255.
        setMatrix(imageView, new float[]{1.5f, 0.0f, 0.0f, 0.0f, -64.0f, 0.0f, 1.5f, 0.0f, 0.0f, -64.0f, 0.0f, 0.0f, 1.5f, 0.0f, -64.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * Faded: low contrast, lifted blacks.
     */
    public static void applyEffect7(ImageView imageView) {
        // Black becomes (50, 45, 40) and white about (228, 223, 218). The unequal offsets keep a
        // slight warm cast.
        setMatrix(imageView, new float[]{0.7f, 0.0f, 0.0f, 0.0f, 50.0f, 0.0f, 0.7f, 0.0f, 0.0f, 45.0f, 0.0f, 0.0f, 0.7f, 0.0f, 40.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * Red tint.
     */
    public static void applyEffect9(ImageView imageView) {
        setMatrix(imageView, new float[]{1.0f, 0.0f, 0.0f, 0.0f, 60.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * Green tint.
     */
    public static void applyEffect10(ImageView imageView) {
        setMatrix(imageView, new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 60.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * Vivid: saturation 2.
     */
    public static void applyEffect12(ImageView imageView) {
        setSaturation(imageView, 2.0f);
    }

    /**
     * Brighter.
     */
    public static void applyEffect14(ImageView imageView) {
        // Adds 50 to each channel, so anything at 205 or above clips to white.
        setMatrix(imageView, new float[]{1.0f, 0.0f, 0.0f, 0.0f, 50.0f, 0.0f, 1.0f, 0.0f, 0.0f, 50.0f, 0.0f, 0.0f, 1.0f, 0.0f, 50.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * Darker.
     */
    public static void applyEffect15(ImageView imageView) {
        // Scales each channel by 0.6: white becomes 153 and black stays 0.
        setMatrix(imageView, new float[]{0.6f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.6f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.6f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * Swapped channels: red from blue, green from red, blue from green.
     */
    public static void applyEffect16(ImageView imageView) {
        setMatrix(imageView, new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * Hard black and white: grey with strong contrast.
     */
    public static void applyEffect17(ImageView imageView) {
        // The weights sum to 2.0, so grey 128 stays 128. A weighted sum below 64 clips to black
        // and one above 191 clips to white, and all three rows are equal, so the result is always
        // grey.
        setMatrix(imageView, new float[]{0.6f, 1.2f, 0.2f, 0.0f, -128.0f, 0.6f, 1.2f, 0.2f, 0.0f, -128.0f, 0.6f, 1.2f, 0.2f, 0.0f, -128.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * Purple tint.
     */
    public static void applyEffect18(ImageView imageView) {
        setMatrix(imageView, new float[]{1.0f, 0.0f, 0.0f, 0.0f, 40.0f, 0.0f, 0.8f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 60.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * Muted: saturation 0.4.
     */
    public static void applyEffect19(ImageView imageView) {
        setSaturation(imageView, 0.4f);
    }

    /**
     * Blue tint.
     */
    public static void applyEffect20(ImageView imageView) {
        setMatrix(imageView, new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 60.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * Polaroid-like: warm highlights, raised greens.
     */
    public static void applyEffect21(ImageView imageView) {
        setMatrix(imageView, new float[]{1.438f, -0.062f, -0.062f, 0.0f, -8.0f, -0.122f, 1.378f, -0.122f, 0.0f, 13.0f, -0.016f, -0.016f, 1.483f, 0.0f, -2.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * Negative: every colour channel inverted.
     */
    public static void applyEffect22(ImageView imageView) {
        // Each channel becomes 255 - x, so 0 becomes 255 and 200 becomes 55. Alpha is untouched.
        setMatrix(imageView, new float[]{-1.0f, 0.0f, 0.0f, 0.0f, 255.0f, 0.0f, -1.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, -1.0f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    /**
     * 0 is full grey, 1 leaves colours as they are, and values above 1 push them apart.
     */
    private static void setSaturation(ImageView imageView, float saturation) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    /**
     * The matrix holds 20 values in row order R, G, B, A. Each row has four channel weights and an
     * offset on the 0..255 scale. Every matrix here ends with 0, 0, 0, 1, 0, so alpha passes
     * through.
     */
    private static void setMatrix(ImageView imageView, float[] matrix) {
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
