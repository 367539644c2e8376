package creative.tech.funnycamera.Splash_Exit.activity;

// SKELETON: to be written
public class ShareActivity extends android.app.Activity { public void setNetworkdetail() {} }
