package app.network;

/**
 * Where the background picture of the theme being made came from; null for the user's own picture.
 */
public final class DiyImageSource {
    /**
     * Static, so a single value serves the whole process.
     */
    public static String imageUrl;
}
