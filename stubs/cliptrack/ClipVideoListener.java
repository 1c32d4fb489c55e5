// Stand-in for bottomtrackviewlib's clip listener: the track reports its slider times (ms) and ms per pixel.
package cliptrack;

public interface ClipVideoListener {

    void cropFirstLeftSliderChange(long totalDuration, long clipDuration, long clipLeftTime, long clipRightTime, long pixTime);

    void cropFirstRightSliderChange(long totalDuration, long clipDuration, long clipLeftTime, long clipRightTime, long pixTime);

    void cropSecondLeftSliderChange(long totalDuration, long clipDuration, long clipLeftTime, long clipRightTime, long pixTime);

    void cropSecondRightSliderChange(long totalDuration, long clipDuration, long clipLeftTime, long clipRightTime, long pixTime);

    void clipLeftSliderChange(long totalDuration, long clipLeftTime, long clipRightTime, long clipDuration, long pixTime);

    void clipRightSliderChange(long totalDuration, long clipLeftTime, long clipRightTime, long clipDuration, long pixTime);

    void splitFirstSliderChange(long totalDuration, long clipDuration, long clipLeftTime, long clipRightTime, long pixTime);

    void splitSecondSliderChange(long totalDuration, long clipDuration, long clipLeftTime, long clipRightTime, long pixTime);
}
