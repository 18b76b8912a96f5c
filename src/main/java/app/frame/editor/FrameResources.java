package app.frame.editor;

import android.content.Context;

import com.quabelio.marriegeanniversaryphotoframe.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The bundled frames and stickers, and the photo window of each bundled frame.
 */
public class FrameResources {
    public static int[] frames = {R.drawable.frame_1, R.drawable.frame_2};
    public static int[] stickers = {R.drawable.sticker_1, R.drawable.sticker_2};

    /**
     * The JSON of frame_dimensions.json: {"dimensions":{"frame_i":[{x, y, w, h, Frame_Width,
     * Frame_Height}]}} for each index i of frames, in the frame image's own pixels.
     */
    public static String loadDimensions(Context context) {
        try (InputStream in = context.getAssets().open("frame_dimensions.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
