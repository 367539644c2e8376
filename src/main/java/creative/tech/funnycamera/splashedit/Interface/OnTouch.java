package creative.tech.funnycamera.splashedit.Interface;

/**
 * Drops the edit border of the overlay that is being edited.
 */
public interface OnTouch {
    /**
     * Takes no argument; the implementer knows which overlay is being edited.
     */
    void removeBorder();
}
