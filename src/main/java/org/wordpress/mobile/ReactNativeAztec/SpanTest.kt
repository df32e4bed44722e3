/*
 * Turns p tags met during HTML parsing into ParagraphSpanTest spans on the Editable being built.
 * An opening tag pushes a span and marks the current end of the text; the closing tag finds that
 * span and stretches it over the text added since. Opens and closes must arrive in matching order.
 */
package org.wordpress.mobile.ReactNativeAztec

import android.text.Editable
import android.text.Spanned

import org.wordpress.aztec.AlignmentRendering
import org.wordpress.aztec.AztecAttributes
import org.wordpress.aztec.AztecText
import org.wordpress.aztec.Constants
import org.wordpress.aztec.plugins.html2visual.IHtmlTagHandler
import org.wordpress.aztec.spans.AztecUnderlineSpan
import org.wordpress.aztec.spans.HiddenHtmlSpan
import org.wordpress.aztec.spans.IAztecAttributedSpan
import org.wordpress.aztec.spans.IAztecNestable
import org.wordpress.aztec.util.getLast
import org.xml.sax.Attributes

class SpanTest(val alignmentRendering: AlignmentRendering = AztecText.DEFAULT_ALIGNMENT_RENDERING) : IHtmlTagHandler {
    private val PARAGRAPH_TAG = "p"
    private val UNDERLINE_STYLE_VALUE = "underline"
    /**
     * Spans opened but not yet closed, newest last.
     */
    private val tagStack = ArrayList<Any>()


    init {
        // This runs on every construction and changes a default held by the AztecUnderlineSpan
        // class.
        AztecUnderlineSpan.setCssStyleByDefault(true)
    }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, attributes: Attributes, nestingLevel: Int): Boolean {
        // A fresh span is built even for a closing tag, but end uses only its class to locate the
        // span opened earlier.
        handleElement(output, opening, ParagraphSpanTest(nestingLevel, AztecAttributes(attributes)))

        return true
    }

    private fun handleElement(output: Editable, opening: Boolean, span: Any) {
        if (opening) {
            start(output, span)
        } else {
            end(output, span.javaClass)
        }
    }

    private fun start(output: Editable, mark: Any) {
        tagStack.add(mark)
        // A zero-width mark at the end records where the paragraph began until end gives the span
        // its range.
        output.setSpan(mark, output.length, output.length, Spanned.SPAN_MARK_MARK)
    }

    // Closes the latest open span of the given kind; empty nestable spans get a placeholder character
    private fun end(output: Editable, kind: Class<*>) {
        var obj: Any? = null

        if (tagStack.size > 0) {
            if (kind == tagStack.get(tagStack.size - 1).javaClass) {
                obj = tagStack.removeAt(tagStack.size - 1)
            } else {
                // The newest open span is of another kind, so the last span of this kind is looked
                // up in the text instead.
                obj = output.getLast(kind)
            }
        } else {
            obj = output.getLast(kind)
        }

        val where = output.getSpanStart(obj)
        val len = output.length

        // Non-empty content is stretched from the recorded start to the current end;
        // SPAN_POINT_MARK keeps text appended after it outside the span.
        if (where != len) {
            output.setSpan(obj, where, len, Spanned.SPAN_POINT_MARK)

            if (obj is IAztecAttributedSpan) {
                obj.applyInlineStyleAttributes(output, where, len)
            }
        } else if (where == len && IAztecNestable::class.java.isAssignableFrom(kind)) {
            if (HiddenHtmlSpan::class.java.isAssignableFrom(kind)) {
                output.append(Constants.MAGIC_CHAR)
            } else {
                output.append(Constants.ZWJ_CHAR)
            }

            output.setSpan(obj, where, output.length, Spanned.SPAN_POINT_MARK)
        }
    }

    override fun canHandleTag(tag: String): Boolean {
        return tag == PARAGRAPH_TAG
    }
}
