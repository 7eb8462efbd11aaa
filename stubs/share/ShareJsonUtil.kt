// Stand-in for the Facebook share SDK's JSON helper: the mapper that turns a photo into JSON.
package share

import sharemodel.PhotoContent

object ShareJsonUtil {
    interface PhotoMapper : JsonConverter.JsonMapper {
        fun toJson(photo: PhotoContent): Any?
    }
}
