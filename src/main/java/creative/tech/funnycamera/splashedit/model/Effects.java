package creative.tech.funnycamera.splashedit.model;

// SKELETON: to be written
public class Effects { public static void applyEffectNone(android.widget.ImageView v) {}
public static void applyEffect1(android.widget.ImageView v) {}
public static void applyEffect2(android.widget.ImageView v) {}
public static void applyEffect4(android.widget.ImageView v) {}
public static void applyEffect5(android.widget.ImageView v) {}
public static void applyEffect6(android.widget.ImageView v) {}
public static void applyEffect7(android.widget.ImageView v) {}
public static void applyEffect9(android.widget.ImageView v) {}
public static void applyEffect10(android.widget.ImageView v) {}
public static void applyEffect12(android.widget.ImageView v) {}
public static void applyEffect14(android.widget.ImageView v) {}
public static void applyEffect15(android.widget.ImageView v) {}
public static void applyEffect16(android.widget.ImageView v) {}
public static void applyEffect17(android.widget.ImageView v) {}
public static void applyEffect18(android.widget.ImageView v) {}
public static void applyEffect19(android.widget.ImageView v) {}
public static void applyEffect20(android.widget.ImageView v) {}
public static void applyEffect21(android.widget.ImageView v) {}
public static void applyEffect22(android.widget.ImageView v) {}
}
