// Stand-in for the Facebook share SDK's open-graph value container: named values.
package sharemodel

open class GraphObject(val values: Map<String, Any?>)
