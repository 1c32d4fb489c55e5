package flc.ast.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The app's video player view; VideoView keeps the video's aspect inside the space it is given.
 */
public class MyFullScreen extends VideoView {

    public MyFullScreen(Context context) {
        super(context);
    }

    /**
     * This is the constructor that layout inflation calls for videoView in the binding layouts.
     */
    public MyFullScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
