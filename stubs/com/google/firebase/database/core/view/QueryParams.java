// Stand-in for the Realtime Database's QueryParams.DEFAULT_PARAMS: a reference's query
// parameters before any ordering or limit is chosen.
package com.google.firebase.database.core.view;

public final class QueryParams {
    public static final QueryParams DEFAULT_PARAMS = new QueryParams();

    private QueryParams() {
    }
}
