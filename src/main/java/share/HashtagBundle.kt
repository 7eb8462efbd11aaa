/*
 * Builds a Bundle that holds the content's hashtag tag under the "hashtag" key.
 */
package share

import android.os.Bundle
import sharemodel.ShareContentModel
import util.BundleUtil

object HashtagBundle {
	fun createHashtagBundle(content: ShareContentModel<*, *>): Bundle {
		val bundle = Bundle()
		BundleUtil.putString(bundle, "hashtag", content.hashtag?.tag)
		return bundle
	}
}
