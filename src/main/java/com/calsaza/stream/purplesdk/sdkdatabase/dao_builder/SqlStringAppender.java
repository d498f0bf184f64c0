/*
 * Exposes a static append helper that passes its builder, text and character to StringAppender and
 * returns that call's result.
 */
package com.calsaza.stream.purplesdk.sdkdatabase.dao_builder;

import util.StringAppender;

public final class SqlStringAppender {
    // Delegates to the shared string appender.
    public static String append(StringBuilder builder, String text, char character) {
        return StringAppender.append(builder, text, character);
    }
}
