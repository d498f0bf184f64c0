/*
 * Room type converters that store both enums as their constant names. A null value stays null in
 * both directions.
 */
package converters;

import androidx.room.TypeConverter;

import com.calsaza.stream.purplesdk.sdknums.PSLoginType;
import com.calsaza.stream.purplesdk.sdknums.PSStreamType;

/**
 * Room stores the SDK's enums by name.
 */
public final class Converters {
    @TypeConverter
    public static String fromStreamType(PSStreamType type) {
        return type == null ? null : type.name();
    }

    @TypeConverter
    public static PSStreamType toStreamType(String name) {
        // valueOf throws IllegalArgumentException for a stored name that no constant has.
        return name == null ? null : PSStreamType.valueOf(name);
    }

    @TypeConverter
    public static String fromLoginType(PSLoginType type) {
        return type == null ? null : type.name();
    }

    @TypeConverter
    public static PSLoginType toLoginType(String name) {
        return name == null ? null : PSLoginType.valueOf(name);
    }
}
