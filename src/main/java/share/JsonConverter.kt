/*
 * Recursively converts share models into org.json values. Null becomes JSONObject.NULL, and
 * strings, booleans and numbers pass through unchanged. Graph objects become JSONObjects and lists
 * become JSONArrays. Photo content goes to the mapper cast to PhotoMapper. Other types, a null
 * mapper or any exception give null.
 */
package share

import org.json.JSONArray
import org.json.JSONObject
import sharemodel.GraphObject
import sharemodel.PhotoContent

object JsonConverter {
  interface JsonMapper {
	// Marker interface for casting.
  }

  fun convertToJson(o: Any?, mapper: JsonMapper?): Any? {
	if (o == null) {
	  return JSONObject.NULL
	}
	if (o is String || o is Boolean || o is Double || o is Float || o is Int || o is Long) {
	  return o
	}
	try {
	  if (o is PhotoContent) {
		return if (mapper != null) (mapper as ShareJsonUtil.PhotoMapper).toJson(
		  o
		) else null
	  }
	  if (o is GraphObject) {
		val graphObject = o
		val jsonObject = JSONObject()
		for (key in graphObject.values.keys) {
		  jsonObject.put(key, convertToJson(graphObject.values[key], mapper))
		}
		return jsonObject
	  }
	  if (o is List<*>) {
		val list = o
		val jsonArray = JSONArray()
		for (entry in list) {
		  jsonArray.put(convertToJson(entry, mapper))
		}
		return jsonArray
	  }
	  return null
	} catch (ignored: Exception) {
	}

	return null
  }
}
