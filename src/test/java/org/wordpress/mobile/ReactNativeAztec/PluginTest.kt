/*
 * Checks, through the shared parse and layout helpers, where paragraph spans land and how much
 * taller they make the last line of a paragraph.
 */
package org.wordpress.mobile.ReactNativeAztec

import android.graphics.Paint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.wordpress.aztec.AztecAttributes
import org.wordpress.aztec.spans.AztecUnderlineSpan
import org.xml.sax.helpers.AttributesImpl

@RunWith(RobolectricTestRunner::class)
class PluginTest {
    @Test
    fun paragraphsAreMarked() {
        val text = parse("<p>One</p><p></p><b>x</b><p style=\"color: red; text-decoration: underline\">Two</p>")
        val spans = text.getSpans(0, text.length, ParagraphSpanTest::class.java)
        // The empty paragraph is expected as one ZWJ character, so it still gets a span, 3..4,
        // while the bold x at 4..5 gets none.
        assertEquals("One\u200DxTwo", text.toString())
        assertEquals(listOf(0 to 3, 3 to 4, 5 to 8), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) })
        val underline = text.getSpans(0, text.length, AztecUnderlineSpan::class.java).single()
        assertEquals(5 to 8, text.getSpanStart(underline) to text.getSpanEnd(underline))
    }

    @Test
    fun lastLineOfParagraphIsTaller() {
        val lines = layout(parse("a\n<p>b</p>\nc\nd"))
        assertEquals(47, lines.getLineTop(2) - lines.getLineTop(1) - (lines.getLineTop(3) - lines.getLineTop(2)))
        val fm = Paint.FontMetricsInt()
        ParagraphSpanTest(1, AztecAttributes(AttributesImpl())).chooseHeight("ab", 0, 1, 0, 0, fm)
        assertEquals(0, fm.bottom)
    }
}
