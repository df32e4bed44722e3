/*
 * Feeds HTML through a SAX parser into a SpanTest plug-in, collecting text and spans in one
 * SpannableStringBuilder, then lays the text out with StaticLayout; run prints each span's range
 * and each line's height.
 */
package org.wordpress.mobile.ReactNativeAztec

import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import java.io.StringReader
import javax.xml.parsers.SAXParserFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.helpers.AttributesImpl
import org.xml.sax.helpers.DefaultHandler

// Does the editor's part: hands each tag to the plug-in, as the editor does, and collects the text
fun parse(html: String): SpannableStringBuilder {
    val plugin = SpanTest()
    val output = SpannableStringBuilder()
    var nestingLevel = 0
    // The html wrapper gives the XML its single root element; only tags the plug-in accepts move
    // nestingLevel.
    SAXParserFactory.newInstance().newSAXParser().parse(InputSource(StringReader("<html>$html</html>")), object : DefaultHandler() {
        override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
            if (plugin.canHandleTag(qName)) plugin.handleTag(true, qName, output, attributes, ++nestingLevel)
        }

        override fun endElement(uri: String, localName: String, qName: String) {
            // Post-decrement gives a closing tag the same level as its opening: for <p>One</p>
            // both calls get 1 and the counter returns to 0.
            if (plugin.canHandleTag(qName)) plugin.handleTag(false, qName, output, AttributesImpl(), nestingLevel--)
        }

        override fun characters(ch: CharArray, start: Int, length: Int) {
            output.append(String(ch, start, length))
        }
    })
    return output
}

/**
 * Lines are broken at a width of 1000 px with a default TextPaint.
 */
fun layout(text: CharSequence): StaticLayout = StaticLayout.Builder.obtain(text, 0, text.length, TextPaint(), 1000).build()

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val text = parse(System.getProperty("html"))
        // Querying with Any returns every span, whatever its type.
        for (span in text.getSpans(0, text.length, Any::class.java)) {
            println("${span.javaClass.simpleName} ${text.getSpanStart(span)}..${text.getSpanEnd(span)}")
        }
        val lines = layout(text)
        for (i in 0 until lines.lineCount) {
            println("line $i: ${lines.getLineBottom(i) - lines.getLineTop(i)} px")
        }
    }
}
