// Stand-in for EpMedia (VideoHandle): a video with the edits to apply to it.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String path;
    final List<EpDraw> draws = new ArrayList<>();
    float clipStart, clipDuration, cropW, cropH, cropX, cropY;

    public EpVideo(String path) {
        this.path = path;
    }

    public void addDraw(EpDraw draw) {
        draws.add(draw);
    }

    // keeps the part from start for duration (seconds)
    public void clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
    }

    public void crop(float width, float height, float x, float y) {
        cropW = width;
        cropH = height;
        cropX = x;
        cropY = y;
    }
}
