/*
 * Holds one process-wide wallpaper list, filled before ActivityImageSlider opens and read by it.
 */
package sellarix.live.amoled.wallpaper.utilities;

import java.util.ArrayList;

import unnamed.WallpaperItem;

public class Constant {
    /** The wallpapers handed to ActivityImageSlider. */
    public static final ArrayList<WallpaperItem> arrayList = new ArrayList<>();
}
