/*
 * Converts the panel's JSON category array into CategoryModel objects, numbering each by its
 * position in the array.
 */
package parser

import com.calsaza.stream.purplesdk.sdkmodels.CategoryModel
import com.google.gson.JsonParser

object CategoryParser {
    /** The panel's category array as models in list order; null when the answer is no such array. */
    @JvmStatic
    fun parseCategories(response: Any?): ArrayList<CategoryModel>? = try {
        // The String cast and the array and object checks all throw into the catch, so a
        // non-String response or any non-object element gives null for the whole list. Missing
        // fields become null values, and an empty array gives an empty list. For example,
        // [{"category_id":"5"}] gives CategoryModel(0, "5", null).
        JsonParser.parseString(response as String).asJsonArray.mapIndexedTo(ArrayList()) { i, e ->
            val o = e.asJsonObject
            CategoryModel(i, o["category_id"]?.asString, o["category_name"]?.asString)
        }
    } catch (e: Exception) {
        null
    }
}
