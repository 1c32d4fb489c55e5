package videoholder;

import videoedit.ReverseVideoFactory;
import videoeditimpl.ReverseVideoFactoryImpl;

/**
 * The one shared video editor.
 */
public class ReverseVideoHolder {
    public static final ReverseVideoFactoryImpl editor = new ReverseVideoFactoryImpl();
    public static final ReverseVideoFactory INSTANCE = editor;
}
