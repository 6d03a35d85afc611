package sk.o2.radost.documenttypeselection.data

import sk.o2.config.TtlConfigKey

/** How long the eligible face-reco documents stay fresh; the backend sends no value of its own. */
object DummyTtlConfigKey : TtlConfigKey() {
    override val key: String = "face_reco_documents_ttl"
}
