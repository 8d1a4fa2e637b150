package preview;

/**
 * The keyboard preview pages repeat WhatsApp, Telegram, all.
 */
public final class PreviewTabs {
    public static boolean isWhatsApp(int position) {
        // Example: position 3 is WhatsApp again, 4 Telegram, and 5 is all.
        return position % 3 == 0;
    }

    public static boolean isTelegram(int position) {
        return position % 3 == 1;
    }
}
