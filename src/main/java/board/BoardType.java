package board;

/**
 * The keyboard's boards: the letters, the menu, and the panels the menu opens.
 */
public enum BoardType {
    /**
     * BOARD_INPUT is the letters themselves. Asking to show it hides whatever board is up.
     */
    BOARD_INPUT, BOARD_MENU, BOARD_LAYOUT, BOARD_CLIPBOARD, BOARD_THEME, BOARD_COOL_FONT
}
