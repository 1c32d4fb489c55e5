// Stand-in for EpMedia (VideoHandle): builds an ffmpeg command for each edit and runs the ffmpeg on the PATH
// on a worker thread; the listener hears progress, success and failure on that thread.
package VideoHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EpEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):([\\d.]+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):([\\d.]+)");
    private static final Pattern SIZE = Pattern.compile("Video: .*?, (\\d+)x(\\d+)");

    // only ALL is used: video and audio both change speed
    public enum PTS { ALL }

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    // clip, crop, then the pictures overlaid
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        new Thread(() -> {
            long ms = video.clipDuration > 0 ? (long) (video.clipDuration * 1000) : millis(DURATION, probe(video.path));
            List<String> args = new ArrayList<>();
            if (video.clipDuration > 0) {
                Collections.addAll(args, "-ss", String.valueOf(video.clipStart), "-t", String.valueOf(video.clipDuration));
            }
            Collections.addAll(args, "-i", video.path);
            StringBuilder filters = new StringBuilder();
            String last = "[0:v]";
            if (video.cropW > 0) {
                // libx264 wants even sizes
                filters.append(String.format(Locale.US, "%scrop=%d:%d:%d:%d[c];", last, (int) video.cropW & ~1,
                        (int) video.cropH & ~1, (int) video.cropX, (int) video.cropY));
                last = "[c]";
            }
            for (int i = 0; i < video.draws.size(); i++) {
                EpDraw d = video.draws.get(i);
                if (d.animation) Collections.addAll(args, "-ignore_loop", "0");
                Collections.addAll(args, "-i", d.picPath);
                filters.append(String.format(Locale.US, "[%d:v]scale=%d:%d%s[p%d];%s[p%d]overlay=%d:%d%s[v%d];", i + 1,
                        (int) d.width, (int) d.height, d.rotate == 0 ? "" : ",rotate=" + d.rotate + "*PI/180:c=none",
                        i, last, i, d.x, d.y, d.animation ? ":shortest=1" : "", i));
                last = "[v" + i + "]";
            }
            Collections.addAll(args, "-filter_complex", filters + last + "null[out]", "-map", "[out]", "-map", "0:a?");
            run(args, option.outPath, ms, listener);
        }).start();
    }

    // joins the videos one after another, each scaled to the first one's size; a video without sound gets silence
    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        new Thread(() -> {
            List<String> args = new ArrayList<>();
            StringBuilder filters = new StringBuilder(), concat = new StringBuilder();
            String size = null;
            long ms = 0;
            for (int i = 0; i < videos.size(); i++) {
                String info = probe(videos.get(i).path);
                long d = millis(DURATION, info);
                Matcher m = SIZE.matcher(info);
                if (size == null && m.find()) {
                    boolean turned = info.contains("rotation of -90") || info.contains("rotation of 90");
                    size = turned ? m.group(2) + ":" + m.group(1) : m.group(1) + ":" + m.group(2);
                }
                Collections.addAll(args, "-i", videos.get(i).path);
                filters.append(String.format(Locale.US, "[%d:v]scale=%s,setsar=1[v%d];", i, size, i));
                filters.append(info.contains("Audio:") ? String.format(Locale.US, "[%d:a]anull[a%d];", i, i)
                        : String.format(Locale.US, "anullsrc=r=44100:cl=stereo,atrim=duration=%.3f[a%d];", d / 1000f, i));
                concat.append("[v").append(i).append("][a").append(i).append(']');
                ms += d;
            }
            filters.append(concat).append("concat=n=").append(videos.size()).append(":v=1:a=1[v][a]");
            Collections.addAll(args, "-filter_complex", filters.toString(), "-map", "[v]", "-map", "[a]", "-fps_mode", "vfr");
            run(args, option.outPath, ms, listener);
        }).start();
    }

    // plays the video (and its sound) backwards
    public static void reverse(String in, String out, boolean videoReverse, boolean audioReverse, OnEditorListener listener) {
        new Thread(() -> {
            List<String> args = new ArrayList<>(Arrays.asList("-i", in));
            if (videoReverse) Collections.addAll(args, "-vf", "reverse");
            // ignored by ffmpeg when the video has no sound
            if (audioReverse) Collections.addAll(args, "-af", "areverse");
            run(args, out, millis(DURATION, probe(in)), listener);
        }).start();
    }

    // times > 1 plays faster, < 1 slower
    public static void changePTS(String in, String out, float times, PTS pts, OnEditorListener listener) {
        // pts is ignored here: both streams always change speed, while EpMedia changes only the
        // stream that pts names.
        new Thread(() -> {
            List<String> args = new ArrayList<>(Arrays.asList("-i", in, "-vf", "setpts=PTS/" + times, "-af", "atempo=" + times));
            run(args, out, (long) (millis(DURATION, probe(in)) / times), listener);
        }).start();
    }

    private static String probe(String path) {
        return run(Arrays.asList("-i", path), null, 0, null);
    }

    private static long millis(Pattern p, String s) {
        Matcher m = p.matcher(s);
        if (!m.find()) return 0;
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Double.parseDouble(m.group(3))) * 1000);
    }

    // runs ffmpeg on this thread and returns what it wrote to stderr; without an output it only reads the input's info
    private static String run(List<String> args, String out, long ms, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-hide_banner"));
        cmd.addAll(args);
        if (out != null) Collections.addAll(cmd, "-pix_fmt", "yuv420p", out);
        StringBuilder log = new StringBuilder();
        int code = -1;
        try {
            Process p = new ProcessBuilder(cmd).start();
            BufferedReader r = new BufferedReader(new InputStreamReader(p.getErrorStream()));
            String line;
            while ((line = r.readLine()) != null) {
                log.append(line).append('\n');
                long t = millis(TIME, line);
                if (listener != null && ms > 0 && t > 0) listener.onProgress(Math.min(1f, t / (float) ms));
            }
            code = p.waitFor();
        } catch (IOException | InterruptedException e) {
            log.append(e);
        }
        if (listener != null) {
            if (code == 0) listener.onSuccess();
            else listener.onFailure();
        }
        return log.toString();
    }
}
