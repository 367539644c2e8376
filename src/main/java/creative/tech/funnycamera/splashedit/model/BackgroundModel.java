package creative.tech.funnycamera.splashedit.model;

/**
 * One background frame of the editor: the drawable shown behind the photo.
 */
public class BackgroundModel {
    /**
     * Set only by the constructor; there is no setter, so a model never changes its frame.
     */
    private int frame;

    public BackgroundModel(int frame) {
        this.frame = frame;
    }

    public int getFrame() {
        return frame;
    }
}
