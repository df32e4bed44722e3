/*
 * A paragraph span that adds fixed extra height below a paragraph's final line by enlarging the
 * font metrics Android uses to lay out that line.
 */
package org.wordpress.mobile.ReactNativeAztec

import android.graphics.Paint

import org.wordpress.aztec.AztecAttributes
import org.wordpress.aztec.spans.ParagraphSpan

class ParagraphSpanTest(nestingLevel: Int, attributes: AztecAttributes) : ParagraphSpan(nestingLevel, attributes) {
    private var removeTopPadding = true
    private val extraHeight = 47

    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
        // Adds extra space below the last line of the paragraph
        if (end == text.length || text[end - 1] == '\n') {
            // Raising bottom and descent together puts the added space below the baseline; for
            // example, a descent of 10 becomes 57.
            fm.bottom += extraHeight
            fm.descent += extraHeight
        }
    }
}
