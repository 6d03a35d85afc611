// Part of the stand-in server (see StubServer.kt): the areas it serves. Each part adds one line for
// its own StubArea, which lives in its own file beside this one.
package sk.o2.stubserver

val STUB_AREAS: List<() -> StubArea> = listOf(
    ::ConfigArea,
    ::CatalogueArea,
    ::IntroArea,
    ::PurchaseArea,
    ::FaceRecoArea,
    ::EsimArea,
    ::DynamicLinkArea,
    ::AuthArea,
    ::AccountArea,
    ::ServiceArea,
    ::PaymentArea,
    ::SettingsArea,
    ::StoriesArea,
    ::OverUsageArea,
    ::ComplexArea,
    ::PushArea,
    ::AlternativeFlowArea,
)
