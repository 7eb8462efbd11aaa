// Stand-in for the Facebook share SDK's ShareContent and ShareHashtag: content with an optional hashtag.
package sharemodel

class ShareHashtag(val tag: String?)

abstract class ShareContentModel<P, E>(val hashtag: ShareHashtag?)
