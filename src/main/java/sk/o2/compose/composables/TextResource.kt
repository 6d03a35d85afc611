package sk.o2.compose.composables

import androidx.annotation.StringRes
import sk.o2.text.Texts

/**
 * The localized text of [id], with [args] filling its placeholders in order (at most three).
 */
fun textResource(@StringRes id: Int, vararg args: String): String =
    when (args.size) {
        0 -> Texts.getText(id)
        1 -> Texts.formatWithArg(id, args[0])
        2 -> Texts.formatWithTwoArgs(id, args[0], args[1])
        else -> Texts.formatWithThreeArgs(args[0], id, args[1], args[2])
    }
