/*
 * Fixes AbstractParser's type parameter to String, adding no members.
 */
package app.await

import app.parse.AbstractParser

class StringParser : AbstractParser<String>()
