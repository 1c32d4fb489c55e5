package videoholder;

import videoeditimpl.VideoEditorImpl;

/**
 * The one shared video editor.
 */
public class VideoEditorHolder {
    /**
     * A single instance, so every screen posts through the same main-thread handler.
     */
    public static final VideoEditorImpl editor = new VideoEditorImpl();
}
