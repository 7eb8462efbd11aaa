package lang.util

/**
 * A version made of three components, each in 0..255.
 *
 * @property major Major version number.
 * @property minor Minor version number.
 * @property patch Patch version number.
 */
public class KotlinVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<KotlinVersion> {
    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    // Packs the components into one comparable number
    private val code = major.shl(16) + minor.shl(8) + patch

    /**
     * Subtraction cannot overflow because codes stay within 0..0xFFFFFF. For example, 1.6.21 packs
     * to 0x010615, which is 67093.
     */
    override operator fun compareTo(other: KotlinVersion): Int = this.code - other.code

    /**
     * Equality and hashing use the packed code, which keeps them consistent with compareTo.
     */
    override fun equals(other: Any?): Boolean = (this === other) || (other is KotlinVersion && this.code == other.code)

    override fun hashCode(): Int = code

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        val CURRENT = KotlinVersion(1, 6, 21)
    }
}
