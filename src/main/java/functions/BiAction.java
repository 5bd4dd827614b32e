package functions;

import kotlin.jvm.functions.Function2;

/** A two-argument function (Kotlin's Function2); the regex split passes (text, start index) -> (index, length) or null. */
public interface BiAction extends Function2<Object, Object, Object> {
}
