package sk.o2.text

/** The [Texts] that the app's screens read: the app's own string resources, through [LocalTexts]. */
class TextsImpl : Texts.Impl {
    private lateinit var locals: AndroidLocalTexts

    override fun attach(locals: AndroidLocalTexts) {
        this.locals = locals
    }

    override fun get(id: Int): String = locals.get(id)

    override fun formatWithArg(id: Int, arg: String): String = locals.formatWithArg(id, arg)

    override fun formatWithTwoArgs(id: Int, arg1: String, arg2: String): String = locals.formatWithTwoArgs(id, arg1, arg2)

    override fun formatWithThreeArgs(arg1: String, id: Int, arg2: String, arg3: String): String =
        locals.formatWithThreeArgs(arg1, id, arg2, arg3)
}
