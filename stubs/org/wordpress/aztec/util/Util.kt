// Stand-in for the org.wordpress.aztec editor library: only what this module calls.
package org.wordpress.aztec.util

import android.text.Spanned

fun <T> Spanned.getLast(kind: Class<T>): T? = getSpans(0, length, kind).lastOrNull()
