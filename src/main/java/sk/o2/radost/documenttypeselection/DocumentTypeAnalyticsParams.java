/*
 * Writes the document type and issuing country codes into an analytics parameter map, as a
 * function applied to an Analytics.Params. invoke stores each value's getCode() under
 * "document_type" and "country" and returns Unit.
 */
package sk.o2.radost.documenttypeselection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sk.o2.analytics.Analytics;
import sk.o2.facereco.DocumentCountry;
import sk.o2.facereco.DocumentType;

public final class DocumentTypeAnalyticsParams implements Function1<Analytics.Params, Unit> {
    public final DocumentType documentType;
    public final DocumentCountry documentCountry;

    /**
     * Country comes before type here, the reverse of the field order, so callers must pass the
     * country first.
     */
    public DocumentTypeAnalyticsParams(DocumentCountry documentCountry, DocumentType documentType) {
        this.documentType = documentType;
        this.documentCountry = documentCountry;
    }

    @Override
    public final Unit invoke(Analytics.Params params) {
        params.put("document_type", this.documentType.getCode());
        params.put("country", this.documentCountry.getCode());
        return Unit.INSTANCE;
    }
}
