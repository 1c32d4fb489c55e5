// Stand-in for bottomtrackviewlib's TrackModel: the track's modes.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {

    /** OPERATION: the user can drag the handles. */
    public enum ClipVideoMode {
        OPERATION
    }

    /** CLIP: the two handles choose the part to keep. */
    public enum ClipMode {
        CLIP
    }
}
