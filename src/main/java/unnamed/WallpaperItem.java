/*
 * Holds one wallpaper's values as final fields, set once by the constructor. Ids, flags and tags
 * stay strings; only the view and download counts are ints.
 */
package unnamed;

/** A wallpaper as the API lists it. */
public class WallpaperItem {
    public final String imageId;
    public final String imageUpload;
    public final String imageUrl;
    public final String type;
    public final int viewCount;
    public final int downloadCount;
    public final String featured;
    public final String tags;
    public final String categoryId;
    public final String categoryName;

    /**
     * Arguments map to fields in declaration order, as in the slider test's call, which passes 0,
     * 0 for the counts and "no" for featured.
     */
    public WallpaperItem(String imageId, String imageUpload, String imageUrl, String type, int viewCount, int downloadCount,
                         String featured, String tags, String categoryId, String categoryName) {
        this.imageId = imageId;
        this.imageUpload = imageUpload;
        this.imageUrl = imageUrl;
        this.type = type;
        this.viewCount = viewCount;
        this.downloadCount = downloadCount;
        this.featured = featured;
        this.tags = tags;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }
}
