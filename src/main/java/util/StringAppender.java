/*
 * Appends a string and then a character to the caller's builder, changing it in place, and returns
 * the builder's whole text, not only the part just added.
 */
package util;

public final class StringAppender {
    // Appends the text and the character, and returns the whole builder's text.
    public static String append(StringBuilder builder, String text, char character) {
        return builder.append(text).append(character).toString();
    }
}
