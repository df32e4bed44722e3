// Stand-in for the org.wordpress.aztec editor library: only what this module calls.
package org.wordpress.aztec.spans

import android.graphics.Paint
import android.text.Editable
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.text.style.UnderlineSpan
import org.wordpress.aztec.AztecAttributes

interface IAztecNestable

interface HiddenHtmlSpan

interface IAztecAttributedSpan {
    val attributes: AztecAttributes

    fun applyInlineStyleAttributes(output: Editable, start: Int, end: Int) {
        if (Regex("(^|;)\\s*text-decoration\\s*:[^;]*underline").containsMatchIn(attributes.getValue("style") ?: "")) {
            output.setSpan(AztecUnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

open class ParagraphSpan(val nestingLevel: Int, override val attributes: AztecAttributes) : LineHeightSpan, IAztecNestable, IAztecAttributedSpan {
    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {}
}

class AztecUnderlineSpan : UnderlineSpan() {
    val isCssStyle = cssStyleByDefault

    companion object {
        private var cssStyleByDefault = false

        fun setCssStyleByDefault(cssStyle: Boolean) {
            cssStyleByDefault = cssStyle
        }
    }
}
