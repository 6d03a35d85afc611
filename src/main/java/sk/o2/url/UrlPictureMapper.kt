package sk.o2.url

import coil3.Uri
import coil3.map.Mapper
import coil3.request.Options
import coil3.toUri

/** Lets Coil load a picture given as a [Url]: any other data is left to Coil's other mappers. */
class UrlPictureMapper : Mapper<Any, Uri> {
    override fun map(data: Any, options: Options): Uri? = (data as? Url)?.value?.toUri()
}
