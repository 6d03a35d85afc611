/*
 * Builds a shared flow of the id document items stored in the local idDocument table. The query
 * selects type, name and documentGroup, is watched for changes to that table, and its rows are
 * mapped to a list on the IO dispatcher. The repository's mapping then runs on the default
 * dispatcher, and the result is shared in GlobalScope.
 */
package sk.o2.radost.onboarding.iddocument;

import app.cash.sqldelight.BaseTransacterImpl;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.coroutines.FlowQuery;
import app.cash.sqldelight.coroutines.FlowQuery$mapToList$$inlined$map$1;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;

import sk.o2.base.ext.CoroutineExtKt;
import sk.o2.radost.onboarding.facereco.biometriccheck.SqlCursorMapper;

public final class IdDocumentItemsFlowProvider implements Function0 {
    public final IdDocumentRepositoryImpl repository;

    public IdDocumentItemsFlowProvider(IdDocumentRepositoryImpl idDocumentRepositoryImpl) {
        this.repository = idDocumentRepositoryImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        IdDocumentRepositoryImpl idDocumentRepositoryImpl = this.repository;
        IdDocumentDao idDocumentDao = idDocumentRepositoryImpl.dao;
        BaseTransacterImpl queries = idDocumentDao.queries;
        IdDocumentDao$idDocuments$1 mapper = IdDocumentDao$idDocuments$1.INSTANCE;
        // The query text, the table to watch and the row mapper come from the DAO. The dispatcher
        // for the list step comes from the DAO's provider, not the repository's.
        FlowQuery$mapToList$$inlined$map$1 mapToList = FlowQuery.mapToList(FlowQuery.toFlow(QueryKt.Query(-595419552, new String[]{"idDocument"},
                queries.driver, "IdDocument.sq", "idDocuments", "SELECT type, name, documentGroup FROM idDocument",
                new SqlCursorMapper(1, mapper, queries))), idDocumentDao.dispatcherProvider.getIo());
        // Every invoke creates a new query and a new shared flow in GlobalScope. A caller that
        // needs a single stream must keep the returned value instead of calling again.
        return CoroutineExtKt.shareIn(FlowKt.flowOn(new IdDocumentRepositoryImpl$idDocumentItems_delegate$lambda$0$$inlined$map$1(mapToList, idDocumentRepositoryImpl), idDocumentRepositoryImpl.dispatcherProvider.getDefault()), GlobalScope.INSTANCE);
    }
}
