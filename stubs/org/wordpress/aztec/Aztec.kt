// Stand-in for the org.wordpress.aztec editor library: only what this module calls.
package org.wordpress.aztec

import org.xml.sax.Attributes
import org.xml.sax.helpers.AttributesImpl

class AztecAttributes(attributes: Attributes) : AttributesImpl(attributes)

enum class AlignmentRendering { SPAN_LEVEL }

object AztecText {
    val DEFAULT_ALIGNMENT_RENDERING = AlignmentRendering.SPAN_LEVEL
}

object Constants {
    const val ZWJ_CHAR = '\u200D'
    const val MAGIC_CHAR = '\uFEFF'
}
