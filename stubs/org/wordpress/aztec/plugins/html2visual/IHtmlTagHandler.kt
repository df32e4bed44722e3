// Stand-in for the org.wordpress.aztec editor library: only what this module calls.
package org.wordpress.aztec.plugins.html2visual

import android.text.Editable
import org.xml.sax.Attributes

interface IHtmlTagHandler {
    fun canHandleTag(tag: String): Boolean
    fun handleTag(opening: Boolean, tag: String, output: Editable, attributes: Attributes, nestingLevel: Int): Boolean
}
