// Stand-in for the Facebook share SDK's SharePhoto, which JsonConverter only tests for.
package sharemodel

class PhotoContent
